package com.qualedex.application.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the home grid: rows that span the whole width (banners, headers) get none; product
 * cells get the given dp on top and on the outer sides, half of it between two columns.
 */
public class HomeProductItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public HomeProductItemDecoration(Context context, int spaceDp) {
        // dp to whole pixels, rounded: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        mSpace = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Full-width rows, such as banners and headers, get no spacing at all.
        if (params.getSpanSize() == spanCount) {
            return;
        }
        outRect.top = mSpace;
        // Two columns with mSpace 28: left cell 28 | 14, right cell 14 | 28. The gap is 14 + 14 =
        // 28, the same as the outer edges.
        outRect.left = params.getSpanIndex() == 0 ? mSpace : mSpace / 2;
        outRect.right = params.getSpanIndex() + params.getSpanSize() == spanCount ? mSpace : mSpace / 2;
    }
}
