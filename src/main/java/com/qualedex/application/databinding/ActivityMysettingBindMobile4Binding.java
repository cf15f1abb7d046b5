/*
 * Binds the activity_mysetting_bind_mobile4 layout: a LinearLayout root holding one button and two
 * labels. Both inflate overloads end in bind. bind requires btnSubmit, tv_mobile and tv_password
 * under the root, and if any is missing it throws with the name of the first absent id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityMysettingBindMobile4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * tvMobile and tvPassword are plain TextViews; unlike the other bind_mobile bindings, this one
   * holds no EditText.
   */
  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPassword;

  private ActivityMysettingBindMobile4Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull TextView tvMobile, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvMobile = tvMobile;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMysettingBindMobile4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysettingBindMobile4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here because attachToRoot is false; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_mysetting_bind_mobile4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysettingBindMobile4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Three lookups in the order btnSubmit, tv_mobile, tv_password. If tv_mobile is missing, id
    // holds R.id.tv_mobile when the break jumps past the return, and tv_password is never
    // searched.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      return new ActivityMysettingBindMobile4Binding((LinearLayout) rootView, btnSubmit, tvMobile,
          tvPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
