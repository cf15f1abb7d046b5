/*
 * Binds R.layout.activity_webview_video, a RelativeLayout root with two RelativeLayout children,
 * nonVideoLayout and videoLayout, and a web view of the project type VideoEnabledWebView. The
 * inflate overloads build the tree and pass it to bind. bind resolves the three children in order
 * and builds the binding only when all exist, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.ui.webview.VideoEnabledWebView;

public final class ActivityWebviewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Typed as VideoEnabledWebView, so a plain WebView under the webView id would make bind fail
   * with ClassCastException at the lookup's assignment. The id is also used by
   * ActivityWebviewBinding, but each binding searches only its own root.
   */
  @NonNull
  public final VideoEnabledWebView webView;

  private ActivityWebviewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nonVideoLayout, @NonNull RelativeLayout videoLayout,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.nonVideoLayout = nonVideoLayout;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise it only lends layout params to
    // the root.
    View root = inflater.inflate(R.layout.activity_webview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewVideoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // If both wrappers were missing, only nonVideoLayout would be reported, since lookups stop at
    // the first null.
    missingId: {
      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityWebviewVideoBinding((RelativeLayout) rootView, nonVideoLayout, videoLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
