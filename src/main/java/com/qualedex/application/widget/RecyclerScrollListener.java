package com.qualedex.application.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves a header of the given height with the list: while dragging it reports the distance
 * scrolled (0..height) through onMoved, and when scrolling stops it snaps the header fully out
 * (onHide) or back (onShow), whichever is nearer.
 */
public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {

    private final int mHeaderHeight;
    /**
     * Accumulated dy, kept within 0..mHeaderHeight; this is not the list's scroll position.
     */
    private int mDistance;

    public RecyclerScrollListener(int headerHeight) {
        mHeaderHeight = headerHeight;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Height 120, distance 100, dy 50 gives 120; dy -130 gives 0. onMoved runs only when the
        // clamped value changes.
        int distance = Math.max(0, Math.min(mHeaderHeight, mDistance + dy));
        if (distance != mDistance) {
            mDistance = distance;
            onMoved(mDistance);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Strictly greater than half: with height 120, a distance of 61 hides the header and
            // 60 shows it.
            if (mDistance > mHeaderHeight / 2) {
                // The stored distance snaps too, so the next drag starts from where the header now
                // rests.
                mDistance = mHeaderHeight;
                onHide();
            } else {
                mDistance = 0;
                onShow();
            }
        }
    }

    /**
     * Forgets the distance scrolled and shows the header again.
     */
    public void reset() {
        mDistance = 0;
        onShow();
    }

    public abstract void onMoved(int distance);

    public abstract void onShow();

    public abstract void onHide();
}
