/*
 * Gives typed access to the nine child views of the fragment_login_platform_bind layout, plus its
 * LinearLayout root. inflate creates the layout and passes the root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind resolves each child by ID in the order the fields are
 * declared and constructs the binding only once all nine are present. The first ID that cannot be
 * resolved becomes a NullPointerException carrying that ID's resource name, so a layout missing
 * several views reports only the earliest one.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.ClearEditText;

public final class FragmentLoginPlatformBindBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView etPasswordTitle;

  @NonNull
  public final ClearEditText etUsername;

  @NonNull
  public final TextView etUsernameTitle;

  @NonNull
  public final CircleImageView ivHeadimg;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvUsername;

  private FragmentLoginPlatformBindBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etPassword, @NonNull TextView etPasswordTitle,
      @NonNull ClearEditText etUsername, @NonNull TextView etUsernameTitle,
      @NonNull CircleImageView ivHeadimg, @NonNull ImageView ivSeePassword, @NonNull TextView tvBind,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPasswordTitle = etPasswordTitle;
    this.etUsername = etUsername;
    this.etUsernameTitle = etUsernameTitle;
    this.ivHeadimg = ivHeadimg;
    this.ivSeePassword = ivSeePassword;
    this.tvBind = tvBind;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPlatformBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPlatformBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params here; attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_login_platform_bind, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPlatformBindBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path after the block can report the missing one.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPassword_title;
      TextView etPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordTitle == null) {
        break missingId;
      }

      // findChildViewById returns its generic type, so the assignment casts to ClearEditText, and
      // a view of another class under this ID throws ClassCastException.
      id = R.id.et_username;
      ClearEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_username_title;
      TextView etUsernameTitle = ViewBindings.findChildViewById(rootView, id);
      if (etUsernameTitle == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      CircleImageView ivHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.ivSeePassword;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which keeps every NonNull field of
      // the binding set.
      return new FragmentLoginPlatformBindBinding((LinearLayout) rootView, btnLogin, etPassword,
          etPasswordTitle, etUsername, etUsernameTitle, ivHeadimg, ivSeePassword, tvBind,
          tvUsername);
    }
    // getResourceName turns the numeric ID into its package-qualified name, such as the one for
    // tv_username if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
