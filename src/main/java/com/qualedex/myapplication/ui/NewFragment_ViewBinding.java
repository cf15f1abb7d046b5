/*
 * Binds NewFragment's action bar and product filter toolbar after the base list bindings. unbind
 * clears them, then calls the base unbind.
 */
package com.qualedex.myapplication.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseListFragment_ViewBinding;
import com.qualedex.myapplication.view.ActionBarLayout;
import com.qualedex.myapplication.view.ProductListFilterToolbar;

public class NewFragment_ViewBinding extends BaseListFragment_ViewBinding {
    private NewFragment target;

    public NewFragment_ViewBinding(NewFragment target, View source) {
        super(target, source);

        this.target = target;

        // A missing view or wrong type makes findRequiredViewAsType throw, so both views must
        // exist in the layout.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLayout.class);
        target.productListFilterToolbar = Utils.findRequiredViewAsType(source, R.id.productListFilterToolbar, "field 'productListFilterToolbar'", ProductListFilterToolbar.class);
    }

    @Override
    public void unbind() {
        NewFragment target = this.target;
        // Since target is set to null below, a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionbar = null;
        target.productListFilterToolbar = null;

        // The base class's bindings are released last.
        super.unbind();
    }
}
