/*
 * Binds the activity_mysetting layout, whose root is a RelativeLayout holding three TextViews.
 * inflate passes the inflated root to bind. bind requires btn_bandmobile, btn_modify_password and
 * btn_profile, and throws with the name of the first missing one.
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

public final class ActivityMysettingBinding implements ViewBinding {
  /**
   * Unlike the bind_mobile bindings, the root here is a RelativeLayout; getRoot returns it with
   * that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Although the names start with btn, all three views are typed TextView, so only TextView
   * methods are available without a cast.
   */
  @NonNull
  public final TextView btnBandmobile;

  @NonNull
  public final TextView btnModifyPassword;

  @NonNull
  public final TextView btnProfile;

  private ActivityMysettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnBandmobile, @NonNull TextView btnModifyPassword,
      @NonNull TextView btnProfile) {
    this.rootView = rootView;
    this.btnBandmobile = btnBandmobile;
    this.btnModifyPassword = btnModifyPassword;
    this.btnProfile = btnProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMysettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's LayoutParams because attachToRoot is false; attachToParent
    // true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_mysetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_bandmobile;
      TextView btnBandmobile = ViewBindings.findChildViewById(rootView, id);
      if (btnBandmobile == null) {
        break missingId;
      }

      id = R.id.btn_modify_password;
      TextView btnModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyPassword == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      TextView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      return new ActivityMysettingBinding((RelativeLayout) rootView, btnBandmobile,
          btnModifyPassword, btnProfile);
    }
    // Example: if btn_modify_password is absent, id is R.id.btn_modify_password here, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
