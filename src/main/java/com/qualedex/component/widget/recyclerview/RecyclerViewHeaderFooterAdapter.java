/*
 * Puts header rows in front of RecyclerViewAdapter's data by shifting positions by the header
 * count: getItemCount, getItemViewType and onBindViewHolder each check the header range first and
 * pass the rest to the super class with the shifted index. Each header has its own view type, from
 * which onCreateViewHolder picks the stored view or builds the stored holder class. Click
 * callbacks subtract the header count again, so listeners see data indexes and header taps are
 * dropped. Headers are only ever added, and each add refreshes the whole list.
 */
package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头部视图的Adapter：头部在数据之前，点击回调的位置是数据下标（不含头部）
 */
public abstract class RecyclerViewHeaderFooterAdapter<T> extends RecyclerViewAdapter<T>
{
    // Header view types sit far above the data types, one per header, so each header keeps its own
    // holder.
    private static final int TYPE_HEADER = 0x10000;

    // Each header is {holder class, value} from addHeaderViewHolder, or {view, null} from addHeader.
    private final List<Object[]> mHeaders = new ArrayList<>();

    public RecyclerViewHeaderFooterAdapter(Context context)
    {
        super(context);
    }

    public RecyclerViewHeaderFooterAdapter(Context context, List<T> dataList)
    {
        super(context, dataList);
    }

    /**
     * 添加头部：holderClass 由其 {@link LayoutRes} 布局反射创建，value 在绑定时传给它的 onBind
     */
    public void addHeaderViewHolder(Class<? extends HeaderFooterViewHolder> holderClass, Object value)
    {
        // Kept in add order, so a header's position is its index in mHeaders and its view type is
        // TYPE_HEADER plus that index.
        mHeaders.add(new Object[]{holderClass, value});
        notifyDataSetChanged();
    }

    protected void addHeader(View view)
    {
        mHeaders.add(new Object[]{view, null});
        notifyDataSetChanged();
    }

    public int getHeaderCount()
    {
        return mHeaders.size();
    }

    @Override
    public int getItemCount()
    {
        return mHeaders.size() + super.getItemCount();
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position < mHeaders.size()) {
            // Example with 2 headers: positions 0 and 1 get 0x10000 and 0x10001, and position 2
            // asks the super class for data item 0.
            return TYPE_HEADER + position;
        }
        return super.getItemViewType(position - mHeaders.size());
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Types outside the header range go to the super class, so data view types must stay
        // outside it.
        if (viewType < TYPE_HEADER || viewType >= TYPE_HEADER + mHeaders.size()) {
            return super.onCreateViewHolder(parent, viewType);
        }
        Object header = mHeaders.get(viewType - TYPE_HEADER)[0];
        if (header instanceof View) {
            RecyclerViewHolder holder = new RecyclerViewHolder(mContext, (View) header);
            // The one header view can have only one parent, so its holder is never recycled into a
            // second one.
            holder.setIsRecyclable(false);
            return holder;
        }
        Class<?> holderClass = (Class<?>) header;
        // The holder class must carry LayoutRes; its resId is inflated through getItemView with
        // this parent.
        LayoutRes layout = holderClass.getAnnotation(LayoutRes.class);
        View itemView = getItemView(layout.resId(), parent);
        try {
            // Needs a public (Context, View) constructor; a missing constructor, or one that
            // throws, becomes an IllegalStateException naming the class.
            return (RecyclerViewHolder) holderClass.getConstructor(Context.class, View.class)
                    .newInstance(mContext, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (position < mHeaders.size()) {
            // Headers from addHeader get a plain RecyclerViewHolder and bind nothing; class
            // headers receive their stored value, which may be null.
            if (holder instanceof HeaderFooterViewHolder) {
                ((HeaderFooterViewHolder) holder).onBind(mHeaders.get(position)[1]);
            }
            return;
        }
        super.onBindViewHolder(holder, position - mHeaders.size());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        // In a grid each header takes a whole row.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < mHeaders.size() ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    protected void bindItemViewClickListener(View itemView, final RecyclerViewHolder finalViewHolder)
    {
        // Listeners are read when this runs, so one set later is not hooked to this view.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition counts headers; NO_POSITION (-1) or a header index gives
                    // a negative value and no callback.
                    int position = finalViewHolder.getAdapterPosition() - mHeaders.size();
                    if (position >= 0) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = finalViewHolder.getAdapterPosition() - mHeaders.size();
                    // Header long presses return true, consuming them without a callback.
                    return position < 0 || mOnItemLongClickListener.onItemLongClick(view, position);
                }
            });
        }
    }

    @Override
    protected void bindItemChildClickListener(View childView, final RecyclerViewHolder finalViewHolder)
    {
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = finalViewHolder.getAdapterPosition() - mHeaders.size();
                // The child listener is read at click time, unlike the item listeners above.
                if (position >= 0 && mChildClickListener != null) {
                    mChildClickListener.onItemChildClick(view, position);
                }
            }
        });
    }
}
