/*
 * Lists products for one state, passed in through getInstance, under a TabOptionToolbar whose
 * first tab is "全部" (all) and whose other tabs are product categories. On load, initCategoryList
 * fills the tabs from the categories cached in the setting config manager. If none are cached,
 * httpRequestCategory fetches, caches and then retries. The first list load starts only once the
 * tabs are filled. Every page request builds its where key from mHashMap, which a category tap
 * updates before reloading from scratch.
 */
package com.qualedex.application.ui.manage;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.qualedex.application.K3Application;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductCategory;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.product.BaseProductListFragment;
import com.qualedex.application.ui.product.ProductManageAdapter;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.view.TabOptionToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductManageListFragment extends BaseProductListFragment {

    public static final String EXTRA_CATEGORY = "p_category";
    public static final String EXTRA_STATE = "state";

    private List<ProductCategory> mProductCategories;
    private String mCategory;
    private int mState;
    private TabOptionToolbar mOptionToolbar;
    private ProductManageAdapter mProductListAdapter;
    /**
     * Filter fields joined into the where key; here only "category_id" is ever set or removed.
     */
    private Map<String, String> mHashMap = new HashMap<>();

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        mProductListAdapter = new ProductManageAdapter(getLifecycleActivity());
        return mProductListAdapter;
    }

    public static Fragment getInstance(int state) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_STATE, state);
        Fragment fragment = new ProductManageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Falls back to state 0 when the argument is missing.
        mState = getArguments().getInt(EXTRA_STATE, 0);
    }

    @Override
    protected void initView() {
        super.initView();

        // initCategoryList writes to this toolbar, so it must exist before initLoad runs.
        mOptionToolbar = new TabOptionToolbar(getLifecycleActivity());
        mOptionToolbar.setOnSelectedClickListener(new TabOptionToolbar.OnSelectedClickListener() {
            @Override
            public void onClick(int position) {
                // Tab taps are ignored until categories are loaded, because the tab index cannot
                // be mapped before then.
                if (mProductCategories != null) {
                    // Tab 0 is "全部", so tab p maps to category p - 1; e.g. tab 2 filters by the id
                    // of mProductCategories.get(1).
                    if (position > 0) {
                        mHashMap.put("category_id", mProductCategories.get(position - 1).getId());
                    } else {
                        mHashMap.remove("category_id");
                    }
                    // The filter changed, so the list is cleared and loaded again from the start.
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
    protected void onListPullLoad(int page) {
        // With no category chosen the map is empty and the where key carries no category filter.
        String whereKey = K3Utils.whereKeyConcat(mHashMap);
        ProductTask.ProductListTask task = new ProductTask.ProductListTask(ProductTask.ProductListTask.CATEGORY, page, whereKey, "");
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onFailure(int errorCode, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(Group<Product> body) {
                onListPullLoadSuccess(body.getList(), body.getTotalSize());
            }
        });
        task.sendGet(this);
    }

    private void initCategoryList() {
        mProductCategories = K3Application.getInstance().getSettingConfigManager().getProductCategories();
        if (mProductCategories != null) {
            int size = mProductCategories.size();
            // The selected tab stays 0 ("全部") unless mCategory equals a category id; a match at i
            // selects tab i + 1, e.g. i = 0 selects tab 1.
            int index = 0;
            List<String> list = new ArrayList<>();
            list.add("全部");
            for (int i = 0; i < size; i++) {
                ProductCategory category = mProductCategories.get(i);
                list.add(category.getDisplay_name());
                if (!TextUtils.isEmpty(mCategory) && mCategory.equals(category.getId())) {
                    index = i + 1;
                }
            }
            mOptionToolbar.setSelected(index);
            mOptionToolbar.setStrings(list);

            // The first list load waits until the tabs are filled.
            onListPullReload();
        } else {
            // With nothing cached, the list load is postponed until the request below finishes.
            httpRequestCategory();
        }
    }

    private void httpRequestCategory() {
        ProductTask.ProductCategoryTask task = new ProductTask.ProductCategoryTask();
        task.setCallback(new HttpResponseHandler<Group<ProductCategory>>() {
            @Override
            public void onFailure(int errorCode, String message) {
                // A category failure is reported through the list failure path, so the list shows
                // the error.
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(Group<ProductCategory> body) {
                // Caches the categories for later readers, then reruns initCategoryList, which now
                // takes the cached branch.
                K3Application.getInstance().getSettingConfigManager().setProductCategories(body.getList());
                initCategoryList();
            }
        });
        task.sendGet(this);
    }
}
