/*
 * Inflates or wraps the home action bar layout and resolves its children once, so callers use
 * typed fields instead of repeated id searches. Both inflate overloads end in bind. bind looks up
 * eleven descendants by id and takes the root itself as a twelfth view. It either returns a fully
 * populated binding or throws naming the first id it could not find. Every field is final and is
 * set once in the private constructor, so bind is the only way to obtain an instance.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class LayoutActionbarHomeTitleBinding implements ViewBinding {
  /**
   * The same object as actionbarLayout, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View actionbarBottomLine;

  /**
   * Not found by an id search: bind uses the root view cast to RelativeLayout, so this field and
   * getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final Button actionbarLeftBtn;

  @NonNull
  public final ImageButton actionbarLeftImg;

  @NonNull
  public final ImageView actionbarLogo;

  @NonNull
  public final RelativeLayout actionbarRight;

  @NonNull
  public final Button actionbarRightBtn;

  @NonNull
  public final ImageButton actionbarRightImg;

  @NonNull
  public final TextView actionbarRightTips;

  @NonNull
  public final RelativeLayout rlLogo;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private LayoutActionbarHomeTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull View actionbarBottomLine, @NonNull RelativeLayout actionbarLayout,
      @NonNull Button actionbarLeftBtn, @NonNull ImageButton actionbarLeftImg,
      @NonNull ImageView actionbarLogo, @NonNull RelativeLayout actionbarRight,
      @NonNull Button actionbarRightBtn, @NonNull ImageButton actionbarRightImg,
      @NonNull TextView actionbarRightTips, @NonNull RelativeLayout rlLogo,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.actionbarBottomLine = actionbarBottomLine;
    this.actionbarLayout = actionbarLayout;
    this.actionbarLeftBtn = actionbarLeftBtn;
    this.actionbarLeftImg = actionbarLeftImg;
    this.actionbarLogo = actionbarLogo;
    this.actionbarRight = actionbarRight;
    this.actionbarRightBtn = actionbarRightBtn;
    this.actionbarRightImg = actionbarRightImg;
    this.actionbarRightTips = actionbarRightTips;
    this.rlLogo = rlLogo;
    this.rlSearch = rlSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params for that
    // parent type. The inflater then returns the layout root, not the parent it would return when
    // attaching, so bind always receives the real root.
    View root = inflater.inflate(R.layout.layout_actionbar_home_title, parent, false);
    // A true attachToParent needs a non-null parent, since the parent's addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarHomeTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and each one sets id first. If both rl_logo and tvSearch are
    // absent, the error names rl_logo.
    missingId: {
      id = R.id.actionbar_bottom_line;
      // findChildViewById searches rootView's descendants and returns null when none carries the
      // id. A view of the wrong class under that id fails with ClassCastException at this
      // assignment, not with the missing-view error.
      View actionbarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBottomLine == null) {
        break missingId;
      }

      // There is no lookup here. The cast throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout actionbarLayout = (RelativeLayout) rootView;

      id = R.id.actionbar_left_btn;
      Button actionbarLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.actionbar_left_img;
      ImageButton actionbarLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLeftImg == null) {
        break missingId;
      }

      id = R.id.actionbar_logo;
      ImageView actionbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (actionbarLogo == null) {
        break missingId;
      }

      id = R.id.actionbar_right;
      RelativeLayout actionbarRight = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRight == null) {
        break missingId;
      }

      id = R.id.actionbar_right_btn;
      Button actionbarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightBtn == null) {
        break missingId;
      }

      id = R.id.actionbar_right_img;
      ImageButton actionbarRightImg = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightImg == null) {
        break missingId;
      }

      id = R.id.actionbar_right_tips;
      TextView actionbarRightTips = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightTips == null) {
        break missingId;
      }

      id = R.id.rl_logo;
      RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all eleven searches succeeded.
      return new LayoutActionbarHomeTitleBinding((RelativeLayout) rootView, actionbarBottomLine,
          actionbarLayout, actionbarLeftBtn, actionbarLeftImg, actionbarLogo, actionbarRight,
          actionbarRightBtn, actionbarRightImg, actionbarRightTips, rlLogo, rlSearch, tvSearch);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing
    // actionbar_logo produces a message ending in id/actionbar_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
