/*
 * Gives typed access to the account-close reason layout: a LinearLayout root holding a submit
 * button and two text inputs, one for a mobile number and one for a reason. inflate creates the
 * view tree and passes it to bind. bind resolves the three children in the order button, mobile,
 * reason and stops at the first gap. A complete set yields an immutable holder, and an incomplete
 * one yields a NullPointerException that carries the missing resource name.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityAccountCloseReasonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnSubmit;

  public final EditText etMobile;

  public final EditText etReason;

  private ActivityAccountCloseReasonBinding(LinearLayout rootView, Button btnSubmit,
      EditText etMobile, EditText etReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etMobile = etMobile;
    this.etReason = etReason;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAccountCloseReasonBinding inflate(LayoutInflater inflater) {
    // A null parent and false give a root that is detached and has no parent-derived layout
    // params; the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ActivityAccountCloseReasonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; only the addView call below does, and only when the flag is
    // true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_close_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountCloseReasonBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable is updated before each lookup, so after any break it names exactly
    // the view that was missing.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // A rootView whose class is not LinearLayout fails at this cast even when all three children
      // were found.
      return new ActivityAccountCloseReasonBinding((LinearLayout) rootView, btnSubmit, etMobile,
          etReason);
    }
    // The label and this local share the name missingId without a clash, because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
