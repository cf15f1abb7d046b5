package com.qualedex.application.ui.product.holder;

import android.content.Context;
import android.view.View;

import com.qualedex.application.R;
import com.qualedex.component.annotation.LayoutRes;
import com.qualedex.component.widget.recyclerview.HeaderFooterValue;
import com.qualedex.component.widget.recyclerview.HeaderFooterViewHolder;

/**
 * 下载记录 header: the fixed column titles above the log rows; it has no data to bind.
 */
@LayoutRes(resId = R.layout.layout_product_download_header)
public class ProductDownloadHeaderHolder extends HeaderFooterViewHolder<HeaderFooterValue> {

    public ProductDownloadHeaderHolder(Context context, View itemView) {
        super(context, itemView);
    }

    /**
     * Nothing to bind, because the header shows only the fixed column titles from its layout.
     */
    @Override
    public void onBind(HeaderFooterValue value) {
    }
}
