/*
 * Binds the activity_mysetting_bind_mobile layout: a LinearLayout root with two buttons, two
 * EditText inputs, a RelativeLayout and three labels. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks the eight ids up in field order and builds the instance
 * only when every one is found; otherwise it throws with the resource name of the first one that
 * was not.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityMysettingBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  /**
   * A plain EditText here, whereas the bind_mobile2 binding types the same et_new_mobile id as
   * ClearEditText. Code that works with both screens must use the type of the binding it holds.
   */
  @NonNull
  public final EditText etNewMobile;

  @NonNull
  public final EditText etSmsCode;

  /**
   * A RelativeLayout container under the LinearLayout root; bind requires it just like the leaf
   * views.
   */
  @NonNull
  public final RelativeLayout rlBindMobile;

  @NonNull
  public final TextView tvNewMobile;

  @NonNull
  public final TextView tvOldMobile;

  @NonNull
  public final TextView tvSmscode;

  private ActivityMysettingBindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSmsCode, @NonNull Button btnSubmit, @NonNull EditText etNewMobile,
      @NonNull EditText etSmsCode, @NonNull RelativeLayout rlBindMobile, @NonNull TextView tvNewMobile,
      @NonNull TextView tvOldMobile, @NonNull TextView tvSmscode) {
    this.rootView = rootView;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.etNewMobile = etNewMobile;
    this.etSmsCode = etSmsCode;
    this.rlBindMobile = rlBindMobile;
    this.tvNewMobile = tvNewMobile;
    this.tvOldMobile = tvOldMobile;
    this.tvSmscode = tvSmscode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMysettingBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysettingBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only guides the root's LayoutParams. The addView below runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mysetting_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysettingBindMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: with every view present except tv_old_mobile, seven lookups run, id is
    // R.id.tv_old_mobile at the break, tv_smscode is never searched, and the message names
    // tv_old_mobile.
    missingId: {
      id = R.id.btnSmsCode;
      Button btnSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsCode == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_new_mobile;
      EditText etNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (etNewMobile == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.rl_bind_mobile;
      RelativeLayout rlBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlBindMobile == null) {
        break missingId;
      }

      id = R.id.tv_new_mobile;
      TextView tvNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMobile == null) {
        break missingId;
      }

      id = R.id.tv_old_mobile;
      TextView tvOldMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOldMobile == null) {
        break missingId;
      }

      id = R.id.tv_smscode;
      TextView tvSmscode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmscode == null) {
        break missingId;
      }

      // All eight views exist; the root is cast to LinearLayout and passed along with the views in
      // constructor parameter order.
      return new ActivityMysettingBindMobileBinding((LinearLayout) rootView, btnSmsCode, btnSubmit,
          etNewMobile, etSmsCode, rlBindMobile, tvNewMobile, tvOldMobile, tvSmscode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
