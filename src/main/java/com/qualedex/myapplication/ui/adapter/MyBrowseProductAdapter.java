/*
 * Shows browsed Product records in adapter_my_browse_product cells: a label joining brand and
 * article number with "&", a price formatted by K3Utils.getProductPrice, and a square image with
 * rounded top corners.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.util.K3Utils;
import com.qualedex.myapplication.widget.RoundedCornersTransformation;

public class MyBrowseProductAdapter extends BaseRecyclerAdapter<Product> {

    /**
     * For example, if dipToPx(60) gives 180 px on a 1080 px wide screen, each image is (1080 -
     * 180) / 3 = 300 px square.
     */
    private int mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(60)) / 3;

    public MyBrowseProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_my_browse_product;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Product data) {
        holder.setText(R.id.tv_name, data.getBrand() + "&" + data.getArticle_number());
        holder.setText(R.id.tv_price, K3Utils.getProductPrice(data.getPrice()));

        ImageView iv = holder.getView(R.id.iv_img);
        // A fresh RequestOptions is built on every bind; Glide's override then decodes the image
        // at mImageWidth square.
        RequestOptions requestOptions = ImageLoader.getRequestOptions(R.drawable.global_default);
        requestOptions.transform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP));
        requestOptions.override(mImageWidth, mImageWidth);
        ImageLoader.load(mContext, iv, data.getIndex_image(), requestOptions);

        // The more icon is handed, together with the holder, to the inherited child-click hook.
        bindItemChildClickListener(holder.getView(R.id.iv_more), holder);
    }
}
