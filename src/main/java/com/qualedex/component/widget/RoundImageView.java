/*
 * Clips everything the view draws, background included, to a shape rebuilt from the full view
 * bounds on each draw. Here that shape is a rounded rectangle with 6 dp corners, and subclasses
 * can replace it in addClipShape.
 */
package com.qualedex.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：图片和背景都裁成圆角矩形
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mClipRect = new RectF();
    private final float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6 dp is converted to pixels for the screen density; at 3x density it becomes 18 px.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        mClipPath.reset();
        mClipRect.set(0, 0, getWidth(), getHeight());
        addClipShape(mClipPath, mClipRect);
        // Clipping in draw rather than onDraw also covers the background. Restoring afterwards
        // keeps the clip from affecting later drawing on the canvas.
        int count = canvas.save();
        canvas.clipPath(mClipPath);
        super.draw(canvas);
        canvas.restoreToCount(count);
    }

    /**
     * 裁剪形状，rect 为整个视图
     */
    protected void addClipShape(Path path, RectF rect) {
        path.addRoundRect(rect, mRadius, mRadius, Path.Direction.CW);
    }
}
