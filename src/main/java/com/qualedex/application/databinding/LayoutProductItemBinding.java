/*
 * Holds direct references to the nine child views of a row whose root is a RelativeLayout: two
 * ImageViews, a RoundImageView, a LinearLayout, a TagCloudView and four TextViews. Both inflate
 * overloads create the view tree detached, attach it only on request, and then go through bind.
 * bind looks each view up once in a fixed order and either builds the binding or throws. Callers
 * can then read the public final fields without further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.widget.RoundImageView;

public final class LayoutProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final RoundImageView ivImg;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TagCloudView tgList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTopTag;

  /**
   * The constructor is private so that instances come only from bind, which guarantees every
   * argument is non-null.
   */
  private LayoutProductItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFollow,
      @NonNull RoundImageView ivImg, @NonNull ImageView ivVideoTag,
      @NonNull LinearLayout layoutInfo, @NonNull TagCloudView tgList, @NonNull TextView tvName,
      @NonNull TextView tvPopularity, @NonNull TextView tvPrice, @NonNull TextView tvTopTag) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.ivImg = ivImg;
    this.ivVideoTag = ivVideoTag;
    this.layoutInfo = layoutInfo;
    this.tgList = tgList;
    this.tvName = tvName;
    this.tvPopularity = tvPopularity;
    this.tvPrice = tvPrice;
    this.tvTopTag = tvTopTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the caller must
    // supply them when adding the root elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups run in declaration order. If iv_img and tv_price are both absent, the exception
      // names iv_img only.
      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_img;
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
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tg_list;
      TagCloudView tgList = ViewBindings.findChildViewById(rootView, id);
      if (tgList == null) {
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

      id = R.id.tv_top_tag;
      TextView tvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTag == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new LayoutProductItemBinding((RelativeLayout) rootView, ivFollow, ivImg, ivVideoTag,
          layoutInfo, tgList, tvName, tvPopularity, tvPrice, tvTopTag);
    }
    // id is the last assigned lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
