/*
 * Binds the photography item layout, a LinearLayout root with contact and product buttons, a logo,
 * address, authentication, phone, QQ and title views, to final typed fields. inflate creates the
 * view and passes it to bind. bind checks the eight children in a fixed order and reports the
 * first one missing by resource name. The fields are set once in the private constructor, and the
 * root is reachable only through getRoot.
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
import com.qualedex.component.widget.CircleImageView;

public final class AdapterPhotographyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are typed as TextView, so click listeners and text apply to them, but ImageButton
   * methods do not.
   */
  @NonNull
  public final TextView btnContact;

  @NonNull
  public final TextView btnProduct;

  /**
   * The logo is typed as CircleImageView, so a layout that declares a different view class under
   * iv_logo would fail in bind.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthenticate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvTitle;

  private AdapterPhotographyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContact, @NonNull TextView btnProduct,
      @NonNull CircleImageView ivLogo, @NonNull TextView tvAddress,
      @NonNull TextView tvAuthenticate, @NonNull TextView tvPhone, @NonNull TextView tvQq,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnProduct = btnProduct;
    this.ivLogo = ivLogo;
    this.tvAddress = tvAddress;
    this.tvAuthenticate = tvAuthenticate;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotographyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhotographyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; passing false here and adding the view below
    // keeps the return value the item view itself.
    View root = inflater.inflate(R.layout.adapter_photography_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotographyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before each search so that a break always leaves the name of the
      // missing view in it.
      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_product;
      TextView btnProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnProduct == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This camelCase id is also used by the merchant item binding and must match the layout's
      // android:id exactly.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_authenticate;
      TextView tvAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthenticate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view; the cast requires the root to be a
      // LinearLayout.
      return new AdapterPhotographyItemBinding((LinearLayout) rootView, btnContact, btnProduct,
          ivLogo, tvAddress, tvAuthenticate, tvPhone, tvQq, tvTitle);
    }
    // Example: if tv_qq is absent, the six earlier lookups succeed, id becomes R.id.tv_qq, and the
    // thrown message ends with id/tv_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
