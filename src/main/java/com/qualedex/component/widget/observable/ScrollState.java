/*
 * Direction reported when a touch ends, passed to onUpOrCancelMotionEvent.
 */
package com.qualedex.component.widget.observable;

/**
 * 手指抬起时的滚动方向：UP-内容向上滚（scrollY 变大），DOWN-内容向下滚，STOP-未滚动
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
