/*
 * Binds the adapter_information_item layout, a RelativeLayout root with one ImageView and four
 * TextViews, to final typed fields. The inflate overloads build the tree and pass its root to
 * bind. bind looks up iv_img, tv_content, tv_date, tv_title and tv_type in that order. It throws
 * naming the first absent ID, or builds the binding through the private constructor once all five
 * are found.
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
 * Only bind creates instances, so every field is non-null once an instance exists.
 */
public final class AdapterInformationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Keeps the five children and the root exactly as bind found them. No lookup or check happens
   * here.
   */
  private AdapterInformationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false stops the inflater from returning the parent. bind must receive the item root, and
    // addView attaches that root when asked.
    View root = inflater.inflate(R.layout.adapter_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInformationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out of this labeled block with id unchanged, so the code after it
    // knows which view was missing. Reaching the return means all five were found.
    missingId: {
      // Example: if iv_img is absent, the very first lookup breaks with id equal to R.id.iv_img.
      // The message names iv_img, and the other four IDs are never searched.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The argument order must match the constructor. tvContent, tvDate, tvTitle and tvType share
      // one type, so a swap would compile unnoticed.
      return new AdapterInformationItemBinding((RelativeLayout) rootView, ivImg, tvContent, tvDate,
          tvTitle, tvType);
    }
    // Resolves the numeric ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
