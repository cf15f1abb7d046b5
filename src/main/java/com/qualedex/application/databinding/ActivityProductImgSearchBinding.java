/*
 * Binds the image-search results layout to nine typed views, including a header RelativeLayout, a
 * CircleImageView, a StatusLayout and an XRecyclerView. inflate builds the tree and passes it to
 * bind. bind resolves the IDs in a fixed order and constructs the holder only if every one is
 * present; otherwise it throws, naming the first absent ID. getRoot returns the RelativeLayout
 * root.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.XRecyclerView;

/**
 * 以图搜图结果
 */
public final class ActivityProductImgSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * btnColligate, btnPopularity and btnPrice are held as TextView. Because the lookup casts
   * without checking, the layout elements with these IDs must be TextViews or subclasses.
   */
  @NonNull
  public final TextView btnColligate;

  @NonNull
  public final TextView btnPopularity;

  @NonNull
  public final TextView btnPrice;

  @NonNull
  public final ImageView btnScrollTop;

  @NonNull
  public final CircleImageView ivHeadimg;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final StatusLayout pageLoadingView;

  @NonNull
  public final XRecyclerView xRecyclerView;

  /**
   * Private, so instances exist only after bind has found all nine views.
   */
  private ActivityProductImgSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull TextView btnColligate, @NonNull TextView btnPopularity,
      @NonNull TextView btnPrice, @NonNull ImageView btnScrollTop, @NonNull CircleImageView ivHeadimg,
      @NonNull RelativeLayout layoutHeader, @NonNull StatusLayout pageLoadingView,
      @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnColligate = btnColligate;
    this.btnPopularity = btnPopularity;
    this.btnPrice = btnPrice;
    this.btnScrollTop = btnScrollTop;
    this.ivHeadimg = ivHeadimg;
    this.layoutHeader = layoutHeader;
    this.pageLoadingView = pageLoadingView;
    this.xRecyclerView = xRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductImgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductImgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it. The inflater
    // itself is never told to attach, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_product_img_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductImgSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the failing ID. For instance, a
    // layout that has btn_close but no btn_colligate stops at the second lookup and reports
    // btn_colligate, whatever the state of the later views.
    missingId: {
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

      id = R.id.pageLoadingView;
      StatusLayout pageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingView == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor only if it succeeds.
      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root itself; a root of another type
      // throws ClassCastException here.
      return new ActivityProductImgSearchBinding((RelativeLayout) rootView, btnClose, btnColligate,
          btnPopularity, btnPrice, btnScrollTop, ivHeadimg, layoutHeader, pageLoadingView,
          xRecyclerView);
    }
    // Reached only through a break; the resource name makes the NullPointerException message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
