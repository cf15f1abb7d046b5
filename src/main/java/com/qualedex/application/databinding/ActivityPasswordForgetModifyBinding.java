/*
 * Binds the activity_password_forget_modify layout to typed view references. Inflating produces
 * the view tree, and bind then checks five required views in order. It hands them and the
 * LinearLayout root to the private constructor, whose fields never change afterwards. The first
 * view bind cannot find stops the lookup and is reported by resource name in a
 * NullPointerException.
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

public final class ActivityPasswordForgetModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final TextView etAgainPasswordTitle;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView etPasswordTitle;

  private ActivityPasswordForgetModifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etAgainPassword,
      @NonNull TextView etAgainPasswordTitle, @NonNull EditText etPassword,
      @NonNull TextView etPasswordTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAgainPassword = etAgainPassword;
    this.etAgainPasswordTitle = etAgainPasswordTitle;
    this.etPassword = etPassword;
    this.etPasswordTitle = etPasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordForgetModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgetModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here. When attachToParent is true the root is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_password_forget_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgetModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw with id still naming that view.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_again_password;
      EditText etAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAgainPassword == null) {
        break missingId;
      }

      id = R.id.et_again_password_title;
      TextView etAgainPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (etAgainPasswordTitle == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Last of the five lookups: if every earlier one succeeded but etPassword_title is absent,
      // the exception names etPassword_title.
      id = R.id.etPassword_title;
      TextView etPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordTitle == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a LinearLayout; any other root fails here with
      // ClassCastException.
      return new ActivityPasswordForgetModifyBinding((LinearLayout) rootView, btnSubmit,
          etAgainPassword, etAgainPasswordTitle, etPassword, etPasswordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
