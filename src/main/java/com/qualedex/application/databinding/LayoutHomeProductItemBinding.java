/*
 * Wraps the layout_home_product_item layout, whose root is a ProductItemView; rootView and
 * productItem are the same object. Inflation and binding meet in bind, which only null-checks and
 * casts that root.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.view.ProductItemView;

import java.util.Objects;

public final class LayoutHomeProductItemBinding implements ViewBinding {
  @NonNull
  private final ProductItemView rootView;

  @NonNull
  public final ProductItemView productItem;

  private LayoutHomeProductItemBinding(@NonNull ProductItemView rootView,
      @NonNull ProductItemView productItem) {
    this.rootView = rootView;
    this.productItem = productItem;
  }

  @Override
  @NonNull
  public ProductItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no container, and no layout params are
    // built from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeProductItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of another type throws ClassCastException here.
    ProductItemView productItem = (ProductItemView) rootView;

    return new LayoutHomeProductItemBinding((ProductItemView) rootView, productItem);
  }
}
