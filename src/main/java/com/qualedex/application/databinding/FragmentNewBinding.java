/*
 * Binds the fragment_new layout: a LinearLayout root with an ActionBarLayout and a
 * ProductListFilterToolbar beneath it. inflate produces the tree and hands its root to bind. bind
 * checks actionbar before productListFilterToolbar and constructs the binding only when both are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class FragmentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayout actionbar;

  @NonNull
  public final ProductListFilterToolbar productListFilterToolbar;

  private FragmentNewBinding(@NonNull LinearLayout rootView, @NonNull ActionBarLayout actionbar,
      @NonNull ProductListFilterToolbar productListFilterToolbar) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.productListFilterToolbar = productListFilterToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the single addView below is the only
    // place the root joins the parent.
    View root = inflater.inflate(R.layout.fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.actionbar;
      ActionBarLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.productListFilterToolbar;
      // If actionbar resolves but this lookup does not, the exception names
      // R.id.productListFilterToolbar.
      ProductListFilterToolbar productListFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productListFilterToolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top view
      // has another type.
      return new FragmentNewBinding((LinearLayout) rootView, actionbar, productListFilterToolbar);
    }
    // getResourceName runs only on failure, converting the numeric ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
