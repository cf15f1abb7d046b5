/*
 * Gives typed access to the four required views of R.layout.fragment_xrecyclerview under a
 * RelativeLayout root: an ImageView, a LinearLayout, a StatusLayout and an XRecyclerView. inflate
 * creates the tree and calls bind. bind checks each id in turn and throws with the resource name
 * of the first one not found.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.XRecyclerView;

public final class FragmentXrecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnScrollTop;

  @NonNull
  public final LinearLayout layoutHeaderContainer;

  @NonNull
  public final StatusLayout pageLoadingView;

  /**
   * This field is the component library's XRecyclerView, not a plain RecyclerView. bind's
   * assignment casts to that class, so the layout must use it under this id.
   */
  @NonNull
  public final XRecyclerView xRecyclerView;

  private FragmentXrecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnScrollTop, @NonNull LinearLayout layoutHeaderContainer,
      @NonNull StatusLayout pageLoadingView, @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.btnScrollTop = btnScrollTop;
    this.layoutHeaderContainer = layoutHeaderContainer;
    this.pageLoadingView = pageLoadingView;
    this.xRecyclerView = xRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXrecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXrecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching is done by the addView below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_xrecyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXrecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked first: if btnScrollTop and xRecyclerView are both absent, the exception names
      // btnScrollTop.
      id = R.id.btnScrollTop;
      ImageView btnScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollTop == null) {
        break missingId;
      }

      id = R.id.layout_header_container;
      LinearLayout layoutHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderContainer == null) {
        break missingId;
      }

      id = R.id.pageLoadingView;
      StatusLayout pageLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingView == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four children were found.
      return new FragmentXrecyclerviewBinding((RelativeLayout) rootView, btnScrollTop,
          layoutHeaderContainer, pageLoadingView, xRecyclerView);
    }
    // Resolves the int held in id to its resource name through the root view's Resources, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
