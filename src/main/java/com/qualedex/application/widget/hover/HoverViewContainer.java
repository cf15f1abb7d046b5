package com.qualedex.application.widget.hover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Full-screen frame that a HoverView slides over; the content below it stays in place.
 */
public class HoverViewContainer extends FrameLayout {

    /**
     * Adds nothing to FrameLayout; later children draw over earlier ones, so the HoverView goes
     * last.
     */
    public HoverViewContainer(Context context) {
        super(context);
    }

    public HoverViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
