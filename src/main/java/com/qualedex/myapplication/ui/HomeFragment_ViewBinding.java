/*
 * Binds HomeFragment's view fields by id from a root view and wires the scroll-to-top button to
 * onViewClicked, then undoes both on unbind. The constructor looks up each required view and casts
 * it to the field's type, so a missing id or a wrong view type fails during binding rather than
 * later. unbind works once: it clears the target, nulls every bound field and detaches the click
 * listener.
 */
package com.qualedex.myapplication.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.ToolbarHeaderContainer;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.view.ActionBarHomeTitleLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can still remove the click listener after the target's field has been set to
   * null.
   */
  private View btnScrollTopView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarHomeTitleLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
    View view;
    // One lookup serves both the field and the click source; the description string names both so
    // a failure message identifies them.
    view = Utils.findRequiredView(source, R.id.btn_scroll_top, "field 'btn_scroll_top' and method 'onViewClicked'");
    target.btn_scroll_top = Utils.castView(view, R.id.btn_scroll_top, "field 'btn_scroll_top'", ImageView.class);
    btnScrollTopView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.homeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homeRefreshLayout, "field 'homeRefreshLayout'", SmartRefreshLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbarHeaderContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_header_container, "field 'toolbarHeaderContainer'", ToolbarHeaderContainer.class);
    target.bannerLayout = Utils.findRequiredView(source, R.id.bannerLayout, "field 'bannerLayout'");
    target.functionLayout = Utils.findRequiredView(source, R.id.functionLayout, "field 'functionLayout'");
    target.recommendLayout = Utils.findRequiredView(source, R.id.recommendLayout, "field 'recommendLayout'");
    target.keywordLayout = Utils.findRequiredView(source, R.id.keywordLayout, "field 'keywordLayout'");
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes unbind one-shot; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.statusLayout = null;
    target.btn_scroll_top = null;
    target.homeRefreshLayout = null;
    target.appbarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbarHeaderContainer = null;
    target.bannerLayout = null;
    target.functionLayout = null;
    target.recommendLayout = null;
    target.keywordLayout = null;

    // Detaching the listener drops its reference to the fragment held by the view.
    btnScrollTopView.setOnClickListener(null);
    btnScrollTopView = null;
  }
}
