/*
 * Collects the ten views of the dialog_register_privacy_agreement_tips layout, under a
 * LinearLayout root, into final fields: two buttons, a checkbox, two plain View separators, a
 * ConstraintLayout, a nested LinearLayout and three text views. inflate optionally attaches the
 * new root to a parent and then calls bind, which also works on a tree inflated elsewhere. bind
 * looks up every ID in a fixed order and constructs the holder only when all ten resolve, so
 * callers never receive a partly filled binding. The first absent view ends the lookups with a
 * NullPointerException carrying its resource name.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class DialogRegisterPrivacyAgreementTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Typed as plain View, so only generic View operations such as visibility are available on it
   * without a cast.
   */
  @NonNull
  public final View dialogLine;

  @NonNull
  public final ConstraintLayout layoutAgreement;

  @NonNull
  public final LinearLayout llDialogBottomBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvRegisterCjTips;

  @NonNull
  public final View viewDialogLine;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private DialogRegisterPrivacyAgreementTipsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnClose, @NonNull AppCompatCheckBox checkbox,
      @NonNull View dialogLine, @NonNull ConstraintLayout layoutAgreement,
      @NonNull LinearLayout llDialogBottomBar, @NonNull TextView tvAgreement,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvRegisterCjTips,
      @NonNull View viewDialogLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.checkbox = checkbox;
    this.dialogLine = dialogLine;
    this.layoutAgreement = layoutAgreement;
    this.llDialogBottomBar = llDialogBottomBar;
    this.tvAgreement = tvAgreement;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRegisterCjTips = tvRegisterCjTips;
    this.viewDialogLine = viewDialogLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterPrivacyAgreementTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterPrivacyAgreementTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent;
    // bind depends on getting that root.
    View root = inflater.inflate(R.layout.dialog_register_privacy_agreement_tips, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterPrivacyAgreementTipsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID and report it.
    int id;
    missingId: {
      // id is updated before each lookup so that, on a break, it names the view that was missing;
      // with several missing, only the earliest in this order is reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // The typed lookups rely on findChildViewById's generic return, so if the layout declared
      // this ID with an incompatible class, the assignment would fail with ClassCastException
      // rather than return null.
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      // Both separator views are fetched as View, so any widget class under these IDs satisfies
      // the lookup.
      View dialogLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.layoutAgreement;
      ConstraintLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_bar;
      LinearLayout llDialogBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBottomBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_register_cj_tips;
      TextView tvRegisterCjTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCjTips == null) {
        break missingId;
      }

      id = R.id.view_dialog_line;
      View viewDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogLine == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new DialogRegisterPrivacyAgreementTipsBinding((LinearLayout) rootView, btnCancel,
          btnClose, checkbox, dialogLine, layoutAgreement, llDialogBottomBar, tvAgreement,
          tvDialogTitle, tvRegisterCjTips, viewDialogLine);
    }
    // Reached only through a break; the numeric ID becomes its package-qualified resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
