/*
 * Binds the views of the user registration layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads build the tree from
 * R.layout.activity_user_register and pass its root to bind. bind resolves thirty-two child views
 * by id in a fixed order and hands them, with the root, to the private constructor. A binding is
 * created only when every child is found; the first missing id stops the lookup and raises a
 * NullPointerException naming that resource.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.ClearEditText;

public final class ActivityUserRegisterBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once by the constructor from a view that bind found non-null, so
   * callers can use them without null checks. Field names follow the layout ids with underscores
   * turned to camel case, so a change in the layout must keep the id spelling, not the field
   * spelling.
   */
  @NonNull
  public final LinearLayout LayoutRegLogoTips;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Typed as ClearEditText, matching the type bind's lookup assigns to; the address, brand, phone,
   * QQ, shop name, SMS code and WeChat inputs use this type, while etPassword and ettpassword are
   * plain EditText.
   */
  @NonNull
  public final ClearEditText etAddress;

  @NonNull
  public final ClearEditText etBrand;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView etPasswordTitle;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final TextView etPhoneTitle;

  @NonNull
  public final ClearEditText etQq;

  @NonNull
  public final ClearEditText etShopName;

  @NonNull
  public final ClearEditText etSmsCode;

  @NonNull
  public final TextView etSmsCodeTitle;

  @NonNull
  public final ClearEditText etWechat;

  @NonNull
  public final EditText ettpassword;

  @NonNull
  public final TextView ettpasswordTitle;

  @NonNull
  public final ImageView ivRegLogo;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final RelativeLayout layoutBrand;

  @NonNull
  public final LinearLayout layoutShop;

  @NonNull
  public final RelativeLayout layoutShopName;

  @NonNull
  public final RelativeLayout layoutWechat;

  @NonNull
  public final RelativeLayout layoutqq;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private, so instances come only from bind, which has already found every argument in the
   * root's tree; the constructor stores the references without further checks.
   */
  private ActivityUserRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LayoutRegLogoTips, @NonNull Button btnSmsCode,
      @NonNull Button btnSubmit, @NonNull CheckBox checkbox, @NonNull ClearEditText etAddress,
      @NonNull ClearEditText etBrand, @NonNull EditText etPassword,
      @NonNull TextView etPasswordTitle, @NonNull ClearEditText etPhone,
      @NonNull TextView etPhoneTitle, @NonNull ClearEditText etQq,
      @NonNull ClearEditText etShopName, @NonNull ClearEditText etSmsCode,
      @NonNull TextView etSmsCodeTitle, @NonNull ClearEditText etWechat,
      @NonNull EditText ettpassword, @NonNull TextView ettpasswordTitle,
      @NonNull ImageView ivRegLogo, @NonNull ImageView ivSeePassword,
      @NonNull RelativeLayout layoutAddress, @NonNull LinearLayout layoutAgreement,
      @NonNull RelativeLayout layoutBrand, @NonNull LinearLayout layoutShop,
      @NonNull RelativeLayout layoutShopName, @NonNull RelativeLayout layoutWechat,
      @NonNull RelativeLayout layoutqq, @NonNull TextView tvAddress,
      @NonNull TextView tvAgreement, @NonNull TextView tvBrand, @NonNull TextView tvQq,
      @NonNull TextView tvShopName, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.LayoutRegLogoTips = LayoutRegLogoTips;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.checkbox = checkbox;
    this.etAddress = etAddress;
    this.etBrand = etBrand;
    this.etPassword = etPassword;
    this.etPasswordTitle = etPasswordTitle;
    this.etPhone = etPhone;
    this.etPhoneTitle = etPhoneTitle;
    this.etQq = etQq;
    this.etShopName = etShopName;
    this.etSmsCode = etSmsCode;
    this.etSmsCodeTitle = etSmsCodeTitle;
    this.etWechat = etWechat;
    this.ettpassword = ettpassword;
    this.ettpasswordTitle = ettpasswordTitle;
    this.ivRegLogo = ivRegLogo;
    this.ivSeePassword = ivSeePassword;
    this.layoutAddress = layoutAddress;
    this.layoutAgreement = layoutAgreement;
    this.layoutBrand = layoutBrand;
    this.layoutShop = layoutShop;
    this.layoutShopName = layoutShopName;
    this.layoutWechat = layoutWechat;
    this.layoutqq = layoutqq;
    this.tvAddress = tvAddress;
    this.tvAgreement = tvAgreement;
    this.tvBrand = tvBrand;
    this.tvQq = tvQq;
    this.tvShopName = tvShopName;
    this.tvWechat = tvWechat;
  }

  /**
   * Returns the same object bind received, narrowed to LinearLayout; this is the view to attach or
   * set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to build layout
   * params from, and the caller must add the root itself.
   */
  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot stays
    // false so that attaching is left to the next step for both cases.
    View root = inflater.inflate(R.layout.activity_user_register, parent, false);
    // When true, parent must be non-null, or the call to addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child below rootView with ViewBindings.findChildViewById and returns a fully
   * populated binding, or throws when any id is absent. The root must be a LinearLayout, or the
   * cast at construction throws ClassCastException. A view found under an id but with a different
   * class fails the same way at its assignment.
   */
  @NonNull
  public static ActivityUserRegisterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Each failed lookup leaves the labeled block with id still holding the failing id. The only
    // normal exit is the return inside the block, so reaching the code after it always means a
    // view was missing.
    missingId: {
      // Lookups run in this order and stop at the first null, so only one missing id is reported.
      // If both etBrand and tvWechat were absent, the message would name etBrand, and tvWechat
      // would never be searched.
      id = R.id.LayoutRegLogoTips;
      LinearLayout LayoutRegLogoTips = ViewBindings.findChildViewById(rootView, id);
      if (LayoutRegLogoTips == null) {
        break missingId;
      }

      id = R.id.btnSmsCode;
      Button btnSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etAddress;
      ClearEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etBrand;
      ClearEditText etBrand = ViewBindings.findChildViewById(rootView, id);
      if (etBrand == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Here the id etPassword_title fills the field etPasswordTitle, and ettpassword_title below
      // fills ettpasswordTitle; search the layout for the id spelling.
      id = R.id.etPassword_title;
      TextView etPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordTitle == null) {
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

      id = R.id.etQq;
      ClearEditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
        break missingId;
      }

      id = R.id.etShopName;
      ClearEditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      ClearEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.etSmsCodeTitle;
      TextView etSmsCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCodeTitle == null) {
        break missingId;
      }

      id = R.id.etWechat;
      ClearEditText etWechat = ViewBindings.findChildViewById(rootView, id);
      if (etWechat == null) {
        break missingId;
      }

      id = R.id.ettpassword;
      EditText ettpassword = ViewBindings.findChildViewById(rootView, id);
      if (ettpassword == null) {
        break missingId;
      }

      id = R.id.ettpassword_title;
      TextView ettpasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (ettpasswordTitle == null) {
        break missingId;
      }

      id = R.id.ivRegLogo;
      ImageView ivRegLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRegLogo == null) {
        break missingId;
      }

      id = R.id.ivSeePassword;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      RelativeLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutAgreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.layoutBrand;
      RelativeLayout layoutBrand = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layoutShop;
      LinearLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.layoutShopName;
      RelativeLayout layoutShopName = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopName == null) {
        break missingId;
      }

      id = R.id.layoutWechat;
      RelativeLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.layoutqq;
      RelativeLayout layoutqq = ViewBindings.findChildViewById(rootView, id);
      if (layoutqq == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The same mapping applies to the four tv_ ids from here on: tv_brand, tv_qq, tv_shop_name
      // and tv_wechat fill tvBrand, tvQq, tvShopName and tvWechat.
      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // parameters share a type, so a swap would still compile but bind views to the wrong fields.
      return new ActivityUserRegisterBinding((LinearLayout) rootView, LayoutRegLogoTips, btnSmsCode,
          btnSubmit, checkbox, etAddress, etBrand, etPassword, etPasswordTitle, etPhone,
          etPhoneTitle, etQq, etShopName, etSmsCode, etSmsCodeTitle, etWechat, ettpassword,
          ettpasswordTitle, ivRegLogo, ivSeePassword, layoutAddress, layoutAgreement, layoutBrand,
          layoutShop, layoutShopName, layoutWechat, layoutqq, tvAddress, tvAgreement, tvBrand, tvQq,
          tvShopName, tvWechat);
    }
    // getResourceName gives the full package:type/entry name, so a missing etBrand yields a
    // message ending in id/etBrand.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout that drops any of these ids is caught before any
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
