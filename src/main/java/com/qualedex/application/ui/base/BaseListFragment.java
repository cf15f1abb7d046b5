/*
 * Base fragment for a paged list with pull-to-refresh, automatic load-more, a status layout and a
 * scroll-to-top button. Paging matches the activity variant: onListPullLoad asks the subclass for
 * a page, and the result methods merge rows, toggle load-more and finish the animations. The first
 * load is deferred. initLoad only sets mLazyVisible, and the next onResume clears the flag and
 * loads page 1. The flag is saved with the instance state, so a fragment recreated before that
 * resume still performs its first load. While the first load is pending, reload requests are
 * ignored.
 */
package com.qualedex.application.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment implements RecyclerViewAdapter.OnItemClickListener,
        RecyclerViewAdapter.OnItemChildClickListener {
    // 加载成功
    private static final int LOAD_SUCCESS = 0;
    // 加载失败
    private static final int LOAD_FAILURE = 1;

    /**
     * True from initLoad until onResume consumes it. While it is true, onListPullReload does
     * nothing.
     */
    protected boolean mLazyVisible = false;

    /**
     * Page last requested, starting at 1. pullLoadMore raises it before requesting and a failure
     * lowers it again.
     */
    private int mPageIndex = 1;

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected StatusLayout statusLayout;
    protected ImageView btnScrollTop;
    protected RecyclerViewAdapter<T> mRecyclerAdapter;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps a pending first load across recreation, so it still runs on the first resume
        // afterwards.
        outState.putBoolean("lazyVisible", mLazyVisible);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to the current value when the key is missing.
            mLazyVisible = savedInstanceState.getBoolean("lazyVisible", mLazyVisible);
        }
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.base_pull_list_fragment;
    }

    @Override
    protected void initView() {
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        statusLayout = mRootView.findViewById(R.id.statusLayout);
        btnScrollTop = mRootView.findViewById(R.id.btnScrollTop);

        // 绑定加载失败点击重新加载事件
        statusLayout.setErrorButtonClickListener(v -> {
            // Retries the current page, unless the first load is still pending.
            onListPullReload();
        });

        // 启动内容自动滚动到底时，自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);

        // 设置下拉刷新监听（生命周期会随着Layout组件而结束）
        refreshLayout.setOnRefreshListener(refreshLayout -> pullRefresh());

        // 设置上拉加载更多监听（生命周期会随着Layout组件而结束）
        refreshLayout.setOnLoadMoreListener(refreshLayout -> pullLoadMore());

        // Created once here. Every later paging method uses this adapter without a null check.
        mRecyclerAdapter = onListCreateAdapter();
        mRecyclerAdapter.setOnItemClickListener(this);
        mRecyclerAdapter.setOnItemChildClickListener(this);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(onListLayoutManager());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                super.onScrolled(recyclerView, dx, dy);
                View firstChild = recyclerView.getChildAt(0);
                // An empty list has no first child, which also hides the button. Otherwise the
                // button shows once the top child is at position 3 or later.
                if (firstChild == null || recyclerView.getChildLayoutPosition(firstChild) < 3) {
                    btnScrollTop.setVisibility(View.GONE);
                } else {
                    btnScrollTop.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.setAdapter(mRecyclerAdapter);
        btnScrollTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
        // Hidden at start because the list begins at the top.
        btnScrollTop.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only marks the first load as pending; onResume performs it.
     */
    @Override
    protected void initLoad() {
        // 数据在onResume中加载
        mLazyVisible = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so a later resume, such as returning from another
        // screen, does not reload the list.
        if (mLazyVisible) {
            mLazyVisible = false;
            onListLoadData();
        }
    }

    // 首页数据请求（进入页面就需要去刷新的数据）
    protected void onListLoadData() {
        mPageIndex = 1;
        // The loading view appears only when there are no rows yet, so a reload keeps existing
        // items on screen.
        if (mRecyclerAdapter.getDataCount() == 0) {
            statusLayout.setLoadingMessage("正在加载数据...");
            statusLayout.showLoading();
        }
        onListPullLoad(mPageIndex);
    }

    protected void onListPullReload() {
        // onResume will load page 1 anyway, so a retry before then is dropped.
        if (mLazyVisible) {
            return;
        }
        if (mRecyclerAdapter.getDataCount() == 0) {
            statusLayout.setLoadingMessage("正在加载数据...");
            statusLayout.showLoading();
        }
        onListPullLoad(mPageIndex);
    }

    // 列表重新刷新（会清空列表数据）
    public void onListPullReloadOfClean() {
        if (recyclerView != null && mRecyclerAdapter != null) {
            recyclerView.scrollToPosition(0);
            // Clears in place and notifies the adapter. If the first load is still pending, the
            // reload that follows is skipped.
            mRecyclerAdapter.getList().clear();
            mRecyclerAdapter.notifyDataSetChanged();
        }
        mPageIndex = 1;
        onListPullReload();
    }


    protected void onListPullLoadSuccess(List<T> list, int dataTotalSize) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // Page 1 replaces the list, covering both the first load and a pull refresh; other pages
        // append.
        if (mPageIndex == 1) {
            mRecyclerAdapter.setList(list);
        } else {
            mRecyclerAdapter.addList(list);
        }

        // 根据总数判断有没有更多加载分页
        List<T> dataList = mRecyclerAdapter.getList();
        // For example, with a total of 30 and pages of 10, load-more stays on at 10 and 20 rows
        // and turns off at 30.
        if (dataList != null && dataList.size() < dataTotalSize) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        // 判断有无数据
        if (dataList != null && dataList.size() != 0) {
            statusLayout.hide();
        } else {
            // An empty success always gets this fixed message, replacing any message set by
            // onListPullLoadEmpty.
            statusLayout.setEmptyMessage("暂无数据");
            statusLayout.showEmpty();
        }
        pullResultHandle(LOAD_SUCCESS);
    }

    /**
     * Shows the given message, disables load-more and ends both animations as unsuccessful.
     */
    protected void onListPullLoadEmpty(String message) {
        statusLayout.setEmptyMessage(message);
        statusLayout.showEmpty();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);

        pullResultHandle(LOAD_FAILURE);
    }

    protected void onListPullLoadFailure(String message) {
        // Undoes the pre-increment so a retry or the next load-more requests the same page again.
        // Page 1 is never lowered.
        if (mPageIndex > 1) {
            mPageIndex = mPageIndex - 1;
        }

        // With rows on screen, a failure is only a toast. An empty list shows the error view and
        // its retry button instead.
        if (mRecyclerAdapter.getDataCount() > 0) {
            showToast(message);
            statusLayout.hide();
        } else {
            statusLayout.setErrorMessage(message);
            statusLayout.showError();
        }

        pullResultHandle(LOAD_FAILURE);
    }

    private void pullRefresh() {
        mPageIndex = 1;
        // Load-more is off during a refresh; a successful result turns it back on when more pages
        // remain.
        refreshLayout.setEnableLoadMore(false);
        onListPullLoad(mPageIndex);
    }

    private void pullLoadMore() {
        // The counter moves to the requested page before the subclass is asked for it.
        onListPullLoad(++mPageIndex);
    }

    /**
     * Finishes whichever indicator is running, the refresh or the load-more one, with the success
     * flag.
     */
    private void pullResultHandle(int result) {
        switch (result) {
            case LOAD_SUCCESS:
                refreshLayout.finishRefresh(true);
                refreshLayout.finishLoadMore(true);
                break;
            case LOAD_FAILURE:
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                break;
        }
    }

    protected RecyclerView.LayoutManager onListLayoutManager() {
        // A vertical linear list by default, built from the fragment's context.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemChildClick(View view, int position) {

    }

    protected abstract RecyclerViewAdapter onListCreateAdapter();

    /**
     * Must fetch the given page and answer with onListPullLoadSuccess, onListPullLoadEmpty or
     * onListPullLoadFailure.
     */
    protected abstract void onListPullLoad(int pageIndex);
}
