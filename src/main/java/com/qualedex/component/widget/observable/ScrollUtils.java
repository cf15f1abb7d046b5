package com.qualedex.component.widget.observable;

public final class ScrollUtils {

    private ScrollUtils() {
    }

    /**
     * 把 value 限制在 [minValue, maxValue] 之间
     */
    public static float getFloat(float value, float minValue, float maxValue) {
        // If minValue is above maxValue, maxValue wins because the min is taken last.
        return Math.min(maxValue, Math.max(minValue, value));
    }
}
