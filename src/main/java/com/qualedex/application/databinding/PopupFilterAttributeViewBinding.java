/*
 * Wraps a layout whose root is a FilterAttributeItemView and exposes only that root. No child
 * views are looked up by id, so bind cannot fail for a missing child. It only rejects a null view
 * and casts, throwing ClassCastException if the root is of another type.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.widget.FilterAttributeItemView;

import java.util.Objects;

public final class PopupFilterAttributeViewBinding implements ViewBinding {
  @NonNull
  private final FilterAttributeItemView rootView;

  private PopupFilterAttributeViewBinding(@NonNull FilterAttributeItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FilterAttributeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterAttributeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterAttributeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so that root is the FilterAttributeItemView
    // itself rather than the parent; passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_filter_attribute_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterAttributeViewBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException with the message rootView here, before the
    // cast is attempted.
    Objects.requireNonNull(rootView, "rootView");
    return new PopupFilterAttributeViewBinding((FilterAttributeItemView) rootView);
  }
}
