/*
 * Base activity for a paged list with pull-to-refresh, automatic load-more, a status layout for
 * the loading, empty and error states, and a scroll-to-top button. One page counter drives paging.
 * The first load, refresh, load-more and retry all call the subclass's onListPullLoad with a page
 * number. The subclass reports each result through onListPullLoadSuccess, onListPullLoadEmpty or
 * onListPullLoadFailure, which finish the refresh and load-more animations. Page 1 replaces the
 * adapter's list and later pages append to it, and load-more stays enabled only while fewer items
 * are held than the reported total.
 */
package com.qualedex.application.ui.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity implements RecyclerViewAdapter.OnItemClickListener,
        RecyclerViewAdapter.OnItemChildClickListener {
    // 加载成功
    private static final int LOAD_SUCCESS = 0;
    // 加载失败
    private static final int LOAD_FAILURE = 1;

    /**
     * Page last requested, starting at 1. Load-more raises it before the request and a failure
     * lowers it again.
     */
    private int mPageIndex = 1;

    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected StatusLayout statusLayout;
    protected ImageView btnScrollTop;
    protected RecyclerViewAdapter<T> mRecyclerAdapter;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.base_pull_list_activity;
    }

    @Override
    protected void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        statusLayout = findViewById(R.id.statusLayout);
        btnScrollTop = findViewById(R.id.btnScrollTop);

        // 绑定加载失败点击重新加载事件
        statusLayout.setErrorButtonClickListener(v -> {
            // Retries the current page number, which a failed load-more has already rolled back.
            onListPullReload();
        });

        // 启动内容自动滚动到底时，自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);

        // 设置下拉刷新监听（生命周期会随着Layout组件而结束）
        refreshLayout.setOnRefreshListener(refreshLayout -> pullRefresh());

        // 设置上拉加载更多监听（生命周期会随着Layout组件而结束）
        refreshLayout.setOnLoadMoreListener(refreshLayout -> pullLoadMore());

        // Created once here. Every later method uses this adapter without a null check.
        mRecyclerAdapter = onListCreateAdapter();
        mRecyclerAdapter.setOnItemClickListener(this);
        mRecyclerAdapter.setOnItemChildClickListener(this);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(onListLayoutManager());
        recyclerView.setAdapter(mRecyclerAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The button appears once the top visible child sits at adapter position 3 or
                // later, that is, after the first three rows have scrolled away.
                if (recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0)) < 3) {
                    btnScrollTop.setVisibility(View.GONE);
                } else {
                    btnScrollTop.setVisibility(View.VISIBLE);
                }
            }
        });

        btnScrollTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
        btnScrollTop.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        // Loads the first page as soon as the activity initialises.
        onListLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 首页数据请求（进入页面就需要去刷新的数据）
    protected void onListLoadData() {
        mPageIndex = 1;
        // The full-screen loading view appears only for an empty list, so a reload over existing
        // items keeps them visible.
        if (mRecyclerAdapter.getDataCount() == 0) {
            statusLayout.setLoadingMessage("正在加载数据...");
            statusLayout.showLoading();
        }
        onListPullLoad(mPageIndex);
    }

    /**
     * Requests the current page again without resetting it. The error button and
     * onListPullReloadOfClean both use it.
     */
    protected void onListPullReload() {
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
            // The list is cleared in place and the adapter notified before page 1 is requested
            // again.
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

        // Page 1 covers both the first load and a pull refresh, so it replaces the list; other
        // pages append.
        if (mPageIndex == 1) {
            mRecyclerAdapter.setList(list);
        } else {
            mRecyclerAdapter.addList(list);
        }

        // 根据总数判断有没有更多加载分页
        List<T> dataList = mRecyclerAdapter.getList();
        // For example, with a total of 45 and pages of 20, after page 2 the list holds 40, so
        // load-more stays on. After page 3 it holds 45 and load-more is turned off. A total of 0
        // also turns it off.
        if (dataList != null && dataList.size() < dataTotalSize) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        // 判断有无数据
        if (dataList != null && dataList.size() != 0) {
            statusLayout.hide();
        } else {
            // A successful load with no rows shows the empty state with whatever message was set
            // before.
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
        // Undoes the increment from pullLoadMore, so the next load-more or retry asks for the same
        // page. Page 1 is never lowered.
        if (mPageIndex > 1) {
            mPageIndex = mPageIndex - 1;
        }

        // When items are already shown, the error is only a toast and the list stays. When none
        // are shown, the error view with its retry button takes over.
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
        // Load-more is off while a refresh runs; the success callback turns it back on if more
        // pages remain.
        refreshLayout.setEnableLoadMore(false);
        onListPullLoad(mPageIndex);
    }

    private void pullLoadMore() {
        // Pre-increment: the counter already names the requested page when onListPullLoad runs.
        onListPullLoad(++mPageIndex);
    }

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
        // A vertical linear list by default; subclasses may override it.
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemChildClick(View view, int position) {

    }

    protected abstract RecyclerViewAdapter onListCreateAdapter();

    /**
     * Must start loading the given page and report back through one of the three result methods.
     */
    protected abstract void onListPullLoad(int pageIndex);
}
