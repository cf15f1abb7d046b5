/*
 * Binds the layout_home_banner layout, holding its ConstraintLayout root under both rootView and
 * bannerLayout and its UltraPagerView child under ultraviewpager. Either inflate overload builds
 * the view tree and delegates to bind, the only place the child is resolved.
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

public final class LayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final UltraPagerView ultraviewpager;

  private LayoutHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull UltraPagerView ultraviewpager) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.ultraviewpager = ultraviewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params for, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
    // Added by hand after inflation, so a true attachToParent with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, throws with its resource name.
    int id;
    missingId: {
      // Cast ahead of the lookup: a root that is not a ConstraintLayout throws ClassCastException
      // before ultraviewpager is searched for.
      ConstraintLayout bannerLayout = (ConstraintLayout) rootView;

      id = R.id.ultraviewpager;
      UltraPagerView ultraviewpager = ViewBindings.findChildViewById(rootView, id);
      if (ultraviewpager == null) {
        break missingId;
      }

      return new LayoutHomeBannerBinding((ConstraintLayout) rootView, bannerLayout, ultraviewpager);
    }
    // id is R.id.ultraviewpager here, the only lookup that can break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
