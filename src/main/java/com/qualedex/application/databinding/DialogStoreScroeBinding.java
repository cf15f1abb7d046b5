/*
 * Binds the dialog_store_scroe layout to typed fields. The inflate methods build the view tree
 * from the layout resource and hand its root to bind. bind looks up seven child views by id and
 * passes them, with the root, to the private constructor. Because a binding can only come from
 * bind, every field is filled; if any child is absent, bind throws rather than return a partly
 * filled binding. The fields are final and point at the live views, so changes made through them
 * show in the inflated tree.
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

public final class DialogStoreScroeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogNegative;

  @NonNull
  public final Button btnDialogPositive;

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

  private DialogStoreScroeBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static DialogStoreScroeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a container;
    // callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreScroeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself here. parent only supplies layout params and the
    // attaching happens below, so the returned view is always the layout root rather than the
    // parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_store_scroe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreScroeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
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

      return new DialogStoreScroeBinding((LinearLayout) rootView, btnDialogNegative,
          btnDialogPositive, dialogLine, llDialogBottomBar, tvDialogMessage, tvDialogTitle,
          viewDialogLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
