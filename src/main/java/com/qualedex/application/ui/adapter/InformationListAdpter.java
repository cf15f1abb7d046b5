/*
 * Binds each information article row: a picture loaded with a default image, plus title, excerpt,
 * creation time and category text.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.qualedex.application.R;
import com.qualedex.application.model.Information;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

/**
 * 资讯列表
 */
public class InformationListAdpter extends BaseRecyclerAdapter<Information> {

    public InformationListAdpter(Context context) {
        super(context);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Information data) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        // global_default is passed to the loader along with the picture URL as the default image.
        ImageLoader.load(mContext, imageView, data.getPicture(), R.mipmap.global_default);
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_content, data.getArticle_cut());
        holder.setText(R.id.tv_date, data.getCreate_time());
        // The category is shown behind a "分类：" label.
        holder.setText(R.id.tv_type, "分类：" + data.getCategory());
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_information_item;
    }
}
