/*
 * Binds the layout_home_recommend_product layout, exposing its ProductRecommendView child and its
 * LinearLayout root, which is held as both rootView and recommendLayout. Either inflate overload
 * delegates to bind, which finds the child by id and throws if it is absent, so a returned binding
 * has no null fields.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.ProductRecommendView;

public final class LayoutHomeRecommendProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductRecommendView productRecommendView;

  @NonNull
  public final LinearLayout recommendLayout;

  private LayoutHomeRecommendProductBinding(@NonNull LinearLayout rootView,
      @NonNull ProductRecommendView productRecommendView,
      @NonNull LinearLayout recommendLayout) {
    this.rootView = rootView;
    this.productRecommendView = productRecommendView;
    this.recommendLayout = recommendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root only takes layout params from parent. The add below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_recommend_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendProductBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, throws with its resource name.
    int id;
    missingId: {
      id = R.id.productRecommendView;
      // On null, the break reports R.id.productRecommendView by resource name before the root is
      // ever cast.
      ProductRecommendView productRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (productRecommendView == null) {
        break missingId;
      }

      // This cast runs after the lookup, so a missing child is reported before any
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout recommendLayout = (LinearLayout) rootView;

      return new LayoutHomeRecommendProductBinding((LinearLayout) rootView, productRecommendView,
          recommendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
