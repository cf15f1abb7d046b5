/*
 * Shows a two-column grid of products for one category or keyword. A title bar and a filter
 * toolbar sit stacked in a header that slides with the scroll. Loading starts in initLoad, which
 * resolves a category id from cached categories and fetches them first if absent. It then requests
 * the filter menu and page 1. Filter picks write into mHashMap and mSort, which every product
 * request sends, and each filter change clears the list and reloads from page 1. Responses return
 * through setPullRequestSuccess or setPullRequestFailure, which use mPageIndex to choose replace
 * versus append and to update the status overlay and footer.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.XRecyclerView;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.http.task.SearchTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductCategory;
import com.qualedex.application.model.PropsKeyValue;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseReceiverActivity;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.view.ActionBarLayout;
import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.application.widget.ProductDividerItemDecoration;
import com.qualedex.application.widget.RecyclerScrollListener;
import com.qualedex.application.widget.ToolbarMenuPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends BaseReceiverActivity implements RecyclerViewAdapter.OnItemClickListener,
        RecyclerViewAdapter.OnItemChildClickListener {

    /**
     * Result codes passed to pullHandle; only LOAD_SUCCESS runs the empty-state logic, while both
     * codes end the pull indicators.
     */
    protected static final int LOAD_SUCCESS = 0;
    protected static final int LOAD_FAILURE = 1;

    /**
     * Keys read in initData; the title value is also matched against category display names in
     * initCategoryList.
     */
    public static final String EXTRA_TITLE = "p_title";
    public static final String EXTRA_KEYWORD = "p_keyword";

    private StatusLayout mPageLoadingView;
    private XRecyclerView mRecyclerView;//列表
    private ProductListAdapter mProductListAdapter;
    private RecyclerScrollListener mRecyclerScrollListener;
    private LinearLayout mHeaderViewContainer;//头部布局
    private ProductListFilterToolbar mFilterToolbar;
    private ImageView btn_scroll_top;
    private TextView mNoneView;//底部空视图

    private List<ProductCategory> mProductCategories;
    private String mTitle;
    private String mKeyword;
    /**
     * 1-based page for the next product request: pullRefresh resets it to 1, pullLoadMore
     * increments it, and a failed later page steps it back.
     */
    private int mPageIndex = 1;
    /**
     * Filter parameters by name ("category_id", "district", "prop", plus any keys the toolbar's
     * map selection supplies), flattened for every product request; entries persist across reloads
     * until overwritten or removed.
     */
    private Map<String, String> mHashMap = new HashMap<>();
    /**
     * Sort key sent with every product request; replaced only by the sort tab.
     */
    private String mSort = "All";
    /**
     * Header slide distance in pixels; must be set before the scroll listener is built, since the
     * listener takes it in its constructor.
     */
    private int mTopHeaderHeight = 0;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected List<String> broadcastFilter() {
        List<String> actionFilter = new ArrayList<>();
        actionFilter.add("com.qualedex.k3.product_follow_state_changed");
        actionFilter.add("com.qualedex.k3.state_changed");
        return actionFilter;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            // A follow change only rebinds the current rows so follow icons redraw; a general
            // state change clears the list and reloads page 1.
            case "com.qualedex.k3.product_follow_state_changed": {
                if (mProductListAdapter != null) {
                    mProductListAdapter.notifyDataSetChanged();
                }
            }
            break;
            case "com.qualedex.k3.state_changed": {
                pullRefreshOfClean();
            }
            break;
        }
    }

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);
    }

    @Override
    protected void initView() {
        // 48dp converted to pixels, used both as the scroll listener's threshold and as how far
        // onHide moves the header.
        mTopHeaderHeight = UIUtils.dipToPx(48.0F);

        btn_scroll_top = findViewById(R.id.btnScrollTop);
        btn_scroll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(getActivity(), "backfunction", mTitle);
                // Bring the header back before jumping, so the title bar and filters are in place
                // at the top.
                mRecyclerScrollListener.onShow();
                mRecyclerView.scrollToPosition(0);
            }
        });

        // Hidden until onScrolled sees a first visible item at layout position 3 or later.
        btn_scroll_top.setVisibility(View.GONE);
        mHeaderViewContainer = findViewById(R.id.layout_header_container);
        OnInitHeaderView(mHeaderViewContainer);

        mPageLoadingView = findViewById(R.id.pageLoadingView);
        mPageLoadingView.setLoadingMessage("");
        mPageLoadingView.setEmptyMessage("暂无数据");
        mPageLoadingView.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry path: if categories never loaded, the whole startup chain reruns;
                // otherwise only the current page request is reissued.
                if (mProductCategories == null) {
                    ProductListActivity.this.initCategoryList();
                } else {
                    ProductListActivity.this.onRefresh();
                }
            }
        });

        mRecyclerView = findViewById(R.id.xRecyclerView);
        // These settings are defaults: OnInitXRecyclerView, called below, swaps in a two-column
        // grid and turns pull-to-refresh off.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setPullRefreshEnable(true);
        mRecyclerView.setPullLoadEnable(false);
        // Auto load-more is armed, but nothing loads until setPullLoadEnable(true) is set after a
        // page returns fewer items than the total.
        mRecyclerView.setPullLoadAutoEnable(true);
        mRecyclerView.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onRefresh() {
                pullRefresh();
            }

            @Override
            public void onLoadMore() {
                pullLoadMore();
            }
        });
        // The header tracks the list: onMoved shifts it up by the reported distance, onShow and
        // onHide animate it fully back to 0 or up by mTopHeaderHeight.
        mRecyclerScrollListener = new RecyclerScrollListener(mTopHeaderHeight) {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                View firstChild = recyclerView.getChildAt(0);
                // Layout position of the topmost attached child; positions 0 to 2 keep the
                // scroll-to-top button hidden, 3 and above show it.
                int index = recyclerView.getChildLayoutPosition(firstChild);
                if (index < 3) {
                    btn_scroll_top.setVisibility(View.GONE);
                } else {
                    btn_scroll_top.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onMoved(int distance) {
                mHeaderViewContainer.setTranslationY(-distance);
            }

            @Override
            public void onShow() {
                mHeaderViewContainer.animate().translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2)).start();
            }

            @Override
            public void onHide() {
                mHeaderViewContainer.animate().translationY(-mTopHeaderHeight)
                        .setInterpolator(new AccelerateInterpolator(2)).start();
            }
        };
        mRecyclerView.addOnScrollListener(mRecyclerScrollListener);
        OnInitXRecyclerView(mRecyclerView);

        // Built after OnInitXRecyclerView so the header count it receives includes anything added
        // in that hook.
        mProductListAdapter = new ProductListAdapter(this);
        mProductListAdapter.setExternalHeaderViewsCount(mRecyclerView.getHeaderViewsCount());
        mProductListAdapter.setOnItemClickListener(this);
        mProductListAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mProductListAdapter);
    }

    /**
     * Overridable hook filling the header container: the action bar is added first and sits above
     * the filter toolbar.
     */
    protected void OnInitHeaderView(LinearLayout headerViewContainer) {
        ActionBarLayout actionBarLayout = new ActionBarLayout(getActivity());
        actionBarLayout.setTitle(mTitle);
        actionBarLayout.setLeftImageIcon(R.drawable.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBarLayout.setRightImageIcon(R.drawable.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarMenuPopupWindow menuPopupWindow = new ToolbarMenuPopupWindow(getActivity());
                menuPopupWindow.setFocusable(true);
                menuPopupWindow.hideHomeTab();
                menuPopupWindow.setOutsideTouchable(true);
                // A background drawable lets the outside-touchable setting dismiss the popup on
                // older Android versions.
                menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                // The negative y offset lifts the menu 30 px over the anchor button.
                menuPopupWindow.showAsDropDown(v, 0, -30);
            }
        });

        mFilterToolbar = new ProductListFilterToolbar(this);
        // Tab structure comes from the cached settings config; attribute options arrive later
        // through httpRequestFilterMenu.
        mFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getProductFilterMenu());
        mFilterToolbar.setOnItemSelectedListener(new ProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(int position, KeyValue data) {
                // Area with a null or empty key drops the district filter, otherwise stores
                // "key:name", e.g. key "12", name "East" gives "12:East". Sort replaces mSort and
                // attribute sets "prop". Any pick then reloads from page 1.
                switch (position) {
                    case ProductListFilterToolbar.TYPE_AREA: {
                        if (data == null || TextUtils.isEmpty(data.getKey())) {
                            mHashMap.remove("district");
                        } else {
                            mHashMap.put("district", data.getKey() + ":" + data.getName());
                        }
                    }
                    break;
                    case ProductListFilterToolbar.TYPE_SORT:
                        mSort = data.getKey();
                        break;
                    case ProductListFilterToolbar.TYPE_ATTRIBUTE:
                        mHashMap.put("prop", data.getKey());
                        break;
                }
                ProductListActivity.this.pullRefreshOfClean();
            }

            @Override
            public void onSelectedClick(int position, HashMap<String, String> data) {
                // Merges a multi-field selection; keys absent from data keep their earlier values.
                mHashMap.putAll(data);
                ProductListActivity.this.pullRefreshOfClean();
            }
        });

        headerViewContainer.addView(actionBarLayout);
        headerViewContainer.addView(mFilterToolbar);
    }

    protected void OnInitXRecyclerView(XRecyclerView recyclerView) {
        // Replaces the linear manager from initView with a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ProductDividerItemDecoration dividerItemDecoration = new ProductDividerItemDecoration(this, 8);
        // 82dp of top spacing; onHide moves the header by only 48dp, so any part of the header
        // below that height stays on screen.
        dividerItemDecoration.setTopSpace(UIUtils.dipToPx(82.0F));
        // With pull-to-refresh off, reloads come only from filters, broadcasts and the retry
        // button.
        recyclerView.setPullRefreshEnable(false);
        recyclerView.setPullLoadEnable(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void initLoad() {
        initCategoryList();
    }

    protected void onRefresh() {
        httpRequestProduct();
    }

    // load more product
    protected void onLoadMore(int pageIndex) {
        // The pageIndex argument is not read; httpRequestProduct takes the page from
        // getPageIndex().
        httpRequestProduct();
    }

    protected void pullRefreshOfClean() {
        // Emptying first makes pullRefresh see zero items and show the full-page loading view
        // instead of stale rows.
        mProductListAdapter.getList().clear();
        mProductListAdapter.notifyDataSetChanged();
        pullRefresh();
    }

    protected void pullRefresh() {
        mPageIndex = 1;
        // Load-more stays off until the new first page reports fewer items than the total.
        mRecyclerView.setPullLoadEnable(false);
        if (mProductListAdapter.getItemCount() == 0) {
            showLoadingPage();
        }
        onRefresh();
    }

    protected void pullLoadMore() {
        // Advanced before the request; setPullRequestFailure steps it back so the next load-more
        // asks for the same page.
        mPageIndex += 1;
        onLoadMore(mPageIndex);
    }

    protected void setPullRequestSuccess(List products, int totalSize) {
        // Page 1 replaces the list; later pages append.
        if (getPageIndex() == 1) {
            setPullRefresh(products, totalSize);
        } else {
            setPullLoadMore(products, totalSize);
        }
    }

    protected void setPullRefresh(List products, int totalSize) {
        mProductListAdapter.setList(products);
        // E.g. totalSize 45 with 20 items held keeps load-more on; at 45 items it turns off.
        if (mProductListAdapter.getList().size() < totalSize) {
            mRecyclerView.setPullLoadEnable(true);
        } else {
            mRecyclerView.setPullLoadEnable(false);
        }
        pullHandle(LOAD_SUCCESS);
        mProductListAdapter.notifyDataSetChanged();
    }

    protected void setPullLoadMore(List products, int totalSize) {
        mProductListAdapter.addList(products);
        if (mProductListAdapter.getList().size() < totalSize) {
            mRecyclerView.setPullLoadEnable(true);
        } else {
            mRecyclerView.setPullLoadEnable(false);
        }
        pullHandle(LOAD_SUCCESS);
        mProductListAdapter.notifyDataSetChanged();
    }

    protected void setPullRequestFailure(String msg) {
        // Undo the increment from pullLoadMore; page 1 is never decremented.
        if (mPageIndex > 1) {
            mPageIndex--;
        }
        // With nothing shown, the error takes the whole page with its retry button; with rows
        // present they stay and a toast shows the message.
        if (mProductListAdapter.getItemCount() == 0) {
            mPageLoadingView.setErrorMessage(msg);
            mPageLoadingView.showError();
        } else {
            mPageLoadingView.hide();
            showToast(msg);
        }
        pullHandle(LOAD_FAILURE);
    }

    /**
     * Resolves the empty state after a response and always ends both pull indicators.
     */
    private void pullHandle(int type) {

        // Hide the footer first; it returns only if this result is empty again.
        if (mNoneView != null) {
            mNoneView.setVisibility(View.GONE);
        }

        //处理空视图
        if (type == LOAD_SUCCESS) {
            if (mProductListAdapter.getItemCount() == 0) {
                int headerViewCount = mRecyclerView.getHeaderViewsCount();
                // With one header view the centred empty page is used. Otherwise the overlay is
                // hidden and a footer line is used, inflated and added once, then only toggled.
                if (headerViewCount == 1) {//只有一个头布局时显示中央空视图
                    mPageLoadingView.showEmpty();
                } else {
                    mPageLoadingView.hide();
                    if (mNoneView != null) {
                        mNoneView.setVisibility(View.VISIBLE);
                    } else {
                        View mEmptyView = LayoutInflater.from(ProductListActivity.this).inflate(R.layout.adapter_text_item, null);
                        mNoneView = mEmptyView.findViewById(R.id.tv_content);
                        mNoneView.setVisibility(View.VISIBLE);
                        mNoneView.setText("暂无数据");
                        mRecyclerView.addFooterView(mEmptyView);
                    }
                }
            } else {
                mPageLoadingView.hide();
            }
        }

        // Called for both outcomes so neither refresh nor load-more spinner keeps running.
        mRecyclerView.onRefreshComplete();
        mRecyclerView.onLoadMoreComplete();
    }

    protected void showLoadingPage() {
        mPageLoadingView.showLoading();
    }

    protected XRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    protected BaseRecyclerAdapter getRecyclerAdapter() {
        return mProductListAdapter;
    }

    protected int getPageIndex() {
        return mPageIndex;
    }

    /**
     * 获取分类
     */
    private void initCategoryList() {
        // Sets category_id from the intent title. When several categories share that display name,
        // the last one wins; with no match, the title itself is sent as the id. It then fetches
        // filter props and loads page 1; without cached categories it fetches them, and the
        // success callback re-enters here.
        mProductCategories = K3Application.getInstance().getSettingConfigManager().getProductCategories();
        if (mProductCategories != null) {
            int size = mProductCategories.size();
            int position = -1;
            for (int i = 0; i < size; i++) {
                ProductCategory obj = mProductCategories.get(i);
                if (!TextUtils.isEmpty(mTitle) && mTitle.equals(obj.getDisplay_name())) {
                    position = i;
                }
            }
            if (position > -1) {
                mHashMap.put("category_id", mProductCategories.get(position).getId());
                httpRequestFilterMenu();
            } else {
                mHashMap.put("category_id", mTitle);
                httpRequestFilterMenu();
            }
            pullRefresh();
        } else {
            httpRequestCategory();
        }
    }

    /**
     * http请求分类
     */
    private void httpRequestCategory() {
        // On success the categories are cached, so the re-entered initCategoryList takes the
        // cached branch. On failure mProductCategories stays null, so the error page's retry
        // repeats this fetch.
        ProductTask.ProductCategoryTask task = new ProductTask.ProductCategoryTask();
        task.setCallback(new HttpResponseHandler<Group<ProductCategory>>() {
            @Override
            public void onSuccess(Group<ProductCategory> result) {
                K3Application.getInstance().getSettingConfigManager().setProductCategories(result.getList());
                ProductListActivity.this.initCategoryList();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                ProductListActivity.this.setPullRequestFailure(content);
            }
        });
        task.sendPost(this);
    }

    /**
     * http请求菜单
     */
    private void httpRequestFilterMenu() {
        // Reads the category_id put by initCategoryList, so it must run after that put. Failures
        // are ignored and the toolbar keeps its previous attribute menu.
        SearchTask.SearchFilterMenuPropTask task = new SearchTask.SearchFilterMenuPropTask(mHashMap.get("category_id"));
        task.setCallback(new HttpResponseHandler<List<PropsKeyValue>>() {
            @Override
            public void onSuccess(List<PropsKeyValue> result) {
                mFilterToolbar.setFilterMenuProp(result);
            }

            @Override
            public void onFailure(int statusCode, String content) {

            }
        });
        task.sendPost(this);
    }

    private void httpRequestProduct() {

        // Only the map entries are flattened here; sort, keyword and page go as separate
        // arguments.
        String where = K3Utils.whereKeyConcat(mHashMap);

        // The page is read at send time, so pullRefresh and pullLoadMore must set mPageIndex
        // before calling.
        ProductTask.ProductListTask task = new ProductTask.ProductListTask(
                ProductTask.ProductListTask.CATEGORY, getPageIndex(), where, mSort, null, mKeyword);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onSuccess(Group<Product> result) {
                ProductListActivity.this.setPullRequestSuccess(result.getList(), result.getTotalSize());
            }

            @Override
            public void onFailure(int statusCode, String content) {
                ProductListActivity.this.setPullRequestFailure(content);
            }
        });
        task.sendPost(this);
    }

    /**
     * http请求收藏
     */
    private void httpRequestFollow(Product product) {
        int state;
        // -1 requests unfollow and 1 requests follow, based on the flag at click time.
        if (product.isFollow()) {
            state = -1;
        } else {
            state = 1;
        }
        ProductTask.ProductFollowTask task = new ProductTask.ProductFollowTask(product.getId(), state);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                // Toggles from the flag as it stood when the request was sent, rebinds the list,
                // then broadcasts the product id with the requested state.
                if (product.isFollow()) {
                    ProductListActivity.this.showToast("取消成功");
                    product.setFollow(false);
                } else {
                    ProductListActivity.this.showToast("收藏成功");
                    product.setFollow(true);
                }
                ProductListActivity.this.getRecyclerAdapter().notifyDataSetChanged();
                AppController.sendFollowStateChangedBroadcast(ProductListActivity.this.getActivity(), product.getId(), state);
            }

            @Override
            public void onFailure(int statusCode, String content) {
                ProductListActivity.this.showToast(content);
            }
        });
        task.sendPost(this);
    }

    @Override
    public void onItemChildClick(View view, final int position) {
        // Following needs a logged-in user; otherwise only the login screen opens.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            Product product = (Product) getRecyclerAdapter().getItem(position);
            httpRequestFollow(product);
        } else {
            AppController.startUserLoginActivity(this.getActivity());
        }
    }

    @Override
    public void onItemClick(View view, final int position) {
        Product product = (Product) getRecyclerAdapter().getItem(position);
        // Opens the detail screen by product id.
        AppController.startProductDetailActivity(getActivity(), product.getId());
    }

}
