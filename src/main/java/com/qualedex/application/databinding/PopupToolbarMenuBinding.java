/*
 * Binds the popup_toolbar_menu layout, a LinearLayout holding three button text views, a tips text
 * view and a nested divider. bind looks up each child in order and casts the root for
 * popupViewCont. It wraps the view_line child in its own ViewDividerBinding, so the divider's
 * inner views are reached through viewLine. The first missing child aborts binding with a
 * NullPointerException naming it, and a binding is returned only when every lookup succeeds.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class PopupToolbarMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final TextView btnMessage;

  @NonNull
  public final TextView btnOnline;

  @NonNull
  public final LinearLayout popupViewCont;

  @NonNull
  public final TextView tvMessageTips;

  /**
   * Holds a nested binding rather than a raw View; it is built by ViewDividerBinding.bind on the
   * view_line child.
   */
  @NonNull
  public final ViewDividerBinding viewLine;

  private PopupToolbarMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHome,
      @NonNull TextView btnMessage, @NonNull TextView btnOnline,
      @NonNull LinearLayout popupViewCont, @NonNull TextView tvMessageTips,
      @NonNull ViewDividerBinding viewLine) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnMessage = btnMessage;
    this.btnOnline = btnOnline;
    this.popupViewCont = popupViewCont;
    this.tvMessageTips = tvMessageTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupToolbarMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupToolbarMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_toolbar_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupToolbarMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_home;
      TextView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_message;
      TextView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_online;
      TextView btnOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOnline == null) {
        break missingId;
      }

      // The root doubles as popupViewCont. The cast comes between lookups, so a non-LinearLayout
      // root throws ClassCastException before tv_message_tips or view_line are checked.
      LinearLayout popupViewCont = (LinearLayout) rootView;

      id = R.id.tv_message_tips;
      TextView tvMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Looked up as a plain View only to confirm it exists; its typed wrapping is delegated to
      // ViewDividerBinding.bind on the next line.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }
      ViewDividerBinding binding_viewLine = ViewDividerBinding.bind(viewLine);

      return new PopupToolbarMenuBinding((LinearLayout) rootView, btnHome, btnMessage, btnOnline,
          popupViewCont, tvMessageTips, binding_viewLine);
    }
    // id names whichever of the five lookups failed first. For example, if btn_home was found and
    // btn_message was not, the message names btn_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
