/*
 * Wraps the views of the login layout in typed final fields so callers need no repeated lookups.
 * An instance comes from inflate, which builds the layout and hands its root to bind, or from
 * calling bind directly on a view tree already built from that layout. bind looks up each required
 * child by ID in a fixed order. It then either builds the binding in one constructor call or
 * throws, naming the first ID it could not find.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.widget.TitleCenterToolbar;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Root of the layout, cast to ConstraintLayout in bind; every public field below refers to a
   * view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final ImageView btnQq;

  @NonNull
  public final ImageView btnWeixin;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final LinearLayout layoutLoginAgreement;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleCenterToolbar toolbar;

  @NonNull
  public final TextView tvAgreement;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottombar, @NonNull ImageView btnQq, @NonNull ImageView btnWeixin,
      @NonNull ImageView ivChecked, @NonNull LinearLayout layoutLoginAgreement,
      @NonNull FrameLayout llContent, @NonNull ScrollView scrollView, @NonNull TitleCenterToolbar toolbar,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.bottombar = bottombar;
    this.btnQq = btnQq;
    this.btnWeixin = btnWeixin;
    this.ivChecked = ivChecked;
    this.layoutLoginAgreement = layoutLoginAgreement;
    this.llContent = llContent;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching happens below through addView, while a non-null parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block; finding all nine views reaches the return at its
    // end instead.
    missingId: {
      id = R.id.bottombar;
      LinearLayout bottombar = ViewBindings.findChildViewById(rootView, id);
      if (bottombar == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      ImageView btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_weixin;
      ImageView btnWeixin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.layoutLoginAgreement;
      LinearLayout layoutLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginAgreement == null) {
        break missingId;
      }

      id = R.id.ll_content;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleCenterToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new FragmentLoginBinding((ConstraintLayout) rootView, bottombar, btnQq, btnWeixin,
          ivChecked, layoutLoginAgreement, llContent, scrollView, toolbar, tvAgreement);
    }
    // If bottombar is found but btn_qq is not, id still holds R.id.btn_qq, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
