/*
 * Binds the product-list layout to four typed views under a RelativeLayout root: an ImageView, a
 * LinearLayout, a StatusLayout and an XRecyclerView. inflate builds the tree and hands it to bind.
 * bind looks up the four IDs in order and constructs the holder only when all are found; otherwise
 * it throws with the name of the missing ID.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.XRecyclerView;

public final class ActivityProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnScrollTop;

  @NonNull
  public final LinearLayout layoutHeaderContainer;

  @NonNull
  public final StatusLayout pageLoadingView;

  @NonNull
  public final XRecyclerView xRecyclerView;

  private ActivityProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnScrollTop, @NonNull LinearLayout layoutHeaderContainer,
      @NonNull StatusLayout pageLoadingView, @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.btnScrollTop = btnScrollTop;
    this.layoutHeaderContainer = layoutHeaderContainer;
    this.pageLoadingView = pageLoadingView;
    this.xRecyclerView = xRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind gets the layout root
    // either way. A null parent together with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups leave this block at the first null, with id still set to that view's ID.
    // For example, if only xRecyclerView is absent, the first three lookups succeed and the error
    // names xRecyclerView.
    missingId: {
      id = R.id.btnScrollTop;
      ImageView btnScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollTop == null) {
        break missingId;
      }

      id = R.id.layout_header_container;
      LinearLayout layoutHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderContainer == null) {
        break missingId;
      }

      id = R.id.pageLoadingView;
      StatusLayout pageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingView == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; the four found views are passed in the
      // order they were looked up.
      return new ActivityProductListBinding((RelativeLayout) rootView, btnScrollTop,
          layoutHeaderContainer, pageLoadingView, xRecyclerView);
    }
    // Converts the failing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
