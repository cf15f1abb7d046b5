/*
 * Inflates or wraps the web action bar layout and holds its title, bottom line and three image
 * buttons in typed final fields. Both inflate overloads end in bind. bind searches five
 * descendants by id and reuses the RelativeLayout root as actionbarLayout. It either returns a
 * complete binding or throws naming the first absent id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class LayoutActionbarWebBinding implements ViewBinding {
  /**
   * The same object as actionbarLayout, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View actionbarBottomLine;

  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final ImageButton actionbarLeftImg;

  @NonNull
  public final ImageButton actionbarLeftImg2;

  @NonNull
  public final ImageButton actionbarRightImg;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Reachable only from bind, after every view was found.
   */
  private LayoutActionbarWebBinding(@NonNull RelativeLayout rootView,
      @NonNull View actionbarBottomLine, @NonNull RelativeLayout actionbarLayout,
      @NonNull ImageButton actionbarLeftImg, @NonNull ImageButton actionbarLeftImg2,
      @NonNull ImageButton actionbarRightImg, @NonNull TextView actionbarTitle) {
    this.rootView = rootView;
    this.actionbarBottomLine = actionbarBottomLine;
    this.actionbarLayout = actionbarLayout;
    this.actionbarLeftImg = actionbarLeftImg;
    this.actionbarLeftImg2 = actionbarLeftImg2;
    this.actionbarRightImg = actionbarRightImg;
    this.actionbarTitle = actionbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view whose layout params are not tied to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_actionbar_web, parent, false);
    // A true flag with a null parent fails at addView, so callers must pair true with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is set before each search, the break leaves id naming the view that failed.
    // Earlier fields win when several are missing.
    missingId: {
      id = R.id.actionbar_bottom_line;
      View actionbarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBottomLine == null) {
        break missingId;
      }

      // The root is used directly rather than searched for. The cast fails with ClassCastException
      // for a non-RelativeLayout root.
      RelativeLayout actionbarLayout = (RelativeLayout) rootView;

      id = R.id.actionbar_left_img;
      ImageButton actionbarLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImg == null) {
        break missingId;
      }

      id = R.id.actionbar_left_img2;
      // A second left image button, checked separately. Its absence is reported as
      // actionbar_left_img2 even when actionbar_left_img was found.
      ImageButton actionbarLeftImg2 = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImg2 == null) {
        break missingId;
      }

      id = R.id.actionbar_right_img;
      ImageButton actionbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightImg == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      return new LayoutActionbarWebBinding((RelativeLayout) rootView, actionbarBottomLine,
          actionbarLayout, actionbarLeftImg, actionbarLeftImg2, actionbarRightImg, actionbarTitle);
    }
    // For example, a missing actionbar_title produces a message ending in id/actionbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
