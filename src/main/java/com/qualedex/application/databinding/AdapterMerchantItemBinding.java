/*
 * Holds typed references to every required child of the merchant item layout, which has a
 * ConstraintLayout root, so list code can fill them without repeated lookups. Either inflate
 * overload creates the view, optionally attaches it to a parent, and passes it to bind. bind looks
 * up each child id in a fixed order and fails on the first missing one. All references are final
 * and set once in the private constructor, so a holder is only obtained through bind.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.widget.RoundImageView;

public final class AdapterMerchantItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnContact;

  @NonNull
  public final ImageButton btnLocation;

  @NonNull
  public final RoundImageView ivMerchantLogo;

  @NonNull
  public final ImageView ivNewProductImg1;

  @NonNull
  public final ImageView ivNewProductImg2;

  @NonNull
  public final ImageView ivNewProductImg3;

  @NonNull
  public final ImageView ivStopFlag;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutImg;

  @NonNull
  public final LinearLayout layoutNewProduct;

  @NonNull
  public final ImageView rbMerchantLevel;

  @NonNull
  public final TagCloudView tgList;

  @NonNull
  public final TextView tvActiveNum;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvJoinMouth;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvQq;

  /**
   * Receives views already checked to be non-null by bind; the constructor itself does no lookups
   * or checks.
   */
  private AdapterMerchantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnContact, @NonNull ImageButton btnLocation,
      @NonNull RoundImageView ivMerchantLogo, @NonNull ImageView ivNewProductImg1,
      @NonNull ImageView ivNewProductImg2, @NonNull ImageView ivNewProductImg3,
      @NonNull ImageView ivStopFlag, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutImg, @NonNull LinearLayout layoutNewProduct,
      @NonNull ImageView rbMerchantLevel, @NonNull TagCloudView tgList,
      @NonNull TextView tvActiveNum, @NonNull TextView tvAddress, @NonNull TextView tvJoinMouth,
      @NonNull TextView tvMerchantName, @NonNull TextView tvPhone, @NonNull TextView tvProductNum,
      @NonNull TextView tvQq) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnLocation = btnLocation;
    this.ivMerchantLogo = ivMerchantLogo;
    this.ivNewProductImg1 = ivNewProductImg1;
    this.ivNewProductImg2 = ivNewProductImg2;
    this.ivNewProductImg3 = ivNewProductImg3;
    this.ivStopFlag = ivStopFlag;
    this.layoutData = layoutData;
    this.layoutImg = layoutImg;
    this.layoutNewProduct = layoutNewProduct;
    this.rbMerchantLevel = rbMerchantLevel;
    this.tgList = tgList;
    this.tvActiveNum = tvActiveNum;
    this.tvAddress = tvAddress;
    this.tvJoinMouth = tvJoinMouth;
    this.tvMerchantName = tvMerchantName;
    this.tvPhone = tvPhone;
    this.tvProductNum = tvProductNum;
    this.tvQq = tvQq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes cannot be turned into layout parameters, so the
   * container that later adds the view decides its size.
   */
  @NonNull
  public static AdapterMerchantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMerchantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root rather than the parent, which
    // bind needs in order to find the children.
    View root = inflater.inflate(R.layout.adapter_merchant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMerchantItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first child that was not found.
    int id;
    // Each lookup sets id before searching; a null result leaves the labeled block, and control
    // skips straight to the error path after it.
    missingId: {
      id = R.id.btn_contact;
      ImageButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_location;
      ImageButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.iv_merchant_logo;
      RoundImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLogo == null) {
        break missingId;
      }

      id = R.id.iv_new_product_img1;
      ImageView ivNewProductImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewProductImg1 == null) {
        break missingId;
      }

      id = R.id.iv_new_product_img2;
      ImageView ivNewProductImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewProductImg2 == null) {
        break missingId;
      }

      id = R.id.iv_new_product_img3;
      ImageView ivNewProductImg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNewProductImg3 == null) {
        break missingId;
      }

      // This id is camelCase while most others are snake_case, so it must match the layout's
      // android:id exactly as written.
      id = R.id.ivStopFlag;
      ImageView ivStopFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivStopFlag == null) {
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

      id = R.id.layout_new_product;
      LinearLayout layoutNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewProduct == null) {
        break missingId;
      }

      id = R.id.rb_merchant_level;
      ImageView rbMerchantLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbMerchantLevel == null) {
        break missingId;
      }

      id = R.id.tg_list;
      // Example: if the layout lacks tg_list, the eleven earlier lookups succeed, id becomes
      // R.id.tg_list, the null result breaks out, and the exception message ends with id/tg_list.
      TagCloudView tgList = ViewBindings.findChildViewById(rootView, id);
      if (tgList == null) {
        break missingId;
      }

      id = R.id.tv_active_num;
      TextView tvActiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNum == null) {
        break missingId;
      }

      // Another camelCase id; the photography item binding looks up the same R.id.tvAddress, so
      // renaming it in one layout affects both classes.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_join_mouth;
      TextView tvJoinMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinMouth == null) {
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

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new AdapterMerchantItemBinding((ConstraintLayout) rootView, btnContact, btnLocation,
          ivMerchantLogo, ivNewProductImg1, ivNewProductImg2, ivNewProductImg3, ivStopFlag,
          layoutData, layoutImg, layoutNewProduct, rbMerchantLevel, tgList, tvActiveNum, tvAddress,
          tvJoinMouth, tvMerchantName, tvPhone, tvProductNum, tvQq);
    }
    // Turns the numeric id into its package:type/entry resource name so the error names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The id is an int, so the error path reads the resource name from the root view's Resources
    // rather than a literal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
