/*
 * Gives typed access to layout_product_adv_item, a LinearLayout root with five image views: ivQz1,
 * ivQz2 and ivRs1 through ivRs3. The inflate overloads build the layout and pass its root to bind.
 * bind resolves the five image views in order and constructs the binding only when all are
 * present.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class LayoutProductAdvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQz1;

  @NonNull
  public final ImageView ivQz2;

  @NonNull
  public final ImageView ivRs1;

  @NonNull
  public final ImageView ivRs2;

  @NonNull
  public final ImageView ivRs3;

  private LayoutProductAdvItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQz1,
      @NonNull ImageView ivQz2, @NonNull ImageView ivRs1, @NonNull ImageView ivRs2,
      @NonNull ImageView ivRs3) {
    this.rootView = rootView;
    this.ivQz1 = ivQz1;
    this.ivQz2 = ivQz2;
    this.ivRs1 = ivRs1;
    this.ivRs2 = ivRs2;
    this.ivRs3 = ivRs3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductAdvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and its root has no layout params
    // from a parent. The three-argument overload would throw on addView if given null with true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductAdvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_adv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductAdvItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The order is iv_qz_1, iv_qz_2, iv_rs_1, iv_rs_2, iv_rs_3. A layout lacking iv_rs_2 fails
    // with id set to R.id.iv_rs_2, leaving iv_rs_3 unchecked.
    missingId: {
      id = R.id.iv_qz_1;
      ImageView ivQz1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQz1 == null) {
        break missingId;
      }

      id = R.id.iv_qz_2;
      ImageView ivQz2 = ViewBindings.findChildViewById(rootView, id);
      if (ivQz2 == null) {
        break missingId;
      }

      id = R.id.iv_rs_1;
      ImageView ivRs1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRs1 == null) {
        break missingId;
      }

      id = R.id.iv_rs_2;
      ImageView ivRs2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRs2 == null) {
        break missingId;
      }

      id = R.id.iv_rs_3;
      ImageView ivRs3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRs3 == null) {
        break missingId;
      }

      return new LayoutProductAdvItemBinding((LinearLayout) rootView, ivQz1, ivQz2, ivRs1, ivRs2,
          ivRs3);
    }
    // The message concatenates the fixed prefix with the resolved name, so a missing view is
    // reported as "Missing required view with ID: " followed by its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
