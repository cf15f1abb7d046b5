/*
 * Turns the photography-service layout into a holder of typed view references. inflate builds the
 * view tree from the layout resource, optionally adds it to a parent, and passes it to bind. bind
 * finds eight child views by resource ID and creates the holder only when all of them exist.
 * Callers then reach each view through the public fields, and the top view through getRoot.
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
import com.qualedex.application.ui.webview.ProgressWebView;
import com.qualedex.component.widget.CircleImageView;

/**
 * 摄影服务
 */
public final class ActivityPhotographyServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContactPhone;

  @NonNull
  public final ImageView ivContactQq;

  @NonNull
  public final CircleImageView ivLogoCircle;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvServiceMoney;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final ProgressWebView webView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityPhotographyServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContactPhone, @NonNull ImageView ivContactQq,
      @NonNull CircleImageView ivLogoCircle, @NonNull ImageView ivShare,
      @NonNull LinearLayout layoutBottom, @NonNull TextView tvServiceMoney,
      @NonNull TextView tvServiceName, @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.ivContactPhone = ivContactPhone;
    this.ivContactQq = ivContactQq;
    this.ivLogoCircle = ivLogoCircle;
    this.ivShare = ivShare;
    this.layoutBottom = layoutBottom;
    this.tvServiceMoney = tvServiceMoney;
    this.tvServiceName = tvServiceName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotographyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotographyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the view. Attaching separately means bind always works on the layout's own
    // root. A non-null parent is required when attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_photography_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotographyServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break at the first missing view leaves
    // id naming exactly that view. The order is fixed: if both the phone icon and the web view are
    // absent, the error names iv_contact_phone.
    missingId: {
      id = R.id.iv_contact_phone;
      ImageView ivContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhone == null) {
        break missingId;
      }

      id = R.id.iv_contact_qq;
      ImageView ivContactQq = ViewBindings.findChildViewById(rootView, id);
      if (ivContactQq == null) {
        break missingId;
      }

      id = R.id.iv_logo_circle;
      CircleImageView ivLogoCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoCircle == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_service_money;
      TextView tvServiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.webView;
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view error.
      return new ActivityPhotographyServiceBinding((RelativeLayout) rootView, ivContactPhone,
          ivContactQq, ivLogoCircle, ivShare, layoutBottom, tvServiceMoney, tvServiceName, webView);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
