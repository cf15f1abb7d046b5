/*
 * Inflates or wraps the action bar variant that has a keyword EditText, and exposes its children
 * through typed final fields. Both inflate overloads funnel into bind. bind searches eight
 * descendants by id and reuses the root as actionbarLayout. It returns a complete binding or
 * throws a NullPointerException naming the first id it did not find. Instances exist only through
 * bind.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class LayoutActionbarTitleEdittextBinding implements ViewBinding {
  /**
   * The same object as actionbarLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View actionbarBottomLine;

  @NonNull
  public final EditText actionbarEtKeyword;

  /**
   * Taken from the root view in bind rather than searched for, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final Button actionbarLeftBtn;

  @NonNull
  public final ImageButton actionbarLeftImg;

  @NonNull
  public final RelativeLayout actionbarRight;

  @NonNull
  public final Button actionbarRightBtn;

  @NonNull
  public final ImageButton actionbarRightImg;

  @NonNull
  public final TextView actionbarRightTips;

  /**
   * Private, so that every instance passes bind's null checks first.
   */
  private LayoutActionbarTitleEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull View actionbarBottomLine, @NonNull EditText actionbarEtKeyword,
      @NonNull RelativeLayout actionbarLayout, @NonNull Button actionbarLeftBtn,
      @NonNull ImageButton actionbarLeftImg, @NonNull RelativeLayout actionbarRight,
      @NonNull Button actionbarRightBtn, @NonNull ImageButton actionbarRightImg,
      @NonNull TextView actionbarRightTips) {
    this.rootView = rootView;
    this.actionbarBottomLine = actionbarBottomLine;
    this.actionbarEtKeyword = actionbarEtKeyword;
    this.actionbarLayout = actionbarLayout;
    this.actionbarLeftBtn = actionbarLeftBtn;
    this.actionbarLeftImg = actionbarLeftImg;
    this.actionbarRight = actionbarRight;
    this.actionbarRightBtn = actionbarRightBtn;
    this.actionbarRightImg = actionbarRightImg;
    this.actionbarRightTips = actionbarRightTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarTitleEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays unattached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarTitleEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, which keeps the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_actionbar_title_edittext, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarTitleEdittextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order. If actionbar_et_keyword and actionbar_right_tips are both
    // missing, only actionbar_et_keyword is reported.
    missingId: {
      id = R.id.actionbar_bottom_line;
      View actionbarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBottomLine == null) {
        break missingId;
      }

      id = R.id.actionbar_et_keyword;
      // A null here means no descendant has this id. A descendant with this id that is not an
      // EditText throws ClassCastException instead.
      EditText actionbarEtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (actionbarEtKeyword == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first two lookups have already passed.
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

      // Reached only after all eight searches returned views.
      return new LayoutActionbarTitleEdittextBinding((RelativeLayout) rootView, actionbarBottomLine,
          actionbarEtKeyword, actionbarLayout, actionbarLeftBtn, actionbarLeftImg, actionbarRight,
          actionbarRightBtn, actionbarRightImg, actionbarRightTips);
    }
    // The message uses the resource entry name. For example, a missing actionbar_right_btn yields
    // "Missing required view with ID: " followed by a name ending in id/actionbar_right_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
