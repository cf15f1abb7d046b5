/*
 * Binds a setting row with a LinearLayout root to two ImageViews, two TextViews and a plain View,
 * exposing each as a public final field. Callers either go through inflate, which creates the row
 * without attaching it and then calls bind, or call bind themselves on a row already inflated.
 * bind checks the five children in a fixed order and throws for the first one absent.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class LayoutSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemLogo;

  @NonNull
  public final ImageView ivNewTip;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * This field is typed as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewItemLine;

  /**
   * Only bind calls this, and only after all five lookups succeed, so no field is ever null.
   */
  private LayoutSettingItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemLogo,
      @NonNull ImageView ivNewTip, @NonNull TextView tvItemContent, @NonNull TextView tvItemTitle,
      @NonNull View viewItemLine) {
    this.rootView = rootView;
    this.ivItemLogo = ivItemLogo;
    this.ivNewTip = ivNewTip;
    this.tvItemContent = tvItemContent;
    this.tvItemTitle = tvItemTitle;
    this.viewItemLine = viewItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; the parent only supplies layout params, and addView
    // below attaches the root when requested.
    View root = inflater.inflate(R.layout.layout_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_item_logo;
      ImageView ivItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_new_tip;
      ImageView ivNewTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTip == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.view_item_line;
      // This is the last check. If only view_item_line is missing, the first four lookups succeed
      // and the message names view_item_line.
      View viewItemLine = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLine == null) {
        break missingId;
      }

      return new LayoutSettingItemBinding((LinearLayout) rootView, ivItemLogo, ivNewTip,
          tvItemContent, tvItemTitle, viewItemLine);
    }
    // The resource name is used so the message shows the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
