/*
 * Binds adapter_webview, a layout consisting of one WebView. bind casts the supplied root once and
 * stores it as both rootView and tvContent. Callers can reach the same WebView through getRoot or
 * the field.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class AdapterWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView tvContent;

  private AdapterWebviewBinding(@NonNull WebView rootView, @NonNull WebView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  @Override
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only contributes layout parameters. Attachment
    // is done by hand below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookup, this cast is the only check on the view type. Any root other than a
    // WebView throws ClassCastException.
    WebView tvContent = (WebView) rootView;

    return new AdapterWebviewBinding((WebView) rootView, tvContent);
  }
}
