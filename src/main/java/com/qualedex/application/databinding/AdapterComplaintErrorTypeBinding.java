/*
 * Binds R.layout.adapter_complaint_error_type, a layout made of a single TextView root. bind
 * checks for null, casts the root and returns a binding whose root and tvContent are that same
 * view.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class AdapterComplaintErrorTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * An alias of the root view rather than a child, so no lookup can report a missing id.
   */
  @NonNull
  public final TextView tvContent;

  private AdapterComplaintErrorTypeBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterComplaintErrorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterComplaintErrorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_complaint_error_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterComplaintErrorTypeBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView, or this cast throws ClassCastException.
    TextView tvContent = (TextView) rootView;

    // This cast repeats the previous one on the same object, so it cannot fail once that line has
    // passed.
    return new AdapterComplaintErrorTypeBinding((TextView) rootView, tvContent);
  }
}
