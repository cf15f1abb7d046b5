/*
 * Binds the views of the adapter_daifa_item layout to typed fields, so callers reach its thirteen
 * TextView children without repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each child by ID, stops at the first one that is absent, and
 * otherwise builds the binding through the private constructor. The binding holds only these final
 * view references and has no other state.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field is set once there and never changes.
 */
public final class AdapterDaifaItemBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot. bind casts the root to LinearLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnContactsDaifa;

  @NonNull
  public final TextView btnExplain;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvBaozhen;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvJoinMouth;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvServiceMoney;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawTime;

  /**
   * Only stores references that bind has already found and null-checked. It does no lookups of its
   * own.
   */
  private AdapterDaifaItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContactsDaifa, @NonNull TextView btnExplain, @NonNull TextView btnRate,
      @NonNull TextView tvAddress, @NonNull TextView tvAlipay, @NonNull TextView tvBaozhen,
      @NonNull TextView tvContacts, @NonNull TextView tvJoinMouth, @NonNull TextView tvPhone,
      @NonNull TextView tvQq, @NonNull TextView tvServiceMoney, @NonNull TextView tvTitle,
      @NonNull TextView tvWithdrawTime) {
    this.rootView = rootView;
    this.btnContactsDaifa = btnContactsDaifa;
    this.btnExplain = btnExplain;
    this.btnRate = btnRate;
    this.tvAddress = tvAddress;
    this.tvAlipay = tvAlipay;
    this.tvBaozhen = tvBaozhen;
    this.tvContacts = tvContacts;
    this.tvJoinMouth = tvJoinMouth;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvServiceMoney = tvServiceMoney;
    this.tvTitle = tvTitle;
    this.tvWithdrawTime = tvWithdrawTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The root is inflated detached, so its layout_ attributes do not become
   * layout params until some parent adds it.
   */
  @NonNull
  public static AdapterDaifaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDaifaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here stops the inflater from attaching on its own; with true, inflate would return
    // the parent, and bind would search the wrong view. The parent is still passed so the root
    // gets layout params that match the parent's type.
    View root = inflater.inflate(R.layout.adapter_daifa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout. It looks each child up by ID among the
   * root's descendants and casts it to the declared field type.
   */
  @NonNull
  public static AdapterDaifaItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID being
    // searched, so the code after the block can report it. Reaching the return means all thirteen
    // views were found.
    missingId: {
      id = R.id.btn_contacts_daifa;
      TextView btnContactsDaifa = ViewBindings.findChildViewById(rootView, id);
      if (btnContactsDaifa == null) {
        break missingId;
      }

      id = R.id.btn_explain;
      TextView btnExplain = ViewBindings.findChildViewById(rootView, id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // Example: if this view is absent, the first four lookups have already passed, id equals
      // R.id.tv_alipay at the break, and the exception message ends with that resource's name.
      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_baozhen;
      TextView tvBaozhen = ViewBindings.findChildViewById(rootView, id);
      if (tvBaozhen == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_join_mouth;
      TextView tvJoinMouth = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinMouth == null) {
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

      id = R.id.tv_service_money;
      TextView tvServiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTime;
      TextView tvWithdrawTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTime == null) {
        break missingId;
      }

      return new AdapterDaifaItemBinding((LinearLayout) rootView, btnContactsDaifa, btnExplain,
          btnRate, tvAddress, tvAlipay, tvBaozhen, tvContacts, tvJoinMouth, tvPhone, tvQq,
          tvServiceMoney, tvTitle, tvWithdrawTime);
    }
    // Turns the numeric ID into its package:type/name form for the message. The local String can
    // share the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException instead of being stored as null, which is
    // what lets every public field stay non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
