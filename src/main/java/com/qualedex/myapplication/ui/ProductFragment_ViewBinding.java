/*
 * ButterKnife view binding for ProductFragment. The constructor lets the base binding handle
 * inherited fields, then finds the four header views in source by id and assigns them into the
 * fragment. unbind clears them and then delegates to the base.
 */
package com.qualedex.myapplication.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseListFragment_ViewBinding;
import com.qualedex.myapplication.view.ActionBarLayout;
import com.qualedex.myapplication.view.ProductListFilterToolbar;
import com.qualedex.myapplication.view.TabOptionToolbar;

public class ProductFragment_ViewBinding extends BaseListFragment_ViewBinding {

    private ProductFragment target;

    public ProductFragment_ViewBinding(ProductFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", ActionBarLayout.class);
        target.headerContainerLayout = Utils.findRequiredViewAsType(source, R.id.headerContainerLayout, "field 'headerContainerLayout'", LinearLayout.class);
        target.tabOptionToolbar = Utils.findRequiredViewAsType(source, R.id.tabOptionToolbar, "field 'tabOptionToolbar'", TabOptionToolbar.class);
        target.productListFilterToolbar = Utils.findRequiredViewAsType(source, R.id.productListFilterToolbar, "field 'productListFilterToolbar'", ProductListFilterToolbar.class);
    }

    @Override
    public void unbind() {
        ProductFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.actionbar = null;
        target.headerContainerLayout = null;
        target.tabOptionToolbar = null;
        target.productListFilterToolbar = null;

        // The base unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
