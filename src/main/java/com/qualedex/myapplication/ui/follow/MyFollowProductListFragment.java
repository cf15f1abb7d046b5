/*
 * Shows the signed-in user's followed products as a paged list, filtered by category tabs and a
 * filter toolbar. Each filter choice is stored in mHashMap or mSort and then asks the base list to
 * reload, and onListPullLoad reads those values into every page request. The first successful
 * response supplies the category menu, which builds the tab titles and makes both toolbars
 * visible. Tapping an item's child view sends an unfollow request, or opens login if no user is
 * signed in. A successful unfollow removes the item, reloads the list and broadcasts the change.
 */
package com.qualedex.myapplication.ui.follow;

import android.view.View;

import butterknife.BindView;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.model.FollowProductGroup;
import com.qualedex.myapplication.model.FollowProductMenu;
import com.qualedex.myapplication.model.KeyValue;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.adapter.FollowProductListAdapter;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.product.BaseProductListFragment;
import com.qualedex.myapplication.ui.viewmodel.AppDataSyncManager;
import com.qualedex.myapplication.view.FollowProductListFilterToolbar;
import com.qualedex.myapplication.view.TabOptionToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的关注商品列表
 *
 */
public class MyFollowProductListFragment extends BaseProductListFragment {

    @BindView(R.id.tabOptionToolbar)
    TabOptionToolbar tabOptionToolbar;

    @BindView(R.id.productListFilterToolbar)
    FollowProductListFilterToolbar productListFilterToolbar;

    /**
     * Category menu taken from the first successful page response. It stays null until then and is
     * not replaced later. Tab index i above 0 maps to element i - 1.
     */
    private List<FollowProductMenu> mFollowProductMenu;

    /**
     * Filter values under the keys "category_id", "price_range" and "status". A missing key
     * reaches the request as null.
     */
    private Map<String, String> mHashMap = new HashMap<>();

    /**
     * Sort key from filter toolbar type 2. It stays null until the user picks one.
     */
    private String mSort; // 商品排序

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new FollowProductListAdapter(getActivity());
    }

    @Override
    protected void initView() {
        super.initView();

        tabOptionToolbar.setOnSelectedClickListener(new TabOptionToolbar.OnSelectedClickListener() {
            @Override
            public void onClick(int selectedIndex) {
                // Tab clicks that arrive before the menu has loaded are ignored.
                if (mFollowProductMenu == null) {
                    return;
                }
                // Index 0 is the prepended all-items tab, so selecting index 3 filters on menu
                // element 2. Selecting index 0 drops the category filter.
                if (selectedIndex > 0) {
                    mHashMap.put("category_id", mFollowProductMenu.get(selectedIndex - 1).getCategory_id());// 商品分类
                } else {
                    mHashMap.remove("category_id");// 商品分类
                }
                onListPullReloadOfClean();
            }
        });

        // Stays hidden until initTabOptionToolbar runs after the first response.
        productListFilterToolbar.setVisibility(View.GONE);
        productListFilterToolbar.setProductMenu(K3Application.getInstance().getSettingConfigManager().getProductFilterMenu());
        productListFilterToolbar.setOnItemSelectedListener(new FollowProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(int type, KeyValue item) {
                // Type 1 sets price range, type 2 sets sort and type 3 sets status. Any other type
                // changes nothing but still triggers a reload.
                switch (type) {
                    case 1:
                        mHashMap.put("price_range", item.getKey());
                        break;
                    case 2:
                        mSort = item.getKey();
                        break;
                    case 3:
                        mHashMap.put("status", item.getKey());// 商品状态
                        break;
                }
                onListPullReloadOfClean();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_follow_product;
    }

    @Override
    protected void onListPullLoad(int page) {
        String status = mHashMap.get("status");
        String priceRange = mHashMap.get("price_range");
        String categoryId = mHashMap.get("category_id");
        ProductTask.FollowProductListTask task = new ProductTask.FollowProductListTask(page, mSort, status, priceRange, categoryId);
        task.setCallback(new HttpResponseHandler<FollowProductGroup<Product>>() {
            @Override
            public void onFailure(int code, String error) {
                onListPullLoadFailure(error);
            }

            @Override
            public void onSuccess(FollowProductGroup<Product> group) {
                // Only the first successful response builds the tabs. If getCategorys returns
                // null, the menu stays null and the next response tries again.
                if (mFollowProductMenu == null) {
                    mFollowProductMenu = group.getCategorys();
                    initTabOptionToolbar();
                }
                onListPullLoadSuccess(group.getList(), group.getTotalSize());
            }
        });
        task.sendPost(this);
    }

    private void initTabOptionToolbar() {
        // A null menu hides both toolbars, so the list shows with no filters.
        if (mFollowProductMenu == null) {
            tabOptionToolbar.setVisibility(View.GONE);
            productListFilterToolbar.setVisibility(View.GONE);
            return;
        }
        tabOptionToolbar.setVisibility(View.VISIBLE);
        productListFilterToolbar.setVisibility(View.VISIBLE);
        List<FollowProductMenu> menus = mFollowProductMenu;
        List<String> titles = new ArrayList<>();
        int size = menus.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            FollowProductMenu item = menus.get(i);
            titles.add(item.getName() + "(" + item.getNum() + ")");
            count += item.getNum();
        }
        // Prepended so each tab index equals its menu index plus one. The count sums the
        // per-category numbers: categories of 3 and 5 give an all-items tab showing 8.
        titles.add(0, "全部宝贝(" + count + ")");
        tabOptionToolbar.setStrings(titles);
    }

    private void httpRequestFollowFromList(final Product product) {
        // Passes -1, the same value sent in the follow-state broadcast after success.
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
            public void onFailure(int code, String error) {
                showToast(error);
            }

            @Override
            public void onSuccess(String message) {
                showToast("取消成功");

                // The item is dropped from the adapter and redrawn at once, before the reload
                // fetches fresh pages from the server.
                mRecyclerAdapter.getList().remove(product);
                mRecyclerAdapter.notifyDataSetChanged();
                onListPullReload();

                // 同步通知
                AppController.sendFollowStateChangedBroadcast(getActivity(), product.getId(), -1);
                AppDataSyncManager.Instance().sendProductUpdateBroadcast(product);
            }
        });
        task.sendPost(this);
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Without a login no request is sent; the user is sent to the login screen instead.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            Product product = mRecyclerAdapter.getItem(position);
            httpRequestFollowFromList(product);
        } else {
            AppController.startUserLoginActivity(getActivity());
        }
    }
}
