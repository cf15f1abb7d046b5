/*
 * Binds base_ui_activity, a LinearLayout that holds a FrameLayout container. inflate creates the
 * tree and passes it to bind. bind finds containerFrameLayout by id and either wraps it with the
 * root, or throws a NullPointerException naming the missing id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class BaseUiActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFrameLayout;

  private BaseUiActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFrameLayout) {
    this.rootView = rootView;
    this.containerFrameLayout = containerFrameLayout;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The next lines add the view to parent only when
    // attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.base_ui_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUiActivityBinding bind(@NonNull View rootView) {
    int id;
    // The label lets the lookup failure jump to the shared error path while id still holds
    // R.id.containerFrameLayout.
    missingId: {
      id = R.id.containerFrameLayout;
      // findChildViewById searches beneath the root only; a root that is not a ViewGroup, or one
      // lacking this id, gives null and the error path.
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the lookup succeeds, so a mismatched root type throws
      // ClassCastException here.
      return new BaseUiActivityBinding((LinearLayout) rootView, containerFrameLayout);
    }
    // The numeric id is turned into its resource name to make the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
