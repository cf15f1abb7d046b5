/*
 * Base class for the app's list adapters, built on a header/footer adapter, that makes item,
 * long-press and child click listeners report positions in the data list rather than the adapter.
 * Each handler subtracts both the adapter's own header count and externalHeaderViewsCount, which
 * callers set when header rows are added outside this adapter. Clicks whose result falls outside
 * the data list are dropped.
 */
package com.qualedex.application.ui.adapter.base;

import android.content.Context;
import android.view.View;

import com.qualedex.component.widget.recyclerview.RecyclerViewHeaderFooterAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerViewHeaderFooterAdapter<T> {

    /**
     * Headers not included in getHeaderCount, zero by default. With one own header and two
     * external ones, adapter position 5 maps to data position 5 - 1 - 2 = 2.
     */
    private int externalHeaderViewsCount;

    public BaseRecyclerAdapter(Context context) {
        super(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> dataList) {
        super(context, dataList);
    }

    public int getExternalHeaderViewsCount() {
        return this.externalHeaderViewsCount;
    }

    public void setExternalHeaderViewsCount(int count) {
        this.externalHeaderViewsCount = count;
    }

    @Override
    protected void bindItemViewClickListener(final View itemView, final RecyclerViewHolder finalViewHolder) {
        if (mOnItemClickListener != null) {
            finalViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Computed at click time, not bind time, so the position follows rows inserted
                    // or removed since binding; getAdapterPosition gives -1 while an update is
                    // pending, which fails the range check.
                    int position = finalViewHolder.getAdapterPosition() - getHeaderCount() - externalHeaderViewsCount;
                    if (position >= 0 && position < mDataList.size()) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            finalViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = finalViewHolder.getAdapterPosition() - getHeaderCount() - externalHeaderViewsCount;
                    if (position >= 0 && position < mDataList.size()) {
                        return mOnItemLongClickListener.onItemLongClick(v, position);
                    }
                    // A long press outside the data range is still reported as consumed, so
                    // Android does not go on to treat it as a click.
                    return true;
                }
            });
        }
    }

    @Override
    protected void bindItemChildClickListener(View childView, final RecyclerViewHolder finalViewHolder) {
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = finalViewHolder.getAdapterPosition() - getHeaderCount() - externalHeaderViewsCount;
                // The child listener is checked at click time, so it may be set after the rows are
                // bound.
                if (position >= 0 && position < mDataList.size() && mChildClickListener != null) {
                    mChildClickListener.onItemChildClick(v, position);
                }
            }
        });
    }

}
