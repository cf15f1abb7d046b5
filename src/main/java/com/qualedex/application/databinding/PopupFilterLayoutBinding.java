/*
 * Binds the popup_filter_layout tree, a FrameLayout root containing a ListView with id listView.
 * The inflate overloads load the layout and hand its root to bind. bind resolves the list, then
 * exposes the root twice, through getRoot() and as popupViewCont. If the list is not found, bind
 * throws a NullPointerException naming its resource.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class PopupFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final FrameLayout popupViewCont;

  private PopupFilterLayoutBinding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull FrameLayout popupViewCont) {
    this.rootView = rootView;
    this.listView = listView;
    this.popupViewCont = popupViewCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent, so the root gets no layout params
    // from a parent and is left detached.
    View root = inflater.inflate(R.layout.popup_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // popupViewCont and rootView are the same object, so changes made through either field
      // affect the one FrameLayout.
      FrameLayout popupViewCont = (FrameLayout) rootView;

      return new PopupFilterLayoutBinding((FrameLayout) rootView, listView, popupViewCont);
    }
    // id still holds R.id.listView here, since that is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
