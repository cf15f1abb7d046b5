/*
 * Holds typed references to the seven required views of R.layout.indentity_auth_activity under a
 * LinearLayout root: a Button, three RoundImageView and three FrameLayout instances. inflate
 * builds that tree and passes it to bind. bind fetches the views in order and either builds the
 * instance through the private constructor or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.RoundImageView;

public final class IndentityAuthActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RoundImageView ivCard1;

  @NonNull
  public final RoundImageView ivCard2;

  @NonNull
  public final RoundImageView ivCard3;

  /**
   * layoutCard1 to layoutCard3 are found anywhere under the root, so bind does not check how they
   * nest with ivCard1 to ivCard3.
   */
  @NonNull
  public final FrameLayout layoutCard1;

  @NonNull
  public final FrameLayout layoutCard2;

  @NonNull
  public final FrameLayout layoutCard3;

  private IndentityAuthActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull RoundImageView ivCard1, @NonNull RoundImageView ivCard2,
      @NonNull RoundImageView ivCard3, @NonNull FrameLayout layoutCard1,
      @NonNull FrameLayout layoutCard2, @NonNull FrameLayout layoutCard3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivCard1 = ivCard1;
    this.ivCard2 = ivCard2;
    this.ivCard3 = ivCard3;
    this.layoutCard1 = layoutCard1;
    this.layoutCard2 = layoutCard2;
    this.layoutCard3 = layoutCard3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndentityAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndentityAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the view is built detached; bind runs on it
    // after any addView below.
    View root = inflater.inflate(R.layout.indentity_auth_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndentityAuthActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Each card image is cast to RoundImageView by the assignment. A plain ImageView under
      // iv_card_1, iv_card_2 or iv_card_3 therefore fails with ClassCastException rather than the
      // missing-view message.
      id = R.id.iv_card_1;
      RoundImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard1 == null) {
        break missingId;
      }

      id = R.id.iv_card_2;
      RoundImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard2 == null) {
        break missingId;
      }

      id = R.id.iv_card_3;
      RoundImageView ivCard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCard3 == null) {
        break missingId;
      }

      id = R.id.layout_card_1;
      FrameLayout layoutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard1 == null) {
        break missingId;
      }

      id = R.id.layout_card_2;
      FrameLayout layoutCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard2 == null) {
        break missingId;
      }

      id = R.id.layout_card_3;
      FrameLayout layoutCard3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard3 == null) {
        break missingId;
      }

      // Reached with all seven views non-null; rootView must also be a LinearLayout or this cast
      // throws.
      return new IndentityAuthActivityBinding((LinearLayout) rootView, btnSubmit, ivCard1, ivCard2,
          ivCard3, layoutCard1, layoutCard2, layoutCard3);
    }
    // For example, if iv_card_2 is the first id not found, id still holds R.id.iv_card_2 here and
    // the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
