/*
 * Binds the views of the fragment_personal_center_mj layout to typed final fields, so callers
 * reach each view without looking it up themselves. A caller can inflate the layout through either
 * inflate overload, and both end in bind, or it can pass an already inflated tree straight to
 * bind. bind looks up twenty-three child views by id in a fixed order. It builds the binding only
 * when every one of them is found, and otherwise throws an exception that names the first id it
 * could not find. The object holds no other state, and getRoot returns the RelativeLayout that
 * bind was given.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.R;
import com.qualedex.application.widget.TitleCenterToolbar;
import com.qualedex.component.widget.CircleImageView;

public final class FragmentPersonalCenterMjBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind gets this value by casting the view it
   * receives, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so a binding always points at the
   * views its bind call found. Binding a new tree needs a new object.
   */
  @NonNull
  public final FrameLayout adContainerLayout;

  @NonNull
  public final Button btnCopyOfficialQQ;

  @NonNull
  public final TextView btnDaifa;

  @NonNull
  public final RelativeLayout btnMyprofile;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final CircleImageView ivHeadimg;

  @NonNull
  public final LinearLayout llBand;

  @NonNull
  public final LinearLayout llBrowse;

  @NonNull
  public final LinearLayout llFollowMerchant;

  @NonNull
  public final LinearLayout llFollowProduct;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDaifa;

  @NonNull
  public final RecyclerView recyclerViewMoreApp;

  @NonNull
  public final RecyclerView recyclerViewPublish;

  /**
   * This is the app's own toolbar subclass. The lookup result is assigned to this type, so a
   * different view class under the same id throws ClassCastException.
   */
  @NonNull
  public final TitleCenterToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBandNum;

  @NonNull
  public final TextView tvBrowseNum;

  @NonNull
  public final TextView tvFollowMerchant;

  @NonNull
  public final TextView tvFollowProduct;

  @NonNull
  public final TextView tvOfficialQQ;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentPersonalCenterMjBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainerLayout, @NonNull Button btnCopyOfficialQQ,
      @NonNull TextView btnDaifa, @NonNull RelativeLayout btnMyprofile,
      @NonNull TextView btnPublish, @NonNull CircleImageView ivHeadimg,
      @NonNull LinearLayout llBand, @NonNull LinearLayout llBrowse,
      @NonNull LinearLayout llFollowMerchant, @NonNull LinearLayout llFollowProduct,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewDaifa,
      @NonNull RecyclerView recyclerViewMoreApp, @NonNull RecyclerView recyclerViewPublish,
      @NonNull TitleCenterToolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvBandNum, @NonNull TextView tvBrowseNum,
      @NonNull TextView tvFollowMerchant, @NonNull TextView tvFollowProduct,
      @NonNull TextView tvOfficialQQ, @NonNull TextView tvUserName,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.adContainerLayout = adContainerLayout;
    this.btnCopyOfficialQQ = btnCopyOfficialQQ;
    this.btnDaifa = btnDaifa;
    this.btnMyprofile = btnMyprofile;
    this.btnPublish = btnPublish;
    this.ivHeadimg = ivHeadimg;
    this.llBand = llBand;
    this.llBrowse = llBrowse;
    this.llFollowMerchant = llFollowMerchant;
    this.llFollowProduct = llFollowProduct;
    this.progressBar = progressBar;
    this.recyclerViewDaifa = recyclerViewDaifa;
    this.recyclerViewMoreApp = recyclerViewMoreApp;
    this.recyclerViewPublish = recyclerViewPublish;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBandNum = tvBandNum;
    this.tvBrowseNum = tvBrowseNum;
    this.tvFollowMerchant = tvFollowMerchant;
    this.tvFollowProduct = tvFollowProduct;
    this.tvOfficialQQ = tvOfficialQQ;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, and with no parent the inflater builds no layout params for the
   * root from its XML attributes.
   */
  @NonNull
  public static FragmentPersonalCenterMjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterMjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than the
    // parent. Here the parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_personal_center_mj, parent, false);
    // Attaching is done by hand. attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCenterMjBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block. Any failed lookup breaks out past the constructor call, and id still holds
    // the id that was not found. Example: adContainerLayout is found but btnCopyOfficialQQ is
    // absent, so the second lookup breaks and btn_daifa is never searched.
    missingId: {
      id = R.id.adContainerLayout;
      // findChildViewById searches the root's descendants. A view of the wrong class under this id
      // throws ClassCastException on assignment instead of giving null.
      FrameLayout adContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (adContainerLayout == null) {
        break missingId;
      }

      id = R.id.btnCopyOfficialQQ;
      Button btnCopyOfficialQQ = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyOfficialQQ == null) {
        break missingId;
      }

      id = R.id.btn_daifa;
      TextView btnDaifa = ViewBindings.findChildViewById(rootView, id);
      if (btnDaifa == null) {
        break missingId;
      }

      id = R.id.btn_myprofile;
      RelativeLayout btnMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyprofile == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      TextView btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.iv_headimg;
      CircleImageView ivHeadimg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadimg == null) {
        break missingId;
      }

      id = R.id.ll_band;
      LinearLayout llBand = ViewBindings.findChildViewById(rootView, id);
      if (llBand == null) {
        break missingId;
      }

      id = R.id.ll_browse;
      LinearLayout llBrowse = ViewBindings.findChildViewById(rootView, id);
      if (llBrowse == null) {
        break missingId;
      }

      id = R.id.ll_follow_merchant;
      LinearLayout llFollowMerchant = ViewBindings.findChildViewById(rootView, id);
      if (llFollowMerchant == null) {
        break missingId;
      }

      id = R.id.ll_follow_product;
      LinearLayout llFollowProduct = ViewBindings.findChildViewById(rootView, id);
      if (llFollowProduct == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewDaifa;
      RecyclerView recyclerViewDaifa = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaifa == null) {
        break missingId;
      }

      id = R.id.recyclerViewMoreApp;
      RecyclerView recyclerViewMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreApp == null) {
        break missingId;
      }

      id = R.id.recyclerViewPublish;
      RecyclerView recyclerViewPublish = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPublish == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleCenterToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_band_num;
      TextView tvBandNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBandNum == null) {
        break missingId;
      }

      id = R.id.tv_browse_num;
      TextView tvBrowseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_merchant;
      TextView tvFollowMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowMerchant == null) {
        break missingId;
      }

      id = R.id.tv_follow_product;
      TextView tvFollowProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowProduct == null) {
        break missingId;
      }

      id = R.id.tvOfficialQQ;
      TextView tvOfficialQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialQQ == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // Runs only after all twenty-three lookups succeed. The cast throws ClassCastException if
      // the tree's top element is not a RelativeLayout.
      return new FragmentPersonalCenterMjBinding((RelativeLayout) rootView, adContainerLayout,
          btnCopyOfficialQQ, btnDaifa, btnMyprofile, btnPublish, ivHeadimg, llBand, llBrowse,
          llFollowMerchant, llFollowProduct, progressBar, recyclerViewDaifa, recyclerViewMoreApp,
          recyclerViewPublish, toolbar, toolbarLayout, tvBandNum, tvBrowseNum, tvFollowMerchant,
          tvFollowProduct, tvOfficialQQ, tvUserName, tvUserType);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
