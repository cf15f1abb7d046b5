/*
 * Turns the activity_password_forget_account layout into an object holding typed references to its
 * views. Both inflate methods build the view tree and hand its root to bind. Bind looks up seven
 * required views by id in a fixed order and passes them, with the root, to the private
 * constructor. Callers then read each view from a public final field instead of searching the tree
 * again. If a view is missing, bind throws rather than returning a partly filled object.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.ClearEditText;

public final class ActivityPasswordForgetAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnChange;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView checkCodeImageView;

  @NonNull
  public final EditText etCheckcode;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final TextView etPhoneTitle;

  @NonNull
  public final TextView etSmsCodeTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivityPasswordForgetAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnChange, @NonNull Button btnSubmit,
      @NonNull ImageView checkCodeImageView, @NonNull EditText etCheckcode,
      @NonNull ClearEditText etPhone, @NonNull TextView etPhoneTitle,
      @NonNull TextView etSmsCodeTitle) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnSubmit = btnSubmit;
    this.checkCodeImageView = checkCodeImageView;
    this.etCheckcode = etCheckcode;
    this.etPhone = etPhone;
    this.etPhoneTitle = etPhoneTitle;
    this.etSmsCodeTitle = etSmsCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordForgetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is refused, so the inflater can still derive the root's
    // layout params from it. Attaching then happens below only when asked for, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_password_forget_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgetAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_change;
      // findChildViewById searches below the root, not the root itself, and yields null when no
      // descendant carries the id.
      FrameLayout btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // For example, if btn_change was found but btnSubmit is not, id holds R.id.btnSubmit at the
      // break, so the message names btnSubmit.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkCodeImageView;
      ImageView checkCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkCodeImageView == null) {
        break missingId;
      }

      id = R.id.et_checkcode;
      EditText etCheckcode = ViewBindings.findChildViewById(rootView, id);
      if (etCheckcode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneTitle;
      TextView etPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneTitle == null) {
        break missingId;
      }

      id = R.id.etSmsCode_title;
      TextView etSmsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCodeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type fails here
      // with ClassCastException.
      return new ActivityPasswordForgetAccountBinding((LinearLayout) rootView, btnChange, btnSubmit,
          checkCodeImageView, etCheckcode, etPhone, etPhoneTitle, etSmsCodeTitle);
    }
    // Reached only by a break; getResourceName turns the first missing id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
