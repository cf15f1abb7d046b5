/*
 * Binds the fragment_home layout: inflate builds the view tree from the resource and passes its
 * root to bind, which resolves eight required child views by id and hands them, with the root, to
 * the private constructor. Every public field therefore holds a live, non-null view from that one
 * tree, and the root is exposed through getRoot. If a view is absent, bind throws
 * NullPointerException naming the first missing id, so a half-filled binding is never returned.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.R;
import com.qualedex.application.view.ActionBarHomeTitleLayout;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.ToolbarHeaderContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarHomeTitleLayout actionbar;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ImageView btnScrollTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ToolbarHeaderContainer toolbarHeaderContainer;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarHomeTitleLayout actionbar, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView btnScrollTop, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout containerFrameLayout, @NonNull SmartRefreshLayout homeRefreshLayout,
      @NonNull StatusLayout statusLayout, @NonNull ToolbarHeaderContainer toolbarHeaderContainer) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.appbarLayout = appbarLayout;
    this.btnScrollTop = btnScrollTop;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.containerFrameLayout = containerFrameLayout;
    this.homeRefreshLayout = homeRefreshLayout;
    this.statusLayout = statusLayout;
    this.toolbarHeaderContainer = toolbarHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent only supplies layout params, and the
    // explicit addView below does the attaching, so a true value with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // The order of the checks decides the reported id. id is set before each lookup and kept on
    // break, so if containerFrameLayout and statusLayout are both absent, the message names
    // containerFrameLayout.
    missingId: {
      id = R.id.actionbar;
      ActionBarHomeTitleLayout actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btnScrollTop;
      ImageView btnScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollTop == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = R.id.homeRefreshLayout;
      SmartRefreshLayout homeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_header_container;
      ToolbarHeaderContainer toolbarHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new FragmentHomeBinding((LinearLayout) rootView, actionbar, appbarLayout, btnScrollTop,
          collapsingToolbarLayout, containerFrameLayout, homeRefreshLayout, statusLayout,
          toolbarHeaderContainer);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
