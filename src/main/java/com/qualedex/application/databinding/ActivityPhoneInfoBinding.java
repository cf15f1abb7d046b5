/*
 * Binds the activity_phone_info layout, whose root is a ScrollView, to six required TextViews.
 * Inflating builds the tree, and bind finds each TextView by id in a fixed order before storing
 * them with the root in public final fields. A missing one stops binding with a
 * NullPointerException naming its resource.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivityPhoneInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNetAddress;

  @NonNull
  public final TextView tvNetStatus;

  @NonNull
  public final TextView tvSystemVersion;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvVersion;

  private ActivityPhoneInfoBinding(@NonNull ScrollView rootView, @NonNull TextView tvModel,
      @NonNull TextView tvNetAddress, @NonNull TextView tvNetStatus,
      @NonNull TextView tvSystemVersion, @NonNull TextView tvTest, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvModel = tvModel;
    this.tvNetAddress = tvNetAddress;
    this.tvNetStatus = tvNetStatus;
    this.tvSystemVersion = tvSystemVersion;
    this.tvTest = tvTest;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by the inflater, which still uses parent for the
    // root's layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first TextView not found breaks out of this block, so later lookups are skipped and id
    // keeps that view's id for the message.
    missingId: {
      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_netAddress;
      TextView tvNetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAddress == null) {
        break missingId;
      }

      id = R.id.tv_net_status;
      TextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetStatus == null) {
        break missingId;
      }

      id = R.id.tv_system_version;
      TextView tvSystemVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemVersion == null) {
        break missingId;
      }

      // If tv_model through tv_system_version are found but tv_test is not, the exception names
      // tv_test and tv_version is never looked up.
      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The top element of activity_phone_info must be a ScrollView; otherwise this cast throws
      // ClassCastException.
      return new ActivityPhoneInfoBinding((ScrollView) rootView, tvModel, tvNetAddress, tvNetStatus,
          tvSystemVersion, tvTest, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
