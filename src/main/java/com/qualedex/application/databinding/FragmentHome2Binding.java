/*
 * Binds the fragment_home2 layout. The inflate methods build the view tree from the resource and
 * hand its root to bind, which finds eight child views by id and passes them, with the root, to
 * the private constructor. A binding exists only when every lookup succeeded, so each public field
 * is non-null. On the first absent view, bind throws NullPointerException naming that id and no
 * binding is returned.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.R;
import com.qualedex.application.view.ActionBarHomeTitleLayout;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.ToolbarHeaderContainer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHome2Binding implements ViewBinding {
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
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ToolbarHeaderContainer toolbarHeaderContainer;

  private FragmentHome2Binding(@NonNull LinearLayout rootView,
      @NonNull ActionBarHomeTitleLayout actionbar, @NonNull AppBarLayout appbarLayout,
      @NonNull ImageView btnScrollTop, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull SmartRefreshLayout homeRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull StatusLayout statusLayout,
      @NonNull ToolbarHeaderContainer toolbarHeaderContainer) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.appbarLayout = appbarLayout;
    this.btnScrollTop = btnScrollTop;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.homeRefreshLayout = homeRefreshLayout;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.toolbarHeaderContainer = toolbarHeaderContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_width and layout_height attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // still returning the root itself. Attaching, if asked for, happens afterwards and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    // id is updated before each lookup, so the exception reports the first missing view in this
    // order; for example, with both btnScrollTop and recyclerView absent, only btnScrollTop is
    // named.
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

      id = R.id.homeRefreshLayout;
      SmartRefreshLayout homeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when all eight views were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentHome2Binding((LinearLayout) rootView, actionbar, appbarLayout, btnScrollTop,
          collapsingToolbarLayout, homeRefreshLayout, recyclerView, statusLayout,
          toolbarHeaderContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
