/*
 * Holds typed references to the views of the merchant search layout: its root LinearLayout plus
 * the list, refresh container, filter toolbar, status and scroll-to-top views. inflate expands the
 * layout and passes its root to bind. bind looks the five ids up in a fixed order and throws on
 * the first one missing, so a binding it returns never has an unset field.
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
import com.qualedex.application.view.MerchantListFilterToolbar;
import com.qualedex.component.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMerchantSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnScrollTop;

  @NonNull
  public final MerchantListFilterToolbar merchantListFilterToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityMerchantSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnScrollTop, @NonNull MerchantListFilterToolbar merchantListFilterToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.btnScrollTop = btnScrollTop;
    this.merchantListFilterToolbar = merchantListFilterToolbar;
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
  public static ActivityMerchantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root takes layout params from parent; it
    // is added afterwards only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_merchant_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with all five ids below it; otherwise the cast throws
   * ClassCastException or a missing id throws NullPointerException.
   */
  @NonNull
  public static ActivityMerchantSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookup order decides which id is reported: if both recyclerView and statusLayout are absent,
    // the break fires at recyclerView and only that id is named.
    missingId: {
      id = R.id.btnScrollTop;
      ImageView btnScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollTop == null) {
        break missingId;
      }

      id = R.id.merchantListFilterToolbar;
      MerchantListFilterToolbar merchantListFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (merchantListFilterToolbar == null) {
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

      return new ActivityMerchantSearchBinding((LinearLayout) rootView, btnScrollTop,
          merchantListFilterToolbar, recyclerView, refreshLayout, statusLayout);
    }
    // Resolves the id held at the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
