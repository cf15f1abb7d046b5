/*
 * Paged list screen built from a pull-to-refresh layout, a RecyclerView, a status overlay and a
 * scroll-to-top button. Subclasses supply the adapter and implement onListPullLoad(page). When a
 * request finishes they call onListPullLoadSuccess, onListPullLoadEmpty or onListPullLoadFailure,
 * which stop the refresh indicators. mPageIndex is the shared page counter: the first load and a
 * refresh reset it to 1, load-more raises it before requesting, and a failure rolls it back. Page
 * 1 results replace the list, later pages are appended, and load-more stays on only while the list
 * is shorter than the reported total.
 */
package com.qualedex.myapplication.ui.base;

import android.view.View;
import android.widget.ImageView;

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

public abstract  class BaseListActivity <T> extends BaseActivity implements RecyclerViewAdapter.OnItemClickListener, RecyclerViewAdapter.OnItemChildClickListener {
	/**
	 * Result codes used only by pullResultHandle.
	 */
	private static final int LOAD_SUCCESS = 0x0000;
	private static final int LOAD_FAILURE = 0x0001;

	@BindView(R.id.refreshLayout)
	protected SmartRefreshLayout refreshLayout;
	@BindView(R.id.recyclerView)
	protected RecyclerView recyclerView;
	@BindView(R.id.statusLayout)
	protected StatusLayout statusLayout;
	@BindView(R.id.btn_scroll_top)
	protected ImageView btnScrollTop;

	protected RecyclerViewAdapter<T> mRecyclerAdapter; // list适配器
	/**
	 * 1-based number of the page most recently requested.
	 */
	private int mPageIndex = 1;// list请求页数

	@Override
	protected void initView() {
		// Binds the annotated views; this must run before any of them is used below.
		ButterKnife.bind(this);

		statusLayout.setErrorButtonClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onListPullReload();
			}
		});
		refreshLayout.setEnableAutoLoadMore(true);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				pullRefresh();
			}
		});
		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				pullLoadMore();
			}
		});

		// The adapter is created once here, and both click interfaces are routed to this
		// activity's overridable handlers.
		mRecyclerAdapter = onListCreateAdapter();
		mRecyclerAdapter.setOnItemClickListener(this);
		mRecyclerAdapter.setOnItemChildClickListener(this);

		recyclerView.setItemAnimator(null);
		recyclerView.setLayoutManager(onListLayoutManager());
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				super.onScrolled(recyclerView, dx, dy);

				View topChild = recyclerView.getChildAt(0);
				// The button appears once the first visible child is at layout position 3 or
				// later, that is after scrolling past the first three rows.
				int firstItemPos = recyclerView.getChildLayoutPosition(topChild);
				if (firstItemPos < 3) {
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
		btnScrollTop.setVisibility(View.GONE);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initLoad() {
		// The first load runs when the superclass calls initLoad.
		onListLoadData();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected int onBindLayoutResId() {
		return R.layout.base_pull_list_activity;
	}

	/**
	 * 列表首次加载数据
	 */
	protected void onListLoadData() {
		mPageIndex = 1;
		// The full-screen loading state shows only when no rows are displayed; with rows already
		// present, the pull indicators show progress instead.
		if (mRecyclerAdapter.getDataCount() == 0) {
			statusLayout.setLoadingMessage("正在加载数据...");
			statusLayout.showLoading();
		}
		onListPullLoad(mPageIndex);
	}

	/**
	 * 列表重新加载数据
	 */
	protected void onListPullReload() {
		if (mRecyclerAdapter.getDataCount() == 0) {
			statusLayout.setLoadingMessage("正在加载数据...");
			statusLayout.showLoading();
		}
		// Re-requests mPageIndex as it is, without resetting it; after a failed page 1 it asks for
		// page 1 again.
		onListPullLoad(mPageIndex);
	}

	/**
	 * 清除数据重新列表
	 */
	public void onListPullReloadOfClean() {
		if (recyclerView != null && mRecyclerAdapter != null) {
			recyclerView.scrollToPosition(0);
			// Empties the adapter list in place and resets to page 1, so the reload shows the
			// loading state and its result replaces the list.
			mRecyclerAdapter.getList().clear();
			mRecyclerAdapter.notifyDataSetChanged();
		}
		mPageIndex = 1;
		onListPullReload();
	}

	/**
	 * 创建recyclerView的layoutManager
	 *
	 * @return
	 */
	protected RecyclerView.LayoutManager onListLayoutManager() {
		return new LinearLayoutManager(getActivity());
	}

	/***
	 * 获取需要开发者自己实现
	 *
	 * @return
	 */
	protected abstract RecyclerViewAdapter onListCreateAdapter();

	/**
	 * 列表数据加载，需要开发者自己实现请求
	 *
	 * @param index
	 */
	protected abstract void onListPullLoad(int index);

	/**
	 * 列表加载成功处理
	 *
	 * @param data
	 * @param count
	 */
	protected void onListPullLoadSuccess(List<T> data, int count) {
		// Null data is handled as an empty page.
		if (data == null) {
			data = new ArrayList<T>();
		}
		if (mPageIndex == 1) {
			mRecyclerAdapter.setList(data);
		} else {
			mRecyclerAdapter.addList(data);
		}

		List<T> list = mRecyclerAdapter.getList();
		// Example: 20 rows shown with count 45 keeps load-more on; at 45 rows, or when count is 0,
		// it turns off.
		if (list != null && list.size() < count) {
			refreshLayout.setEnableLoadMore(true);
		} else {
			refreshLayout.setEnableLoadMore(false);
		}
		if (list == null || list.size() == 0) {
			statusLayout.setEmptyMessage("暂无数据");
			statusLayout.showEmpty();
		} else {
			statusLayout.hide();
		}
		this.pullResultHandle(LOAD_SUCCESS);
	}

	/**
	 * 列表加载数据为空处理
	 */
	protected void onListPullLoadEmpty(String message) {
		statusLayout.setEmptyMessage(message);
		statusLayout.showEmpty();
		// Load-more is turned off, and unlike the failure path the page index is not rolled back.
		refreshLayout.setEnableLoadMore(false);
		refreshLayout.finishRefresh(false);
		refreshLayout.finishLoadMore(false);
		this.pullResultHandle(LOAD_FAILURE);
	}

	/**
	 * 列表加载失败处理
	 */
	protected void onListPullLoadFailure(String message) {
		// Undoes the increment from pullLoadMore: if page 3 fails the index returns to 2, and the
		// next load-more asks for page 3 again.
		if (mPageIndex > 1) {
			mPageIndex = mPageIndex - 1;
		}
		// With rows already shown, the error appears as a toast and the list stays. With none, the
		// status layout shows the error, and its button retries through onListPullReload.
		if (mRecyclerAdapter.getDataCount() > 0) {
			this.showToast(message);
			statusLayout.hide();
		} else {
			statusLayout.setErrorMessage(message);
			statusLayout.showError();
		}
		this.pullResultHandle(LOAD_FAILURE);
	}

	/* 下拉刷新 ********************************************************************************************/

	/**
	 * 下拉刷新
	 */
	private void pullRefresh() {
		mPageIndex = 1;
		// Load-more is turned off during a refresh and turned back on only by a successful result
		// whose list is still shorter than the count.
		refreshLayout.setEnableLoadMore(false);
		onListPullLoad(mPageIndex);
	}

	/**
	 * 上拉加载
	 */
	private void pullLoadMore() {
		// The index is raised before the request, for example from 1 to 2, and a failure rolls it
		// back.
		onListPullLoad(++mPageIndex);
	}

	private void pullResultHandle(int resultType) {
		switch (resultType) {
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

	/**
	 * Empty default handlers; subclasses override the ones they need.
	 */
	@Override
	public void onItemChildClick(View view, int pos) {

	}

	@Override
	public void onItemClick(View view, int position) {

	}
}
