/*
 * Wraps the view tree of R.layout.popup_filter_attribute_item, whose root is a RelativeLayout, and
 * gives typed access to a header layout, a RecyclerView and two TextViews. inflate creates the
 * tree and forwards its root to bind, which finds each child by id in turn. If a child is missing,
 * bind throws a NullPointerException naming the first missing id; otherwise it builds an instance
 * whose final fields all stay bound to that one tree.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class PopupFilterAttributeItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; it is the view that the four child fields were found
   * under.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTitle;

  private PopupFilterAttributeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutHeader, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSelected, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.tvSelected = tvSelected;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterAttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it directly.
   * The inflater itself never attaches, so that it returns the layout's root and not the parent.
   */
  @NonNull
  public static PopupFilterAttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_filter_attribute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterAttributeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so after a break the code below can name the
    // first view that was not found; the remaining lookups are skipped.
    missingId: {
      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and would throw ClassCastException for
      // any other type.
      return new PopupFilterAttributeItemBinding((RelativeLayout) rootView, layoutHeader,
          recyclerView, tvSelected, tvTitle);
    }
    // For example, if R.id.tv_selected were absent, getResourceName yields a
    // package:id/tv_selected name and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
