/*
 * Header row that shows a product's HTML detail text. The item view from layout adapter_webview is
 * cast to a WebView, given horizontal padding and loaded with the URL-encoded detail.
 */
package com.qualedex.application.ui.product.holder;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.qualedex.application.R;
import com.qualedex.application.ui.product.model.ImagesTextHeaderValue;
import com.qualedex.component.annotation.LayoutRes;
import com.qualedex.component.utils.EncodeUtils;
import com.qualedex.component.widget.recyclerview.HeaderFooterViewHolder;

/**
 * 图片和文字 header
 */
@LayoutRes(resId = R.layout.adapter_webview)
public class ImagesTextHeaderHolder extends HeaderFooterViewHolder<ImagesTextHeaderValue> {

    public ImagesTextHeaderHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(ImagesTextHeaderValue value) {
        // loadData with a non-base64 encoding reads its string as URL-encoded, so characters such
        // as '%' or '#' in the HTML are escaped here first.
        String encode = EncodeUtils.urlEncode(value.getDetail());

        WebView webView = (WebView) itemView;
        webView.setPadding(16, 0, 16, 0);
        webView.loadData(encode, "text/html", "UTF-8");
    }
}
