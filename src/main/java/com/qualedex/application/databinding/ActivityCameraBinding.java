/*
 * Wraps the camera layout, a RelativeLayout root with a FrameLayout content area, in a typed
 * holder. inflate turns the layout resource into views and defers to bind. bind finds the content
 * child by id and returns the holder. If the child is absent, it throws a NullPointerException
 * naming the id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityCameraBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout llContent;

  private ActivityCameraBinding(RelativeLayout rootView, FrameLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets LayoutInflater derive layout params while leaving the view
    // unattached; the flag check below attaches it and requires a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCameraBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, control breaks out of this block to the error path with id still set to
    // R.id.ll_content.
    missingId: {
      id = R.id.ll_content;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws before any holder is made.
      return new ActivityCameraBinding((RelativeLayout) rootView, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
