/*
 * Inflates or wraps a product list item and holds its eleven child views in typed final fields.
 * These include a RoundImageView and a TagCloudView alongside standard image and text views. Both
 * inflate overloads funnel into bind. bind checks each id in field order and returns a complete
 * binding, or throws a NullPointerException naming the first absent id. The LinearLayout root is
 * exposed only through getRoot.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.widget.RoundImageView;

public final class LayoutFollowProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFollow;

  /**
   * Declared as RoundImageView, so the view under iv_img must be that class or a subclass.
   */
  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * Declared as TagCloudView. A different view class under tg_list fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final TagCloudView tgList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTopTag;

  /**
   * Private constructor. bind has already confirmed that all eleven views are non-null.
   */
  private LayoutFollowProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFollow, @NonNull RoundImageView ivImg, @NonNull ImageView ivVideoTag,
      @NonNull LinearLayout layoutInfo, @NonNull TagCloudView tgList, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull TextView tvPopularity, @NonNull TextView tvPrice,
      @NonNull TextView tvState, @NonNull TextView tvTopTag) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.ivImg = ivImg;
    this.ivVideoTag = ivVideoTag;
    this.layoutInfo = layoutInfo;
    this.tgList = tgList;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvPopularity = tvPopularity;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTopTag = tvTopTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached item view with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching later keeps the returned view the item
    // root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_follow_product_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowProductItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eleven lookups run in field order, from iv_follow through tv_top_tag. With tv_price and
    // tv_state both missing, the error names tv_price.
    missingId: {
      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // findChildViewById is generic, so the result is cast to RoundImageView on assignment. A
      // plain ImageView under iv_img throws ClassCastException rather than reaching the
      // missing-view branch.
      RoundImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.layout_info;
      // A nested LinearLayout found among the root's descendants, separate from the root itself.
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tg_list;
      TagCloudView tgList = ViewBindings.findChildViewById(rootView, id);
      if (tgList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_top_tag;
      TextView tvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTag == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException for a
      // non-LinearLayout root.
      return new LayoutFollowProductItemBinding((LinearLayout) rootView, ivFollow, ivImg,
          ivVideoTag, layoutInfo, tgList, tvCancel, tvName, tvPopularity, tvPrice, tvState,
          tvTopTag);
    }
    // For example, a missing tv_popularity gives a message ending in id/tv_popularity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
