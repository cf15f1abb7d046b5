/*
 * Holds typed references to five child views of an inflated layout whose root is a LinearLayout,
 * including a MerchantProductSearchLayout above a RecyclerView, a SmartRefreshLayout and a
 * StatusLayout. inflate turns the layout resource into a view tree and passes its root to bind;
 * bind may also be called on a root inflated elsewhere. bind looks up every field by id and either
 * builds the binding or throws a NullPointerException naming the first view it could not find.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.MerchantProductSearchLayout;
import com.qualedex.component.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMerchantProductSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnScrollTop;

  @NonNull
  public final MerchantProductSearchLayout merchantProductSearchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Private, so each instance is built by bind after every argument has been checked for null.
   */
  private ActivityMerchantProductSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnScrollTop,
      @NonNull MerchantProductSearchLayout merchantProductSearchLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.btnScrollTop = btnScrollTop;
    this.merchantProductSearchLayout = merchantProductSearchLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if any, only supplies layout parameters, and attaching
    // happens by hand below. attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_merchant_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantProductSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order of lookups decides what is reported: if merchantProductSearchLayout and refreshLayout
    // were both absent, the block breaks with id set to merchantProductSearchLayout's id and
    // refreshLayout is never looked up.
    missingId: {
      id = R.id.btnScrollTop;
      ImageView btnScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollTop == null) {
        break missingId;
      }

      id = R.id.merchantProductSearchLayout;
      // A view of another type under this id fails with a ClassCastException at this assignment,
      // not through the null check.
      MerchantProductSearchLayout merchantProductSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantProductSearchLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityMerchantProductSearchBinding((LinearLayout) rootView, btnScrollTop,
          merchantProductSearchLayout, recyclerView, refreshLayout, statusLayout);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
