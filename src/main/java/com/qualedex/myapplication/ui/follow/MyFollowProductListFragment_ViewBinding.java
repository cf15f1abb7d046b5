/*
 * Attaches the fragment's two toolbar fields to views found by id in the given root, after the
 * base class binds its own views. unbind clears those fields and then the base bindings, and may
 * run only once.
 */
package com.qualedex.myapplication.ui.follow;

import android.view.View;

import butterknife.internal.Utils;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseListFragment_ViewBinding;
import com.qualedex.myapplication.view.FollowProductListFilterToolbar;
import com.qualedex.myapplication.view.TabOptionToolbar;

public class MyFollowProductListFragment_ViewBinding extends BaseListFragment_ViewBinding {

    private MyFollowProductListFragment target;

    public MyFollowProductListFragment_ViewBinding(MyFollowProductListFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout must contain both toolbars.
        target.tabOptionToolbar = Utils.findRequiredViewAsType(source, R.id.tabOptionToolbar, "field 'tabOptionToolbar'", TabOptionToolbar.class);
        target.productListFilterToolbar = Utils.findRequiredViewAsType(source, R.id.productListFilterToolbar, "field 'productListFilterToolbar'", FollowProductListFilterToolbar.class);

    }

    @Override
    public void unbind() {
        MyFollowProductListFragment target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabOptionToolbar = null;
        target.productListFilterToolbar = null;

        super.unbind();
    }
}
