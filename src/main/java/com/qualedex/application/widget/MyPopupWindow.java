package com.qualedex.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

/**
 * Base of the app's popups; each subclass builds its own content view.
 */
public class MyPopupWindow extends PopupWindow {

    /**
     * Adds nothing to PopupWindow; subclasses set content, size and dismissal.
     */
    public MyPopupWindow(Context context) {
        super(context);
    }

    public MyPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
