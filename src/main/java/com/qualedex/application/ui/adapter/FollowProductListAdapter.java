/*
 * Shows each followed Product in an adapter_follow_product_item row whose root view draws the
 * product itself. The adapter only passes the data on and forwards clicks on the cancel view.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.view.FollowProductItemView;

public class FollowProductListAdapter extends BaseRecyclerAdapter<Product> {

    public FollowProductListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_follow_product_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Product item) {
        // The layout's root view must be a FollowProductItemView, or this cast throws
        // ClassCastException at bind time.
        FollowProductItemView followProductItemView = (FollowProductItemView) holder.getConvertView();
        followProductItemView.setData(item);

        bindItemChildClickListener(holder.getView(R.id.tv_cancel), holder);
    }

}
