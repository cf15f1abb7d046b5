/*
 * Placeholder drawable handed to text layout before an image loads. It draws only an inner
 * drawable, starting with a default image at a fixed 550 by 550 size; setDrawable later swaps in
 * the loaded image and resizes both to its intrinsic size.
 */
package com.qualedex.application.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.R;

/**
 * 默认图片处理
 */
public class URLDrawable extends BitmapDrawable {

    private Drawable mDrawable;

    public URLDrawable(Context context) {
        // The outer bounds are what the text layout measures, so they are set along with the inner
        // drawable's.
        this.setBounds(getDefaultImageBounds(context));
        mDrawable = context.getResources().getDrawable(R.drawable.global_default);
        mDrawable.setBounds(getDefaultImageBounds(context));
    }

    public void setDrawable(Drawable mDrawable) {
        this.mDrawable = mDrawable;
        this.mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        this.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        if (mDrawable != null) {
            mDrawable.draw(canvas);
        }
    }

    private Rect getDefaultImageBounds(Context context) {
        int bound = UIUtils.getDisplayWidth() * 3 / 4;
        return new Rect(0, 0, 550, 550);
    }
}
