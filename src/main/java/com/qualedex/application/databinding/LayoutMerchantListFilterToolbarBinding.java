/*
 * Gives typed access to the merchant-list filter toolbar, a LinearLayout root with area, category
 * and sort buttons plus an image button named btnPreview. Each inflate overload builds
 * R.layout.layout_merchant_list_filter_toolbar and passes the root to bind. bind checks all four
 * children in order and only then constructs the binding, so a binding never holds a null view.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class LayoutMerchantListFilterToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArea;

  @NonNull
  public final Button btnCategory;

  @NonNull
  public final ImageButton btnPreview;

  @NonNull
  public final Button btnSort;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup returned non-null.
   */
  private LayoutMerchantListFilterToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnArea, @NonNull Button btnCategory, @NonNull ImageButton btnPreview,
      @NonNull Button btnSort) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.btnCategory = btnCategory;
    this.btnPreview = btnPreview;
    this.btnSort = btnSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantListFilterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantListFilterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToRoot false the returned view is
    // the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.layout_merchant_list_filter_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantListFilterToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // With four lookups, the reported ID is whichever missing one comes first in the order area,
    // category, preview, sort. A layout missing both btn_preview and btn_sort reports only
    // btn_preview.
    missingId: {
      id = R.id.btn_area;
      Button btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.btn_category;
      Button btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      ImageButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      Button btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      return new LayoutMerchantListFilterToolbarBinding((LinearLayout) rootView, btnArea,
          btnCategory, btnPreview, btnSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
