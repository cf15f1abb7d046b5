/*
 * Exposes the header adapter's view-based headers under public names: each added view becomes one
 * full row before the data, and the count includes class-based headers too.
 */
package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.view.View;

/**
 * 以现成视图作头部的Adapter
 */
public abstract class RecyclerViewHFViewAdapter<T> extends RecyclerViewHeaderFooterAdapter<T>
{
    public RecyclerViewHFViewAdapter(Context context)
    {
        super(context);
    }

    /**
     * 添加头部视图，按添加顺序排在数据之前
     */
    public void addHeaderView(View view)
    {
        addHeader(view);
    }

    public int getHeaderViewsCount()
    {
        return getHeaderCount();
    }
}
