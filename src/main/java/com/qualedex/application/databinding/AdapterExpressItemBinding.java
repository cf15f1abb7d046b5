/*
 * Binds the adapter_express_item layout, a RelativeLayout root holding six TextViews and one
 * ImageView, to final typed fields. The inflate overloads inflate the layout and call bind on its
 * root. bind finds the seven children by ID in declaration order, throws naming the first one it
 * cannot find, and otherwise passes them all to the private constructor. Nothing is stored beyond
 * these view references.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

/**
 * Built only by bind, since the constructor is private. Every field is final and non-null once
 * construction succeeds.
 */
public final class AdapterExpressItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class. A layout whose root is
   * another type fails at the cast, not at a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnContacts;

  @NonNull
  public final TextView btnWebsite;

  /**
   * The only child that is not a TextView. If the view under iv_logo has another type, the generic
   * lookup fails with ClassCastException when it is assigned.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvHotline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private AdapterExpressItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnContacts,
      @NonNull TextView btnWebsite, @NonNull ImageView ivLogo, @NonNull TextView tvAddress,
      @NonNull TextView tvHotline, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnContacts = btnContacts;
    this.btnWebsite = btnWebsite;
    this.ivLogo = ivLogo;
    this.tvAddress = tvAddress;
    this.tvHotline = tvHotline;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExpressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExpressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the item root rather than the parent. The parent
    // still supplies layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.adapter_express_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExpressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each missing child breaks out of this block with id left at that child's ID. Only a run in
    // which all seven lookups succeed reaches the constructor call.
    missingId: {
      id = R.id.btn_contacts;
      TextView btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btn_website;
      TextView btnWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnWebsite == null) {
        break missingId;
      }

      // Example: if btn_contacts and btn_website are found but iv_logo is not, the break leaves id
      // equal to R.id.iv_logo. The message then names iv_logo, and the four later IDs are never
      // checked.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hotline;
      TextView tvHotline = ViewBindings.findChildViewById(rootView, id);
      if (tvHotline == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters share
      // the TextView type, so a swap would still compile.
      return new AdapterExpressItemBinding((RelativeLayout) rootView, btnContacts, btnWebsite,
          ivLogo, tvAddress, tvHotline, tvName, tvPhone);
    }
    // Turns the ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
