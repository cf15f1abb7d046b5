/*
 * Loads one tab of the product management list, filtered by category. getInstance stores the state
 * in the fragment arguments, and initData reads it back. initLoad fills the category toolbar from
 * the categories cached in the setting config manager. If none are cached, it fetches them, stores
 * them and tries again; the first list load happens only once the toolbar is built. Choosing a
 * category writes or removes category_id in the filter map, and onListPullLoad turns that map into
 * a where string for every page request.
 */
package com.qualedex.myapplication.ui.manage;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.model.ProductCategory;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.product.BaseProductListFragment;
import com.qualedex.myapplication.ui.product.ProductManageAdapter;
import com.qualedex.myapplication.util.K3Utils;
import com.qualedex.myapplication.view.TabOptionToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品管理列表
 */
public class ProductManageListFragment extends BaseProductListFragment {

    public final static String EXTRA_CATEGORY = "p_category";
    public final static String EXTRA_STATE = "state";

    private String mCategory;
    /**
     * Read from the arguments in initData and defaults to 0 when absent.
     */
    private int mState;    //状态
    /**
     * Stays null until categories are available, and the toolbar click handler ignores clicks
     * while it is null.
     */
    private List<ProductCategory> mProductCategories;

    private ProductManageAdapter mProductListAdapter;
    private TabOptionToolbar mOptionToolbar;

    /**
     * Filter pairs joined into the where string of each list request; only category_id is written
     * here.
     */
    private Map<String, String> mHashMap = new HashMap<>();

    /**
     * The state goes into the arguments Bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static Fragment getInstance(int state) {
        Bundle arg = new Bundle();
        arg.putInt(EXTRA_STATE, state);
        Fragment fragment = new ProductManageListFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        mProductListAdapter = new ProductManageAdapter(getActivity());
        return mProductListAdapter;
    }

    @Override
    protected void initData() {
        mState = getArguments().getInt(EXTRA_STATE, 0);
    }

    @Override
    protected void initView() {
        super.initView();

        mOptionToolbar = new TabOptionToolbar(getActivity());
        // Index 0 is the "全部" entry that initCategoryList puts first, so index n maps to category
        // n-1; for example, index 3 selects mProductCategories.get(2), and index 0 clears the
        // filter.
        mOptionToolbar.setOnSelectedClickListener(new TabOptionToolbar.OnSelectedClickListener() {
            @Override
            public void onClick(int index) {
                if (mProductCategories != null) {
                    if (index > 0) {
                        mHashMap.put("category_id", mProductCategories.get(index - 1).getId());
                    } else {
                        mHashMap.remove("category_id");
                    }
                    // Reloads the list so the following page requests use the updated filter.
                    onListPullReloadOfClean();
                }
            }
        });
    }

    @Override
    protected void initLoad() {
        initCategoryList();
    }

    @Override
    protected void onListPullLoad(int pageNo) {
        // The where string is rebuilt from the map on each page, so every page of a load shares
        // the current filter.
        String where = K3Utils.whereKeyConcat(mHashMap);
        ProductTask.ProductListTask task = new ProductTask.ProductListTask(4, pageNo, where, "");
        task.setCallback(new HttpResponseHandler<Group<Product>>() {

            @Override
            public void onFailure(int code, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(Group<Product> list) {
                onListPullLoadSuccess(list.getList(), list.getTotalSize());
            }

        });
        task.sendPost(this);
    }

    /**
     * 类目列表
     */
    private void initCategoryList() {
        List<ProductCategory> productCategories = K3Application.getInstance().getSettingConfigManager().getProductCategories();
        // Stored even when null, so the toolbar handler can tell whether categories exist.
        mProductCategories = productCategories;
        if (productCategories != null) {
            int category_count = productCategories.size();
            List<String> categoryNames = new ArrayList<>();
            categoryNames.add("全部");
            // Stays at 0, meaning all categories, unless mCategory matches an id. A match at i = 2
            // gives position 3 because of the leading "全部" entry.
            int position = 0;
            for (int i = 0; i < category_count; i++) {
                ProductCategory c = productCategories.get(i);
                categoryNames.add(c.getDisplay_name());
                if (!TextUtils.isEmpty(mCategory) && mCategory.equals(c.getId())) {
                    position = i + 1;
                }
            }
            mOptionToolbar.setSelected(position);
            mOptionToolbar.setStrings(categoryNames);
            // The first product load waits until the toolbar has its categories.
            onListPullReload();
        } else {
            // When the cache is empty, the categories are fetched first, and initCategoryList runs
            // again on success.
            httpRequestCategory();
        }
    }

    /**
     * 类目请求
     */
    private void httpRequestCategory() {
        ProductTask.ProductCategoryTask task = new ProductTask.ProductCategoryTask();
        task.setCallback(new HttpResponseHandler<Group<ProductCategory>>() {

            @Override
            public void onFailure(int code, String message) {
                // A category failure is reported through the list failure path, and no product
                // request is sent.
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(Group<ProductCategory> list) {
                // Caches the categories, so later calls and other tabs read them without a
                // request, and then rebuilds the toolbar.
                K3Application.getInstance().getSettingConfigManager().setProductCategories(list.getList());
                initCategoryList();
            }

        });
        task.sendPost(this);
    }

}
