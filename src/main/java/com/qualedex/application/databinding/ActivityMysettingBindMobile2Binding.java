/*
 * Binds the activity_mysetting_bind_mobile2 layout: a LinearLayout root with two buttons, two text
 * inputs and two labels. Either inflate overload inflates the layout and calls bind. bind finds
 * each of the six ids under the root, in field order, and passes them to the private constructor,
 * or throws with the name of the first id it cannot find.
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
import com.qualedex.component.widget.ClearEditText;

public final class ActivityMysettingBindMobile2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSmsCode;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as ClearEditText from com.qualedex.component.widget, while etSmsCode is a plain
   * EditText. The layout must declare that class under et_new_mobile, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ClearEditText etNewMobile;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvNewMobile;

  @NonNull
  public final TextView tvSmscode;

  private ActivityMysettingBindMobile2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSmsCode, @NonNull Button btnSubmit, @NonNull ClearEditText etNewMobile,
      @NonNull EditText etSmsCode, @NonNull TextView tvNewMobile, @NonNull TextView tvSmscode) {
    this.rootView = rootView;
    this.btnSmsCode = btnSmsCode;
    this.btnSubmit = btnSubmit;
    this.etNewMobile = etNewMobile;
    this.etSmsCode = etSmsCode;
    this.tvNewMobile = tvNewMobile;
    this.tvSmscode = tvSmscode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMysettingBindMobile2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMysettingBindMobile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent is used only for the root's LayoutParams. Attaching
    // happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mysetting_bind_mobile2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMysettingBindMobile2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: if btnSmsCode exists but btnSubmit does not, id is R.id.btnSubmit at the break and
    // the message names that id; the four lookups after it are never attempted.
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
      ClearEditText etNewMobile = ViewBindings.findChildViewById(rootView, id);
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

      // Casts the passed view to LinearLayout; a view whose top level is another type fails here
      // with ClassCastException.
      return new ActivityMysettingBindMobile2Binding((LinearLayout) rootView, btnSmsCode, btnSubmit,
          etNewMobile, etSmsCode, tvNewMobile, tvSmscode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
