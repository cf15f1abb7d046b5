/*
 * Binds the photography service item layout, a LinearLayout root with a logo image and name,
 * character and money text views. The inflate overloads build the view and delegate to bind. bind
 * finds the four children by id in a fixed order and returns a holder with final references. It
 * throws as soon as one child is absent, naming that child's id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class AdapterPhotographyServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCharacters;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private AdapterPhotographyServiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvCharacters, @NonNull TextView tvMoney,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCharacters = tvCharacters;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotographyServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout parameters from its XML, so the container
    // that later adds it decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhotographyServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item view, which bind needs as the root to
    // search.
    View root = inflater.inflate(R.layout.adapter_photography_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotographyServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_logo is looked up as a plain ImageView here, while the photography item binding expects
      // a CircleImageView under the same id name in its own layout.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_characters;
      TextView tvCharacters = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacters == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All four children are non-null at this point; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new AdapterPhotographyServiceItemBinding((LinearLayout) rootView, ivLogo, tvCharacters,
          tvMoney, tvName);
    }
    // Example: with iv_logo and tv_characters present but tv_money absent, id holds R.id.tv_money
    // and the message ends with id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
