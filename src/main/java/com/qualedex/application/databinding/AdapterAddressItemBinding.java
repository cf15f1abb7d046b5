/*
 * Binds R.layout.adapter_address_item, whose root is itself a TextView. There are no child
 * lookups: bind casts the root and stores it twice, as the root and as tvContent.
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

public final class AdapterAddressItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as the root, so changing its text or visibility changes the whole item.
   */
  @NonNull
  public final TextView tvContent;

  private AdapterAddressItemBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddressItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since no child lookup would fail first; the message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    TextView tvContent = (TextView) rootView;

    return new AdapterAddressItemBinding((TextView) rootView, tvContent);
  }
}
