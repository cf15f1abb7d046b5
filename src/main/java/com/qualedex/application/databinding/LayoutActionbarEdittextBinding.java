/*
 * Holds typed references to R.layout.layout_actionbar_edittext under a ConstraintLayout root:
 * eight children found by id, including a ClearEditText, plus actionbarLayout, which is the root
 * itself. inflate builds the tree and calls bind. bind looks up each child in order and either
 * constructs the instance or throws a NullPointerException naming the first id not found.
 * getRoot() and actionbarLayout refer to the same object.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.ClearEditText;

public final class LayoutActionbarEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View actionbarBottomLine;

  /**
   * A ClearEditText from the component library. The assignment in bind casts to this class, so a
   * plain EditText under actionbar_et_keyword throws ClassCastException.
   */
  @NonNull
  public final ClearEditText actionbarEtKeyword;

  /**
   * Set from the root, not from a lookup, so it is always identical to rootView.
   */
  @NonNull
  public final ConstraintLayout actionbarLayout;

  @NonNull
  public final Button actionbarLeftBtn;

  @NonNull
  public final ImageButton actionbarLeftImg;

  /**
   * Typed ConstraintLayout, whereas the plain action bar binding looks up actionbar_right as a
   * FrameLayout.
   */
  @NonNull
  public final ConstraintLayout actionbarRight;

  @NonNull
  public final Button actionbarRightBtn;

  @NonNull
  public final ImageButton actionbarRightImg;

  @NonNull
  public final TextView actionbarRightTips;

  /**
   * Ten arguments; bind passes the root twice, once as rootView and once as actionbarLayout.
   */
  private LayoutActionbarEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View actionbarBottomLine, @NonNull ClearEditText actionbarEtKeyword,
      @NonNull ConstraintLayout actionbarLayout, @NonNull Button actionbarLeftBtn,
      @NonNull ImageButton actionbarLeftImg, @NonNull ConstraintLayout actionbarRight,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while the false leaves it unattached. Attaching,
    // if asked, is the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_actionbar_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarEdittextBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionbar_bottom_line;
      View actionbarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (actionbarBottomLine == null) {
        break missingId;
      }

      // Checked second, before the root cast below, so a missing actionbar_et_keyword is reported
      // even when the root is not a ConstraintLayout.
      id = R.id.actionbar_et_keyword;
      ClearEditText actionbarEtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (actionbarEtKeyword == null) {
        break missingId;
      }

      // The root is cast directly in place of a lookup. A root of another class throws
      // ClassCastException here, before the last six children are checked.
      ConstraintLayout actionbarLayout = (ConstraintLayout) rootView;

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

      // These lookups come after the root cast. If actionbar_right and actionbar_right_tips are
      // both absent, only actionbar_right is named.
      id = R.id.actionbar_right;
      ConstraintLayout actionbarRight = ViewBindings.findChildViewById(rootView, id);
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

      // Reached with all eight children non-null. The cast repeats the one already done for
      // actionbarLayout, so it cannot fail at this point.
      return new LayoutActionbarEdittextBinding((ConstraintLayout) rootView, actionbarBottomLine,
          actionbarEtKeyword, actionbarLayout, actionbarLeftBtn, actionbarLeftImg, actionbarRight,
          actionbarRightBtn, actionbarRightImg, actionbarRightTips);
    }
    // Builds the package:type/entry name of the failing id from the root's Resources for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
