/*
 * Binds one row of R.layout.adapter_active_seller, a LinearLayout root holding two TextViews,
 * tvDate and tvName, and an ImageView, tvLevel. inflate builds the row and bind resolves the three
 * children in order. bind returns a binding only when all three are found, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class AdapterActiveSellerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  /**
   * An ImageView despite the tv prefix, filled from the id tv_level, so only image setters apply
   * to it.
   */
  @NonNull
  public final ImageView tvLevel;

  @NonNull
  public final TextView tvName;

  private AdapterActiveSellerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull ImageView tvLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterActiveSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterActiveSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the caller adds the
    // row; with true, the parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_active_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterActiveSellerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // The order tv_date, tv_level, tv_name decides which single id the error names when more than
    // one is absent.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_level;
      ImageView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterActiveSellerBinding((LinearLayout) rootView, tvDate, tvLevel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
