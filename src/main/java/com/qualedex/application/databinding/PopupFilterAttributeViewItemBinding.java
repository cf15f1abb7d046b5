/*
 * Wraps the view tree of R.layout.popup_filter_attribute_view_item, whose root is a
 * RelativeLayout, and exposes an ImageView and a TextView as typed final fields. inflate builds
 * the tree and hands its root to bind, or bind can be applied to an existing tree. bind looks up
 * the image first and then the text. It throws a NullPointerException naming the first id it
 * cannot find, so a returned instance has both fields set.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class PopupFilterAttributeViewItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; it is the view both child fields were found under.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvContent;

  private PopupFilterAttributeViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterAttributeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is asked not to attach, so
   * that the layout's root, not the parent, is passed to bind.
   */
  @NonNull
  public static PopupFilterAttributeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_filter_attribute_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterAttributeViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_selected is missing, the break happens while id still holds that value, and tv_content
    // is never searched for; the message below therefore names only the first absent view.
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout and throws ClassCastException otherwise,
      // after both lookups have succeeded.
      return new PopupFilterAttributeViewItemBinding((RelativeLayout) rootView, ivSelected,
          tvContent);
    }
    // getResourceName gives the package:type/entry name of the failing id, for example a name
    // ending in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
