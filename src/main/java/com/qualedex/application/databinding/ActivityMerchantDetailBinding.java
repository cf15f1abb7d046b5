/*
 * Holds typed references to twenty-one child views of an inflated layout whose root is a
 * ConstraintLayout, among them an AppBarLayout with a CollapsingToolbarLayout, a
 * TitleCenterToolbar, four Buttons, two SVGAImageView instances, an XRecyclerView and a
 * StatusLayout. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind resolves every field by id in a fixed order and either calls the private constructor or
 * throws a NullPointerException naming the first id with no matching view. Once an instance
 * exists, every public field refers to a non-null view.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.application.R;
import com.qualedex.application.view.MerchantProductFilterToolbar;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.application.widget.TitleCenterToolbar;
import com.qualedex.component.widget.CircleImageView;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.XRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityMerchantDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  /**
   * Declared as a TextView, so the view under btn_follow only has to be a TextView; a Button also
   * fits, since Button extends TextView.
   */
  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final Button btnMerchantContact;

  @NonNull
  public final Button btnMerchantNavigation;

  @NonNull
  public final Button btnMerchantNotice;

  @NonNull
  public final Button btnMerchantSoldOut;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * This field and svgaImageView share a type but are resolved from two different ids, so they
   * refer to separate views.
   */
  @NonNull
  public final SVGAImageView fullSVGAImageView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CircleImageView ivMerchantLogo;

  /**
   * The view under ll_profile must be a ConstraintLayout, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llProfile;

  @NonNull
  public final MerchantProductFilterToolbar merchantHeaderSortView;

  /**
   * Bound as a plain ImageView, so only ImageView methods are available on it here.
   */
  @NonNull
  public final ImageView rbMerchantLevel;

  /**
   * An XRecyclerView, where the document's other bindings use a plain RecyclerView; the layout
   * must hold that exact type or a subclass.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SVGAImageView svgaImageView;

  @NonNull
  public final TagCloudView tgList;

  @NonNull
  public final TitleCenterToolbar toolbar;

  @NonNull
  public final TextView tvExposureCount;

  @NonNull
  public final TextView tvMerchantAddress;

  /**
   * Private, so instances come only from bind after all twenty-one lookups have succeeded.
   */
  private ActivityMerchantDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayout bottomBarLayout,
      @NonNull TextView btnFollow, @NonNull Button btnMerchantContact,
      @NonNull Button btnMerchantNavigation, @NonNull Button btnMerchantNotice,
      @NonNull Button btnMerchantSoldOut, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull SVGAImageView fullSVGAImageView, @NonNull ImageView ivCover,
      @NonNull CircleImageView ivMerchantLogo, @NonNull ConstraintLayout llProfile,
      @NonNull MerchantProductFilterToolbar merchantHeaderSortView,
      @NonNull ImageView rbMerchantLevel, @NonNull XRecyclerView recyclerView,
      @NonNull StatusLayout statusLayout, @NonNull SVGAImageView svgaImageView,
      @NonNull TagCloudView tgList, @NonNull TitleCenterToolbar toolbar,
      @NonNull TextView tvExposureCount, @NonNull TextView tvMerchantAddress) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.btnFollow = btnFollow;
    this.btnMerchantContact = btnMerchantContact;
    this.btnMerchantNavigation = btnMerchantNavigation;
    this.btnMerchantNotice = btnMerchantNotice;
    this.btnMerchantSoldOut = btnMerchantSoldOut;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.fullSVGAImageView = fullSVGAImageView;
    this.ivCover = ivCover;
    this.ivMerchantLogo = ivMerchantLogo;
    this.llProfile = llProfile;
    this.merchantHeaderSortView = merchantHeaderSortView;
    this.rbMerchantLevel = rbMerchantLevel;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.svgaImageView = svgaImageView;
    this.tgList = tgList;
    this.toolbar = toolbar;
    this.tvExposureCount = tvExposureCount;
    this.tvMerchantAddress = tvMerchantAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false inflates the tree with no parent layout parameters and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout parameters, and addView
    // below attaches when asked. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_merchant_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup overwrites id before the check, so when a break leaves the block id holds the
    // first missing view's id; if both toolbar and recyclerView were absent, only recyclerView
    // would be reported because it is looked up earlier.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottomBarLayout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      // Resource names need not match field names: the field is btnFollow but the id is
      // btn_follow, and the exception message shows the resource form.
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_merchant_contact;
      Button btnMerchantContact = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchantContact == null) {
        break missingId;
      }

      id = R.id.btn_merchant_navigation;
      Button btnMerchantNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchantNavigation == null) {
        break missingId;
      }

      id = R.id.btn_merchant_notice;
      Button btnMerchantNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchantNotice == null) {
        break missingId;
      }

      id = R.id.btn_merchant_sold_out;
      Button btnMerchantSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchantSoldOut == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // findChildViewById is generic, so a view of the wrong type under this id fails with a
      // ClassCastException at this assignment rather than returning null.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fullSVGAImageView;
      SVGAImageView fullSVGAImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullSVGAImageView == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_merchant_logo;
      CircleImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLogo == null) {
        break missingId;
      }

      id = R.id.ll_profile;
      ConstraintLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.merchant_header_sort_view;
      MerchantProductFilterToolbar merchantHeaderSortView = ViewBindings.findChildViewById(rootView, id);
      if (merchantHeaderSortView == null) {
        break missingId;
      }

      id = R.id.rb_merchant_level;
      ImageView rbMerchantLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbMerchantLevel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up as status_layout here, while the document's other bindings use statusLayout for
      // the same field name.
      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.svgaImageView;
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      id = R.id.tgList;
      TagCloudView tgList = ViewBindings.findChildViewById(rootView, id);
      if (tgList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleCenterToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvExposureCount;
      TextView tvExposureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureCount == null) {
        break missingId;
      }

      id = R.id.tv_merchant_address;
      TextView tvMerchantAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantAddress == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind received a root that is not a
      // ConstraintLayout.
      return new ActivityMerchantDetailBinding((ConstraintLayout) rootView, appbarLayout,
          bottomBarLayout, btnFollow, btnMerchantContact, btnMerchantNavigation, btnMerchantNotice,
          btnMerchantSoldOut, collapsingToolbarLayout, fullSVGAImageView, ivCover, ivMerchantLogo,
          llProfile, merchantHeaderSortView, rbMerchantLevel, recyclerView, statusLayout,
          svgaImageView, tgList, toolbar, tvExposureCount, tvMerchantAddress);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
