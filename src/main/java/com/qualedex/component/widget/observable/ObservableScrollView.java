/*
 * Reports scroll offsets and the start and end of each touch gesture to every registered callback,
 * in registration order. A down event marks dragging and makes the next scroll the first one. Up
 * or cancel compares the scroll offset with the one saved at down to report the direction.
 */
package com.qualedex.component.widget.observable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 把滚动位置和按下/抬起事件报告给回调的ScrollView
 */
public class ObservableScrollView extends ScrollView {

    private final List<ObservableScrollViewCallbacks> mCallbacks = new ArrayList<>();
    private boolean mFirstScroll;
    private boolean mDragging;
    private int mDownScrollY;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        mCallbacks.add(callbacks);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
            // Only the vertical offset t is passed on. mFirstScroll is true just for the first
            // scroll after a down.
            callbacks.onScrollChanged(t, mFirstScroll, mDragging);
        }
        mFirstScroll = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Seen here rather than in onTouchEvent, because a child may take the down event.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mFirstScroll = true;
                mDragging = true;
                mDownScrollY = getScrollY();
                for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
                    callbacks.onDownMotionEvent();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mFirstScroll = false;
                mDragging = false;
                int scrollY = getScrollY();
                // A larger scrollY means the content moved up. For example, down at 0 and up at
                // 300 reports UP, and equal offsets report STOP.
                ScrollState state = scrollY > mDownScrollY ? ScrollState.UP
                        : scrollY < mDownScrollY ? ScrollState.DOWN : ScrollState.STOP;
                for (ObservableScrollViewCallbacks callbacks : mCallbacks) {
                    callbacks.onUpOrCancelMotionEvent(state);
                }
                break;
        }
        // The event is always passed on, so scrolling and children behave as in a plain
        // ScrollView.
        return super.dispatchTouchEvent(ev);
    }
}
