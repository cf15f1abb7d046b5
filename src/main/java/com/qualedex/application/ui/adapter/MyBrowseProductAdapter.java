/*
 * Shows each Product in a list cell with a name built from brand and article number joined by "&",
 * a price formatted by K3Utils, and a square image drawn with rounded top corners. A tap on the
 * "more" view goes through the base adapter's child-click handler, which turns the holder into a
 * data position before reporting it.
 */
package com.qualedex.application.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.widget.RoundedCornersTransformation;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class MyBrowseProductAdapter extends BaseRecyclerAdapter<Product> {

    /**
     * Side of the square image: display width minus 60dp of spacing, split over three columns. For
     * example, a 1080px display where 60dp is 180px gives (1080 - 180) / 3 = 300px.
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
    protected void onBindItemViewData(RecyclerViewHolder holder, Product item) {
        holder.setText(R.id.tv_name, item.getBrand() + "&" + item.getArticle_number());
        holder.setText(R.id.tv_price, K3Utils.getProductPrice(item.getPrice()));
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);

        RequestOptions options = ImageLoader.getRequestOptions(R.mipmap.global_default);
        options.transform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP));
        // Asks the loader for an image at cell size in both directions, so it matches the cell
        // width computed above.
        options.override(mImageWidth, mImageWidth);
        ImageLoader.load(mContext, imageView, item.getIndex_image(), options);

        // Registered on every bind, and the position is read only at click time, so recycled
        // holders report their current item.
        bindItemChildClickListener(holder.getView(R.id.iv_more), holder);
    }

}
