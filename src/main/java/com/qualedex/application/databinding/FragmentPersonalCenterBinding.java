/*
 * Binds the fragment_personal_center layout, whose only bound view is its FrameLayout root.
 * inflate builds the layout and passes the root to bind, which performs no child lookups. Instead,
 * bind exposes that same root as both getRoot and llContent.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class FragmentPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llContent;

  private FragmentPersonalCenterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup runs here that would otherwise touch rootView
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the llContent view, so a root that is not a FrameLayout throws
    // ClassCastException.
    FrameLayout llContent = (FrameLayout) rootView;

    // Both fields end up holding the same object, so a change made through llContent also affects
    // getRoot.
    return new FragmentPersonalCenterBinding((FrameLayout) rootView, llContent);
  }
}
