/*
 * Binds the status_layout_loading layout, a RelativeLayout with a center line view, a button, a
 * message text view and a progress bar. Either inflate overload loads the layout and passes the
 * root to bind. bind looks up the four children in order and returns a binding only when all four
 * are present. The first missing child in that order is named in the NullPointerException thrown
 * at the end.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class StatusLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View statusCenterLine;

  @NonNull
  public final Button statusLoadingButton;

  @NonNull
  public final TextView statusLoadingMessage;

  /**
   * The progress bar is the last child resolved in bind, so it is reported missing only when the
   * other three were found.
   */
  @NonNull
  public final ProgressBar statusLoadingProgressBar;

  private StatusLayoutLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull View statusCenterLine, @NonNull Button statusLoadingButton,
      @NonNull TextView statusLoadingMessage,
      @NonNull ProgressBar statusLoadingProgressBar) {
    this.rootView = rootView;
    this.statusCenterLine = statusCenterLine;
    this.statusLoadingButton = statusLoadingButton;
    this.statusLoadingMessage = statusLoadingMessage;
    this.statusLoadingProgressBar = statusLoadingProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView below, as in the other overloads.
    View root = inflater.inflate(R.layout.status_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusLayoutLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.status_center_line;
      View statusCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (statusCenterLine == null) {
        break missingId;
      }

      id = R.id.status_loading_button;
      Button statusLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (statusLoadingButton == null) {
        break missingId;
      }

      id = R.id.status_loading_message;
      TextView statusLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusLoadingMessage == null) {
        break missingId;
      }

      id = R.id.status_loading_progressBar;
      // The id is mixed case, so the resource name in any error ends with
      // status_loading_progressBar exactly as written.
      ProgressBar statusLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (statusLoadingProgressBar == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and it runs only after all four lookups succeed.
      return new StatusLayoutLoadingBinding((RelativeLayout) rootView, statusCenterLine,
          statusLoadingButton, statusLoadingMessage, statusLoadingProgressBar);
    }
    // Reached only by break. For example, a layout with every child but the button reports
    // status_loading_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
