/*
 * Lists the products the user follows, with a category tab row and a price, sort and status filter
 * bar. onListPullLoad sends the current mSort and the values in mHashMap. The first successful
 * response also carries the category list, which is kept in mFollowProductMenu and turned into
 * tabs by initTabOptionToolbar. Tab and filter changes update the shared map and restart paging.
 * Unfollowing a row removes it, reloads the list and broadcasts the change.
 */
package com.qualedex.application.ui.follow;

import android.view.View;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.FollowProductGroup;
import com.qualedex.application.model.FollowProductMenu;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.adapter.FollowProductListAdapter;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.product.BaseProductListFragment;
import com.qualedex.application.ui.viewmodel.AppDataSyncManager;
import com.qualedex.application.view.FollowProductListFilterToolbar;
import com.qualedex.application.view.TabOptionToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的关注 - 宝贝
 */
public class MyFollowProductListFragment extends BaseProductListFragment {

    /**
     * Categories from the first successful response that has any. Once set it is kept, so the tabs
     * are not rebuilt on later pages or reloads. A null from the server leaves it null, and the
     * next success tries again.
     */
    private List<FollowProductMenu> mFollowProductMenu;

    TabOptionToolbar tabOptionToolbar;
    FollowProductListFilterToolbar productListFilterToolbar;

    private String mSort;
    /**
     * Holds category_id, price_range and status, each read back separately when a page is
     * requested.
     */
    private Map<String, String> mHashMap = new HashMap<>();

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_follow_product;
    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new FollowProductListAdapter(getLifecycleActivity());
    }

    @Override
    protected void initView() {
        super.initView();
        this.tabOptionToolbar = (TabOptionToolbar) mRootView.findViewById(R.id.tabOptionToolbar);
        this.productListFilterToolbar = (FollowProductListFilterToolbar) mRootView.findViewById(R.id.productListFilterToolbar);
        tabOptionToolbar.setOnSelectedClickListener(new TabOptionToolbar.OnSelectedClickListener() {
            @Override
            public void onClick(int position) {
                // Tab clicks are ignored until the categories arrive. Position 0 is the all tab
                // added in initTabOptionToolbar, so position p selects category p-1; e.g. position
                // 2 picks the second category and position 0 clears the filter.
                if (mFollowProductMenu != null) {
                    if (position > 0) {
                        mHashMap.put("category_id", mFollowProductMenu.get(position - 1).getCategory_id());
                    } else {
                        mHashMap.remove("category_id");
                    }
                    onListPullReloadOfClean();
                }
            }
        });

        // The filter bar stays hidden until initTabOptionToolbar shows it once categories have
        // loaded.
        productListFilterToolbar.setVisibility(View.GONE);
        productListFilterToolbar.setProductMenu(K3Application.getInstance().getSettingConfigManager().getProductFilterMenu());
        productListFilterToolbar.setOnItemSelectedListener(new FollowProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(int selectIndex, KeyValue bean) {
                // 1 sets the price range, 2 the sort and 3 the status. Each value overwrites the
                // last and is never cleared here.
                switch (selectIndex) {
                    case 1: {
                        // 价格区间
                        mHashMap.put("price_range", bean.getKey());
                        break;
                    }
                    case 2: {
                        // 排序
                        mSort = bean.getKey();
                        break;
                    }
                    case 3: {
                        // 属性筛选
                        mHashMap.put("status", bean.getKey());
                        break;
                    }
                }
                onListPullReloadOfClean();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onListPullLoad(final int page) {
        // A key that was never set gives null, which is passed to the task as it is.
        String status = mHashMap.get("status");
        String price_range = mHashMap.get("price_range");
        String category_id = mHashMap.get("category_id");
        ProductTask.FollowProductListTask task = new ProductTask.FollowProductListTask(page, mSort, status, price_range, category_id);
        task.setCallback(new HttpResponseHandler<FollowProductGroup<Product>>() {

            @Override
            public void onFailure(int code, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(FollowProductGroup<Product> data) {
                // Only the first response that carries categories builds the tabs. Every response
                // still delivers its page of products below.
                if (mFollowProductMenu == null) {
                    mFollowProductMenu = data.getCategorys();
                    initTabOptionToolbar();
                }
                onListPullLoadSuccess(data.getList(), data.getTotalSize());
            }
        });
        task.sendGet(this);
    }

    private void initTabOptionToolbar() {
        // With no categories, both toolbars are hidden and no tabs are built.
        if (mFollowProductMenu == null) {
            tabOptionToolbar.setVisibility(View.GONE);
            productListFilterToolbar.setVisibility(View.GONE);
            return;
        }
        tabOptionToolbar.setVisibility(View.VISIBLE);
        productListFilterToolbar.setVisibility(View.VISIBLE);

        List<FollowProductMenu> menus = mFollowProductMenu;
        List<String> tabList = new ArrayList<>();
        int len = menus.size();
        int totalCount = 0;
        for (int i = 0; i < len; i++) {
            FollowProductMenu menu = menus.get(i);
            tabList.add(menu.getName() + "(" + menu.getNum() + ")");
            totalCount += menu.getNum();
        }
        // The all tab is put in front with the sum of the counts. For example, categories with
        // counts 3 and 5 give the all tab (8), followed by Name(3) and Name(5).
        tabList.add(0, "\u5168\u90e8\u5b9d\u8d1d(" + totalCount + ")");
        tabOptionToolbar.setStrings(tabList);
    }

    /**
     * 请求取消收藏，收藏列表
     */
    private void httpRequestFollowFromList(final Product product) {
        // Always -1: this list only removes follows.
        ProductTask.ProductFollowTask task = new ProductTask.ProductFollowTask(product.getId(), -1);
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
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String data) {
                showToast("\u53d6\u6d88\u6210\u529f");
                // Drops the row locally, then reloads from the server. Two broadcasts follow:
                // AppController gets the id with state -1, and AppDataSyncManager gets the id
                // alone.
                mRecyclerAdapter.getList().remove(product);
                mRecyclerAdapter.notifyDataSetChanged();
                onListPullReload();
                AppController.sendProductFollowStateChangeBroadcast(product.getId(), -1);
                AppDataSyncManager.Instance().sendProductFollowStateBroadcast(product.getId());
            }
        });
        task.sendPost(this);
    }

    @Override
    public void onItemChildClick(View v, int position) {
        // When logged in, a click on any child view of a row sends the unfollow for that row's
        // product. Otherwise the login screen is opened instead.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            // 请求取消收藏，收藏列表
            final Product product = mRecyclerAdapter.getItem(position);
            httpRequestFollowFromList(product);
        } else {
            AppController.startUserLoginActivity(getLifecycleActivity());
        }
    }
}
