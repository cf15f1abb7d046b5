/*
 * Binds the adapter_follow_merchant_item layout to final typed fields. These are nine TextViews, a
 * RoundImageView, two nested LinearLayouts and a TagCloudView, all under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up all thirteen children by ID
 * in a fixed order and throws on the first one that is absent. Once all are found, it hands them
 * to the private constructor, and the binding keeps them for its lifetime without further lookups.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.widget.RoundImageView;

/**
 * The constructor is private, so an instance exists only after bind has found every child. That
 * lets every field be marked NonNull.
 */
public final class AdapterFollowMerchantItemBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts the root to that class. Any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView btnMerchant;

  /**
   * A view type from the component widget package. The lookup's generic return type makes the
   * assignment cast to RoundImageView, so a view of a different class under iv_merchant_logo fails
   * there.
   */
  @NonNull
  public final RoundImageView ivMerchantLogo;

  /**
   * Both layoutData and layoutImg are containers inside the item, not the root. They are found by
   * their own IDs like any other child.
   */
  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutImg;

  /**
   * Lookup result is cast to TagCloudView, a view class from this application's view package,
   * through the same generic lookup.
   */
  @NonNull
  public final TagCloudView tgList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDownNum;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvUpdateNum;

  /**
   * Stores the references bind passes in. It performs no null checks of its own, so it depends on
   * bind having checked each one.
   */
  private AdapterFollowMerchantItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnContact, @NonNull TextView btnMerchant,
      @NonNull RoundImageView ivMerchantLogo, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutImg, @NonNull TagCloudView tgList, @NonNull TextView tvAddress,
      @NonNull TextView tvDownNum, @NonNull TextView tvMerchantName, @NonNull TextView tvPhone,
      @NonNull TextView tvQq, @NonNull TextView tvUpdateNum) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContact = btnContact;
    this.btnMerchant = btnMerchant;
    this.ivMerchantLogo = ivMerchantLogo;
    this.layoutData = layoutData;
    this.layoutImg = layoutImg;
    this.tgList = tgList;
    this.tvAddress = tvAddress;
    this.tvDownNum = tvDownNum;
    this.tvMerchantName = tvMerchantName;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvUpdateNum = tvUpdateNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFollowMerchantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFollowMerchantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root rather than the parent. Without it, bind
    // would search the parent. When requested, attaching happens through addView just after.
    View root = inflater.inflate(R.layout.adapter_follow_merchant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFollowMerchantItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: any null lookup breaks out with id left at the ID that was being searched.
    // Falling through to the return means all thirteen children exist.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_merchant;
      TextView btnMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchant == null) {
        break missingId;
      }

      // Example: if the three button views exist but iv_merchant_logo does not, id is
      // R.id.iv_merchant_logo at the break. The exception then names that resource, and the nine
      // later IDs are never searched.
      id = R.id.iv_merchant_logo;
      RoundImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLogo == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_img;
      LinearLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      // If tg_list exists but holds a view that is not a TagCloudView, the failure is a
      // ClassCastException, not the missing-view message below.
      id = R.id.tg_list;
      TagCloudView tgList = ViewBindings.findChildViewById(rootView, id);
      if (tgList == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_down_num;
      TextView tvDownNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownNum == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_update_num;
      TextView tvUpdateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNum == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Most of them are TextViews, so a
      // swapped pair would compile but bind the wrong views.
      return new AdapterFollowMerchantItemBinding((LinearLayout) rootView, btnCancel, btnContact,
          btnMerchant, ivMerchantLogo, layoutData, layoutImg, tgList, tvAddress, tvDownNum,
          tvMerchantName, tvPhone, tvQq, tvUpdateNum);
    }
    // Resolves the numeric ID to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
