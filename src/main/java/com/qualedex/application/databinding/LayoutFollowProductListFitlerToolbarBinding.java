/*
 * Inflates the layout_follow_product_list_fitler_toolbar layout, or wraps a view already inflated
 * from it, and exposes its LinearLayout root and three Button children as fields. Both inflate
 * overloads end in bind, which finds every child before building the object, so an instance exists
 * only when all three buttons were found.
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

public final class LayoutFollowProductListFitlerToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrice;

  @NonNull
  public final Button btnSort;

  @NonNull
  public final Button btnState;

  private LayoutFollowProductListFitlerToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPrice, @NonNull Button btnSort, @NonNull Button btnState) {
    this.rootView = rootView;
    this.btnPrice = btnPrice;
    this.btnSort = btnSort;
    this.btnState = btnState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowProductListFitlerToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowProductListFitlerToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root gets layout params from it. Attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_follow_product_list_fitler_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowProductListFitlerToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, throws with its resource name.
    int id;
    missingId: {
      // Lookups run in field order: if btn_sort is missing, the break leaves id at R.id.btn_sort
      // and btn_state is never searched.
      id = R.id.btn_price;
      Button btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      Button btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.btn_state;
      Button btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups pass, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new LayoutFollowProductListFitlerToolbarBinding((LinearLayout) rootView, btnPrice,
          btnSort, btnState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
