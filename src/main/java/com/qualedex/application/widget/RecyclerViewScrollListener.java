/*
 * Calls onScrollToBottom when a list stops scrolling with its last item fully visible. onScrolled
 * records the last completely visible position for staggered, grid or linear layouts.
 * onScrollStateChanged compares that stored value with the item count once the state turns idle,
 * so the check depends on onScrolled having run for the current content.
 */
package com.qualedex.application.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Written by onScrolled and read by onScrollStateChanged; it starts at 0, so a single-item
     * list counts as at the bottom on an idle state change even before any scroll.
     */
    private int lastCompletelyVisibleItemPosition;

    /**
     * Allocated once with one slot per span and reused on later scrolls; its size stays at the
     * span count seen on the first scroll.
     */
    private int[] lastCompletelyVisiblePositions;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sm = (StaggeredGridLayoutManager) layoutManager;
            if (lastCompletelyVisiblePositions == null) {
                lastCompletelyVisiblePositions = new int[sm.getSpanCount()];
            }
            sm.findLastCompletelyVisibleItemPositions(lastCompletelyVisiblePositions);
            // Each span reports its own last fully visible position, -1 where it has none, and the
            // largest one stands for the whole list.
            lastCompletelyVisibleItemPosition = getMaxPosition(lastCompletelyVisiblePositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gm = (GridLayoutManager) layoutManager;
            lastCompletelyVisibleItemPosition = gm.findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager flm = (LinearLayoutManager) layoutManager;
            lastCompletelyVisibleItemPosition = flm.findLastCompletelyVisibleItemPosition();
        } else {
            // Layout managers other than these three stop with a RuntimeException on the first
            // scroll.
            throw new RuntimeException("Unsupported LayoutManager.");
        }
    }

    private int getMaxPosition(int[] positions) {
        // Starts from the first span; the array has at least one entry since it is sized by the
        // span count.
        int maxPosition = positions[0];
        for (int j = 1; j < positions.length; j++) {
            if (positions[j] > maxPosition) {
                maxPosition = positions[j];
            }
        }
        return maxPosition;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int listChildCount = layoutManager.getChildCount();
        int listTotalCount = layoutManager.getItemCount();
        // Only an idle state with at least one laid-out child counts; e.g. 20 items make the bound
        // 19, so a last fully visible position of 19 fires onScrollToBottom.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && listChildCount > 0) {
            if (lastCompletelyVisibleItemPosition >= --listTotalCount) {
                this.onScrollToBottom();
            }
        }
    }

    /**
     * Implemented by subclasses; it can fire on each idle state change while the last item stays
     * fully visible.
     */
    public abstract void onScrollToBottom();
}
