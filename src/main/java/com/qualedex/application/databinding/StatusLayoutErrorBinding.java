/*
 * Binds the status_layout_error layout, a RelativeLayout holding a center line view, a button and
 * a message text view, and keeps them as typed final fields. Calls flow from either inflate
 * overload into bind, which checks status_center_line, status_error_button and
 * status_error_message in that order. The first one not found ends the method with a
 * NullPointerException carrying its resource name, so a partially filled binding is never
 * returned.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class StatusLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View rather than a subclass, so no narrower type is required of this child.
   */
  @NonNull
  public final View statusCenterLine;

  @NonNull
  public final Button statusErrorButton;

  @NonNull
  public final TextView statusErrorMessage;

  private StatusLayoutErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull View statusCenterLine, @NonNull Button statusErrorButton,
      @NonNull TextView statusErrorMessage) {
    this.rootView = rootView;
    this.statusCenterLine = statusCenterLine;
    this.statusErrorButton = statusErrorButton;
    this.statusErrorMessage = statusErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is non-null, but the root is not attached here.
    // Attaching happens only if attachToParent is true.
    View root = inflater.inflate(R.layout.status_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusLayoutErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.status_center_line;
      View statusCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (statusCenterLine == null) {
        break missingId;
      }

      id = R.id.status_error_button;
      Button statusErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (statusErrorButton == null) {
        break missingId;
      }

      id = R.id.status_error_message;
      TextView statusErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusErrorMessage == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed, so ClassCastException is the
      // one failure possible at this point.
      return new StatusLayoutErrorBinding((RelativeLayout) rootView, statusCenterLine,
          statusErrorButton, statusErrorMessage);
    }
    // The message names the failed lookup. For example, it names status_error_message when the
    // center line and button were both present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
