/*
 * Binds the active-seller layout, whose ScrollView root contains a RecyclerView, to a typed
 * holder. inflate builds the view tree and bind resolves the one required child by id. If the
 * child is found, bind wraps the root and the list. If it is not, bind throws a
 * NullPointerException that names the missing id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityActiveSellerBinding implements ViewBinding {
  private final ScrollView rootView;

  public final RecyclerView recyclerView;

  private ActivityActiveSellerBinding(ScrollView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityActiveSellerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityActiveSellerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here, since attachToRoot is false; the flag below
    // adds the root, which fails if the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.activity_active_seller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityActiveSellerBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the labeled block has just one exit, and on failure id always equals
    // R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other type throws
      // ClassCastException.
      return new ActivityActiveSellerBinding((ScrollView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
