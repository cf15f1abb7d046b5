/*
 * Wraps base_ui_divider, whose whole layout is one ImageView. bind null-checks and casts the root,
 * and getRoot returns it; there are no child views to find.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class BaseUiDividerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private BaseUiDividerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUiDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUiDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach. The next lines attach only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.base_ui_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUiDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check. A root that is not an ImageView throws ClassCastException.
    return new BaseUiDividerBinding((ImageView) rootView);
  }
}
