/*
 * Binds the browsed-product item layout, a LinearLayout root with image, more-icon, info
 * container, name and price views. inflate builds the view without attaching it through the
 * inflater and then hands it to bind. bind looks up the five children in declaration order and
 * returns the holder only if every one exists. The private constructor just stores the references,
 * so bind is the only way to get a holder.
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

public final class AdapterMyBrowseProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private AdapterMyBrowseProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivMore, @NonNull LinearLayout layoutInfo, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivMore = ivMore;
    this.layoutInfo = layoutInfo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyBrowseProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyBrowseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this returns the item view itself; when attachToParent is
    // true, addView below attaches the view after inflation.
    View root = inflater.inflate(R.layout.adapter_my_browse_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyBrowseProductBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the id that was last searched for, which the error
    // path turns into a readable name.
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // layoutInfo is looked up as a descendant of the root, so it can sit at any depth in the
      // layout and still be found.
      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; changing the root tag in the layout would make
      // this throw ClassCastException.
      return new AdapterMyBrowseProductBinding((LinearLayout) rootView, ivImg, ivMore, layoutInfo,
          tvName, tvPrice);
    }
    // Example: with iv_img and iv_more present but layout_info absent, id is R.id.layout_info here
    // and the message ends with id/layout_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
