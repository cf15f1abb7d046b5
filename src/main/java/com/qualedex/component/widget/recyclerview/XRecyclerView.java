/*
 * Wraps any RecyclerView adapter so the list shows a pull-to-refresh header first, then any added
 * footers, then a load-more footer last. dispatchTouchEvent grows the refresh header while the
 * list sits at its top and, on release, either starts a refresh through the listener or collapses
 * it; the caller ends a refresh with onRefreshComplete. Load-more starts on a tap of its footer
 * or, in auto mode, on reaching the bottom, and the caller ends it with onLoadMoreComplete. The
 * header and footer lists are shared with the inner WrapAdapter, which reads their sizes live to
 * offset positions and view types.
 */
package com.qualedex.component.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持下拉刷新、上拉加载更多和头部/底部视图的RecyclerView。
 * 下拉刷新头部总是第一个头部，加载更多底部总是最后一个底部，两者都计入头部/底部个数；
 * setAdapter 传入的Adapter被包装，getAdapter 返回包装后的Adapter。
 */
public class XRecyclerView extends RecyclerView
{
    /**
     * Header and footer view types are these bases plus the index in their list; the wrapped
     * adapter's own types must stay outside both ranges to reach it.
     */
    private static final int TYPE_HEADER = 0x40000000;
    private static final int TYPE_FOOTER = 0x50000000;

    /**
     * Index 0 of mHeaderViews is always the refresh header and the last entry of mFooterViews is
     * always the load-more holder, since nothing removes them and addFooterView inserts before it.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private final TextView mRefreshView;
    private final TextView mLoadMoreView;
    /**
     * 56dp in pixels: the pull distance that triggers a refresh, the height the header holds while
     * refreshing, and the load-more row's height.
     */
    private final int mRefreshHeight;

    private XRecyclerViewListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable;
    private boolean mPullLoadAutoEnable;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    /**
     * Current refresh header height in pixels, never negative; mLastY is the raw Y of the previous
     * touch event.
     */
    private float mPullHeight;
    private float mLastY;

    public XRecyclerView(Context context)
    {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mRefreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        mRefreshView = createStateView();
        // RecyclerView.LayoutParams with zero height, so the header starts hidden and WrapAdapter
        // keeps these params; setPullHeight then changes this height.
        mRefreshView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mHeaderViews.add(mRefreshView);
        mLoadMoreView = createStateView();
        // Hidden until setPullLoadEnable(true).
        mLoadMoreView.setVisibility(GONE);
        mLoadMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // The footer sits in a wrap_content holder, so hiding it leaves a row of no height.
        FrameLayout loadMoreHolder = new FrameLayout(context);
        loadMoreHolder.addView(mLoadMoreView, LayoutParams.MATCH_PARENT, mRefreshHeight);
        mFooterViews.add(loadMoreHolder);
    }

    private TextView createStateView()
    {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        return view;
    }

    public interface XRecyclerViewListener
    {
        void onRefresh();

        void onLoadMore();
    }

    public void setXRecyclerViewListener(XRecyclerViewListener listener)
    {
        this.mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable)
    {
        this.mPullRefreshEnable = enable;
    }

    /**
     * 是否有更多数据可加载；false 时隐藏加载更多底部
     */
    public void setPullLoadEnable(boolean enable)
    {
        this.mPullLoadEnable = enable;
        mLoadMoreView.setVisibility(enable ? VISIBLE : GONE);
        updateLoadMoreText();
    }

    /**
     * true-滚动到底部时自动加载更多，false-点击底部加载更多
     */
    public void setPullLoadAutoEnable(boolean enable)
    {
        this.mPullLoadAutoEnable = enable;
        updateLoadMoreText();
    }

    public void onRefreshComplete()
    {
        // mRefreshing is cleared before the height reset so the header text falls back to the pull
        // prompt; touches then reach the pull logic again.
        mRefreshing = false;
        setPullHeight(0);
    }

    public void onLoadMoreComplete()
    {
        mLoadingMore = false;
        updateLoadMoreText();
    }

    /**
     * 添加底部视图，排在加载更多底部之前
     */
    public void addFooterView(View view)
    {
        // size() - 1 keeps the load-more holder last: with footers [A, holder], the new view lands
        // at index 1, giving [A, new, holder].
        mFooterViews.add(mFooterViews.size() - 1, view);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    public int getHeaderViewsCount()
    {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount()
    {
        return mFooterViews.size();
    }

    @Override
    public void setAdapter(Adapter adapter)
    {
        // The caller's adapter is wrapped, so getAdapter, its notifications and every position the
        // layout manager sees include headers and footers.
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    @Override
    public void setLayoutManager(LayoutManager layout)
    {
        super.setLayoutManager(layout);
        // In a grid the headers and footers take a whole row.
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layout;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isHeaderOrFooter(position) ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    private boolean isHeaderOrFooter(int position)
    {
        // True while no adapter is set; otherwise the first header-count and last footer-count
        // positions. Example: 1 header, 10 data and 2 footers give 13 rows, of which positions 0,
        // 11 and 12 match.
        return position < mHeaderViews.size() || getAdapter() == null
                || position >= getAdapter().getItemCount() - mFooterViews.size();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // With pulling disabled or a refresh running, touches pass straight through and the header
        // stays as it is.
        if (!mPullRefreshEnable || mRefreshing) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // mLastY is updated on every move, so dy is the step since the previous event; a
                // 100px drag adds 50px to the header however it is split.
                float dy = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // At the top, pulling down grows the refresh header by half the finger's travel;
                // the list itself does not move while the header shows.
                if (!canScrollVertically(-1) && (dy > 0 || mPullHeight > 0)) {
                    setPullHeight(mPullHeight + dy / 2);
                    if (mPullHeight > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with mRefreshHeight 168px: releasing at 170px starts a refresh and holds
                // the header at 168px; releasing at 100px, or with no listener set, collapses it
                // to 0.
                if (mPullHeight > 0) {
                    if (mPullHeight >= mRefreshHeight && mListener != null) {
                        // Set before setPullHeight so the header shows the refreshing text.
                        mRefreshing = true;
                        setPullHeight(mRefreshHeight);
                        mListener.onRefresh();
                    } else {
                        setPullHeight(0);
                    }
                    // The press ends as a pull, not as a click on the row under the finger.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setPullHeight(float height)
    {
        // Pushing back up past zero clamps to 0; the layout height is truncated to whole pixels.
        mPullHeight = Math.max(0, height);
        mRefreshView.setText(mRefreshing ? "正在刷新..." : mPullHeight >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
        mRefreshView.getLayoutParams().height = (int) mPullHeight;
        mRefreshView.requestLayout();
    }

    @Override
    public void onScrolled(int dx, int dy)
    {
        super.onScrolled(dx, dy);
        // dy > 0 means the content moved toward its end; with no room left below, the list is at
        // its bottom.
        if (mPullLoadAutoEnable && dy > 0 && !canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void startLoadMore()
    {
        // Repeated bottom scrolls or taps start only one load until onLoadMoreComplete, and
        // nothing starts during a refresh or without a listener.
        if (!mPullLoadEnable || mLoadingMore || mRefreshing || mListener == null) {
            return;
        }
        // Set before the text update so the footer shows the loading text before onLoadMore runs.
        mLoadingMore = true;
        updateLoadMoreText();
        mListener.onLoadMore();
    }

    private void updateLoadMoreText()
    {
        mLoadMoreView.setText(mLoadingMore ? "正在加载..." : mPullLoadAutoEnable ? "上拉加载更多" : "点击加载更多");
    }

    /**
     * 在外部Adapter的数据前后加上头部和底部；数据变化按偏移转发
     */
    private class WrapAdapter extends Adapter<ViewHolder>
    {
        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter)
        {
            this.mAdapter = adapter;
            // Data changes of the wrapped adapter are forwarded with positions shifted by the
            // header count; moves fall back to a full refresh.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return mHeaderViews.size() + mAdapter.getItemCount() + mFooterViews.size();
        }

        @Override
        public int getItemViewType(int position)
        {
            int dataCount = mAdapter.getItemCount();
            if (position < mHeaderViews.size()) {
                return TYPE_HEADER + position;
            } else if (position >= mHeaderViews.size() + dataCount) {
                // Example with 1 header, 10 data items and 2 footers: position 11 gives
                // TYPE_FOOTER + 0 and position 12 gives TYPE_FOOTER + 1.
                return TYPE_FOOTER + position - mHeaderViews.size() - dataCount;
            }
            return mAdapter.getItemViewType(position - mHeaderViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = null;
            // Footers are matched first; any type outside both ranges goes to the wrapped adapter.
            if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooterViews.size()) {
                view = mFooterViews.get(viewType - TYPE_FOOTER);
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
                view = mHeaderViews.get(viewType - TYPE_HEADER);
            }
            if (view == null) {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            // Views without RecyclerView params, such as the load-more holder, get full width and
            // wrap_content height; the refresh header keeps its own params.
            if (!(view.getLayoutParams() instanceof LayoutParams)) {
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewHolder holder = new ViewHolder(view) {
            };
            // Each header and footer view exists once, so its holder is never recycled.
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position)
        {
            int dataPosition = position - mHeaderViews.size();
            // Header and footer rows bind nothing; this class fills their views directly.
            if (dataPosition >= 0 && dataPosition < mAdapter.getItemCount()) {
                // The wrapped adapter's onBindViewHolder is called directly, so a holder's adapter
                // position stays the position in this list, headers included.
                mAdapter.onBindViewHolder(holder, dataPosition);
            }
        }
    }
}
