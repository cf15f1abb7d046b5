/*
 * Binds the activity_mysetting_bind_mobile3 layout, whose LinearLayout root holds a submit button,
 * two password inputs and two labels. inflate delegates to bind, which resolves the five ids in
 * field order. bind builds the instance only when all five are found; otherwise it throws with the
 * name of the first missing id.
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
import com.qualedex.component.widget.ClearEditText;

public final class ActivityMysettingBindMobile3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAgainPassword;

  /**
   * etPassword is a ClearEditText while etAgainPassword is a plain EditText. bind's assignments
   * cast to these types, so swapping the widget classes in the layout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ClearEditText etPassword;

  /**
   * tvNewMobile and tvSmscode use the same ids, tv_new_mobile and tv_smscode, as the bind_mobile
   * and bind_mobile2 bindings. Each bind searches only under its own root, so sharing the ids does
   * not mix up views between screens.
   */
  @NonNull
  public final TextView tvNewMobile;

  @NonNull
  public final TextView tvSmscode;

  private ActivityMysettingBindMobile3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etAgainPassword, @NonNull ClearEditText etPassword,
      @NonNull TextView tvNewMobile, @NonNull TextView tvSmscode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAgainPassword = etAgainPassword;
    this.etPassword = etPassword;
    this.tvNewMobile = tvNewMobile;
    this.tvSmscode = tvSmscode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMysettingBindMobile3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysettingBindMobile3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent only shapes the root's LayoutParams, and the manual
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mysetting_bind_mobile3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysettingBindMobile3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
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

      id = R.id.etPassword;
      ClearEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      return new ActivityMysettingBindMobile3Binding((LinearLayout) rootView, btnSubmit,
          etAgainPassword, etPassword, tvNewMobile, tvSmscode);
    }
    // Reached only through a break, with id set to the lookup that returned null, for example
    // R.id.et_again_password when only btnSubmit was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
