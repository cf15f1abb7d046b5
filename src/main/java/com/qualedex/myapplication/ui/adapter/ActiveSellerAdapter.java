/*
 * Binds each ActiveSeller into an adapter_active_seller row: nickname, the getNum text in tv_date,
 * and a fixed "访问" label on tv_mode. tv_mode is also registered as a child click target, and a
 * level image is loaded through ImageLoader.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.ActiveSeller;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;

public class ActiveSellerAdapter extends BaseRecyclerAdapter<ActiveSeller> {

    public ActiveSellerAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_active_seller;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, ActiveSeller item) {
        bindItemChildClickListener(holder.getView(R.id.tv_mode), holder);

        holder.setText(R.id.tv_name, item.getAuth_user_nick());
        holder.setText(R.id.tv_date, item.getNum());
        holder.setText(R.id.tv_mode, "访问");

        // tv_level must be an ImageView in the layout, or this cast throws. getLevel supplies the
        // image source that ImageLoader loads into it.
        ImageView ibLevel = (ImageView) holder.getView(R.id.tv_level);
        ImageLoader.load(mContext, ibLevel, item.getLevel());
    }
}
