/*
 * Binds the fragment_merchant layout: a LinearLayout root holding an ActionBarLayout and a
 * MerchantListFilterToolbar. inflate creates the view tree and passes its root to bind. bind finds
 * the action bar first and the filter toolbar second, and builds the binding only when both exist.
 * Otherwise it throws naming the first missing ID.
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
import com.qualedex.application.view.MerchantListFilterToolbar;

public final class FragmentMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarLayout actionbar;

  @NonNull
  public final MerchantListFilterToolbar merchantListFilterToolbar;

  private FragmentMerchantBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayout actionbar,
      @NonNull MerchantListFilterToolbar merchantListFilterToolbar) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.merchantListFilterToolbar = merchantListFilterToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params but never attached to during inflation; attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_merchant, parent, false);
    // Requires a non-null parent when attaching, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantBinding bind(@NonNull View rootView) {
    // Carries the current lookup's ID out of the block so the exception can name it.
    int id;
    missingId: {
      id = R.id.actionbar;
      ActionBarLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.merchantListFilterToolbar;
      // The lookup searches the views beneath rootView, and assigning the result casts it to
      // MerchantListFilterToolbar.
      MerchantListFilterToolbar merchantListFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (merchantListFilterToolbar == null) {
        break missingId;
      }

      // Only reached with both views non-null; the root must itself be a LinearLayout for the cast
      // to succeed.
      return new FragmentMerchantBinding((LinearLayout) rootView, actionbar,
          merchantListFilterToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
