/*
 * Binds each active seller row from the base adapter's list: the seller nickname and number go
 * into text views, and the level value is loaded as an image.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.qualedex.application.R;
import com.qualedex.application.model.ActiveSeller;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class ActiveSellerAdapter extends BaseRecyclerAdapter<ActiveSeller> {

    public ActiveSellerAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, ActiveSeller data) {
        holder.setText(R.id.tv_name, data.getAuth_user_nick());
        // The number is shown in the view with the date id.
        holder.setText(R.id.tv_date, data.getNum());
        ImageView imageView = (ImageView) holder.getView(R.id.tv_level);
        // The level value is passed to the image loader as the image source.
        ImageLoader.load(mContext, imageView, data.getLevel());
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_active_seller;
    }
}
