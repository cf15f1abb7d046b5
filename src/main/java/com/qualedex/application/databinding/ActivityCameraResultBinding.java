/*
 * Binds the camera-result layout, whose root is a HoverViewContainer, to seventeen typed child
 * views. They cover header buttons and an image, three text views, a scroll-to-top image, a hover
 * view, a refresh layout around a RecyclerView, and a status layout with loading message and
 * progress views. inflate builds the tree and calls bind, which resolves the seventeen ids in the
 * order of the constructor's parameters. The first id that cannot be found stops the walk and is
 * reported in a NullPointerException. Because every field is final and set once, a complete
 * instance never holds a null view.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.widget.hover.HoverView;
import com.qualedex.application.widget.hover.HoverViewContainer;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCameraResultBinding implements ViewBinding {
  private final HoverViewContainer rootView;

  public final ImageButton btnCancel;

  public final ImageView btnClose;

  public final TextView btnColligate;

  public final TextView btnPopularity;

  public final TextView btnPrice;

  public final ImageView btnScrollTop;

  public final HoverView hv;

  public final ImageView imageView;

  public final CircleImageView ivHeadimg;

  public final RelativeLayout layoutHeader;

  public final RelativeLayout llLoading;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed only as View, so callers get View methods alone unless they cast.
   */
  public final View statusCenterLine;

  public final StatusLayout statusLayout;

  public final TextView statusLoadingMessage;

  public final ProgressBar statusLoadingProgressBar;

  /**
   * The parameter order here is the order in which bind passes its lookups; adding or moving a
   * view means changing both in step.
   */
  private ActivityCameraResultBinding(HoverViewContainer rootView, ImageButton btnCancel,
      ImageView btnClose, TextView btnColligate, TextView btnPopularity, TextView btnPrice,
      ImageView btnScrollTop, HoverView hv, ImageView imageView, CircleImageView ivHeadimg,
      RelativeLayout layoutHeader, RelativeLayout llLoading, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, View statusCenterLine, StatusLayout statusLayout,
      TextView statusLoadingMessage, ProgressBar statusLoadingProgressBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnColligate = btnColligate;
    this.btnPopularity = btnPopularity;
    this.btnPrice = btnPrice;
    this.btnScrollTop = btnScrollTop;
    this.hv = hv;
    this.imageView = imageView;
    this.ivHeadimg = ivHeadimg;
    this.layoutHeader = layoutHeader;
    this.llLoading = llLoading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusCenterLine = statusCenterLine;
    this.statusLayout = statusLayout;
    this.statusLoadingMessage = statusLoadingMessage;
    this.statusLoadingProgressBar = statusLoadingProgressBar;
  }

  @Override
  public HoverViewContainer getRoot() {
    return rootView;
  }

  public static ActivityCameraResultBinding inflate(LayoutInflater inflater) {
    // Null parent and false: the root is returned detached and without parent-derived layout
    // params, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static ActivityCameraResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false and the parent only shapes layout params; a true flag
    // attaches through addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCameraResultBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first and breaks here on null, so the error path always reports the
    // view that failed first; for example, if both hv and recyclerView were absent, only hv would
    // be named.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_colligate;
      TextView btnColligate = ViewBindings.findChildViewById(rootView, id);
      if (btnColligate == null) {
        break missingId;
      }

      id = R.id.btn_popularity;
      TextView btnPopularity = ViewBindings.findChildViewById(rootView, id);
      if (btnPopularity == null) {
        break missingId;
      }

      id = R.id.btn_price;
      TextView btnPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnPrice == null) {
        break missingId;
      }

      id = R.id.btnScrollTop;
      ImageView btnScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollTop == null) {
        break missingId;
      }

      id = R.id.hv;
      // HoverView is resolved through the generic lookup like the platform widgets, so the match
      // is made only by id and the result is then assigned to the HoverView type.
      HoverView hv = ViewBindings.findChildViewById(rootView, id);
      if (hv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      CircleImageView ivHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      RelativeLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout is also matched by id alone; a view with this id but another class
      // would fail at this assignment rather than through the null check.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_center_line;
      // Plain View lookup: any view class with this id satisfies it.
      View statusCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (statusCenterLine == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_loading_message;
      TextView statusLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusLoadingMessage == null) {
        break missingId;
      }

      id = R.id.status_loading_progressBar;
      ProgressBar statusLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (statusLoadingProgressBar == null) {
        break missingId;
      }

      // The root must be a HoverViewContainer for this cast to succeed, and all seventeen children
      // are known to be non-null by the time it runs.
      return new ActivityCameraResultBinding((HoverViewContainer) rootView, btnCancel, btnClose,
          btnColligate, btnPopularity, btnPrice, btnScrollTop, hv, imageView, ivHeadimg,
          layoutHeader, llLoading, recyclerView, refreshLayout, statusCenterLine, statusLayout,
          statusLoadingMessage, statusLoadingProgressBar);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package, type and
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
