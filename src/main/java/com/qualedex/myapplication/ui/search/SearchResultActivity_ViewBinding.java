/*
 * Binds SearchResultActivity's filter toolbar field to the view with id productListFilterToolbar
 * after the base list bindings, and clears the field again on unbind. The one-argument constructor
 * searches the activity window's decor view. unbind may run only once.
 */
package com.qualedex.myapplication.ui.search;

import android.view.View;

import butterknife.internal.Utils;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseListActivity_ViewBinding;
import com.qualedex.myapplication.view.ProductListFilterToolbar;

public class SearchResultActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private SearchResultActivity target;

    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the view is missing or has another type, so the layout
        // must contain a ProductListFilterToolbar with this id.
        target.productListFilterToolbar = Utils.findRequiredViewAsType(source, R.id.productListFilterToolbar, "field 'productListFilterToolbar'", ProductListFilterToolbar.class);
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        // A second unbind finds target null and throws. The field is cleared before the base
        // unbind runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.productListFilterToolbar = null;
        super.unbind();
    }
}
