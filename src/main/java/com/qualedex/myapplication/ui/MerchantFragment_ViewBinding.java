/*
 * Binds MerchantFragment's action bar and filter toolbar on top of the base list bindings. unbind
 * clears this class's fields, then the base ones.
 */
package com.qualedex.myapplication.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseListFragment_ViewBinding;
import com.qualedex.myapplication.view.ActionBarLayout;
import com.qualedex.myapplication.view.MerchantListFilterToolbar;

public class MerchantFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private MerchantFragment target;

    public MerchantFragment_ViewBinding(MerchantFragment target, View source) {
        // The base list views are bound before this fragment's own two views.
        super(target, source);

        this.target = target;

        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLayout.class);
        target.merchantListFilterToolbar = Utils.findRequiredViewAsType(source, R.id.merchantListFilterToolbar, "field 'merchantListFilterToolbar'", MerchantListFilterToolbar.class);
    }

    @Override
    public void unbind() {
        MerchantFragment target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.merchantListFilterToolbar = null;

        // This class's fields are cleared before the base class clears its own.
        super.unbind();
    }
}
