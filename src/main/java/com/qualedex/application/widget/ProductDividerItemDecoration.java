/*
 * Adds spacing around the items of an XRecyclerView while skipping its header and footer views.
 * For each view it converts the layout position to a position among the real items. In a grid it
 * spaces two columns so the outer edges and the gap between columns are all mSpace. In a linear
 * list it puts mSpace above each item when vertical, or to its right when horizontal. Header and
 * footer views get no spacing, except the view at position 0, which receives mTopSpace.
 */
package com.qualedex.application.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.widget.recyclerview.XRecyclerView;

public class ProductDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = LinearLayout.VERTICAL;

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    /**
     * Top offset in pixels for the view at layout position 0, stored as given by setTopSpace with
     * no dp conversion; 0 until set.
     */
    private int mTopSpace;

    /**
     * Item spacing in pixels, converted once from the dp value given to the constructor.
     */
    private int mSpace;

    private int mOrientation;

    public ProductDividerItemDecoration(Context context, int space) {
        this(context, VERTICAL, space);
    }

    public ProductDividerItemDecoration(Context context, int orientation, int space) {
        this.mOrientation = orientation;
        // The constructor stores the orientation without the check done in setOrientation.
        this.mSpace = dipToPx(context, space);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The cast ties this decoration to XRecyclerView; attaching it to any other RecyclerView
        // throws ClassCastException here.
        XRecyclerView xrv = (XRecyclerView) parent;
        int adapterItemCounts = xrv.getAdapter().getItemCount();
        int childPosition = xrv.getChildLayoutPosition(view);
        // With one header, child position 1 maps to real position 0; with an item count of 10 and
        // one footer, only real positions 0 to 8 pass the check below.
        int realPosition = childPosition - xrv.getHeaderViewsCount();
        if (realPosition >= 0 && realPosition < (adapterItemCounts - xrv.getFooterViewsCount())) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            // GridLayoutManager is tested first because it is a subclass of LinearLayoutManager.
            if (lm instanceof GridLayoutManager) {
                outRect.left = mSpace / 2;
                outRect.right = mSpace / 2;
                outRect.top = mSpace;
                // Parity by real position pairs with two columns: with mSpace 10, an even item
                // gets left 10 and right 5, an odd one left 5 and right 10, so the outer edges are
                // 10 and the two inner halves add to a 10 gap.
                if (realPosition % 2 == 0) {
                    outRect.left = mSpace;
                } else {
                    outRect.right = mSpace;
                }
            } else if (lm instanceof LinearLayoutManager) {
                if (mOrientation == VERTICAL) {
                    outRect.top = mSpace;
                } else {
                    outRect.right = mSpace;
                }
            }
        } else {
            if (childPosition == 0) {// 第一个 header 顶部间距
                outRect.top = mTopSpace;
            }
        }
    }

    private int dipToPx(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3dp at density 2.625 is
        // 7.875 + 0.5, giving 8.
        return (int) (dipValue * density + 0.5F);
    }

    public void setTopSpace(int topSpace) {
        this.mTopSpace = topSpace;
    }
}
