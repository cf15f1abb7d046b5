/*
 * Binds each ItemsBean into an adapter_timage_item row, setting the title and picking one icon
 * source for each item.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.model.ItemsBean;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;

public class FeedsAdapter extends BaseRecyclerAdapter<ItemsBean> {

    public FeedsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_timage_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder helper, ItemsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // A null or empty image URL falls back to the item's local drawable from getIconRes.
        // Otherwise the URL is loaded, so a remote image wins when an item has both.
        if (TextUtils.isEmpty(item.getImg())) {
            helper.setImageResource(R.id.iv_icon, item.getIconRes());
        } else {
            helper.setImageUrl(R.id.iv_icon, item.getImg());
        }
    }
}
