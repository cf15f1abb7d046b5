package com.qualedex.application.widget.hover;

/**
 * Where a HoverView rests: slid out below its container, or filling it.
 */
public enum ViewState {
    /**
     * CLOSE is where a HoverView starts.
     */
    CLOSE, FILL
}
