/*
 * Inflates or wraps a filter toolbar whose LinearLayout root holds three buttons, for area,
 * category and sort. Both inflate overloads end in bind. bind looks up each button by id in that
 * order and returns a binding holding all three. At the first button it cannot find, it throws a
 * NullPointerException carrying that button's resource name.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class LayoutFollowMerchantListFilterToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArea;

  @NonNull
  public final Button btnCategory;

  @NonNull
  public final Button btnSort;

  /**
   * Private, so callers get instances only through bind, with all three buttons present.
   */
  private LayoutFollowMerchantListFilterToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnArea, @NonNull Button btnCategory, @NonNull Button btnSort) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.btnCategory = btnCategory;
    this.btnSort = btnSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowMerchantListFilterToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Unattached, with no parent used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowMerchantListFilterToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns this layout's root rather than the parent. The
    // parent, when given, shapes the layout params.
    View root = inflater.inflate(R.layout.layout_follow_merchant_list_filter_toolbar, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowMerchantListFilterToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error: with btn_category and btn_sort both missing, only btn_category
    // is reported.
    missingId: {
      id = R.id.btn_area;
      // A view with this id that is not a Button throws ClassCastException here, not the
      // missing-view error.
      Button btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.btn_category;
      Button btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      Button btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutFollowMerchantListFilterToolbarBinding((LinearLayout) rootView, btnArea,
          btnCategory, btnSort);
    }
    // For example, a missing btn_sort produces a message ending in id/btn_sort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
