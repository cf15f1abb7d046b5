/*
 * Gives grid cells equal-width gaps by splitting the spacing between each cell's left and right
 * insets according to its column, and separates rows with top or bottom insets. The first
 * headerNum adapter positions get no insets, and columns and rows are counted from the first data
 * item, so headers do not shift the grid.
 */
package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：每列宽度相同，前 headerNum 个条目（头部）不加间距
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final int mHeaderNum;
    private final boolean mIncludeEdge;

    /**
     * @param spacing     间距，单位dp
     * @param includeEdge true-四周边缘也留间距，false-只在条目之间留间距
     */
    public GridItemDecoration(Context context, int spanCount, int spacing, boolean includeEdge) {
        // No headers: every adapter position is treated as data.
        this(context, spanCount, spacing, 0, includeEdge);
    }

    public GridItemDecoration(Context context, int spanCount, int spacing, int headerNum, boolean includeEdge) {
        this.mSpanCount = spanCount;
        // Converted once from dp to pixels and truncated to an int, so all later arithmetic is in
        // whole pixels.
        this.mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing,
                context.getResources().getDisplayMetrics());
        this.mHeaderNum = headerNum;
        this.mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - mHeaderNum;
        if (position < 0) {
            return;
        }
        // The column comes from the data index, so each data item is taken to fill one span.
        int column = position % mSpanCount;
        // The gaps are shared out so that every column ends up the same width.
        if (mIncludeEdge) {
            // Example with 3 columns and 30px spacing: columns 0, 1 and 2 get left/right 30/10,
            // 20/20 and 10/30, so each column loses 40px in total.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            // Only the first data row gets a top gap; every row gets a bottom gap.
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // Example with 3 columns and 30px spacing: 0/20, 10/10 and 20/0, so each column loses
            // 20px and the outer edges stay flush.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            // Rows after the first get a top gap; the first row and the bottom edge get none.
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
