/*
 * Base for paged pull-to-refresh lists. initView binds the views, wires the SmartRefreshLayout
 * refresh and load-more listeners, and sets up the subclass adapter and a scroll-to-top button.
 * Loading is lazy: initLoad sets mLazyVisible, and the next onResume clears it and starts page 1.
 * Every request goes through the abstract onListPullLoad(pageIndex). The subclass must answer with
 * onListPullLoadSuccess, onListPullLoadEmpty or onListPullLoadFailure, which update the adapter
 * and StatusLayout and end the refresh or load-more animation. mPageIndex is the shared page
 * cursor: set to 1 by refresh and first load, increased by load-more, and stepped back on failure.
 */
package com.qualedex.myapplication.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment implements RecyclerViewAdapter.OnItemClickListener, RecyclerViewAdapter.OnItemChildClickListener {

    /**
     * Internal status codes passed only to pullResultHandle.
     */
    private static final int LOAD_SUCCESS = 0;
    private static final int LOAD_FAILURE = 1;

    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.statusLayout)
    protected StatusLayout statusLayout;
    @BindView(R.id.btn_scroll_top)
    protected ImageView btnScrollTop;

    protected RecyclerViewAdapter<T> mRecyclerAdapter; //RecyclerView适配器

    /**
     * 1-based page cursor; page 1 replaces the adapter list, and higher pages are appended to it.
     */
    private int mPageIndex = 1;
    /**
     * True while the first load is pending. It is saved in the instance state so a restored
     * fragment still loads on resume, and it makes onListPullReload ignore calls until then.
     */
    protected boolean mLazyVisible = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onViewStateRestored.
        outState.putBoolean("lazyVisible", mLazyVisible);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            mLazyVisible = savedInstanceState.getBoolean("lazyVisible", mLazyVisible);
        }
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.base_pull_list_fragment;
    }

    @Override
    protected void initView() {
        // Fills the @BindView fields through BaseListFragment_ViewBinding; it must run before any
        // of those fields is used below.
        ButterKnife.bind(this, mRootView);

        statusLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onListPullReload();
            }
        });

        //自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        //监听下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullRefresh();
            }
        });
        //监听上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pullLoadMore();
            }
        });
        //RecyclerView适配器子类实现
        mRecyclerAdapter = onListCreateAdapter();
        //||Item点击事件
        mRecyclerAdapter.setOnItemClickListener(this);
        //||Item子控件点击事件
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
                // With no child, the position counts as 0. Example: a first visible position of 2
                // hides the button, and 3 shows it.
                int firstVisibleItem = firstChild == null ? 0 : recyclerView.getChildLayoutPosition(firstChild);
                if ((firstVisibleItem < 3)) {
                    btnScrollTop.setVisibility(View.GONE);
                } else {
                    btnScrollTop.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerView.setAdapter(mRecyclerAdapter);

        btnScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.scrollToPosition(0);
            }
        });
        // Starts hidden; the scroll listener shows it once the third row is passed.
        btnScrollTop.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        //第一次进入页面：懒加载，记录页面状态，等到onResume在回调里加载数据
        mLazyVisible = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        //懒加载，第一次进入页面
        if (mLazyVisible) {
            // Cleared before loading so a later onResume does not fetch again.
            mLazyVisible = false;
            onListLoadData();
        }
    }

    /**
     * 初始化加载数据
     */
    protected void onListLoadData() {
        mPageIndex = 1;
        // The full-screen loading view appears only when the list is empty; otherwise the current
        // items stay on screen.
        if (mRecyclerAdapter.getDataCount() == 0) {
            statusLayout.setLoadingMessage("正在加载数据...");
            statusLayout.showLoading();
        }
        //页面加载数据
        onListPullLoad(mPageIndex);
    }

    /**
     * 重载分页数据
     */
    protected void onListPullReload() {
        // While the lazy first load is pending, onResume will load, so this request is dropped.
        if (mLazyVisible) {
            return;
        }
        if (mRecyclerAdapter.getDataCount() == 0) {
            statusLayout.setLoadingMessage("正在加载数据...");
            statusLayout.showLoading();
        }
        //页面加载数据
        onListPullLoad(mPageIndex);
    }

    /**
     * 重新加载数据
     */
    public void onListPullReloadOfClean() {
        if (recyclerView != null && mRecyclerAdapter != null) {
            recyclerView.scrollToPosition(0);

            List<T> list = mRecyclerAdapter.getList();
            // Empties the list returned by getList and redraws before reloading from page 1.
            list.clear();
            mRecyclerAdapter.notifyDataSetChanged();
        }

        //清理列表
        mPageIndex = 1;
        // Does nothing if the lazy first load is still pending.
        onListPullReload();
    }

    /**
     * 创建列表适配器
     *
     * @return RecyclerViewAdapter<T>
     */
    protected abstract RecyclerViewAdapter onListCreateAdapter();

    /**
     * 创建列表布局(L: 线性列表; G: 网格列表)
     *
     * @return RecyclerView.LayoutManager
     */
    protected RecyclerView.LayoutManager onListLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * 数据加载成功，<dataList需要手动控制>
     *
     * @param dataList 返回的数据结果集
     * @param limit    数据总数
     */
    protected void onListPullLoadSuccess(List<T> dataList, int limit) {
        // A null result is handled as an empty page.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        if (mPageIndex == 1) {
            mRecyclerAdapter.setList(dataList);
        } else {
            mRecyclerAdapter.addList(dataList);
        }

        List<T> list = mRecyclerAdapter.getList();
        // limit is the total item count on the server. Example: 20 items shown with limit 45 keeps
        // load-more on; 45 shown with limit 45 turns it off.
        if (list != null && list.size() < limit) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

        // An empty list after a page-1 load shows the empty view; otherwise the status overlay is
        // hidden.
        if (list == null || list.size() == 0) {
            statusLayout.setEmptyMessage("暂无数据");
            statusLayout.showEmpty();
        } else {
            statusLayout.hide();
        }

        pullResultHandle(LOAD_SUCCESS);
    }

    /**
     * 数据加载为空，<需要手动调用>
     *
     * @param tips 错误消息
     */
    protected void onListPullLoadEmpty(String tips) {
        statusLayout.setEmptyMessage(tips);
        statusLayout.showEmpty();

        // Disables load-more and ends both animations as failed; pullResultHandle then ends them
        // again with the failure status.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);

        pullResultHandle(LOAD_FAILURE);
    }

    /**
     * 数据加载失败，<需要手动调用>
     *
     * @param tips 错误消息
     */
    protected void onListPullLoadFailure(String tips) {
        // Steps back so the next load-more asks for the same page again. Example: loading page 3
        // fails, the cursor returns to 2, and the next pull requests 3.
        if (mPageIndex > 1) {
            mPageIndex -= 1;
        }
        // When items are already shown, the error appears as a toast and the list stays visible;
        // otherwise the error view with its retry button is shown.
        if (mRecyclerAdapter.getDataCount() > 0) {
            showToast(tips);
            statusLayout.hide();
        } else {
            statusLayout.setErrorMessage(tips);
            statusLayout.showError();
        }

        pullResultHandle(LOAD_FAILURE);
    }

    /**
     * 下拉刷新
     */
    private void pullRefresh() {
        mPageIndex = 1;
        // Load-more stays off during a refresh; onListPullLoadSuccess turns it back on when fewer
        // than limit items are held.
        refreshLayout.setEnableLoadMore(false);
        onListPullLoad(mPageIndex);
    }

    /**
     * 上拉加载
     */
    private void pullLoadMore() {
        // Pre-increment: the cursor advances before the request, so a failure must undo it.
        onListPullLoad(++mPageIndex);
    }

    /**
     * 列表数据请求回调处理
     *
     * @param status 0: 成功; 1:失败
     */
    private void pullResultHandle(int status) {
        // Ends both the refresh and the load-more animation, since the caller does not record
        // which one started the request.
        if (status == LOAD_SUCCESS) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        } else if (status == LOAD_FAILURE) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 页面加载数据
     *
     * @param pageIndex 请求列表Page下标(页大小由子类定义)
     */
    protected abstract void onListPullLoad(int pageIndex);

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemChildClick(View view, int position) {

    }
}
