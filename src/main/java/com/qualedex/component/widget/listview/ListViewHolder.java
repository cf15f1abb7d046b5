/*
 * Keeps an item's view together with the index of the data it shows; the index can be updated when
 * the view is reused.
 */
package com.qualedex.component.widget.listview;

import android.view.View;

/**
 * ListView/GridView 条目的ViewHolder，保存条目视图和它的数据下标
 */
public class ListViewHolder {

    private final View mConvertView;

    private int mDataPosition;

    public ListViewHolder(View convertView) {
        this.mConvertView = convertView;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getConvertView() {
        return (T) mConvertView;
    }

    public int getDataPosition() {
        return mDataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.mDataPosition = dataPosition;
    }
}
