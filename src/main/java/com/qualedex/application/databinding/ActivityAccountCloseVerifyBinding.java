/*
 * Maps the account-close verification layout onto four typed views: a send-code text view, a
 * submit button, a code input and a text view for the mobile number, all under a LinearLayout
 * root. inflate builds the tree from the layout resource and passes it to bind, which is also the
 * entry point for a tree that already exists. bind checks the ids in the order send code, submit,
 * code, mobile, and returns a filled instance only if every lookup succeeds. The first one that
 * fails turns into a NullPointerException naming that id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityAccountCloseVerifyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnSendCode;

  public final Button btnSubmit;

  public final EditText etCode;

  public final TextView tvMobile;

  private ActivityAccountCloseVerifyBinding(LinearLayout rootView, TextView btnSendCode,
      Button btnSubmit, EditText etCode, TextView tvMobile) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.tvMobile = tvMobile;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAccountCloseVerifyBinding inflate(LayoutInflater inflater) {
    // This overload leaves the root unattached and without a parent, for callers that place
    // getRoot into the screen themselves.
    return inflate(inflater, null, false);
  }

  public static ActivityAccountCloseVerifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachToRoot is always false; attaching is decided by
    // the flag below, and with a true flag the parent must not be null.
    View root = inflater.inflate(R.layout.activity_account_close_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountCloseVerifyBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single error exit: any null lookup breaks here with id set to the
    // view that was not found.
    missingId: {
      id = R.id.btn_send_code;
      TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // The mobile view is checked last, so if both et_code and tv_mobile were absent, only
      // et_code would be reported.
      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, and the argument order must match the
      // constructor's parameter order.
      return new ActivityAccountCloseVerifyBinding((LinearLayout) rootView, btnSendCode, btnSubmit,
          etCode, tvMobile);
    }
    // The id is turned into its full resource name so the exception message shows which layout
    // entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
