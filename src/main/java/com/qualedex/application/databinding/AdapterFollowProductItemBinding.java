/*
 * Wraps the adapter_follow_product_item layout, whose root is itself a FollowProductItemView. The
 * binding therefore has no child fields, and getRoot returns that custom view. bind does no ID
 * lookups; it only checks for null and casts.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.view.FollowProductItemView;

public final class AdapterFollowProductItemBinding implements ViewBinding {
  @NonNull
  private final FollowProductItemView rootView;

  /**
   * Stores only the root view. Any access to the item's inner views goes through
   * FollowProductItemView itself.
   */
  private AdapterFollowProductItemBinding(@NonNull FollowProductItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FollowProductItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFollowProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFollowProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_follow_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFollowProductItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID message to give, so a null root is reported by
    // name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    return new AdapterFollowProductItemBinding((FollowProductItemView) rootView);
  }
}
