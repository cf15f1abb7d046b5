/*
 * Gives typed access to the dialog_register_type layout: a LinearLayout root with a cancel button,
 * two RelativeLayout rows and three text views. inflate builds the tree and, when asked, adds it
 * to a parent before delegating to bind. bind resolves the six children by ID and builds the
 * holder only if every one is found; otherwise it throws with the missing resource's name.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class DialogRegisterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Exposed as RelativeLayout, so the layout must declare these IDs with RelativeLayout or a
   * subclass for the lookup to succeed.
   */
  @NonNull
  public final RelativeLayout rlSeller;

  @NonNull
  public final RelativeLayout rlSuppler;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Maps to the ID tv_title_1; it is a separate view from tvTitle, which maps to tv_title.
   */
  @NonNull
  public final TextView tvTitle1;

  private DialogRegisterTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull RelativeLayout rlSeller, @NonNull RelativeLayout rlSuppler,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rlSeller = rlSeller;
    this.rlSuppler = rlSuppler;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's root instead of
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_register_type, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterTypeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID and report it.
    int id;
    missingId: {
      // The order of these blocks decides which ID is reported when more than one is missing; id
      // is set before each lookup for that reason.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rl_seller;
      RelativeLayout rlSeller = ViewBindings.findChildViewById(rootView, id);
      if (rlSeller == null) {
        break missingId;
      }

      id = R.id.rl_suppler;
      RelativeLayout rlSuppler = ViewBindings.findChildViewById(rootView, id);
      if (rlSuppler == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new DialogRegisterTypeBinding((LinearLayout) rootView, btnCancel, rlSeller, rlSuppler,
          tvDialogTitle, tvTitle, tvTitle1);
    }
    // Only a break reaches here; getResourceName converts id to the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
