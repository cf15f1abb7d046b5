/*
 * Adapter base that turns holder positions into data-list indexes before calling the item,
 * long-click and child-click listeners. Each handler subtracts the adapter's own header count and
 * also a separately tracked count of header views added from outside, then ignores clicks whose
 * result is below zero. Whoever adds those outside headers must keep the count current through
 * setExternalHeaderViewsCount.
 */
package com.qualedex.myapplication.ui.adapter.base;

import android.content.Context;
import android.view.View;

import com.qualedex.component.widget.recyclerview.RecyclerViewHeaderFooterAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerViewHeaderFooterAdapter<T> {

    //已存在的外部添加的headerview的个数
    private int externalHeaderViewsCount;

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public int getExternalHeaderViewsCount() {
        return externalHeaderViewsCount;
    }

    /**
     * The count is 0 until set; if it stays lower than the real number of outside headers, clicks
     * report an index past the intended item.
     */
    public void setExternalHeaderViewsCount(int externalHeaderViewsCount) {
        this.externalHeaderViewsCount = externalHeaderViewsCount;
    }

    @Override
    protected void bindItemViewClickListener(View mContainerView, final RecyclerViewHolder finalViewHolder) {
        if (mOnItemClickListener != null) {
            finalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: adapter position 5 with 1 adapter header and 2 outside headers
                    // gives data index 2. Position 2 gives -1 and is ignored, as is the -1
                    // getAdapterPosition returns while the holder has no position.
                    int position = finalViewHolder.getAdapterPosition() - getHeaderCount() - externalHeaderViewsCount;
                    if (position < 0) {
                        return;
                    }
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            finalViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = finalViewHolder.getAdapterPosition() - getHeaderCount() - externalHeaderViewsCount;
                    if (position < 0) {
                        // Returning true consumes the long press on a header so nothing else
                        // handles it.
                        return true;
                    }
                    return mOnItemLongClickListener.onItemLongClick(v, position);
                }
            });
        }
    }

    @Override
    protected void bindItemChildClickListener(View mContainerView, final RecyclerViewHolder finalViewHolder) {
        // Always installed, unlike the item listeners; the null check runs at click time, so a
        // child listener set after binding still receives clicks.
        mContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = finalViewHolder.getAdapterPosition() - getHeaderCount() - externalHeaderViewsCount;
                if (position < 0) {
                    return;
                }
                if (mChildClickListener != null) {
                    mChildClickListener.onItemChildClick(v, position);
                }
            }
        });
    }
}
