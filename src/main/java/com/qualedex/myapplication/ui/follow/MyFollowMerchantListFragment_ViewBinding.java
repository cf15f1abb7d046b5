/*
 * Uses ButterKnife to bind the fragment's actionbar and merchantListFilterToolbar fields to
 * required views found by id in source. The base binding runs first. unbind clears these two
 * fields and then calls the base unbind.
 */
package com.qualedex.myapplication.ui.follow;

import android.view.View;

import butterknife.internal.Utils;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseListFragment_ViewBinding;
import com.qualedex.myapplication.view.ActionBarLayout;
import com.qualedex.myapplication.view.MerchantListFilterToolbar;

public class MyFollowMerchantListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MyFollowMerchantListFragment target;

  public MyFollowMerchantListFragment_ViewBinding(MyFollowMerchantListFragment target, View source) {
    super(target, source);

    this.target = target;

    // A required binding fails at once if the view is missing or has the wrong type, instead of
    // leaving the field null.
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLayout.class);
    target.merchantListFilterToolbar = Utils.findRequiredViewAsType(source, R.id.merchantListFilterToolbar, "field 'merchantListFilterToolbar'", MerchantListFilterToolbar.class);
  }

  @Override
  public void unbind() {
    MyFollowMerchantListFragment target = this.target;
    // target is cleared right below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionbar = null;
    target.merchantListFilterToolbar = null;

    super.unbind();
  }
}
