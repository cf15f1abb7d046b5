/*
 * Keeps a list, never null, that backs the count, the items and the positions. It builds each row
 * by inflating the subclass layout once per recycled view and then asking the subclass to fill it.
 */
package com.qualedex.application.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualedex.component.widget.listview.ListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView-style adapter: subclasses name the item layout and fill a ListViewHolder that is kept
 * as the tag of each recycled view.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private List<T> mList;

    public BaseListAdapter(Context context, List<T> list) {
        mContext = context;
        // A null list becomes an empty ArrayList, so getCount returns 0 instead of throwing.
        mList = list != null ? list : new ArrayList<T>();
    }

    protected abstract int onBindItemViewResId();

    protected abstract void onBindItemViewData(ListViewHolder holder, T data);

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListViewHolder holder;
        // A recycled view without a ListViewHolder tag is not reused, and a fresh one is inflated.
        if (convertView == null || !(convertView.getTag() instanceof ListViewHolder)) {
            // Passing the parent with attach set to false lets the row take layout params from the
            // list without being added twice.
            convertView = LayoutInflater.from(mContext).inflate(onBindItemViewResId(), parent, false);
            holder = new ListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        // Set before binding so the subclass sees the current row index on the holder.
        holder.setDataPosition(position);
        onBindItemViewData(holder, getItem(position));
        return convertView;
    }
}
