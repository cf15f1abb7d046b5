package com.qualedex.myapplication.ui.merchant;

import android.view.View;

import butterknife.internal.Utils;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseListActivity_ViewBinding;
import com.qualedex.myapplication.view.MerchantProductSearchLayout;

/**
 * Binds merchantProductSearchLayout by view id, on top of the bindings made by the list base
 * class.
 */
public class MerchantProductSearchActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MerchantProductSearchActivity target;

  public MerchantProductSearchActivity_ViewBinding(MerchantProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantProductSearchActivity_ViewBinding(MerchantProductSearchActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Binding fails immediately if the layout has no view with this id or it is not a
    // MerchantProductSearchLayout.
    target.merchantProductSearchLayout = Utils.findRequiredViewAsType(source, R.id.merchantProductSearchLayout, "field 'merchantProductSearchLayout'", MerchantProductSearchLayout.class);
  }

  @Override
  public void unbind() {
    MerchantProductSearchActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantProductSearchLayout = null;

    super.unbind();
  }
}
