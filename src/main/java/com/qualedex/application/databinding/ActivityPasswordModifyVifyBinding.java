/*
 * Binds the activity_password_modify_vify layout to typed references: four Buttons, two EditTexts,
 * two nested LinearLayouts and three TextViews. Inflating produces the tree. Bind then looks these
 * eleven views up by id in a fixed order and passes them, with the LinearLayout root, to the
 * private constructor, so each is read later from a public final field. The nested LinearLayouts
 * are found like any other view, by id beneath the root.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityPasswordModifyVifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPwd;

  @NonNull
  public final Button btnPwd2;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etNewMobile;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final LinearLayout noneMobileLayout;

  @NonNull
  public final TextView tvNewMobile;

  @NonNull
  public final TextView tvSmscode;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private constructor; bind supplies all eleven views after verifying that each is non-null.
   */
  private ActivityPasswordModifyVifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnPwd,
      @NonNull Button btnPwd2, @NonNull Button btnSmsCode, @NonNull Button btnSubmit,
      @NonNull EditText etNewMobile, @NonNull EditText etSmsCode,
      @NonNull LinearLayout mobileLayout, @NonNull LinearLayout noneMobileLayout,
      @NonNull TextView tvNewMobile, @NonNull TextView tvSmscode, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnPwd = btnPwd;
    this.btnPwd2 = btnPwd2;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.etNewMobile = etNewMobile;
    this.etSmsCode = etSmsCode;
    this.mobileLayout = mobileLayout;
    this.noneMobileLayout = noneMobileLayout;
    this.tvNewMobile = tvNewMobile;
    this.tvSmscode = tvSmscode;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordModifyVifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root receives no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordModifyVifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent, if given, only shapes the root's layout
    // params. Attaching below on request needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_modify_vify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordModifyVifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Eleven checks share this labelled block. The first null breaks out, skipping the rest and
    // the constructor, and id then names the view that was missing.
    missingId: {
      id = R.id.btn_pwd;
      Button btnPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnPwd == null) {
        break missingId;
      }

      id = R.id.btn_pwd2;
      Button btnPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPwd2 == null) {
        break missingId;
      }

      id = R.id.btnSmsCode;
      Button btnSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_new_mobile;
      EditText etNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (etNewMobile == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      // Looked up beneath the root, so this LinearLayout must be a descendant; the root itself,
      // though also a LinearLayout, is never matched.
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      // Example: with the first seven views present and noneMobileLayout absent, id equals
      // R.id.noneMobileLayout at the break, and the three TextView lookups after it never run.
      id = R.id.noneMobileLayout;
      LinearLayout noneMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (noneMobileLayout == null) {
        break missingId;
      }

      id = R.id.tv_new_mobile;
      TextView tvNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMobile == null) {
        break missingId;
      }

      id = R.id.tv_smscode;
      TextView tvSmscode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmscode == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Needs the layout's top element to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityPasswordModifyVifyBinding((LinearLayout) rootView, btnPwd, btnPwd2,
          btnSmsCode, btnSubmit, etNewMobile, etSmsCode, mobileLayout, noneMobileLayout,
          tvNewMobile, tvSmscode, tvUsername);
    }
    // getResourceName converts the numeric id into a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
