/*
 * Renders Information records as adapter_information_item rows: a picture loaded through
 * ImageLoader, plus the title, shortened article text, creation time and category.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Information;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;

public class InformationListAdpter extends BaseRecyclerAdapter<Information> {

    public InformationListAdpter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_information_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Information data) {
        ImageView ivImage = holder.getView(R.id.iv_img);
        // The picture is fetched by URL through ImageLoader, with global_default passed as the
        // fallback drawable, using the mContext inherited from the base adapter.
        ImageLoader.load(mContext, ivImage, data.getPicture(), R.drawable.global_default);
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_content, data.getArticle_cut());
        holder.setText(R.id.tv_date, data.getCreate_time());
        // The category is appended to a fixed label, so a null category shows up as the text null
        // after that label.
        holder.setText(R.id.tv_type, "分类：" + data.getCategory());
    }
}
