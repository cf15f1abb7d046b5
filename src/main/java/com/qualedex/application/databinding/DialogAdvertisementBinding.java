/*
 * Binds dialog_advertisement, a LinearLayout with a cancel ImageView, a positive Button, a
 * bottom-bar LinearLayout, and message and title TextViews. bind looks the five up in the order
 * cancel, positive, bottom bar, message, title. It throws a NullPointerException naming the first
 * missing one and otherwise casts the root and returns the binding. Both inflate overloads go
 * through bind, so externally supplied views meet the same checks.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class DialogAdvertisementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as an ImageView even though it acts as a cancel button. Callers set click handling on it
   * as on any View.
   */
  @NonNull
  public final ImageView btnDialogCancel;

  @NonNull
  public final Button btnDialogPositive;

  @NonNull
  public final LinearLayout llDialogBottomBar;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogAdvertisementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDialogCancel, @NonNull Button btnDialogPositive,
      @NonNull LinearLayout llDialogBottomBar, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogCancel = btnDialogCancel;
    this.btnDialogPositive = btnDialogPositive;
    this.llDialogBottomBar = llDialogBottomBar;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached; the view is added to parent below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the error lines after this block. id is reassigned before every
    // search, so it names the view that was not found.
    missingId: {
      id = R.id.btn_dialog_cancel;
      ImageView btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_dialog_positive;
      Button btnDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogPositive == null) {
        break missingId;
      }

      // Order decides what is reported. If both buttons exist but ll_dialog_bottom_bar does not,
      // id is R.id.ll_dialog_bottom_bar at the break. The message and title are never searched, so
      // only the bottom bar is named.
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

      // Found last; getting here means the other four views already exist.
      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The LinearLayout cast follows all five lookups; a root of another type throws
      // ClassCastException after they succeed.
      return new DialogAdvertisementBinding((LinearLayout) rootView, btnDialogCancel,
          btnDialogPositive, llDialogBottomBar, tvDialogMessage, tvDialogTitle);
    }
    // Only the break path leads here. The message is the fixed prefix joined with the full
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
