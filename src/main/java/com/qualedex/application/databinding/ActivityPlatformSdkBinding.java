/*
 * Wraps the platform-SDK layout, which exposes no child views. inflate builds the tree and hands
 * it to bind, which only checks and casts the root, and getRoot returns that root.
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

public final class ActivityPlatformSdkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPlatformSdkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_platform_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformSdkBinding bind(@NonNull View rootView) {
    // There is no child lookup here that could fail, so a null root is the only rejected input,
    // and it is reported by its parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a LinearLayout, or this cast throws.
    return new ActivityPlatformSdkBinding((LinearLayout) rootView);
  }
}
