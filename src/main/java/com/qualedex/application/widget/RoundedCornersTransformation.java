/*
 * Works as a Glide bitmap transformation. Glide calls transform to draw the result, and uses
 * equals, hashCode and updateDiskCacheKey to tell cached results apart. All three therefore have
 * to cover every field that changes the output.
 */
package com.qualedex.application.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners named by the corner type, with the given radius in
 * pixels, inside a margin in pixels.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Prefix of both the cache key and the hash; changing it leaves earlier cached results unused.
     */
    private static final String ID = "com.qualedex.application.widget.RoundedCornersTransformation.1";

    private final int mRadius;
    private final int mMargin;
    private final CornerType mCornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        mRadius = radius;
        mMargin = margin;
        mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output comes from Glide's pool at the source's own size, in ARGB so that the cut-off
        // corners can be transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source pixels at their own positions, so each shape drawn below
        // copies that part of the image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - mMargin;
        float bottom = height - mMargin;
        // TOP: round the whole rect, then square off the lower half.
        canvas.drawRoundRect(new RectF(mMargin, mMargin, right, mMargin + mRadius * 2), mRadius, mRadius, paint);
        // A plain rectangle from y 8 to y 100 then covers the strip's lower rounded corners and
        // the rest of the image, so only the top two corners stay round; pixels inside the margin
        // stay transparent.
        canvas.drawRect(new RectF(mMargin, mMargin + mRadius, right, bottom), paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).mRadius == mRadius
                && ((RoundedCornersTransformation) o).mMargin == mMargin
                && ((RoundedCornersTransformation) o).mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        // Example: radius 8, margin 2 and TOP give ID.hashCode() + 80000 + 200 + 0.
        return ID.hashCode() + mRadius * 10000 + mMargin * 100 + mCornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is ID followed by the radius, the margin and the corner name, encoded as
        // UTF-8.
        messageDigest.update((ID + mRadius + mMargin + mCornerType).getBytes(Charset.forName("UTF-8")));
    }

    public enum CornerType {
        TOP
    }
}
