/*
 * Holds typed references to the eleven views of R.layout.layout_actionbar: ten children found by
 * id, plus actionbarLayout, which is the root itself. inflate builds the tree and calls bind. bind
 * looks up each child in order and leaves at the first absent one to throw a NullPointerException
 * with that id's name; otherwise it passes everything to the private constructor. Because the root
 * is cast rather than looked up, getRoot() and actionbarLayout return the same object.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class LayoutActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class under actionbar_bottom_line is accepted without a
   * cast failure.
   */
  @NonNull
  public final View actionbarBottomLine;

  /**
   * Not a separate child: bind sets it to the root cast to RelativeLayout, so it and rootView are
   * the same object.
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
  public final FrameLayout actionbarRight;

  @NonNull
  public final Button actionbarRightBtn;

  @NonNull
  public final ImageButton actionbarRightImg;

  @NonNull
  public final ImageButton actionbarRightImg2;

  @NonNull
  public final TextView actionbarRightTips;

  @NonNull
  public final TextView actionbarTitle;

  /**
   * Twelve arguments in the order bind passes them; rootView and actionbarLayout receive the same
   * reference.
   */
  private LayoutActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull View actionbarBottomLine, @NonNull RelativeLayout actionbarLayout,
      @NonNull Button actionbarLeftBtn, @NonNull ImageButton actionbarLeftImg,
      @NonNull ImageView actionbarLogo, @NonNull FrameLayout actionbarRight,
      @NonNull Button actionbarRightBtn, @NonNull ImageButton actionbarRightImg,
      @NonNull ImageButton actionbarRightImg2, @NonNull TextView actionbarRightTips,
      @NonNull TextView actionbarTitle) {
    this.rootView = rootView;
    this.actionbarBottomLine = actionbarBottomLine;
    this.actionbarLayout = actionbarLayout;
    this.actionbarLeftBtn = actionbarLeftBtn;
    this.actionbarLeftImg = actionbarLeftImg;
    this.actionbarLogo = actionbarLogo;
    this.actionbarRight = actionbarRight;
    this.actionbarRightBtn = actionbarRightBtn;
    this.actionbarRightImg = actionbarRightImg;
    this.actionbarRightImg2 = actionbarRightImg2;
    this.actionbarRightTips = actionbarRightTips;
    this.actionbarTitle = actionbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching is requested. The addView below then
    // attaches it with the layout params built from parent.
    View root = inflater.inflate(R.layout.layout_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionbar_bottom_line;
      View actionbarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBottomLine == null) {
        break missingId;
      }

      // The root stands in for the actionbar_layout view, so no lookup or null check is needed. If
      // the root is not a RelativeLayout, the ClassCastException comes here, before the remaining
      // nine children are checked.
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

      // actionbar_right is typed FrameLayout here, while the edit-text action bar binding looks up
      // the same id as ConstraintLayout. Each layout must use the class its binding expects.
      id = R.id.actionbar_right;
      FrameLayout actionbarRight = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.actionbar_right_img2;
      ImageButton actionbarRightImg2 = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightImg2 == null) {
        break missingId;
      }

      id = R.id.actionbar_right_tips;
      TextView actionbarRightTips = ViewBindings.findChildViewById(rootView, id);
      if (actionbarRightTips == null) {
        break missingId;
      }

      id = R.id.actionbar_title;
      TextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // Reached with all ten children found. This second cast of rootView cannot fail, because the
      // earlier cast into actionbarLayout already succeeded.
      return new LayoutActionbarBinding((RelativeLayout) rootView, actionbarBottomLine,
          actionbarLayout, actionbarLeftBtn, actionbarLeftImg, actionbarLogo, actionbarRight,
          actionbarRightBtn, actionbarRightImg, actionbarRightImg2, actionbarRightTips,
          actionbarTitle);
    }
    // id holds the last constant assigned before the break. For example, with actionbar_logo
    // absent but the earlier children present, the message names actionbar_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
