package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表间距：前 headerNum 个条目（头部）不加间距
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mSpace;
    private final int mHeaderNum;
    private final boolean mIncludeEdge;

    /**
     * @param orientation RecyclerView.VERTICAL 或 RecyclerView.HORIZONTAL
     * @param space       间距，单位dp
     */
    public LinearItemDecoration(Context context, int orientation, int space) {
        this(context, orientation, space, 0, false);
    }

    /**
     * @param includeEdge true-第一个条目之前和最后一个条目之后也留间距
     */
    public LinearItemDecoration(Context context, int orientation, int space, int headerNum, boolean includeEdge) {
        this.mOrientation = orientation;
        // Converted from dp to px once here, and truncated to whole pixels.
        this.mSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space,
                context.getResources().getDisplayMetrics());
        this.mHeaderNum = headerNum;
        this.mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed has no adapter position (-1), so it falls below zero and gets no
        // offsets.
        int position = parent.getChildAdapterPosition(view) - mHeaderNum;
        if (position < 0) {
            return;
        }
        // Each item gets the gap before it, the first one only with edges included; with edges
        // the last item also gets the gap after it.
        int before = position > 0 || mIncludeEdge ? mSpace : 0;
        // The item count includes headers. With 2 headers and 10 items in all, the last data
        // position is 7.
        int after = mIncludeEdge && position == state.getItemCount() - mHeaderNum - 1 ? mSpace : 0;
        // Any orientation other than VERTICAL is laid out as horizontal.
        if (mOrientation == RecyclerView.VERTICAL) {
            outRect.top = before;
            outRect.bottom = after;
        } else {
            outRect.left = before;
            outRect.right = after;
        }
    }
}
