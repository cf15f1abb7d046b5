/*
 * Gives typed access to the views of the activity_password_forget_vify layout. Inflating creates
 * the tree from that layout, and bind collects seven required views by id in a fixed order: two
 * Buttons, two EditTexts and three TextViews. It stores them with the LinearLayout root in public
 * final fields. A lookup that finds nothing aborts binding with a NullPointerException naming that
 * view's resource.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityPasswordForgetVifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etNewMobile;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvNewMobile;

  @NonNull
  public final TextView tvSmscode;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityPasswordForgetVifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSmsCode, @NonNull Button btnSubmit, @NonNull EditText etNewMobile,
      @NonNull EditText etSmsCode, @NonNull TextView tvNewMobile, @NonNull TextView tvSmscode,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.etNewMobile = etNewMobile;
    this.etSmsCode = etSmsCode;
    this.tvNewMobile = tvNewMobile;
    this.tvSmscode = tvSmscode;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordForgetVifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgetVifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so here the parent, when present, only informs the
    // root's layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_forget_vify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgetVifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block gives one exit for all seven checks. A null result breaks out, skipping
    // the constructor and reaching the throw with id unchanged.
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

      // Lookups stop at the first failure, so if both et_new_mobile and etSmsCode are missing,
      // only et_new_mobile is reported.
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

      id = R.id.tv_new_mobile;
      TextView tvNewMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMobile == null) {
        break missingId;
      }

      id = R.id.tv_smscode;
      TextView tvSmscode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmscode == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ActivityPasswordForgetVifyBinding((LinearLayout) rootView, btnSmsCode, btnSubmit,
          etNewMobile, etSmsCode, tvNewMobile, tvSmscode, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
