package com.qualedex.myapplication.ui.merchant;

import android.view.View;

import butterknife.internal.Utils;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseListActivity_ViewBinding;
import com.qualedex.myapplication.view.MerchantListFilterToolbar;

/**
 * Binds merchantListFilterToolbar by view id, on top of the bindings made by the list base class.
 */
public class MerchantSearchActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MerchantSearchActivity target;

  public MerchantSearchActivity_ViewBinding(MerchantSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSearchActivity_ViewBinding(MerchantSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Binding fails immediately if the layout has no view with this id or it is not a
    // MerchantListFilterToolbar.
    target.merchantListFilterToolbar = Utils.findRequiredViewAsType(source, R.id.merchantListFilterToolbar, "field 'merchantListFilterToolbar'", MerchantListFilterToolbar.class);
  }

  @Override
  public void unbind() {
    MerchantSearchActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantListFilterToolbar = null;

    super.unbind();
  }
}
