/*
 * Applies the same spacing scheme as ProductDividerItemDecoration to any RecyclerView, with no
 * header or footer handling, so positions come straight from the layout position. In a grid, the
 * first two positions can take mTopSpace in place of the usual mSpace top offset, so the top row
 * gets its own spacing.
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

public class ProductDividerItemDecorationExt extends RecyclerView.ItemDecoration {

    public static final int VERTICAL = LinearLayout.VERTICAL;

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    /**
     * In pixels, with no dp conversion; 0 means the top row keeps mSpace.
     */
    private int mTopSpace;

    private int mSpace;

    private int mOrientation;

    public ProductDividerItemDecorationExt(Context context, int space) {
        this(context, VERTICAL, space);
    }

    public ProductDividerItemDecorationExt(Context context, int orientation, int space) {
        this.mOrientation = orientation;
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
        int pos = parent.getChildLayoutPosition(view);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Grid is tested before linear since GridLayoutManager extends LinearLayoutManager; any
        // other layout manager leaves the view with no offsets.
        if (lm instanceof GridLayoutManager) {
            outRect.left = mSpace / 2;
            outRect.right = mSpace / 2;
            outRect.top = mSpace;
            // Even positions get the full space on the left and odd ones on the right, which pairs
            // with two columns; with mSpace 12, left/right are 12/6 and 6/12.
            if (pos % 2 == 0) {
                outRect.left = mSpace;
            } else {
                outRect.right = mSpace;
            }
            // Applies only when mTopSpace is positive; otherwise positions 0 and 1 keep mSpace on
            // top like the rest.
            if (mTopSpace > 0 && pos < 2) {  // 前两个商品顶部间距
                outRect.top = mTopSpace;
            }
        } else if (lm instanceof LinearLayoutManager) {
            if (mOrientation == VERTICAL) {
                outRect.top = mSpace;
            } else {
                outRect.right = mSpace;
            }
        }
    }

    private int dipToPx(Context context, float dipValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded to the nearest pixel, e.g. 10dp at density 1.5 gives 15.
        return (int) (dipValue * density + 0.5F);
    }

    public void setTopSpace(int topSpace) {
        this.mTopSpace = topSpace;
    }
}
