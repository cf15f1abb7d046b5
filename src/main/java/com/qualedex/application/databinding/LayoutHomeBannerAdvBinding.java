/*
 * Binds the layout_home_banner_adv layout: a ConstraintLayout root, kept as both rootView and
 * bannerAdvLayout, plus an UltraPagerView child found by id. inflate builds the view tree and
 * hands it to bind, which either returns a complete binding or throws, so callers never get a
 * binding with a null child.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;

public final class LayoutHomeBannerAdvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerAdvLayout;

  @NonNull
  public final UltraPagerView ultraViewpagerAdv;

  private LayoutHomeBannerAdvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerAdvLayout, @NonNull UltraPagerView ultraViewpagerAdv) {
    this.rootView = rootView;
    this.bannerAdvLayout = bannerAdvLayout;
    this.ultraViewpagerAdv = ultraViewpagerAdv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent without adding it. The add happens below only when requested.
    View root = inflater.inflate(R.layout.layout_home_banner_adv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerAdvBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, throws with its resource name.
    int id;
    missingId: {
      // The root is cast before the child lookup, so a root of the wrong type fails with
      // ClassCastException even when ultraViewpagerAdv exists.
      ConstraintLayout bannerAdvLayout = (ConstraintLayout) rootView;

      id = R.id.ultraViewpagerAdv;
      UltraPagerView ultraViewpagerAdv = ViewBindings.findChildViewById(rootView, id);
      if (ultraViewpagerAdv == null) {
        break missingId;
      }

      return new LayoutHomeBannerAdvBinding((ConstraintLayout) rootView, bannerAdvLayout,
          ultraViewpagerAdv);
    }
    // Reached only by the break, when id is R.id.ultraViewpagerAdv; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
