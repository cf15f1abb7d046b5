/*
 * Binds the product-detail layout to eighteen typed view references, covering buttons, a tab
 * strip, a pager and several layout and scrolling containers. inflate produces the tree from the
 * layout resource and routes it through bind. bind resolves each ID in turn and builds the holder
 * only when every one is found; otherwise it throws with the resource name of the first missing
 * ID. The constructor is private, so every instance holds non-null views, and getRoot returns the
 * RelativeLayout at the top.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.application.view.ActionBarLayout;
import com.qualedex.application.widget.PagerSlidingTabStrip;
import com.qualedex.application.widget.SlideDetailsLayout;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.observable.ObservableScrollView;

/**
 * 商品详情
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The declared type is applied as an unchecked cast when the lookup returns. The layout element
   * with this ID must therefore be a TextView or a subclass, and the same holds for btnFollow and
   * btnShop.
   */
  @NonNull
  public final TextView btnContact;

  @NonNull
  public final Button btnDaifa;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final TextView btnShop;

  @NonNull
  public final PagerSlidingTabStrip indicator;

  @NonNull
  public final ActionBarLayout layoutActionbar;

  @NonNull
  public final RelativeLayout layoutActionbarBg;

  @NonNull
  public final LinearLayout layoutBottomBar;

  /**
   * Declared as a plain View, so any element type with this ID passes the lookup. Callers need a
   * cast to use anything beyond View methods, and layoutNone is declared the same way.
   */
  @NonNull
  public final View layoutMore;

  @NonNull
  public final View layoutNone;

  @NonNull
  public final ObservableScrollView observableScrollView;

  @NonNull
  public final SlideDetailsLayout scrollLayout;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives every view already found by bind; because it is private, it cannot be called with
   * nulls from outside this class.
   */
  private ActivityProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnContact, @NonNull Button btnDaifa,
      @NonNull TextView btnFollow, @NonNull ImageButton btnMore, @NonNull Button btnPublish,
      @NonNull ImageButton btnShare, @NonNull TextView btnShop,
      @NonNull PagerSlidingTabStrip indicator, @NonNull ActionBarLayout layoutActionbar,
      @NonNull RelativeLayout layoutActionbarBg, @NonNull LinearLayout layoutBottomBar,
      @NonNull View layoutMore, @NonNull View layoutNone,
      @NonNull ObservableScrollView observableScrollView, @NonNull SlideDetailsLayout scrollLayout,
      @NonNull StatusLayout statusLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContact = btnContact;
    this.btnDaifa = btnDaifa;
    this.btnFollow = btnFollow;
    this.btnMore = btnMore;
    this.btnPublish = btnPublish;
    this.btnShare = btnShare;
    this.btnShop = btnShop;
    this.indicator = indicator;
    this.layoutActionbar = layoutActionbar;
    this.layoutActionbarBg = layoutActionbarBg;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutMore = layoutMore;
    this.layoutNone = layoutNone;
    this.observableScrollView = observableScrollView;
    this.scrollLayout = scrollLayout;
    this.statusLayout = statusLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then carries no
    // container-derived layout params until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachment off gives the root the parent's layout params
    // while leaving the tree detached. The explicit addView then attaches it, and bind still
    // receives the root itself. The parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // All eighteen lookups share one labeled block, and id always holds the ID being searched, so
    // a break leaves it pointing at the failed one. For example, a layout lacking both btn_share
    // and viewPager stops at btn_share, the seventh lookup, and viewPager is never searched.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_daifa;
      Button btnDaifa = ViewBindings.findChildViewById(rootView, id);
      if (btnDaifa == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_shop;
      TextView btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerSlidingTabStrip indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_actionbar;
      ActionBarLayout layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_bg;
      RelativeLayout layoutActionbarBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bar;
      LinearLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.layout_more;
      View layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layout_none;
      View layoutNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutNone == null) {
        break missingId;
      }

      id = R.id.observableScrollView;
      ObservableScrollView observableScrollView = ViewBindings.findChildViewById(rootView, id);
      if (observableScrollView == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      SlideDetailsLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have succeeded; the cast requires the layout root
      // to be a RelativeLayout.
      return new ActivityProductDetailBinding((RelativeLayout) rootView, btnBack, btnContact,
          btnDaifa, btnFollow, btnMore, btnPublish, btnShare, btnShop, indicator, layoutActionbar,
          layoutActionbarBg, layoutBottomBar, layoutMore, layoutNone, observableScrollView,
          scrollLayout, statusLayout, viewPager);
    }
    // getResourceName yields the package-qualified name for id, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
