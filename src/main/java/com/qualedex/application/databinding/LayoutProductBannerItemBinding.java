/*
 * Wraps an inflated banner row whose root is a LinearLayout and exposes its ConstraintLayout
 * container and its UltraPagerView as final fields. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or hand an existing root straight to bind.
 * Because bind resolves each child once, later access needs no further lookups.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;

public final class LayoutProductBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bannerAdvLayout;

  @NonNull
  public final UltraPagerView ultraViewpagerAdv;

  private LayoutProductBannerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bannerAdvLayout, @NonNull UltraPagerView ultraViewpagerAdv) {
    this.rootView = rootView;
    this.bannerAdvLayout = bannerAdvLayout;
    this.ultraViewpagerAdv = ultraViewpagerAdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the new root.
    // Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductBannerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.bannerAdvLayout;
      ConstraintLayout bannerAdvLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdvLayout == null) {
        break missingId;
      }

      id = R.id.ultraViewpagerAdv;
      UltraPagerView ultraViewpagerAdv = ViewBindings.findChildViewById(rootView, id);
      if (ultraViewpagerAdv == null) {
        break missingId;
      }

      // The cast assumes the root of this layout is a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new LayoutProductBannerItemBinding((LinearLayout) rootView, bannerAdvLayout,
          ultraViewpagerAdv);
    }
    // id still holds the lookup that failed, so getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
