/*
 * Backs a RecyclerView with an adapter-owned list of T items and one row layout. Subclasses supply
 * the layout resource and fill each row, while this base class owns the list, inflates rows and
 * forwards clicks. Data changes go through setList, addList, addItem and removeItem, each of which
 * edits the list and then sends the matching RecyclerView notification. onCreateViewHolder
 * inflates the subclass layout, wraps it in a RecyclerViewHolder and attaches the item listeners;
 * onBindViewHolder stores the row's position on the holder and passes that row's item to
 * onBindItemViewData.
 */
package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类Adapter
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * The constructor sets this to a list the adapter owns; getList returns this same instance, so
     * edits made through it skip the notify calls.
     */
    protected List<T> mDataList; //列表项信息
    protected Context mContext; //上下文
    protected LayoutInflater mLayoutInflater; //视图填充

    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;
    protected OnItemChildClickListener mChildClickListener;
    
    public RecyclerViewAdapter(Context context, List<T> dataList)
    {
        // Copies the caller's list so later changes to it do not reach the adapter; a null
        // argument gives an empty list.
        this.mDataList = dataList == null ? new ArrayList<T>() : new ArrayList<>(dataList);
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public RecyclerViewAdapter(Context context)
    {
        this(context, null);
    }

    /**
     * 初始化已加载数据
     *
     * @param dataList
     */
    public void setList(List<T> dataList)
    {
        // Replaces the whole content and rebinds every row with notifyDataSetChanged; a null
        // argument leaves the list empty.
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * 添加列表数据
     *
     * @param dataList
     */
    public void addList(List<T> dataList)
    {
        // Appends at the end; notifyDataSetChanged runs even when dataList is null, so every row
        // is rebound either way.
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取列表数据
     *
     * @return
     */
    public List<T> getList()
    {
        return mDataList;
    }

    /**
     * 添加对象
     *
     * @param tItem
     */
    public void addItem(T tItem)
    {
        if (tItem != null) {
            mDataList.add(tItem);
            // The appended item sits at the last index, size - 1; a null item is skipped and
            // nothing is notified.
            notifyItemInserted(mDataList.size() - 1);
        }
    }

    /**
     * 添加对象
     *
     * @param position
     * @param tItem
     */
    public void addItem(int position, T tItem)
    {
        if (tItem != null) {
            // position must lie in 0..size or ArrayList throws. For example, inserting at 1 into 3
            // items gives 4 items and rebinds the range (1, 3).
            mDataList.add(position, tItem);
            notifyItemInserted(position);
            // Rows after the insertion point are rebound so holders pick up their new data
            // position; a null item is ignored without notification.
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    /**
     * 删除对象
     *
     * @param position
     */
    public void removeItem(int position)
    {
        // Throws if position is out of range. Removing position 1 from 5 items leaves 4 and
        // rebinds the range (1, 4 - 1), so each shifted row updates its stored position.
        mDataList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDataList.size() - position);
    }

    /**
     * 删除对象
     *
     * @param dataItem
     */
    public void removeItem(T dataItem)
    {
        // indexOf and remove(Object) both match by equals on the first occurrence, so the notified
        // index is that of the removed element; no match means no change and no notification.
        int index = mDataList.indexOf(dataItem);
        if (index >= 0) {
            mDataList.remove(dataItem);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, mDataList.size() - index);
        }
    }

    /**
     * 根据下标选择一个对象
     *
     * @param position
     * @return
     */
    public T getItem(int position)
    {
        return mDataList.get(position);
    }

    /**
     * 获取内容总条数
     */
    public int getDataCount()
    {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The row position serves as the id, so an item's id changes when rows shift.
        return position;
    }

    @Override
    public int getItemCount()
    {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }


    /**
     * 获取条目视图
     *
     * @param layoutResId
     * @param parent
     * @return
     */
    protected View getItemView(int layoutResId, ViewGroup parent)
    {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // One layout from onBindItemViewResId serves every row; viewType is not used.
        View itemView = getItemView(onBindItemViewResId(), parent);
        final RecyclerViewHolder finalViewHolder = new RecyclerViewHolder(mContext, itemView);
        // Listeners are attached once per holder when it is created, not on each bind.
        bindItemViewClickListener(itemView, finalViewHolder);
        return finalViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder creates only RecyclerViewHolder instances. The
        // position is stored before onBindItemViewData runs, so the subclass can read it.
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
        viewHolder.setDataPosition(position);
        T dataItem = getItem(position);
        onBindItemViewData(viewHolder, dataItem);
    }

    /**
     * Listener
     * @param itemView
     * @param finalViewHolder
     */
    protected void bindItemViewClickListener(View itemView, final RecyclerViewHolder finalViewHolder) {
        // The listener fields are read only when a holder is created, so setOnItemClickListener
        // and setOnItemLongClickListener must be called before rows are created; rows created
        // earlier get no listener.
        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = finalViewHolder.getAdapterPosition();
                    // getAdapterPosition is negative while the row is being removed or before
                    // layout, so the click is dropped.
                    if (position < 0) return;
                    mOnItemClickListener.onItemClick(view, position);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    final int position = finalViewHolder.getAdapterPosition();
                    // Returns true to consume the long press even when no position is known.
                    if (position < 0) return true;
                    return mOnItemLongClickListener.onItemLongClick(view, position);
                }
            });
        }
    }

    /**
     * For subclasses to call on a child view. Unlike the item listeners, mChildClickListener is
     * read at click time, so it may be set after rows exist.
     */
    protected void bindItemChildClickListener(View childView, final RecyclerViewHolder finalViewHolder) {
        childView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = finalViewHolder.getAdapterPosition();
                if (position < 0) return;
                if (mChildClickListener != null) {
                    mChildClickListener.onItemChildClick(view, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener)
    {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener childClickListener) {
        this.mChildClickListener = childClickListener;
    }

    /**
     * 获取子布局资源ID
     */
    abstract protected int onBindItemViewResId();

    /**
     * 绑定条目数据
     *
     * @param dataItem
     */
    abstract protected void onBindItemViewData(RecyclerViewHolder holder, T dataItem);

    /**
     * 条目点击监听事件
     */
    public interface OnItemClickListener {

        /**
         * 点击事件
         *
         * @param postion
         */
        void onItemClick(View view, int postion);
    }

    /**
     * 条目长按监听事件
     */
    public interface OnItemLongClickListener {

        /**
         * 长按事件
         *
         * @param postion
         */
        boolean onItemLongClick(View view, int postion);
    }

    /**
     * 条目内部点击
     */
    public interface OnItemChildClickListener {

        /**
         * 点击事件
         * @param postion
         */
        void onItemChildClick(View view, int postion);
    }

}
