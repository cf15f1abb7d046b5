/*
 * Wraps the layout_home_banner_item layout, whose root view is a ProductBannerItemView; rootView
 * and bannerItem refer to that same object. bind performs no child lookups, only a null check and
 * a cast, and both inflate overloads route through it.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.view.ProductBannerItemView;

import java.util.Objects;

public final class LayoutHomeBannerItemBinding implements ViewBinding {
  @NonNull
  private final ProductBannerItemView rootView;

  @NonNull
  public final ProductBannerItemView bannerItem;

  private LayoutHomeBannerItemBinding(@NonNull ProductBannerItemView rootView,
      @NonNull ProductBannerItemView bannerItem) {
    this.rootView = rootView;
    this.bannerItem = bannerItem;
  }

  @Override
  @NonNull
  public ProductBannerItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent, then added only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerItemBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView, before the
    // cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    ProductBannerItemView bannerItem = (ProductBannerItemView) rootView;

    return new LayoutHomeBannerItemBinding((ProductBannerItemView) rootView, bannerItem);
  }
}
