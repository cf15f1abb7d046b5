/*
 * Binds dialog_actionsheet, a LinearLayout with a title TextView, a ScrollView, a LinearLayout for
 * items and a cancel TextView. inflate builds the tree and passes it to bind. bind looks the four
 * children up in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. Otherwise it casts the root and builds the binding. Since actionsheetItems is a
 * LinearLayout, callers can add views to it directly.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class DialogActionsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionsheetCancel;

  @NonNull
  public final LinearLayout actionsheetItems;

  @NonNull
  public final ScrollView actionsheetScrollView;

  @NonNull
  public final TextView actionsheetTitle;

  private DialogActionsheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionsheetCancel, @NonNull LinearLayout actionsheetItems,
      @NonNull ScrollView actionsheetScrollView, @NonNull TextView actionsheetTitle) {
    this.rootView = rootView;
    this.actionsheetCancel = actionsheetCancel;
    this.actionsheetItems = actionsheetItems;
    this.actionsheetScrollView = actionsheetScrollView;
    this.actionsheetTitle = actionsheetTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActionsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attachment happens on the next lines
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_actionsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionsheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below share one failure exit through this label. Each one reassigns id first, so
    // the exit always knows which view was missing.
    missingId: {
      id = R.id.actionsheet_cancel;
      TextView actionsheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionsheetCancel == null) {
        break missingId;
      }

      // Checked only after actionsheet_cancel is found. With cancel present but items absent, id
      // becomes R.id.actionsheet_items. The scroll view and title are then never searched, and the
      // message names actionsheet_items.
      id = R.id.actionsheet_items;
      LinearLayout actionsheetItems = ViewBindings.findChildViewById(rootView, id);
      if (actionsheetItems == null) {
        break missingId;
      }

      id = R.id.actionsheet_scrollView;
      ScrollView actionsheetScrollView = ViewBindings.findChildViewById(rootView, id);
      if (actionsheetScrollView == null) {
        break missingId;
      }

      // Last lookup. Reaching it means the other three were found, so a missing title is the only
      // failure left to report.
      id = R.id.actionsheet_title;
      TextView actionsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionsheetTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found; another root type throws
      // ClassCastException here instead of a missing-view error.
      return new DialogActionsheetBinding((LinearLayout) rootView, actionsheetCancel,
          actionsheetItems, actionsheetScrollView, actionsheetTitle);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
