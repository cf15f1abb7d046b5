/*
 * Binds base_webview_activity, a FrameLayout wrapping a ProgressWebView. inflate builds the tree
 * and calls bind. bind looks up webView by id and returns a binding holding the root and that
 * view. If the view is absent, it throws a NullPointerException carrying the view's resource name.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.ui.webview.ProgressWebView;

public final class BaseWebviewActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ProgressWebView rather than a plain WebView, so callers get that class's own methods
   * without casting.
   */
  @NonNull
  public final ProgressWebView webView;

  private BaseWebviewActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only shaping layout parameters. It is attached below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.base_webview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWebviewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView;
      // The lookup's generic result is checked against ProgressWebView at this assignment; a view
      // with this id but another class throws ClassCastException.
      ProgressWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a mismatched root fails only once webView
      // has been found.
      return new BaseWebviewActivityBinding((FrameLayout) rootView, webView);
    }
    // Reached only through the break; getResourceName spells out the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
