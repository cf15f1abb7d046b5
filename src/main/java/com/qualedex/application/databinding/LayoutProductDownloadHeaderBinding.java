/*
 * Wraps the root LinearLayout of the download header layout. That layout exposes no child views,
 * so binding only checks and casts the root.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class LayoutProductDownloadHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutProductDownloadHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDownloadHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDownloadHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; the next step attaches it only when requested.
    View root = inflater.inflate(R.layout.layout_product_download_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDownloadHeaderBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass construction, because no child lookup dereferences it. The
    // explicit throw names the argument instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutProductDownloadHeaderBinding((LinearLayout) rootView);
  }
}
