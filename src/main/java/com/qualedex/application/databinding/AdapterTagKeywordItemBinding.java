/*
 * Gives typed access to the adapter_tag_keyword_item layout, a single TextView serving as both
 * root and content. inflate builds the view and passes it to bind. bind rejects null and casts the
 * root, and exposes it through getRoot and tvContent alike.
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

public final class AdapterTagKeywordItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private AdapterTagKeywordItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTagKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTagKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false, so parent only shapes the layout parameters. The view
    // joins parent through addView below, and only when attachToParent is true; in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.adapter_tag_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTagKeywordItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup takes place. The cast alone ties tvContent to the root, and it fails with
    // ClassCastException if the layout's root is not a TextView.
    TextView tvContent = (TextView) rootView;

    return new AdapterTagKeywordItemBinding((TextView) rootView, tvContent);
  }
}
