/*
 * Binds the search activity's merchantProductSearchLayout field to its view and clears that field
 * on unbind. The one-argument constructor looks the view up from the window's decor view. unbind
 * nulls its target first, so a second call throws instead of clearing twice.
 */
package com.qualedex.application.ui.merchant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.application.R;
import com.qualedex.application.view.MerchantProductSearchLayout;

/**
 * Binds merchantProductSearchLayout by view id; the list base class finds its own views.
 */
public class MerchantProductSearchActivity_ViewBinding implements Unbinder {
  private MerchantProductSearchActivity target;

  public MerchantProductSearchActivity_ViewBinding(MerchantProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantProductSearchActivity_ViewBinding(MerchantProductSearchActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.merchantProductSearchLayout = Utils.findRequiredViewAsType(source, R.id.merchantProductSearchLayout, "field 'merchantProductSearchLayout'", MerchantProductSearchLayout.class);
  }

  @Override
  public void unbind() {
    MerchantProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantProductSearchLayout = null;
  }
}
