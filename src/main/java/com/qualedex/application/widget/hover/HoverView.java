package com.qualedex.application.widget.hover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Panel that starts slid out below its own bottom edge (CLOSE) and slides up to fill its place
 * (FILL) when asked.
 */
public class HoverView extends FrameLayout {

    private ViewState mState = ViewState.CLOSE;

    public HoverView(Context context) {
        super(context);
    }

    public HoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewState getState() {
        return mState;
    }

    public void changeState(ViewState state) {
        mState = state;
        // CLOSE moves the panel down by its current height. Before the first layout that height is
        // 0, and onSizeChanged places the panel instead.
        animate().translationY(state == ViewState.CLOSE ? getHeight() : 0).setDuration(300).start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps a closed panel fully out of sight when its size is first known or changes.
        if (mState == ViewState.CLOSE) {
            setTranslationY(h);
        }
    }
}
