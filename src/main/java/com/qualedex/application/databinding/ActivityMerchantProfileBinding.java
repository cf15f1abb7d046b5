/*
 * Wraps the inflated merchant profile layout in an object whose public final fields hold the views
 * found under its root, so callers reach them without their own lookups. Either inflate overload
 * leads to bind: inflate expands the layout resource and passes its root on. bind looks every
 * required id up under that root, then hands the views to the private constructor. Because bind
 * throws on the first id it cannot find, any instance it returns has all of its fields set, and
 * getRoot gives back the root CoordinatorLayout.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.R;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.application.widget.TitleCenterToolbar;
import com.qualedex.component.widget.CircleImageView;

public final class ActivityMerchantProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CircleImageView ivMerchantLogo;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final RelativeLayout llProfile;

  @NonNull
  public final ImageView rbMerchantLevel;

  @NonNull
  public final TagCloudView tgList;

  @NonNull
  public final TitleCenterToolbar toolbar;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvAddress3;

  @NonNull
  public final TextView tvAddress4;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPinpai;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvShopname;

  @NonNull
  public final TextView tvWechat;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; it only stores the references.
   */
  private ActivityMerchantProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView btnFollow,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivCover,
      @NonNull CircleImageView ivMerchantLogo, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llMobile, @NonNull RelativeLayout llProfile,
      @NonNull ImageView rbMerchantLevel, @NonNull TagCloudView tgList,
      @NonNull TitleCenterToolbar toolbar, @NonNull TextView tvAddress1,
      @NonNull TextView tvAddress2, @NonNull TextView tvAddress3, @NonNull TextView tvAddress4,
      @NonNull TextView tvMerchantName, @NonNull TextView tvMobile, @NonNull TextView tvPinpai,
      @NonNull TextView tvQq, @NonNull TextView tvShopname, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnFollow = btnFollow;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivCover = ivCover;
    this.ivMerchantLogo = ivMerchantLogo;
    this.llAddress = llAddress;
    this.llMobile = llMobile;
    this.llProfile = llProfile;
    this.rbMerchantLevel = rbMerchantLevel;
    this.tgList = tgList;
    this.toolbar = toolbar;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvAddress3 = tvAddress3;
    this.tvAddress4 = tvAddress4;
    this.tvMerchantName = tvMerchantName;
    this.tvMobile = tvMobile;
    this.tvPinpai = tvPinpai;
    this.tvQq = tvQq;
    this.tvShopname = tvShopname;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false: giving parent still lets the inflater build layout
    // params for the root, while attaching happens below only on request. With true, the inflater
    // would return parent instead of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_merchant_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, a CoordinatorLayout, or the cast in the return statement
   * throws ClassCastException even after every lookup succeeds.
   */
  @NonNull
  public static ActivityMerchantProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is set before each lookup, so at a break it still names the view that was not found. For
    // example, if appbarLayout and btn_follow are found but collapsing_toolbar_layout is not,
    // control leaves the block with id equal to R.id.collapsing_toolbar_layout, and the later
    // lookups never run.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null when no view has the id.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_merchant_logo;
      CircleImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLogo == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      RelativeLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.rb_merchant_level;
      ImageView rbMerchantLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbMerchantLevel == null) {
        break missingId;
      }

      id = R.id.tg_list;
      TagCloudView tgList = ViewBindings.findChildViewById(rootView, id);
      if (tgList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleCenterToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tvAddress2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tvAddress3;
      TextView tvAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress3 == null) {
        break missingId;
      }

      id = R.id.tvAddress4;
      TextView tvAddress4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress4 == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_pinpai;
      TextView tvPinpai = ViewBindings.findChildViewById(rootView, id);
      if (tvPinpai == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_shopname;
      TextView tvShopname = ViewBindings.findChildViewById(rootView, id);
      if (tvShopname == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view, so no constructor argument is
      // null.
      return new ActivityMerchantProfileBinding((CoordinatorLayout) rootView, appbarLayout,
          btnFollow, collapsingToolbarLayout, ivCover, ivMerchantLogo, llAddress, llMobile,
          llProfile, rbMerchantLevel, tgList, toolbar, tvAddress1, tvAddress2, tvAddress3,
          tvAddress4, tvMerchantName, tvMobile, tvPinpai, tvQq, tvShopname, tvWechat);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable; getResourceName throws Resources.NotFoundException for an id these resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly filled binding; if only
    // tv_wechat is absent, the message is the fixed prefix followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
