/*
 * Gives typed access to the merchant-detail filter toolbar, a LinearLayout root with category,
 * search and sort controls. The inflate overloads create
 * R.layout.layout_merchant_detail_filter_toolbar and hand the root to bind, which resolves the
 * three controls in that order before building the binding.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class LayoutMerchantDetailFilterToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCategory;

  /**
   * Declared as a TextView, unlike its two sibling controls, so callers get only TextView members
   * through this field.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final Button btnSort;

  private LayoutMerchantDetailFilterToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCategory, @NonNull TextView btnSearch, @NonNull Button btnSort) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.btnSearch = btnSearch;
    this.btnSort = btnSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantDetailFilterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantDetailFilterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_merchant_detail_filter_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantDetailFilterToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If btn_category and btn_search
    // resolve but btn_sort does not, id holds R.id.btn_sort and the thrown message names it.
    missingId: {
      id = R.id.btn_category;
      Button btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      Button btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      return new LayoutMerchantDetailFilterToolbarBinding((LinearLayout) rootView, btnCategory,
          btnSearch, btnSort);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // so the log shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
