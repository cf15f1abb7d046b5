/*
 * Inflates or binds the settings layout, a ScrollView root whose sixteen required children are
 * twelve TextViews, a Button, two RelativeLayouts and a SwitchCompat. inflate produces the root
 * and passes it to bind, which looks up each child by id in constructor order and returns a
 * binding only when all sixteen are present. Otherwise bind throws a NullPointerException carrying
 * the resource name of the first absent id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The ScrollView type is fixed by the cast in bind; the layout root must be a ScrollView or bind
   * throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnAbout;

  @NonNull
  public final TextView btnAccount;

  @NonNull
  public final TextView btnAccountClose;

  @NonNull
  public final TextView btnCleanCache;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnMark;

  /**
   * Typed RelativeLayout, unlike most btn fields, so only View and ViewGroup methods apply without
   * a cast.
   */
  @NonNull
  public final RelativeLayout btnNotice;

  @NonNull
  public final TextView btnPhoneInfo;

  @NonNull
  public final TextView btnPlatformSdk;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnSellerAgreement;

  @NonNull
  public final TextView btnSupplierAgreement;

  @NonNull
  public final RelativeLayout btnUpdate;

  /**
   * Uses the androidx.appcompat SwitchCompat, so a plain framework Switch under this id would fail
   * the typed lookup with ClassCastException.
   */
  @NonNull
  public final SwitchCompat noticeSwitch;

  @NonNull
  public final TextView tvVersionCode;

  private ActivitySettingBinding(@NonNull ScrollView rootView, @NonNull TextView btnAbout,
      @NonNull TextView btnAccount, @NonNull TextView btnAccountClose,
      @NonNull TextView btnCleanCache, @NonNull Button btnExit, @NonNull TextView btnFeedback,
      @NonNull TextView btnMark, @NonNull RelativeLayout btnNotice, @NonNull TextView btnPhoneInfo,
      @NonNull TextView btnPlatformSdk, @NonNull TextView btnPrivacy,
      @NonNull TextView btnSellerAgreement, @NonNull TextView btnSupplierAgreement,
      @NonNull RelativeLayout btnUpdate, @NonNull SwitchCompat noticeSwitch,
      @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAccount = btnAccount;
    this.btnAccountClose = btnAccountClose;
    this.btnCleanCache = btnCleanCache;
    this.btnExit = btnExit;
    this.btnFeedback = btnFeedback;
    this.btnMark = btnMark;
    this.btnNotice = btnNotice;
    this.btnPhoneInfo = btnPhoneInfo;
    this.btnPlatformSdk = btnPlatformSdk;
    this.btnPrivacy = btnPrivacy;
    this.btnSellerAgreement = btnSellerAgreement;
    this.btnSupplierAgreement = btnSupplierAgreement;
    this.btnUpdate = btnUpdate;
    this.noticeSwitch = noticeSwitch;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the ScrollView root that bind casts; the later
    // addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Sixteen lookups follow in this order; the first null breaks out, so only one missing id is
      // ever reported even when several are absent.
      id = R.id.btn_about;
      TextView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_account;
      TextView btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      id = R.id.btn_account_close;
      TextView btnAccountClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountClose == null) {
        break missingId;
      }

      id = R.id.btn_clean_cache;
      TextView btnCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanCache == null) {
        break missingId;
      }

      // btn_exit is resolved as a Button; a plain TextView under this id would throw
      // ClassCastException instead of reaching the missing-id path.
      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      TextView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_mark;
      TextView btnMark = ViewBindings.findChildViewById(rootView, id);
      if (btnMark == null) {
        break missingId;
      }

      id = R.id.btn_notice;
      RelativeLayout btnNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnNotice == null) {
        break missingId;
      }

      id = R.id.btn_phoneInfo;
      TextView btnPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneInfo == null) {
        break missingId;
      }

      id = R.id.btn_platform_sdk;
      TextView btnPlatformSdk = ViewBindings.findChildViewById(rootView, id);
      if (btnPlatformSdk == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      // Id naming switches here from underscores to camel case; the lookup uses the R field
      // exactly as named, so renaming either side must keep them in step.
      id = R.id.btnSellerAgreement;
      TextView btnSellerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnSellerAgreement == null) {
        break missingId;
      }

      id = R.id.btnSupplierAgreement;
      TextView btnSupplierAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnSupplierAgreement == null) {
        break missingId;
      }

      id = R.id.btn_update;
      RelativeLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.noticeSwitch;
      SwitchCompat noticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noticeSwitch == null) {
        break missingId;
      }

      id = R.id.tv_versionCode;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since many neighbouring
      // parameters share the TextView type and a swap would still compile.
      return new ActivitySettingBinding((ScrollView) rootView, btnAbout, btnAccount,
          btnAccountClose, btnCleanCache, btnExit, btnFeedback, btnMark, btnNotice, btnPhoneInfo,
          btnPlatformSdk, btnPrivacy, btnSellerAgreement, btnSupplierAgreement, btnUpdate,
          noticeSwitch, tvVersionCode);
    }
    // Example: if btn_mark is absent, the message is built from R.id.btn_mark, giving a name such
    // as com.qualedex.application:id/btn_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
