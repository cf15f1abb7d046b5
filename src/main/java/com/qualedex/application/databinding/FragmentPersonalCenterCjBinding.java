/*
 * Binds each view of the fragment_personal_center_cj layout to a typed final field, so callers
 * reach any view without doing their own lookups. A caller either inflates the layout through one
 * of the two inflate overloads, which pass the new root on to bind, or calls bind on a view tree
 * it already has. bind searches under the root for every id with ViewBindings.findChildViewById.
 * Only when all of them are found does it pass the views, with the root cast to CoordinatorLayout,
 * to the private constructor. The first id that is not found stops the search and throws a
 * NullPointerException naming that id's resource, so no half-filled binding is ever built.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.application.widget.TitleCenterToolbar;
import com.qualedex.component.widget.RoundImageView;

/**
 * An instance holds only view references and no other state. It can only be obtained through bind,
 * or through inflate, which ends in bind.
 */
public final class FragmentPersonalCenterCjBinding implements ViewBinding {
  /**
   * Set from the view given to bind, after a cast to CoordinatorLayout. It is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is non-null on any instance, because bind calls the constructor only
   * after each lookup has returned a view. Callers can use the fields without null checks.
   */
  @NonNull
  public final FrameLayout adContainerLayout;

  @NonNull
  public final TextView btnActiveManage;

  @NonNull
  public final TextView btnBandmobile;

  @NonNull
  public final Button btnCopyOfficialQQ;

  @NonNull
  public final Button btnCopyPhone;

  @NonNull
  public final Button btnCopyQQ;

  @NonNull
  public final TextView btnCoupon;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnMessage;

  @NonNull
  public final TextView btnModifyPassword;

  @NonNull
  public final TextView btnMyprofile;

  @NonNull
  public final TextView btnOrderAdv;

  @NonNull
  public final TextView btnProduct;

  @NonNull
  public final TextView btnRestManage;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TextView btnSettingAdv;

  @NonNull
  public final TextView btnSourceManage;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final RoundImageView ivMerchantLogo;

  @NonNull
  public final LinearLayout layoutActive;

  @NonNull
  public final LinearLayout layoutDaifa;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutPublishProduct;

  @NonNull
  public final RelativeLayout llProfile;

  @NonNull
  public final LinearLayout noIdentityLayout;

  @NonNull
  public final ImageView rbMerchantLevel;

  @NonNull
  public final LinearLayout serviceFeeLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TagCloudView tgList;

  @NonNull
  public final TitleCenterToolbar toolbar;

  @NonNull
  public final TextView tvActiveNum;

  @NonNull
  public final TextView tvDaifaNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvIdentityTitle;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMerchantPhone;

  @NonNull
  public final TextView tvMerchantQq;

  @NonNull
  public final TextView tvOfficialQQ;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPublishProductNum;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvServiceFee;

  /**
   * Only bind calls this constructor, and it passes the views positionally in this exact order. To
   * add or remove a view, change the field, this parameter list, the assignment and the argument
   * list in bind together, or arguments of the same type can end up in the wrong field.
   */
  private FragmentPersonalCenterCjBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainerLayout, @NonNull TextView btnActiveManage,
      @NonNull TextView btnBandmobile, @NonNull Button btnCopyOfficialQQ,
      @NonNull Button btnCopyPhone, @NonNull Button btnCopyQQ, @NonNull TextView btnCoupon,
      @NonNull TextView btnFollow, @NonNull TextView btnHome, @NonNull TextView btnMessage,
      @NonNull TextView btnModifyPassword, @NonNull TextView btnMyprofile,
      @NonNull TextView btnOrderAdv, @NonNull TextView btnProduct, @NonNull TextView btnRestManage,
      @NonNull TextView btnSetting, @NonNull TextView btnSettingAdv,
      @NonNull TextView btnSourceManage, @NonNull Button btnSure,
      @NonNull LinearLayout functionLayout, @NonNull RoundImageView ivMerchantLogo,
      @NonNull LinearLayout layoutActive, @NonNull LinearLayout layoutDaifa,
      @NonNull LinearLayout layoutFollow, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutPublishProduct, @NonNull RelativeLayout llProfile,
      @NonNull LinearLayout noIdentityLayout, @NonNull ImageView rbMerchantLevel,
      @NonNull LinearLayout serviceFeeLayout, @NonNull TextView textView5,
      @NonNull TagCloudView tgList, @NonNull TitleCenterToolbar toolbar,
      @NonNull TextView tvActiveNum, @NonNull TextView tvDaifaNum, @NonNull TextView tvFollowNum,
      @NonNull TextView tvIdentityTitle, @NonNull TextView tvMerchantAddress,
      @NonNull TextView tvMerchantName, @NonNull TextView tvMerchantPhone,
      @NonNull TextView tvMerchantQq, @NonNull TextView tvOfficialQQ, @NonNull TextView tvPhone,
      @NonNull TextView tvPublishProductNum, @NonNull TextView tvQq,
      @NonNull TextView tvServiceFee) {
    // Each parameter is stored as given, one field per parameter, with no checks. Non-null values
    // are guaranteed by bind, not by this constructor.
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.btnActiveManage = btnActiveManage;
    this.btnBandmobile = btnBandmobile;
    this.btnCopyOfficialQQ = btnCopyOfficialQQ;
    this.btnCopyPhone = btnCopyPhone;
    this.btnCopyQQ = btnCopyQQ;
    this.btnCoupon = btnCoupon;
    this.btnFollow = btnFollow;
    this.btnHome = btnHome;
    this.btnMessage = btnMessage;
    this.btnModifyPassword = btnModifyPassword;
    this.btnMyprofile = btnMyprofile;
    this.btnOrderAdv = btnOrderAdv;
    this.btnProduct = btnProduct;
    this.btnRestManage = btnRestManage;
    this.btnSetting = btnSetting;
    this.btnSettingAdv = btnSettingAdv;
    this.btnSourceManage = btnSourceManage;
    this.btnSure = btnSure;
    this.functionLayout = functionLayout;
    this.ivMerchantLogo = ivMerchantLogo;
    this.layoutActive = layoutActive;
    this.layoutDaifa = layoutDaifa;
    this.layoutFollow = layoutFollow;
    this.layoutHeader = layoutHeader;
    this.layoutPublishProduct = layoutPublishProduct;
    this.llProfile = llProfile;
    this.noIdentityLayout = noIdentityLayout;
    this.rbMerchantLevel = rbMerchantLevel;
    this.serviceFeeLayout = serviceFeeLayout;
    this.textView5 = textView5;
    this.tgList = tgList;
    this.toolbar = toolbar;
    this.tvActiveNum = tvActiveNum;
    this.tvDaifaNum = tvDaifaNum;
    this.tvFollowNum = tvFollowNum;
    this.tvIdentityTitle = tvIdentityTitle;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantPhone = tvMerchantPhone;
    this.tvMerchantQq = tvMerchantQq;
    this.tvOfficialQQ = tvOfficialQQ;
    this.tvPhone = tvPhone;
    this.tvPublishProductNum = tvPublishProductNum;
    this.tvQq = tvQq;
    this.tvServiceFee = tvServiceFee;
  }

  /**
   * Returns the same view object that was passed to bind, so it is the top of the tree that all
   * the public fields live under.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params from. The
   * layout_ attributes on the XML root are therefore not applied until someone adds the view to a
   * parent.
   */
  @NonNull
  public static FragmentPersonalCenterCjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentPersonalCenterCjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked for it. LayoutInflater.inflate
    // returns the parent instead of the new view when it attaches, and bind needs the new root.
    // The parent is still passed so the inflater can build layout params that fit that container.
    View root = inflater.inflate(R.layout.fragment_personal_center_cj, parent, false);
    // Attaching happens by hand here, before bind runs. If bind then throws because a view is
    // missing, the inflated root stays added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The result of bind is the result of inflate, so any exception from bind reaches the caller
    // of either inflate overload.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, or the cast in the constructor call throws a
   * ClassCastException. That happens only after every lookup has succeeded. findChildViewById
   * searches the children of rootView and their descendants, not rootView itself, so none of the
   * ids below may sit on the root.
   */
  @NonNull
  public static FragmentPersonalCenterCjBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id" for the error message.
    int id;
    // The labeled block ends either in the return statement or in a break that jumps to the
    // resource-name lookup after it. Normal completion of the block cannot happen. For example, if
    // btn_coupon is absent, the six lookups before it succeed, id holds R.id.btn_coupon, and the
    // break carries that value to the exception message.
    missingId: {
      // The lookups run in this fixed order and stop at the first failure. If several ids are
      // missing, only the earliest one in this sequence is reported.
      id = R.id.adContainerLayout;
      FrameLayout adContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.btn_active_manage;
      TextView btnActiveManage = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveManage == null) {
        break missingId;
      }

      id = R.id.btn_bandmobile;
      TextView btnBandmobile = ViewBindings.findChildViewById(rootView, id);
      if (btnBandmobile == null) {
        break missingId;
      }

      id = R.id.btnCopyOfficialQQ;
      // findChildViewById is generic, and its result is cast to the declared type when it is
      // assigned. A view that has this id but is not a Button causes a ClassCastException here
      // instead of the missing-view exception.
      Button btnCopyOfficialQQ = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyOfficialQQ == null) {
        break missingId;
      }

      id = R.id.btnCopyPhone;
      Button btnCopyPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPhone == null) {
        break missingId;
      }

      id = R.id.btnCopyQQ;
      Button btnCopyQQ = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyQQ == null) {
        break missingId;
      }

      id = R.id.btn_coupon;
      TextView btnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupon == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_home;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_message;
      TextView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_modify_password;
      TextView btnModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyPassword == null) {
        break missingId;
      }

      id = R.id.btn_myprofile;
      TextView btnMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyprofile == null) {
        break missingId;
      }

      id = R.id.btn_order_adv;
      TextView btnOrderAdv = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderAdv == null) {
        break missingId;
      }

      id = R.id.btn_product;
      TextView btnProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnProduct == null) {
        break missingId;
      }

      id = R.id.btnRestManage;
      TextView btnRestManage = ViewBindings.findChildViewById(rootView, id);
      if (btnRestManage == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_setting_adv;
      TextView btnSettingAdv = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingAdv == null) {
        break missingId;
      }

      id = R.id.btnSourceManage;
      TextView btnSourceManage = ViewBindings.findChildViewById(rootView, id);
      if (btnSourceManage == null) {
        break missingId;
      }

      // Like the three copy buttons, this id must resolve to a Button or a subclass of it. The
      // other ids named btn are looked up as TextView, so any TextView subclass is accepted for
      // those.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.functionLayout;
      LinearLayout functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.iv_merchant_logo;
      // The view with this id must be a RoundImageView or a subclass of it. A plain ImageView in
      // the layout would fail the cast here.
      RoundImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLogo == null) {
        break missingId;
      }

      id = R.id.layout_active;
      LinearLayout layoutActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutActive == null) {
        break missingId;
      }

      id = R.id.layout_daifa;
      LinearLayout layoutDaifa = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaifa == null) {
        break missingId;
      }

      id = R.id.layout_follow;
      LinearLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_publish_product;
      LinearLayout layoutPublishProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublishProduct == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      // The view with this id is bound as a RelativeLayout despite its ll prefix. The type
      // declared here must match the layout's element, or the cast fails.
      RelativeLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.noIdentityLayout;
      LinearLayout noIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (noIdentityLayout == null) {
        break missingId;
      }

      id = R.id.rb_merchant_level;
      // The view with this id is bound as a plain ImageView, so any ImageView subclass in the
      // layout satisfies the cast.
      ImageView rbMerchantLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbMerchantLevel == null) {
        break missingId;
      }

      id = R.id.serviceFeeLayout;
      LinearLayout serviceFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeLayout == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tg_list;
      // The view with this id must be an instance of TagCloudView from the application's view
      // package. A change of element type in the layout has to be mirrored in the field, the
      // constructor and this local.
      TagCloudView tgList = ViewBindings.findChildViewById(rootView, id);
      if (tgList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view with this id must be a TitleCenterToolbar. The cast happens here, so a different
      // toolbar class in the layout fails at bind time, not at first use.
      TitleCenterToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_active_num;
      TextView tvActiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNum == null) {
        break missingId;
      }

      id = R.id.tv_daifa_num;
      TextView tvDaifaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDaifaNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tvIdentityTitle;
      TextView tvIdentityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTitle == null) {
        break missingId;
      }

      id = R.id.tv_merchant_address;
      TextView tvMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_merchant_phone;
      TextView tvMerchantPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantPhone == null) {
        break missingId;
      }

      id = R.id.tv_merchant_qq;
      TextView tvMerchantQq = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantQq == null) {
        break missingId;
      }

      id = R.id.tvOfficialQQ;
      TextView tvOfficialQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialQQ == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_publish_product_num;
      TextView tvPublishProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishProductNum == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every local below holds a non-null view and the
      // constructor can be called.
      id = R.id.tvServiceFee;
      TextView tvServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFee == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. The argument order must match
      // the constructor's parameter list position by position.
      return new FragmentPersonalCenterCjBinding((CoordinatorLayout) rootView, adContainerLayout,
          btnActiveManage, btnBandmobile, btnCopyOfficialQQ, btnCopyPhone, btnCopyQQ, btnCoupon,
          btnFollow, btnHome, btnMessage, btnModifyPassword, btnMyprofile, btnOrderAdv,
          btnProduct, btnRestManage, btnSetting, btnSettingAdv, btnSourceManage, btnSure,
          functionLayout, ivMerchantLogo, layoutActive, layoutDaifa, layoutFollow, layoutHeader,
          layoutPublishProduct, llProfile, noIdentityLayout, rbMerchantLevel, serviceFeeLayout,
          textView5, tgList, toolbar, tvActiveNum, tvDaifaNum, tvFollowNum, tvIdentityTitle,
          tvMerchantAddress, tvMerchantName, tvMerchantPhone, tvMerchantQq, tvOfficialQQ, tvPhone,
          tvPublishProductNum, tvQq, tvServiceFee);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName turns the integer into its qualified resource name, so the message shows a
    // readable name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it passes through bind and both inflate overloads
    // without being declared. The message is the fixed prefix followed by the resource name from
    // the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
