package com.qualedex.component.widget.observable;

public interface ObservableScrollViewCallbacks {

    /**
     * @param scrollY     当前滚动位置
     * @param firstScroll 是否是这次按下后的第一次滚动
     * @param dragging    手指是否仍按着
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    /**
     * scrollState is the direction the content moved while the finger was down; it is STOP when
     * nothing scrolled.
     */
    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
