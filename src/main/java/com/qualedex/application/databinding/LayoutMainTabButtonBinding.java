/*
 * Binds the layout_main_tab_button layout: a LinearLayout root with two TextView children,
 * tabItemName and tabItemNum, each found by id. Both inflate overloads feed the new tree to bind,
 * which checks both children in order before casting the root.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class LayoutMainTabButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabItemName;

  @NonNull
  public final TextView tabItemNum;

  private LayoutMainTabButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabItemName, @NonNull TextView tabItemNum) {
    this.rootView = rootView;
    this.tabItemName = tabItemName;
    this.tabItemNum = tabItemNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no layout params derived from a parent; the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTabButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never left to the inflater. addView below does it and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_tab_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTabButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, throws with its resource name.
    int id;
    missingId: {
      id = R.id.tab_item_name;
      TextView tabItemName = ViewBindings.findChildViewById(rootView, id);
      if (tabItemName == null) {
        break missingId;
      }

      // Reached only when tab_item_name was found; if tab_item_num is missing, the message names
      // tab_item_num.
      id = R.id.tab_item_num;
      TextView tabItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tabItemNum == null) {
        break missingId;
      }

      return new LayoutMainTabButtonBinding((LinearLayout) rootView, tabItemName, tabItemNum);
    }
    // Resolved from the id set just before the break, so the text carries the package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
