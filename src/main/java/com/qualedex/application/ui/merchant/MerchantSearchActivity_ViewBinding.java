/*
 * Connects MerchantSearchActivity's merchantListFilterToolbar field to its view by id and releases
 * the field on unbind. When no source view is given, the lookup starts from the window's decor
 * view.
 */
package com.qualedex.application.ui.merchant;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.application.R;
import com.qualedex.application.view.MerchantListFilterToolbar;

/**
 * Binds merchantListFilterToolbar by view id; the list base class finds its own views.
 */
public class MerchantSearchActivity_ViewBinding implements Unbinder {
  private MerchantSearchActivity target;

  public MerchantSearchActivity_ViewBinding(MerchantSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantSearchActivity_ViewBinding(MerchantSearchActivity target, View source) {
    this.target = target;

    target.merchantListFilterToolbar = Utils.findRequiredViewAsType(source, R.id.merchantListFilterToolbar, "field 'merchantListFilterToolbar'", MerchantListFilterToolbar.class);
  }

  @Override
  public void unbind() {
    MerchantSearchActivity target = this.target;
    // Nulling the target before clearing the field makes a second unbind throw rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantListFilterToolbar = null;
  }
}
