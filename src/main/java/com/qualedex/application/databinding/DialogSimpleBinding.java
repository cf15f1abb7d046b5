/*
 * Binds the dialog_simple layout: a LinearLayout root carrying title and message text views,
 * negative and positive buttons, a bottom bar LinearLayout and two plain View separators. Callers
 * get an instance from inflate, which may attach the root to a parent, or from bind on an existing
 * tree. Both routes check all seven children before the private constructor runs. The first child
 * found missing aborts construction with a NullPointerException carrying its resource name, so
 * every field of a returned instance is non-null.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class DialogSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogNegative;

  @NonNull
  public final Button btnDialogPositive;

  /**
   * dialogLine and viewDialogLine come from two distinct IDs, dialog_line and view_dialog_line,
   * both typed as plain View.
   */
  @NonNull
  public final View dialogLine;

  @NonNull
  public final LinearLayout llDialogBottomBar;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final View viewDialogLine;

  /**
   * Private, so the only way to obtain an instance is through bind, after each argument has passed
   * its null check.
   */
  private DialogSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogNegative, @NonNull Button btnDialogPositive,
      @NonNull View dialogLine, @NonNull LinearLayout llDialogBottomBar,
      @NonNull TextView tvDialogMessage, @NonNull TextView tvDialogTitle,
      @NonNull View viewDialogLine) {
    this.rootView = rootView;
    this.btnDialogNegative = btnDialogNegative;
    this.btnDialogPositive = btnDialogPositive;
    this.dialogLine = dialogLine;
    this.llDialogBottomBar = llDialogBottomBar;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
    this.viewDialogLine = viewDialogLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost view; all seven bound children lie beneath it.
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, not parent; bind relies on
    // receiving that root.
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    // When attachToParent is true, parent must be non-null, since it is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID and report it.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was absent;
      // with several missing, the first in this order wins.
      id = R.id.btn_dialog_negative;
      Button btnDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNegative == null) {
        break missingId;
      }

      id = R.id.btn_dialog_positive;
      Button btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      id = R.id.dialog_line;
      View dialogLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogLine == null) {
        break missingId;
      }

      id = R.id.ll_dialog_bottom_bar;
      LinearLayout llDialogBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llDialogBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_dialog_line;
      View viewDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogLine == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other class raises
      // ClassCastException here.
      return new DialogSimpleBinding((LinearLayout) rootView, btnDialogNegative, btnDialogPositive,
          dialogLine, llDialogBottomBar, tvDialogMessage, tvDialogTitle, viewDialogLine);
    }
    // Reached only by a break; getResourceName turns id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
