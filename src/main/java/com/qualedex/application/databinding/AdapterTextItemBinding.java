/*
 * Binds adapter_text_item, a RelativeLayout root holding one TextView found by id. inflate builds
 * the tree and hands it to bind. bind looks up tv_content and either wraps both views, or throws a
 * NullPointerException naming the id it could not find.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class AdapterTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  private AdapterTextItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided here rather than by the inflater, so a null parent with attachToParent
    // false simply yields a detached view.
    View root = inflater.inflate(R.layout.adapter_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path. At that point
    // id still holds the resource id that was being searched for.
    missingId: {
      id = R.id.tv_content;
      // findChildViewById searches only below the root. A root that is not a ViewGroup, or one
      // lacking tv_content, gives null.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A non-RelativeLayout root therefore
      // throws ClassCastException rather than the missing-view error.
      return new AdapterTextItemBinding((RelativeLayout) rootView, tvContent);
    }
    // getResourceName turns the numeric id into its full resource name, so the message tells which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
