/*
 * Binds each download-log record into one row of the adapter_download_log layout: the base adapter
 * inflates the layout id returned below and passes every model to the bind method, which writes
 * name, creation time and type into three text views.
 */
package com.qualedex.application.ui.product;

import android.content.Context;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.application.R;
import com.qualedex.application.model.ProductDownloadLog;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;

/**
 * 软件下载记录
 */
public class ProductDownloadLogAdapter extends BaseRecyclerAdapter<ProductDownloadLog> {

    public ProductDownloadLogAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_download_log;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder viewHolder, ProductDownloadLog model) {
        viewHolder.setText(R.id.tv_name, model.getName());
        viewHolder.setText(R.id.tv_date, model.getCreate_time());
        viewHolder.setText(R.id.tv_mode, model.getType());
    }
}
