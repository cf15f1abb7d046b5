/*
 * Clips the view to a circle centered in it, using the shorter side as the diameter instead of
 * RoundImageView's rounded rectangle. For example, a 200×120 view gets a circle of radius 60.
 */
package com.qualedex.component.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形图片：裁成视图中央、直径为较短边的圆
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addClipShape(Path path, RectF rect) {
        path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
    }
}
