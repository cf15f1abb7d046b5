/*
 * Binds each ItemsBean into an adapter_timage_item row: the title goes into tv_title, and iv_icon
 * shows either a remote image or a bundled icon resource.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.model.ItemsBean;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;

public class MoreAppAdapter extends BaseRecyclerAdapter<ItemsBean> {

    public MoreAppAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_timage_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, ItemsBean data) {
        holder.setText(R.id.tv_title, data.getTitle());

        // TextUtils.isEmpty is true for both null and "", so either case falls back to the local
        // icon resource from getIconRes.
        if (TextUtils.isEmpty(data.getImg())) {
            holder.setImageResource(R.id.iv_icon, data.getIconRes());
        } else {
            holder.setImageUrl(R.id.iv_icon, data.getImg());
        }
    }
}
