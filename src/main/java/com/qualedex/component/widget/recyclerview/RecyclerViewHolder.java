/*
 * Holds a row's view and a per-holder cache of child views looked up by id, which every setter
 * goes through. Setters cast the found view to the type they need, so each id must name a view of
 * that type in this row. The data position is only stored here; callers set and read it.
 */
package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.imageloader.ImageLoader;

/**
 * 通用ViewHolder，缓存条目内查找过的子视图
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder
{
    protected final Context mContext;

    /**
     * Cache keyed by view id; an id that is not found stores null and is looked up again on the
     * next call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    private int mDataPosition; //数据下标（不含头部）

    public RecyclerViewHolder(Context context, View itemView)
    {
        super(itemView);
        this.mContext = context;
    }

    /**
     * 根据ID获取子视图；找到的视图会被缓存，同一条目再次获取时不再查找
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId)
    {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getConvertView()
    {
        return (T) itemView;
    }

    public int getDataPosition()
    {
        return mDataPosition;
    }

    public void setDataPosition(int dataPosition)
    {
        this.mDataPosition = dataPosition;
    }

    public void setText(int viewId, CharSequence text)
    {
        TextView view = getView(viewId);
        view.setText(text);
    }

    public void setTextColorRes(int viewId, int colorResId)
    {
        TextView view = getView(viewId);
        // colorResId is a color resource, resolved against this holder's context.
        view.setTextColor(ContextCompat.getColor(mContext, colorResId));
    }

    public void setBackgroundRes(int viewId, int backgroundResId)
    {
        getView(viewId).setBackgroundResource(backgroundResId);
    }

    public void setImageResource(int viewId, int imageResId)
    {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
    }

    public void setImageUrl(int viewId, String url)
    {
        // Loading is delegated to ImageLoader with this holder's context; the view must be an
        // ImageView.
        ImageLoader.load(mContext, (ImageView) getView(viewId), url);
    }

    public void setImageUrl(int viewId, String url, int placeholderResId)
    {
        ImageLoader.load(mContext, (ImageView) getView(viewId), url, placeholderResId);
    }

    /**
     * true-显示，false-隐藏（GONE，不占位置）
     */
    public void setVisible(int viewId, boolean visible)
    {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
