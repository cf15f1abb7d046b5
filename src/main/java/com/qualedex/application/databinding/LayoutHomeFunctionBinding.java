/*
 * Binds the layout_home_function layout: its LinearLayout root, exposed again as functionLayout,
 * and a TagGridView child found by id. inflate produces the view tree and delegates to bind, which
 * throws rather than return a binding with a missing child.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.TagGridView;

public final class LayoutHomeFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout functionLayout;

  @NonNull
  public final TagGridView tagGridView;

  private LayoutHomeFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout functionLayout, @NonNull TagGridView tagGridView) {
    this.rootView = rootView;
    this.functionLayout = functionLayout;
    this.tagGridView = tagGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params only. addView below performs the attach, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, throws with its resource name.
    int id;
    missingId: {
      // The root is cast first, so a wrong root type is reported as ClassCastException, not as a
      // missing view.
      LinearLayout functionLayout = (LinearLayout) rootView;

      id = R.id.tagGridView;
      // A null result, meaning no descendant has this id, breaks to the throw with id still set to
      // R.id.tagGridView.
      TagGridView tagGridView = ViewBindings.findChildViewById(rootView, id);
      if (tagGridView == null) {
        break missingId;
      }

      return new LayoutHomeFunctionBinding((LinearLayout) rootView, functionLayout, tagGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
