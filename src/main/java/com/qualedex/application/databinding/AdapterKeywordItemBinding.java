/*
 * Gives typed access to the keyword item layout, whose root is itself a single TextView. Both
 * inflate overloads build the view from the layout resource and pass it to bind. bind can also be
 * called on a view that was inflated elsewhere.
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

public final class AdapterKeywordItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private AdapterKeywordItemBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new view instead of the parent; the parent, when
    // given, only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.adapter_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKeywordItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the content view; a root that is not a
    // TextView fails here with ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new AdapterKeywordItemBinding((TextView) rootView, tvContent);
  }
}
