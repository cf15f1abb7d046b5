/*
 * Holds typed references to the nine required views of R.layout.fragment_user_login_pwd so callers
 * reach them as final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind looks each view up by id in a fixed order and hands them all to
 * the private constructor. bind can also be called alone on a tree inflated elsewhere. After
 * construction nothing is looked up again, so the fields keep pointing at the views found during
 * bind.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.ClearEditText;

public final class FragmentUserLoginPwdBinding implements ViewBinding {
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
  public final EditText etPassword;

  @NonNull
  public final TextView etPasswordTitle;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final TextView etUsernameTitle;

  @NonNull
  public final ImageView ivSeePassword;

  private FragmentUserLoginPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnForget, @NonNull Button btnLogin, @NonNull Button btnLoginSms,
      @NonNull Button btnRegister, @NonNull EditText etPassword,
      @NonNull TextView etPasswordTitle, @NonNull ClearEditText etUsername,
      @NonNull TextView etUsernameTitle, @NonNull ImageView ivSeePassword) {
    this.rootView = rootView;
    this.btnForget = btnForget;
    this.btnLogin = btnLogin;
    this.btnLoginSms = btnLoginSms;
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etPasswordTitle = etPasswordTitle;
    this.etUsername = etUsername;
    this.etUsernameTitle = etUsernameTitle;
    this.ivSeePassword = ivSeePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here lets LayoutInflater build layout params for the root from its layout_
    // attributes. The false keeps the root detached, so attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_user_login_pwd, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    // The one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is absent the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentUserLoginPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_forget;
      Button btnForget = ViewBindings.findChildViewById(rootView, id);
      if (btnForget == null) {
        break missingId;
      }

      // Lookup order fixes which id is reported: with both btn_login and ivSeePassword absent, the
      // block is left here and only btn_login appears in the message.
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

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPassword_title;
      TextView etPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordTitle == null) {
        break missingId;
      }

      id = R.id.et_username;
      ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_username_title;
      TextView etUsernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (etUsernameTitle == null) {
        break missingId;
      }

      id = R.id.ivSeePassword;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The ConstraintLayout cast comes last, so a
      // root of another type throws ClassCastException only when every child was found.
      return new FragmentUserLoginPwdBinding((ConstraintLayout) rootView, btnForget, btnLogin,
          btnLoginSms, btnRegister, etPassword, etPasswordTitle, etUsername, etUsernameTitle,
          ivSeePassword);
    }
    // getResourceName expands the int id into its package:type/entry name, so the message shows
    // which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
