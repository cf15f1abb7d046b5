/*
 * Holds typed references to the views of the dialog_privacy_agreement_tips layout: a LinearLayout
 * root with two buttons and six text views. Callers either use an inflate overload, which builds
 * the tree and may attach it to a parent, or pass an already inflated tree to bind. Both paths end
 * in bind, which looks up each child by ID and calls the private constructor only when all eight
 * are present. A missing child stops construction with a NullPointerException naming its resource,
 * so a returned instance never carries a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class DialogPrivacyAgreementTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegisterCjTips;

  @NonNull
  public final TextView tvRegisterLink;

  @NonNull
  public final TextView tvSellerAgreementLink;

  @NonNull
  public final TextView tvSupplierAgreementLink;

  @NonNull
  public final TextView tvTitle;

  private DialogPrivacyAgreementTipsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull TextView tvPrivacy,
      @NonNull TextView tvRegisterCjTips, @NonNull TextView tvRegisterLink,
      @NonNull TextView tvSellerAgreementLink, @NonNull TextView tvSupplierAgreementLink,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.tvPrivacy = tvPrivacy;
    this.tvRegisterCjTips = tvRegisterCjTips;
    this.tvRegisterLink = tvRegisterLink;
    this.tvSellerAgreementLink = tvSellerAgreementLink;
    this.tvSupplierAgreementLink = tvSupplierAgreementLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost view of the layout; every public field lies beneath it, and this is
    // the view a caller attaches or displays.
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because with true the inflater would
    // return the parent instead of the layout's own root, and bind needs that root; the parent
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement_tips, parent, false);
    // A caller passing true must also pass a non-null parent, since it is dereferenced directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementTipsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID and report it.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a check breaks out it still holds the ID that
      // failed; if several views are missing, the first in this order is the one reported.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_register_cj_tips;
      TextView tvRegisterCjTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCjTips == null) {
        break missingId;
      }

      id = R.id.tv_register_link;
      TextView tvRegisterLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLink == null) {
        break missingId;
      }

      id = R.id.tvSellerAgreementLink;
      TextView tvSellerAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSellerAgreementLink == null) {
        break missingId;
      }

      id = R.id.tvSupplierAgreementLink;
      TextView tvSupplierAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierAgreementLink == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root class raises
      // ClassCastException here, after all children were found.
      return new DialogPrivacyAgreementTipsBinding((LinearLayout) rootView, btnCancel, btnSubmit,
          tvPrivacy, tvRegisterCjTips, tvRegisterLink, tvSellerAgreementLink,
          tvSupplierAgreementLink, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package-qualified name so the message identifies the view, not just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
