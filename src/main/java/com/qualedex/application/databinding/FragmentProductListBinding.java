/*
 * Gives typed access to the four children of the fragment_product_list layout: an ActionBarLayout,
 * a LinearLayout header container, a ProductListFilterToolbar and a TabOptionToolbar, all under a
 * LinearLayout root. The inflate methods load that layout and pass the result to bind. bind looks
 * up each child beneath the root and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.ActionBarLayout;
import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.application.view.TabOptionToolbar;

public final class FragmentProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayout actionbar;

  @NonNull
  public final LinearLayout headerContainerLayout;

  @NonNull
  public final ProductListFilterToolbar productListFilterToolbar;

  @NonNull
  public final TabOptionToolbar tabOptionToolbar;

  private FragmentProductListBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayout actionbar, @NonNull LinearLayout headerContainerLayout,
      @NonNull ProductListFilterToolbar productListFilterToolbar,
      @NonNull TabOptionToolbar tabOptionToolbar) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.headerContainerLayout = headerContainerLayout;
    this.productListFilterToolbar = productListFilterToolbar;
    this.tabOptionToolbar = tabOptionToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given, the same tree the four fields live in.
    return rootView;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the LayoutParams type here; attaching happens separately below, so
    // bind gets the layout root rather than the parent. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks to the lines after this block with id still set to the id that was
    // not found. For example, a missing productListFilterToolbar leaves id at that value, and
    // tabOptionToolbar is never looked up.
    missingId: {
      id = R.id.actionbar;
      ActionBarLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.headerContainerLayout;
      LinearLayout headerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerLayout == null) {
        break missingId;
      }

      id = R.id.productListFilterToolbar;
      ProductListFilterToolbar productListFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productListFilterToolbar == null) {
        break missingId;
      }

      id = R.id.tabOptionToolbar;
      TabOptionToolbar tabOptionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tabOptionToolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a tree with a different root type throws
      // ClassCastException even when all four children exist.
      return new FragmentProductListBinding((LinearLayout) rootView, actionbar, headerContainerLayout, productListFilterToolbar, tabOptionToolbar);
    }
    // Resolves the id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
