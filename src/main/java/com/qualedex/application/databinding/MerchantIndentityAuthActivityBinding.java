/*
 * Wraps the view tree of R.layout.merchant_indentity_auth_activity, whose root is a LinearLayout,
 * and exposes eighteen of its children as typed final fields: two buttons, seven text inputs, four
 * RoundImageView instances and four FrameLayout containers. inflate creates the tree and passes
 * its root to bind, or bind can be called on a tree the caller already holds. bind fills the
 * fields in a fixed order and throws a NullPointerException naming the first id it cannot find, so
 * a returned instance always has every field set.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.RoundImageView;

public final class MerchantIndentityAuthActivityBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a LinearLayout; it is the view the caller installs on
   * screen, and all the other fields sit somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dialogLine;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etMerchantAddress;

  @NonNull
  public final EditText etMerchantLegal;

  @NonNull
  public final EditText etMerchantName;

  @NonNull
  public final EditText etTaxNo;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etValidDate;

  @NonNull
  public final RoundImageView ivCard1;

  @NonNull
  public final RoundImageView ivCard2;

  @NonNull
  public final RoundImageView ivCard3;

  @NonNull
  public final RoundImageView ivLicense;

  @NonNull
  public final FrameLayout layoutCard1;

  @NonNull
  public final FrameLayout layoutCard2;

  @NonNull
  public final FrameLayout layoutCard3;

  @NonNull
  public final FrameLayout layoutLicense;

  private MerchantIndentityAuthActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnSubmit, @NonNull View dialogLine,
      @NonNull EditText etCardNo, @NonNull EditText etMerchantAddress,
      @NonNull EditText etMerchantLegal, @NonNull EditText etMerchantName,
      @NonNull EditText etTaxNo, @NonNull EditText etUsername, @NonNull EditText etValidDate,
      @NonNull RoundImageView ivCard1, @NonNull RoundImageView ivCard2,
      @NonNull RoundImageView ivCard3, @NonNull RoundImageView ivLicense,
      @NonNull FrameLayout layoutCard1, @NonNull FrameLayout layoutCard2,
      @NonNull FrameLayout layoutCard3, @NonNull FrameLayout layoutLicense) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.dialogLine = dialogLine;
    this.etCardNo = etCardNo;
    this.etMerchantAddress = etMerchantAddress;
    this.etMerchantLegal = etMerchantLegal;
    this.etMerchantName = etMerchantName;
    this.etTaxNo = etTaxNo;
    this.etUsername = etUsername;
    this.etValidDate = etValidDate;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.ivLicense = ivLicense;
    this.layoutCard1 = layoutCard1;
    this.layoutCard2 = layoutCard2;
    this.layoutCard3 = layoutCard3;
    this.layoutLicense = layoutLicense;
  }

  /**
   * Returns the root handed to bind, typed as LinearLayout so it can be used as one directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached, so the root's layout parameters come
   * from whoever adds it later.
   */
  @NonNull
  public static MerchantIndentityAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on parent without a
   * check.
   */
  @NonNull
  public static MerchantIndentityAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that it returns the layout's root rather than the
    // parent, and bind receives the view it expects. The parent is still given so that layout
    // parameters matching the parent are created.
    View root = inflater.inflate(R.layout.merchant_indentity_auth_activity, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the inflated layout while producing the same
      // hierarchy that attaching during inflation would.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout; otherwise the cast in the return statement throws
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  public static MerchantIndentityAuthActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is assigned before each search, so a break out of this block leaves it
    // holding the first id not found; later ids are never looked up in that case.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Ids must match the layout exactly; this one is R.id.btnSubmit in camel case, while the
      // others use underscores.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      View dialogLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.et_cardNo;
      EditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_merchantAddress;
      EditText etMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (etMerchantAddress == null) {
        break missingId;
      }

      id = R.id.et_merchantLegal;
      EditText etMerchantLegal = ViewBindings.findChildViewById(rootView, id);
      if (etMerchantLegal == null) {
        break missingId;
      }

      id = R.id.et_merchantName;
      EditText etMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (etMerchantName == null) {
        break missingId;
      }

      id = R.id.et_taxNo;
      EditText etTaxNo = ViewBindings.findChildViewById(rootView, id);
      if (etTaxNo == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_validDate;
      EditText etValidDate = ViewBindings.findChildViewById(rootView, id);
      if (etValidDate == null) {
        break missingId;
      }

      id = R.id.iv_card_1;
      RoundImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card_2;
      RoundImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card_3;
      RoundImageView ivCard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.iv_license;
      RoundImageView ivLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.layout_card_1;
      FrameLayout layoutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard1 == null) {
        break missingId;
      }

      id = R.id.layout_card_2;
      FrameLayout layoutCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard2 == null) {
        break missingId;
      }

      id = R.id.layout_card_3;
      FrameLayout layoutCard3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard3 == null) {
        break missingId;
      }

      id = R.id.layout_license;
      FrameLayout layoutLicense = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicense == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have returned non-null views.
      return new MerchantIndentityAuthActivityBinding((LinearLayout) rootView, btnBack, btnSubmit,
          dialogLine, etCardNo, etMerchantAddress, etMerchantLegal, etMerchantName, etTaxNo,
          etUsername, etValidDate, ivCard1, ivCard2, ivCard3, ivLicense, layoutCard1, layoutCard2,
          layoutCard3, layoutLicense);
    }
    // getResourceName gives the package:type/entry form of the failing id, so a missing
    // R.id.et_taxNo would show up as id/et_taxNo at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
