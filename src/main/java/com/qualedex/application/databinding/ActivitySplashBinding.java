/*
 * Inflates or binds the splash layout, a RelativeLayout root holding an ad FrameLayout, an ad
 * LinearLayout, a ConstraintLayout, a detail Button, an ImageView and a skip TextView. Both
 * inflate overloads end in bind, which resolves the six children in a fixed order and builds the
 * binding only when all are found; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final Button vwAdvDetail;

  @NonNull
  public final ImageView vwAdvImg;

  @NonNull
  public final ConstraintLayout vwAdvLayout;

  @NonNull
  public final TextView vwAdvSkip;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout adLayout,
      @NonNull Button vwAdvDetail, @NonNull ImageView vwAdvImg,
      @NonNull ConstraintLayout vwAdvLayout, @NonNull TextView vwAdvSkip) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.vwAdvDetail = vwAdvDetail;
    this.vwAdvImg = vwAdvImg;
    this.vwAdvLayout = vwAdvLayout;
    this.vwAdvSkip = vwAdvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout root; parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is adContainer, adLayout, vwAdvDetail, vwAdvImg, vwAdvLayout, vwAdvSkip; if
      // only vwAdvSkip is absent, five lookups succeed before the break and the message names
      // vwAdvSkip.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adLayout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.vwAdvDetail;
      Button vwAdvDetail = ViewBindings.findChildViewById(rootView, id);
      if (vwAdvDetail == null) {
        break missingId;
      }

      id = R.id.vwAdvImg;
      ImageView vwAdvImg = ViewBindings.findChildViewById(rootView, id);
      if (vwAdvImg == null) {
        break missingId;
      }

      id = R.id.vwAdvLayout;
      // The ConstraintLayout type comes from androidx.constraintlayout; a view of another class
      // under this id throws ClassCastException here.
      ConstraintLayout vwAdvLayout = ViewBindings.findChildViewById(rootView, id);
      if (vwAdvLayout == null) {
        break missingId;
      }

      id = R.id.vwAdvSkip;
      TextView vwAdvSkip = ViewBindings.findChildViewById(rootView, id);
      if (vwAdvSkip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, adContainer, adLayout, vwAdvDetail,
          vwAdvImg, vwAdvLayout, vwAdvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
