/*
 * Exposes the dialog_share layout as final fields: a LinearLayout root, a cancel button and four
 * text views. Either inflate overload builds the tree, optionally attaches it to a parent and
 * passes it to bind. bind looks up each child by ID and constructs the holder only when all five
 * exist; otherwise it throws a NullPointerException naming the first missing resource.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareQqSpace;

  @NonNull
  public final TextView tvShareWeixin;

  @NonNull
  public final TextView tvShareWeixinCircle;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvShareQq, @NonNull TextView tvShareQqSpace, @NonNull TextView tvShareWeixin,
      @NonNull TextView tvShareWeixinCircle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvShareQq = tvShareQq;
    this.tvShareQqSpace = tvShareQqSpace;
    this.tvShareWeixin = tvShareWeixin;
    this.tvShareWeixinCircle = tvShareWeixinCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root instead of the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // A true attachToParent needs a non-null parent, since parent is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID and report it.
    int id;
    missingId: {
      // Lookups run cancel first, then the four text views in field order; if several are missing,
      // only the earliest is named.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_qq_space;
      TextView tvShareQqSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQqSpace == null) {
        break missingId;
      }

      id = R.id.tv_share_weixin;
      TextView tvShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeixin == null) {
        break missingId;
      }

      id = R.id.tv_share_weixin_circle;
      TextView tvShareWeixinCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeixinCircle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new DialogShareBinding((LinearLayout) rootView, btnCancel, tvShareQq, tvShareQqSpace,
          tvShareWeixin, tvShareWeixinCircle);
    }
    // The message joins the fixed prefix with the package-qualified resource name, so a missing
    // tv_share_qq is reported by that full name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
