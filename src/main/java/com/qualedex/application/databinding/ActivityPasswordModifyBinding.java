/*
 * Maps the activity_password_modify layout onto an object with a public final field for each
 * required view. Either inflate method builds the tree and passes its root to bind. Bind checks
 * seven views in order (three EditTexts, each with a title TextView, plus a Button) before calling
 * the private constructor. If any of them is missing, bind throws and no binding object is
 * created.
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

public final class ActivityPasswordModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final TextView etAgainPasswordTitle;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final TextView etOldPasswordTitle;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView etPasswordTitle;

  /**
   * Only bind calls this, after confirming that none of the seven views is null.
   */
  private ActivityPasswordModifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAgainPassword, @NonNull TextView etAgainPasswordTitle,
      @NonNull EditText etOldPassword, @NonNull TextView etOldPasswordTitle,
      @NonNull EditText etPassword, @NonNull TextView etPasswordTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAgainPassword = etAgainPassword;
    this.etAgainPasswordTitle = etAgainPasswordTitle;
    this.etOldPassword = etOldPassword;
    this.etOldPasswordTitle = etOldPasswordTitle;
    this.etPassword = etPassword;
    this.etPasswordTitle = etPasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // params. If attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw. The constructor call at its end is
    // reached only when all seven views were found.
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

      // Say et_again_password and its title were found but et_old_password is not: id equals
      // R.id.et_old_password at the break, so the message names et_old_password.
      id = R.id.et_old_password;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password_title;
      TextView etOldPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (etOldPasswordTitle == null) {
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

      // Requires the layout's top element to be a LinearLayout, or the cast throws
      // ClassCastException.
      return new ActivityPasswordModifyBinding((LinearLayout) rootView, btnSubmit, etAgainPassword,
          etAgainPasswordTitle, etOldPassword, etOldPasswordTitle, etPassword, etPasswordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
