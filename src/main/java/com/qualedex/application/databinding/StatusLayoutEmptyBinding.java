/*
 * Binds the status_layout_empty layout, a RelativeLayout holding a center line view, a button and
 * a message text view. The inflate overloads load the layout and pass the root to bind. bind finds
 * the three children in order and throws a NullPointerException naming the first one absent;
 * otherwise it returns a binding whose fields point at those children. The error and loading
 * layouts also look up status_center_line, and each bind searches only the root it is given.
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

public final class StatusLayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class carrying this id.
   */
  @NonNull
  public final View statusCenterLine;

  @NonNull
  public final Button statusEmptyButton;

  @NonNull
  public final TextView statusEmptyMessage;

  private StatusLayoutEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull View statusCenterLine, @NonNull Button statusEmptyButton,
      @NonNull TextView statusEmptyMessage) {
    this.rootView = rootView;
    this.statusCenterLine = statusCenterLine;
    this.statusEmptyButton = statusEmptyButton;
    this.statusEmptyMessage = statusEmptyMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusLayoutEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.status_center_line;
      View statusCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (statusCenterLine == null) {
        break missingId;
      }

      id = R.id.status_empty_button;
      Button statusEmptyButton = ViewBindings.findChildViewById(rootView, id);
      if (statusEmptyButton == null) {
        break missingId;
      }

      id = R.id.status_empty_message;
      TextView statusEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusEmptyMessage == null) {
        break missingId;
      }

      // The RelativeLayout cast is done last, after all three children are confirmed. A wrong root
      // type therefore surfaces as ClassCastException rather than a missing-ID message.
      return new StatusLayoutEmptyBinding((RelativeLayout) rootView, statusCenterLine,
          statusEmptyButton, statusEmptyMessage);
    }
    // id still holds the failed lookup. For example, a layout lacking the button yields a message
    // ending in status_empty_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
