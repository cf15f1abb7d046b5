/*
 * Turns the account-close apply layout into typed fields: a LinearLayout root with an agreement
 * text view, a submit button and an agreement checkbox. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order. It builds an instance only when all three are found,
 * and otherwise throws an exception naming the first id that is absent. The fields are final, so
 * callers read them after creation and hand getRoot to the screen as its content.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityAccountCloseApplyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnCloseAgreement;

  public final Button btnSubmit;

  public final CheckBox cbCloseAgreement;

  private ActivityAccountCloseApplyBinding(LinearLayout rootView, TextView btnCloseAgreement,
      Button btnSubmit, CheckBox cbCloseAgreement) {
    this.rootView = rootView;
    this.btnCloseAgreement = btnCloseAgreement;
    this.btnSubmit = btnSubmit;
    this.cbCloseAgreement = cbCloseAgreement;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAccountCloseApplyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAccountCloseApplyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so LayoutInflater can build layout
    // params from it; attaching happens separately below, and a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_account_close_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountCloseApplyBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, which the error path below then reports.
    missingId: {
      id = R.id.btn_close_agreement;
      TextView btnCloseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAgreement == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_close_agreement;
      CheckBox cbCloseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbCloseAgreement == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAccountCloseApplyBinding((LinearLayout) rootView, btnCloseAgreement,
          btnSubmit, cbCloseAgreement);
    }
    // Reached only through a break; for example, if cb_close_agreement is absent, the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
