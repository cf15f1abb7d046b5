/*
 * Recycler adapter for product management rows that inflates adapter_product_manage_item for each
 * row but binds no product data into it, so rows show only what the layout itself holds.
 */
package com.qualedex.application.ui.product;

import android.content.Context;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;

public class ProductManageAdapter extends BaseRecyclerAdapter<Product> {

    public ProductManageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_product_manage_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Product item) {

    }
}
