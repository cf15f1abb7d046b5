/*
 * Binds the fragment_login_platform_new layout's LinearLayout root and three of its children: a
 * submit button, a CircleImageView and a username TextView. inflate builds the layout and passes
 * the root to bind. bind finds each child by ID, checking btnSubmit, then iv_headimg, then
 * tv_username, and either returns a binding holding all of them or throws naming the first one
 * absent.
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
import com.qualedex.component.widget.CircleImageView;

public final class FragmentLoginPlatformNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CircleImageView ivHeadimg;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so bind is the only path that creates an instance, and it runs only after all three
   * lookups succeed.
   */
  private FragmentLoginPlatformNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull CircleImageView ivHeadimg, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivHeadimg = ivHeadimg;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPlatformNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPlatformNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_login_platform_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPlatformNewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still set to the failing ID, for example
    // R.id.iv_headimg when the button exists but the head image does not.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      CircleImageView ivHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new FragmentLoginPlatformNewBinding((LinearLayout) rootView, btnSubmit, ivHeadimg,
          tvUsername);
    }
    // The resource name of the missing ID is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
