/*
 * Gives typed access to R.layout.layout_photography. The LinearLayout root holds two TextView
 * controls, a CircleImageView, the ivPhone and ivQq image views, a notice container, a tag
 * container, and text views for address, notice, phone and title. Each inflate overload builds the
 * layout, optionally attaches it to the parent, and calls bind, which resolves all eleven children
 * in order. A binding exists only when every lookup succeeded; otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.CircleImageView;

public final class LayoutPhotographyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, like btnIntro, so only TextView members are reachable through these two
   * fields.
   */
  @NonNull
  public final TextView btnDynamic;

  @NonNull
  public final TextView btnIntro;

  /**
   * Typed as CircleImageView, so the view under R.id.iv_logo must be that class or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final RelativeLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  private LayoutPhotographyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDynamic,
      @NonNull TextView btnIntro, @NonNull CircleImageView ivLogo, @NonNull ImageView ivPhone,
      @NonNull ImageView ivQq, @NonNull RelativeLayout layoutNotice,
      @NonNull LinearLayout layoutTag, @NonNull TextView tvAddress, @NonNull TextView tvNotice,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDynamic = btnDynamic;
    this.btnIntro = btnIntro;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
    this.ivQq = ivQq;
    this.layoutNotice = layoutNotice;
    this.layoutTag = layoutTag;
    this.tvAddress = tvAddress;
    this.tvNotice = tvNotice;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added to parent before
    // bind runs, so a failed bind leaves the view already attached.
    View root = inflater.inflate(R.layout.layout_photography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotographyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Eleven lookups run in declaration order and stop at the first miss. If iv_qq is absent, the
    // six lookups from layout_notice through tv_title are skipped and the message names iv_qq.
    missingId: {
      id = R.id.btn_dynamic;
      TextView btnDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnDynamic == null) {
        break missingId;
      }

      id = R.id.btn_intro;
      TextView btnIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnIntro == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      RelativeLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      LinearLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      // Unlike its neighbours, this ID is camel case, R.id.tvAddress, so the layout must declare
      // exactly that name.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; a different root type throws ClassCastException
      // even after all eleven children were found.
      return new LayoutPhotographyBinding((LinearLayout) rootView, btnDynamic, btnIntro, ivLogo,
          ivPhone, ivQq, layoutNotice, layoutTag, tvAddress, tvNotice, tvPhone, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
