/*
 * Binds the layout_home_adv_item layout, whose root is itself a ProductAdvItemView, so the binding
 * holds that single view under two fields, rootView and advItem. The inflate overloads create the
 * view and pass it to bind, which checks and casts it without any child lookups.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.view.ProductAdvItemView;

import java.util.Objects;

public final class LayoutHomeAdvItemBinding implements ViewBinding {
  @NonNull
  private final ProductAdvItemView rootView;

  @NonNull
  public final ProductAdvItemView advItem;

  private LayoutHomeAdvItemBinding(@NonNull ProductAdvItemView rootView,
      @NonNull ProductAdvItemView advItem) {
    this.rootView = rootView;
    this.advItem = advItem;
  }

  @Override
  @NonNull
  public ProductAdvItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAdvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAdvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_home_adv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAdvItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type throws ClassCastException here.
    ProductAdvItemView advItem = (ProductAdvItemView) rootView;

    return new LayoutHomeAdvItemBinding((ProductAdvItemView) rootView, advItem);
  }
}
