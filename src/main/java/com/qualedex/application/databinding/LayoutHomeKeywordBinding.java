/*
 * Binds the layout_home_keyword layout, keeping its LinearLayout root as both rootView and
 * keywordLayout and its TagGridKeywordView child as tagCloud. The inflate overloads hand the new
 * tree to bind, which resolves tag_cloud by id and builds the binding only once it is found.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.application.view.TagGridKeywordView;

public final class LayoutHomeKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout keywordLayout;

  @NonNull
  public final TagGridKeywordView tagCloud;

  private LayoutHomeKeywordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout keywordLayout, @NonNull TagGridKeywordView tagCloud) {
    this.rootView = rootView;
    this.keywordLayout = keywordLayout;
    this.tagCloud = tagCloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, giving a standalone root that the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The addView call below does the attach and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeKeywordBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, throws with its resource name.
    int id;
    missingId: {
      // The root cast comes before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException first.
      LinearLayout keywordLayout = (LinearLayout) rootView;

      id = R.id.tag_cloud;
      TagGridKeywordView tagCloud = ViewBindings.findChildViewById(rootView, id);
      if (tagCloud == null) {
        break missingId;
      }

      return new LayoutHomeKeywordBinding((LinearLayout) rootView, keywordLayout, tagCloud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
