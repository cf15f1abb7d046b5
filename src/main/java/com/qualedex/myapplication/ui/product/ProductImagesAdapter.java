/*
 * Lays out a product's detail images as rows of screen width whose heights follow each picture's
 * aspect ratio. The first time a position is bound, the row is sized as a square of screen width
 * and Glide loads the image at its original size. When the image arrives, the listener derives the
 * height, resizes the view, shows the drawable and records the size for that position in
 * mBitmapInfoMap. Later binds of that position size the view from the record and load through
 * ImageLoader at that exact size, so rows keep their height when recycled.
 */
package com.qualedex.myapplication.ui.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 详情图片
 */
public class ProductImagesAdapter extends BaseRecyclerAdapter<String> {

    private int mImageWidth;
    /**
     * Keyed by data position, so recorded sizes stay right only while the list order is unchanged.
     */
    private Map<Integer, BitmapInfo> mBitmapInfoMap;

    public ProductImagesAdapter(Context context) {
        super(context);
        mImageWidth = UIUtils.getDisplayWidth();
        mBitmapInfoMap = new HashMap<>();
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_product_images;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder viewHolder, String url) {
        final int position = viewHolder.getDataPosition();
        final ImageView mImageView = (ImageView) viewHolder.getConvertView();
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        if (mBitmapInfoMap.containsKey(position)) {
            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            BitmapInfo bitmapInfo = mBitmapInfoMap.get(position);
            layoutParams.width = bitmapInfo.width;
            layoutParams.height = bitmapInfo.height;
            ImageLoader.loadSize(mContext, mImageView, url, bitmapInfo.width, bitmapInfo.height, R.drawable.global_default);
        } else {
            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            layoutParams.width = mImageWidth;
            // A square of screen width holds the row until the real height is known.
            layoutParams.height = mImageWidth;

            // 加载原始尺寸，动态设置大小
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.placeholder(R.drawable.global_default);
            options.error(R.drawable.global_default);
            options.override(Target.SIZE_ORIGINAL);//原始尺寸
            Glide.with(mContext).load(url).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (mImageView == null) {
                        return true;
                    }

                    if (mImageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }

                    // 计算imageView应设置的大小
                    ViewGroup.LayoutParams params = mImageView.getLayoutParams();
                    // For example, a screen width of 1080 and a 540 by 900 image give a scale of
                    // 2.0 and a row height of 1800, so the image fills the width without
                    // distortion under FIT_XY.
                    float scale = (float) mImageWidth / resource.getIntrinsicWidth();
                    int vw = mImageWidth;
                    int vh = params.height = Math.round(resource.getIntrinsicHeight() * scale);
                    mImageView.setLayoutParams(params);
                    mImageView.setImageDrawable(resource);
                    mBitmapInfoMap.put(position, new BitmapInfo(vw, vh));
                    // Returning true stops Glide from delivering the drawable to the target
                    // itself, which is why the drawable is set on the view just above.
                    return true;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide show the error drawable; no size is recorded, so
                    // the next bind of this position tries the original-size load again.
                    return false;
                }
            }).into(mImageView);
        }
    }

    /**
     * Holds the view width and height computed for one position.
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
