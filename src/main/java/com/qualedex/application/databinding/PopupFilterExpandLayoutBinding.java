/*
 * Wraps the popup_filter_expand_layout view tree so callers reach its list and container views
 * through typed fields instead of repeated lookups. Either inflate overload loads the layout and
 * hands the root to bind. bind checks that the menu_listview child exists and casts the root to
 * FrameLayout, and a binding instance is created only once that check passes.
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

public final class PopupFilterExpandLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView menuListview;

  @NonNull
  public final FrameLayout popupViewCont;

  private PopupFilterExpandLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ListView menuListview, @NonNull FrameLayout popupViewCont) {
    this.rootView = rootView;
    this.menuListview = menuListview;
    this.popupViewCont = popupViewCont;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets parent supply layout params for the
    // root. Attaching is done by hand below, so bind always receives this layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.popup_filter_expand_layout, parent, false);
    if (attachToParent) {
      // parent is nullable, so passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterExpandLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_listview;
      ListView menuListview = ViewBindings.findChildViewById(rootView, id);
      if (menuListview == null) {
        break missingId;
      }

      // popupViewCont is the root itself, so both fields reference the same FrameLayout. The cast
      // throws ClassCastException if bind is given a root of another type.
      FrameLayout popupViewCont = (FrameLayout) rootView;

      return new PopupFilterExpandLayoutBinding((FrameLayout) rootView, menuListview,
          popupViewCont);
    }
    // This line is reached only through break, with id still set to the lookup that failed.
    // getResourceName turns that id into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
