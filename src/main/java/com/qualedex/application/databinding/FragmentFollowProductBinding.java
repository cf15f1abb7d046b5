/*
 * Binds the fragment_follow_product layout: inflate builds the tree from the resource and passes
 * its root to bind, which looks up the two toolbar views by id and only then calls the private
 * constructor. Because the constructor is reached only from bind, a binding always has both
 * toolbars set. A missing one makes bind throw NullPointerException naming the first absent id.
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
import com.qualedex.application.view.FollowProductListFilterToolbar;
import com.qualedex.application.view.TabOptionToolbar;

public final class FragmentFollowProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FollowProductListFilterToolbar productListFilterToolbar;

  @NonNull
  public final TabOptionToolbar tabOptionToolbar;

  private FragmentFollowProductBinding(@NonNull LinearLayout rootView,
      @NonNull FollowProductListFilterToolbar productListFilterToolbar,
      @NonNull TabOptionToolbar tabOptionToolbar) {
    this.rootView = rootView;
    this.productListFilterToolbar = productListFilterToolbar;
    this.tabOptionToolbar = tabOptionToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_follow_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // findChildViewById returns the type of the variable it is assigned to, so a view of another
      // class under this id fails with ClassCastException at this assignment.
      id = R.id.productListFilterToolbar;
      FollowProductListFilterToolbar productListFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (productListFilterToolbar == null) {
        break missingId;
      }

      id = R.id.tabOptionToolbar;
      TabOptionToolbar tabOptionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tabOptionToolbar == null) {
        break missingId;
      }

      return new FragmentFollowProductBinding((LinearLayout) rootView, productListFilterToolbar,
          tabOptionToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
