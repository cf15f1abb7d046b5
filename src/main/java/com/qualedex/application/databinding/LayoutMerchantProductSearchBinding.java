/*
 * Gives typed access to the merchant product search layout: a LinearLayout root with a search
 * button, a keyword EditText and four text views for merchant name, address, phone and search
 * result. The inflate overloads create R.layout.layout_merchant_product_search and pass the root
 * to bind. bind resolves the six views in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first absent ID.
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

public final class LayoutMerchantProductSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final TextView tvMerchantAddress;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMerchantPhone;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * All six views are required; the constructor stores them as given and is reached only from bind
   * after each has been found.
   */
  private LayoutMerchantProductSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSearch, @NonNull EditText etKeyword, @NonNull TextView tvMerchantAddress,
      @NonNull TextView tvMerchantName, @NonNull TextView tvMerchantPhone,
      @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etKeyword = etKeyword;
    this.tvMerchantAddress = tvMerchantAddress;
    this.tvMerchantName = tvMerchantName;
    this.tvMerchantPhone = tvMerchantPhone;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params from inflation, and nothing is
    // attached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_merchant_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantProductSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The check order is btn_search, et_keyword, then the address, name, phone and search-result
    // text views. A layout missing both et_keyword and tv_search_result therefore reports
    // et_keyword.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.tv_merchant_address;
      TextView tvMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_merchant_phone;
      TextView tvMerchantPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantPhone == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      return new LayoutMerchantProductSearchBinding((LinearLayout) rootView, btnSearch, etKeyword,
          tvMerchantAddress, tvMerchantName, tvMerchantPhone, tvSearchResult);
    }
    // The exception type is NullPointerException rather than a resource error, so callers catching
    // exceptions around bind should expect it for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
