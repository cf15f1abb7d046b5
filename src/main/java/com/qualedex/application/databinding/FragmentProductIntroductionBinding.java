/*
 * Holds typed references to the views of the fragment_product_introduction layout, so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or hands an already inflated tree to bind directly.
 * bind resolves forty child views by id beneath the root and stops at the first absent one by
 * throwing. Otherwise it passes all of them to the private constructor, which stores them in final
 * fields. After construction the object holds no other state, and none of its references ever
 * change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.application.widget.MyStandardVideoPlayer;
import com.qualedex.component.widget.RoundImageView;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;

/**
 * Implements ViewBinding so that code working only with that interface can still get the root
 * through getRoot. Every field is non-null by construction, because bind never calls the
 * constructor while any lookup has failed.
 */
public final class FragmentProductIntroductionBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, exposed only through getRoot, whose return type is
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLocation;

  @NonNull
  public final TextView btnSwitch;

  @NonNull
  public final TextView btnSwitchImg;

  @NonNull
  public final ImageView ivDelist;

  @NonNull
  public final RoundImageView ivMerchantLogo;

  @NonNull
  public final LinearLayout layoutDeposit;

  @NonNull
  public final LinearLayout layoutIntroduce;

  @NonNull
  public final RelativeLayout layoutMedia;

  /**
   * Bound as a TextView even though its name starts with layout; both the lookup in bind and the
   * constructor use TextView, so code that treats it as a container will not compile.
   */
  @NonNull
  public final TextView layoutMerchant;

  @NonNull
  public final ConstraintLayout layoutProductEnd;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final ImageView rbMerchantLevel;

  @NonNull
  public final TagCloudView tgColor;

  /**
   * Bound as a LinearLayout, unlike tgColor, tgRemark, tgSize and tgSupport, which are
   * TagCloudView.
   */
  @NonNull
  public final LinearLayout tgMerchant;

  @NonNull
  public final TagCloudView tgRemark;

  @NonNull
  public final TagCloudView tgSize;

  @NonNull
  public final TagCloudView tgSupport;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelistTime;

  @NonNull
  public final TextView tvIntroduce1;

  @NonNull
  public final TextView tvIntroduce2;

  @NonNull
  public final TextView tvIntroduce3;

  @NonNull
  public final TextView tvLoaded;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMoneySn;

  @NonNull
  public final TextView tvMoneyZn;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvProductCharacters;

  @NonNull
  public final TextView tvProductEnd;

  @NonNull
  public final TextView tvProductEndNum;

  @NonNull
  public final TextView tvProductEndRemark;

  @NonNull
  public final TextView tvProductExittime;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUpdateDate;

  @NonNull
  public final UltraPagerView ultraPagerView;

  @NonNull
  public final MyStandardVideoPlayer videoPlayer;

  /**
   * Only the base View type is required here, so any kind of view carrying the view_introduce id
   * satisfies bind.
   */
  @NonNull
  public final View viewIntroduce;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * parameters follow the same order as the lookups in bind.
   */
  private FragmentProductIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLocation, @NonNull TextView btnSwitch, @NonNull TextView btnSwitchImg,
      @NonNull ImageView ivDelist, @NonNull RoundImageView ivMerchantLogo,
      @NonNull LinearLayout layoutDeposit, @NonNull LinearLayout layoutIntroduce,
      @NonNull RelativeLayout layoutMedia, @NonNull TextView layoutMerchant,
      @NonNull ConstraintLayout layoutProductEnd, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llSwitch, @NonNull ImageView rbMerchantLevel,
      @NonNull TagCloudView tgColor, @NonNull LinearLayout tgMerchant,
      @NonNull TagCloudView tgRemark, @NonNull TagCloudView tgSize, @NonNull TagCloudView tgSupport,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvDelistTime,
      @NonNull TextView tvIntroduce1, @NonNull TextView tvIntroduce2, @NonNull TextView tvIntroduce3,
      @NonNull TextView tvLoaded, @NonNull TextView tvMerchantName, @NonNull TextView tvMoneySn,
      @NonNull TextView tvMoneyZn, @NonNull TextView tvNew, @NonNull TextView tvProductCharacters,
      @NonNull TextView tvProductEnd, @NonNull TextView tvProductEndNum,
      @NonNull TextView tvProductEndRemark, @NonNull TextView tvProductExittime,
      @NonNull TextView tvProductName, @NonNull TextView tvSize, @NonNull TextView tvUpdateDate,
      @NonNull UltraPagerView ultraPagerView, @NonNull MyStandardVideoPlayer videoPlayer,
      @NonNull View viewIntroduce) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnSwitch = btnSwitch;
    this.btnSwitchImg = btnSwitchImg;
    this.ivDelist = ivDelist;
    this.ivMerchantLogo = ivMerchantLogo;
    this.layoutDeposit = layoutDeposit;
    this.layoutIntroduce = layoutIntroduce;
    this.layoutMedia = layoutMedia;
    this.layoutMerchant = layoutMerchant;
    this.layoutProductEnd = layoutProductEnd;
    this.llPrice = llPrice;
    this.llSwitch = llSwitch;
    this.rbMerchantLevel = rbMerchantLevel;
    this.tgColor = tgColor;
    this.tgMerchant = tgMerchant;
    this.tgRemark = tgRemark;
    this.tgSize = tgSize;
    this.tgSupport = tgSupport;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvDelistTime = tvDelistTime;
    this.tvIntroduce1 = tvIntroduce1;
    this.tvIntroduce2 = tvIntroduce2;
    this.tvIntroduce3 = tvIntroduce3;
    this.tvLoaded = tvLoaded;
    this.tvMerchantName = tvMerchantName;
    this.tvMoneySn = tvMoneySn;
    this.tvMoneyZn = tvMoneyZn;
    this.tvNew = tvNew;
    this.tvProductCharacters = tvProductCharacters;
    this.tvProductEnd = tvProductEnd;
    this.tvProductEndNum = tvProductEndNum;
    this.tvProductEndRemark = tvProductEndRemark;
    this.tvProductExittime = tvProductExittime;
    this.tvProductName = tvProductName;
    this.tvSize = tvSize;
    this.tvUpdateDate = tvUpdateDate;
    this.ultraPagerView = ultraPagerView;
    this.videoPlayer = videoPlayer;
    this.viewIntroduce = viewIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that bind received, so changes made through it affect the same tree
    // the public fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentProductIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the attach branch is skipped, and the root's
    // own layout attributes are not turned into LayoutParams until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type from
    // the root's layout attributes. Attaching is left false here and done by hand below, because
    // with attach true the inflater would return the parent, and bind needs the layout root
    // itself.
    View root = inflater.inflate(R.layout.fragment_product_introduction, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads share this single binding path, so a layout missing any required id
    // fails the same way whether it was just inflated or bound later.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout with all forty ids beneath it, so a tree
   * inflated elsewhere can be bound without inflating again.
   */
  @NonNull
  public static FragmentProductIntroductionBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor call, while
    // id still holds the id just tried, which the code after the block reports. For example, if
    // btn_location and btn_switch are found but btn_switch_img is not, the break leaves id equal
    // to R.id.btn_switch_img, and the remaining thirty-seven lookups never run.
    missingId: {
      id = R.id.btn_location;
      // findChildViewById returns null when no view beneath rootView has the id. The cast to the
      // declared type happens at this assignment, so a view with the right id but a different
      // class throws ClassCastException instead of taking the null path.
      TextView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_switch_img;
      TextView btnSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchImg == null) {
        break missingId;
      }

      id = R.id.iv_delist;
      ImageView ivDelist = ViewBindings.findChildViewById(rootView, id);
      if (ivDelist == null) {
        break missingId;
      }

      id = R.id.iv_merchant_logo;
      // A RoundImageView is required here, not just any ImageView, so the layout must declare that
      // exact widget class (or a subclass) under this id.
      RoundImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLogo == null) {
        break missingId;
      }

      id = R.id.layoutDeposit;
      LinearLayout layoutDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposit == null) {
        break missingId;
      }

      id = R.id.layout_introduce;
      LinearLayout layoutIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroduce == null) {
        break missingId;
      }

      id = R.id.layoutMedia;
      RelativeLayout layoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.layout_merchant;
      TextView layoutMerchant = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchant == null) {
        break missingId;
      }

      id = R.id.layoutProductEnd;
      ConstraintLayout layoutProductEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductEnd == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.rb_merchant_level;
      ImageView rbMerchantLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbMerchantLevel == null) {
        break missingId;
      }

      id = R.id.tg_color;
      TagCloudView tgColor = ViewBindings.findChildViewById(rootView, id);
      if (tgColor == null) {
        break missingId;
      }

      id = R.id.tg_merchant;
      LinearLayout tgMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tgMerchant == null) {
        break missingId;
      }

      id = R.id.tg_remark;
      TagCloudView tgRemark = ViewBindings.findChildViewById(rootView, id);
      if (tgRemark == null) {
        break missingId;
      }

      id = R.id.tg_size;
      TagCloudView tgSize = ViewBindings.findChildViewById(rootView, id);
      if (tgSize == null) {
        break missingId;
      }

      id = R.id.tg_support;
      TagCloudView tgSupport = ViewBindings.findChildViewById(rootView, id);
      if (tgSupport == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delist_time;
      TextView tvDelistTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelistTime == null) {
        break missingId;
      }

      id = R.id.tv_introduce1;
      TextView tvIntroduce1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce1 == null) {
        break missingId;
      }

      id = R.id.tv_introduce2;
      TextView tvIntroduce2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce2 == null) {
        break missingId;
      }

      id = R.id.tv_introduce3;
      TextView tvIntroduce3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce3 == null) {
        break missingId;
      }

      id = R.id.tv_loaded;
      TextView tvLoaded = ViewBindings.findChildViewById(rootView, id);
      if (tvLoaded == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_money_sn;
      TextView tvMoneySn = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySn == null) {
        break missingId;
      }

      id = R.id.tv_money_zn;
      TextView tvMoneyZn = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyZn == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_product_characters;
      TextView tvProductCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCharacters == null) {
        break missingId;
      }

      id = R.id.tv_product_end;
      TextView tvProductEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvProductEnd == null) {
        break missingId;
      }

      id = R.id.tv_product_end_num;
      TextView tvProductEndNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductEndNum == null) {
        break missingId;
      }

      id = R.id.tv_product_end_remark;
      TextView tvProductEndRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProductEndRemark == null) {
        break missingId;
      }

      id = R.id.tv_product_exittime;
      TextView tvProductExittime = ViewBindings.findChildViewById(rootView, id);
      if (tvProductExittime == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_update_date;
      TextView tvUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDate == null) {
        break missingId;
      }

      id = R.id.ultraPagerView;
      UltraPagerView ultraPagerView = ViewBindings.findChildViewById(rootView, id);
      if (ultraPagerView == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      MyStandardVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_introduce;
      View viewIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroduce == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded. The root itself is cast to LinearLayout, so
      // binding a tree whose root has another type throws ClassCastException here rather than the
      // missing-view error.
      return new FragmentProductIntroductionBinding((LinearLayout) rootView, btnLocation,
          btnSwitch, btnSwitchImg, ivDelist, ivMerchantLogo, layoutDeposit, layoutIntroduce,
          layoutMedia, layoutMerchant, layoutProductEnd, llPrice, llSwitch, rbMerchantLevel,
          tgColor, tgMerchant, tgRemark, tgSize, tgSupport, tvAddress, tvDate, tvDelistTime,
          tvIntroduce1, tvIntroduce2, tvIntroduce3, tvLoaded, tvMerchantName, tvMoneySn, tvMoneyZn,
          tvNew, tvProductCharacters, tvProductEnd, tvProductEndNum, tvProductEndRemark,
          tvProductExittime, tvProductName, tvSize, tvUpdateDate, ultraPagerView, videoPlayer,
          viewIntroduce);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of whichever inflate or bind call started the lookups, and no
    // binding object is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
