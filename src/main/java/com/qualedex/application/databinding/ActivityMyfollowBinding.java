/*
 * Binds the follow screen layout, whose RelativeLayout root holds a merchant button and a product
 * button, both typed as TextView. bind resolves btn_merchant and then btn_product under the given
 * root and throws NullPointerException naming the first id it cannot find, so every returned
 * binding has both fields set.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityMyfollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMerchant;

  @NonNull
  public final TextView btnProduct;

  private ActivityMyfollowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMerchant, @NonNull TextView btnProduct) {
    this.rootView = rootView;
    this.btnMerchant = btnMerchant;
    this.btnProduct = btnProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root still gets layout params from parent, then adds it
    // only when attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_myfollow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the return statement throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityMyfollowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_merchant;
      TextView btnMerchant = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchant == null) {
        break missingId;
      }

      id = R.id.btn_product;
      TextView btnProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnProduct == null) {
        break missingId;
      }

      // Reached only after both lookups found a view.
      return new ActivityMyfollowBinding((RelativeLayout) rootView, btnMerchant, btnProduct);
    }
    // id still holds whichever of the two ids failed; when both views are absent it is
    // btn_merchant, because the block breaks before btn_product is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
