/*
 * Binds the common-detail layout, a ScrollView root containing a single TextView for content, to a
 * typed holder. inflate creates the views from the layout and calls bind. bind returns the holder
 * when the text view is found by id. If it is absent, bind throws a NullPointerException naming
 * that id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityCommonDetailBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView tvContent;

  private ActivityCommonDetailBinding(ScrollView rootView, TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityCommonDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommonDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; the flag below does
    // the attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCommonDetailBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, any break leaves id equal to R.id.tv_content, which the error path reports.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException at this cast even when the text
      // view exists.
      return new ActivityCommonDetailBinding((ScrollView) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
