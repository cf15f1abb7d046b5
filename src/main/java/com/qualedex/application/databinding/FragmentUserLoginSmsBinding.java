/*
 * Holds typed references to the nine required views of R.layout.fragment_user_login_sms: five
 * Button fields, two ClearEditText inputs and two TextView labels. inflate builds the tree and
 * delegates to bind. bind resolves every id in order, stops at the first absent one, and otherwise
 * passes all views to the private constructor. Its fields are final and set once in bind, and
 * getRoot returns the tree's top view.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.ClearEditText;

public final class FragmentUserLoginSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnForget;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginSms;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final TextView etPhoneTitle;

  @NonNull
  public final ClearEditText etSmsCode;

  @NonNull
  public final TextView etSmsCodeTitle;

  private FragmentUserLoginSmsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnForget,
      @NonNull Button btnLogin, @NonNull Button btnLoginSms, @NonNull Button btnRegister,
      @NonNull Button btnSmsCode, @NonNull ClearEditText etPhone, @NonNull TextView etPhoneTitle,
      @NonNull ClearEditText etSmsCode, @NonNull TextView etSmsCodeTitle) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.btnLoginSms = btnLoginSms;
    this.btnRegister = btnRegister;
    this.btnSmsCode = btnSmsCode;
    this.etPhone = etPhone;
    this.etPhoneTitle = etPhoneTitle;
    this.etSmsCode = etSmsCode;
    this.etSmsCodeTitle = etSmsCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent-built layout params;
    // use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_login_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLoginSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // btn_forget, btn_login, btn_login_sms and btn_register are the same R.id constants the
      // password layout binding looks up, so both layouts must declare each of them.
      id = R.id.btn_forget;
      Button btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_sms;
      Button btnLoginSms = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSms == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSmsCode;
      Button btnSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // The generic lookup is assigned to ClearEditText, so a view with id etPhone of another
      // class throws ClassCastException here instead of the missing-view error.
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneTitle;
      TextView etPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneTitle == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      ClearEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.etSmsCode_title;
      TextView etSmsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCodeTitle == null) {
        break missingId;
      }

      // Only reached when none of the nine lookups returned null; the root cast to
      // ConstraintLayout is the last check.
      return new FragmentUserLoginSmsBinding((ConstraintLayout) rootView, btnForget, btnLogin,
          btnLoginSms, btnRegister, btnSmsCode, etPhone, etPhoneTitle, etSmsCode, etSmsCodeTitle);
    }
    // id holds the constant set just before the break. For example, it is R.id.etSmsCode_title if
    // the first eight were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
