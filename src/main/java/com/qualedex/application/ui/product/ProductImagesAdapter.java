/*
 * Recycler adapter that shows each image URL at the full display width, with a height matching the
 * image's own proportions. The first time a position is bound, Glide loads the image at original
 * size; the listener computes the scaled height, sizes the view and stores width and height in
 * mBitmapInfoMap under that position. Later binds of the same position read the stored size and
 * set the layout before loading, so rows keep their height when scrolled back into view.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qualedex.application.R;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.HashMap;
import java.util.Map;

public class ProductImagesAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Target width for every image, read once from UIUtils.getDisplayWidth() when the adapter is
     * created.
     */
    private int mImageWidth = UIUtils.getDisplayWidth();

    /**
     * Measured sizes keyed by data position, not by URL; an entry is written only after an image
     * at that position has loaded once.
     */
    private Map<Integer, BitmapInfo> mBitmapInfoMap = new HashMap<>();

    public ProductImagesAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_product_images;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, String item) {

        // Data position used as the cache key, captured as final so the asynchronous callback
        // below stores the size under it.
        final int position = holder.getDataPosition();
        final ImageView tagView =  (ImageView) holder.getConvertView();
        tagView.setScaleType(ImageView.ScaleType.FIT_XY);

        if (mBitmapInfoMap.containsKey(position)) {
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            BitmapInfo bitmapInfo = mBitmapInfoMap.get(position);
            lp.width = bitmapInfo.width;
            lp.height = bitmapInfo.height;

            // The size is already known, so the image is requested at exactly that width and
            // height.
            ImageLoader.loadSize(mContext, tagView, item, bitmapInfo.width, bitmapInfo.height, R.mipmap.global_default);
        } else {
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            // Until the real size is known the cell is a square of the display width, which the
            // placeholder fills.
            lp.width = mImageWidth;
            lp.height = mImageWidth;

            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.placeholder(R.mipmap.global_default);
            options.error(R.mipmap.global_default);
            // Original size is requested so the intrinsic dimensions seen in the listener are the
            // image's own.
            options.override(Target.SIZE_ORIGINAL);
            Glide.with(mContext)
                    .load(item)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable; nothing is
                            // cached, so the next bind tries the full load again.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (tagView == null) {
                                return true;
                            }
                            if (tagView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                tagView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }

                            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
                            float actualWidth = resource.getIntrinsicWidth();
                            float actualHeight = resource.getIntrinsicHeight();
                            // Scales the height by the same factor as the width: with a 1080-pixel
                            // display and an 800 by 1200 image, dh is 1080 / 800 * 1200 = 1620.
                            float dh = mImageWidth / actualWidth  * actualHeight;
                            lp.height = Math.round(dh);
                            tagView.setLayoutParams(lp);
                            tagView.setImageDrawable(resource);

                            mBitmapInfoMap.put(position, new BitmapInfo(mImageWidth, lp.height));

                            // Returning true tells Glide the drawable has already been set here,
                            // so it does not apply it to the view itself.
                            return true;
                        }
                    })
                    .into(tagView);
        }
    }

    /**
     * Width and height in pixels recorded for one loaded position.
     */
    class BitmapInfo {
        int width;
        int height;

        public BitmapInfo(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
