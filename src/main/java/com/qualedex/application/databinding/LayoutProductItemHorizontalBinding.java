/*
 * Binds a RelativeLayout root holding three ImageViews, a TagCloudView and five TextViews. Unlike
 * LayoutProductItemBinding, it adds tvCharacters, and its image is a plain ImageView rather than a
 * RoundImageView. inflate builds the tree without attaching it, optionally adds it to the parent,
 * and then bind resolves every child once in a fixed order. A single missing child aborts bind, so
 * the layout and this class must keep the same ids.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.TagCloudView;

public final class LayoutProductItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final TagCloudView tgList;

  @NonNull
  public final TextView tvCharacters;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTopTag;

  /**
   * Fields are filled once here and never reassigned, so a binding stays tied to the views it was
   * built from.
   */
  private LayoutProductItemHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFollow, @NonNull ImageView ivImg, @NonNull ImageView ivVideoTag,
      @NonNull TagCloudView tgList, @NonNull TextView tvCharacters, @NonNull TextView tvName,
      @NonNull TextView tvPopularity, @NonNull TextView tvPrice, @NonNull TextView tvTopTag) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.ivImg = ivImg;
    this.ivVideoTag = ivVideoTag;
    this.tgList = tgList;
    this.tvCharacters = tvCharacters;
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
  public static LayoutProductItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; the parent is used only for layout params,
    // and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_product_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductItemHorizontalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.tg_list;
      TagCloudView tgList = ViewBindings.findChildViewById(rootView, id);
      if (tgList == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing. With only
      // tv_characters absent, the first four lookups pass and the message names tv_characters.
      id = R.id.tv_characters;
      TextView tvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacters == null) {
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

      // The cast assumes a RelativeLayout root, so binding a view from another layout with the
      // same ids but a different root type fails here.
      return new LayoutProductItemHorizontalBinding((RelativeLayout) rootView, ivFollow, ivImg,
          ivVideoTag, tgList, tvCharacters, tvName, tvPopularity, tvPrice, tvTopTag);
    }
    // getResourceName yields the package-qualified name of the failed id, which is concatenated
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
