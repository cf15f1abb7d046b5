/*
 * Shows a paged product list filtered by category tab, area, sort, attribute and extra filter
 * maps, with a header that slides away as the list scrolls. Filter choices collect in one shared
 * map plus a sort key, and each change calls onListPullReloadOfClean; onListPullLoad then turns
 * the map into a where-string for every page request. Categories come from the settings cache, or
 * are fetched and cached first, after which initCategoryList runs again and starts the first list
 * load. A tab switch cancels this fragment's pending requests, resets the category-specific
 * filters and refetches the attribute menu for the new category.
 */
package com.qualedex.application.ui;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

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
import com.qualedex.application.ui.product.BaseProductListFragment;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.view.ActionBarLayout;
import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.application.view.TabOptionToolbar;
import com.qualedex.application.widget.ProductDividerItemDecorationExt;
import com.qualedex.application.widget.RecyclerScrollListener;
import com.qualedex.application.widget.ToolbarMenuPopupWindow;
import com.qualedex.component.network.HttpRequestClient;
import com.qualedex.component.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFragment extends BaseProductListFragment {

    ActionBarLayout actionbar;
    LinearLayout headerContainerLayout;
    TabOptionToolbar tabOptionToolbar;
    ProductListFilterToolbar productListFilterToolbar;

    /**
     * Tab position 0 is "all", so tab position p maps to index p-1 here; while this is null, tab
     * clicks are ignored.
     */
    private List<ProductCategory> mProductCategories;
    /**
     * Filter keys sent as the where clause (category_id, district, prop, price_range, plus any
     * keys from the map-based filter callback); a removed key means no filter on it.
     */
    private Map<String, String> mHashMap = new HashMap<>();
    /**
     * Null until a sort option is chosen, and passed unchanged to every page request.
     */
    private String mSort;
    private RecyclerScrollListener mRecyclerScrollListener;
    /**
     * Set in initView to 40dp in pixels; it is both the scroll listener's threshold and how far
     * the header moves up when hidden.
     */
    private int mTopHeaderHeight = 0;

    @Override
    protected void initView() {
        super.initView();
        actionbar = mRootView.findViewById(R.id.actionbar);
        headerContainerLayout = mRootView.findViewById(R.id.headerContainerLayout);
        tabOptionToolbar = mRootView.findViewById(R.id.tabOptionToolbar);
        productListFilterToolbar = mRootView.findViewById(R.id.productListFilterToolbar);

        // 顶部工具条
        actionbar.setTitle("全部商品");
        actionbar.setRightImage2Icon(R.mipmap.icon_nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(getLifecycleActivity(), "goods_sou");
                AppController.startSearchActivity(getLifecycleActivity(), "");
            }
        });
        actionbar.setRightImageIcon(R.mipmap.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ToolbarMenuPopupWindow window = new ToolbarMenuPopupWindow(getLifecycleActivity());
                window.setFocusable(true);
                window.hideHomeTab();
                window.setOutsideTouchable(true);
                window.setBackgroundDrawable(new BitmapDrawable());
                window.showAsDropDown(v, 0, -30);
            }
        });
        mTopHeaderHeight = UIUtils.dipToPx(40);
        btnScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The scroll listener is reset before jumping to the first item, so its tracking
               // starts again from the top.
               mRecyclerScrollListener.reset();
                recyclerView.scrollToPosition(0);
            }
        });
        btnScrollTop.setVisibility(View.GONE);

        // 商品分类
        tabOptionToolbar.setOnSelectedClickListener(new TabOptionToolbar.OnSelectedClickListener() {
            @Override
            public void onClick(int position) {
                if (mProductCategories != null) {
                    // Cancel this fragment's requests so an earlier category's results cannot
                    // arrive after the new one's.
                    HttpRequestClient.cancel(ProductFragment.this);

                    // Attribute and price filters are dropped on every tab switch, while district
                    // and sort carry over.
                    mHashMap.remove("prop");
                    mHashMap.remove("price_range");
                    // Position 0 is the "all" tab; for example position 2 selects
                    // mProductCategories.get(1) and puts its id as category_id.
                    if (position > 0) {
                        AnalyticsUtils.onEvent(getLifecycleActivity(), "goods_shoes", mProductCategories.get(position - 1).getDisplay_name());
                        mHashMap.put("category_id", mProductCategories.get(position - 1).getId());
                    } else {
                        mHashMap.remove("category_id");
                    }

                    // The attribute menu is refetched for the new category_id (null for "all")
                    // before the list reloads from the first page.
                    httpRequestFilterMenu();
                    onListPullReloadOfClean();
                }
            }
        });

        // 筛选过滤
        productListFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getProductFilterMenu());
        productListFilterToolbar.setOnItemSelectedListener(new ProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(int index, KeyValue keyValue) {
                switch (index) {
                    case ProductListFilterToolbar.TYPE_AREA:
                        // keyValue may be null here, which clears the district filter below.
                        AnalyticsUtils.onEvent(getLifecycleActivity(), "goods area", keyValue == null ? null : keyValue.getKey());
                        if (keyValue == null || TextUtils.isEmpty(keyValue.getKey())) {
                            mHashMap.remove("district");
                        } else {
                            // Stored as key and name joined by a colon, e.g. key "12" and name
                            // "East" give "12:East".
                            mHashMap.put("district", keyValue.getKey()+":"+keyValue.getName());
                        }
                        break;
                    // Unlike the area case, keyValue must be non-null for sort and attribute
                    // selections.
                    case ProductListFilterToolbar.TYPE_SORT:
                        AnalyticsUtils.onEvent(getLifecycleActivity(), "goods sort", keyValue.getKey());
                        mSort = keyValue.getKey();
                        break;
                    case ProductListFilterToolbar.TYPE_ATTRIBUTE:
                        AnalyticsUtils.onEvent(getLifecycleActivity(), "goods attribute_screen", keyValue.getKey());
                        mHashMap.put("prop", keyValue.getKey());
                        break;
                }
                // Runs for every index, including ones the switch does not handle.
                onListPullReloadOfClean();
            }

            @Override
            public void onSelectedClick(int index, HashMap<String, String> keyValue) {
                // Merges into the current filters: keys in the new map overwrite old values, and
                // keys absent from it are kept.
                mHashMap.putAll(keyValue);
                onListPullReloadOfClean();
            }
        });

        // 列表滚动监听
        mRecyclerScrollListener = new RecyclerScrollListener(mTopHeaderHeight) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onMoved(int distance) {
                // While scrolling, the header follows the list by moving up by the reported
                // distance in pixels.
                headerContainerLayout.setTranslationY(-distance);
            }

            @Override
            public void onShow() {
                headerContainerLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
            }

            @Override
            public void onHide() {
                // Hiding moves the header up by exactly its 40dp height, accelerating; showing
                // eases it back to 0.
                headerContainerLayout.animate().translationY(-mTopHeaderHeight).setInterpolator(new AccelerateInterpolator(2)).start();
            }
        };
        refreshLayout.setHeaderInsetStart(60);
        recyclerView.addOnScrollListener(mRecyclerScrollListener);
        ProductDividerItemDecorationExt decorationExt = new ProductDividerItemDecorationExt(getLifecycleActivity(), 8);
        decorationExt.setTopSpace(UIUtils.dipToPx(88));
        // removeItemDecorationAt throws when the index is out of range, so the list must already
        // hold a decoration here; it is replaced by this one.
        recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(decorationExt);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        super.initLoad();
        // Categories are loaded after the base setup; the first product load starts only once they
        // are available.
        initCategoryList();
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected void onListPullLoad(int page) {
        String _wherehql = K3Utils.whereKeyConcat(mHashMap);

        ProductTask.ProductListTask task =
                new ProductTask.ProductListTask(ProductTask.ProductListTask.CATEGORY, page, _wherehql, mSort, null, "");
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                onListPullLoadFailure(errorMessage);
            }

            @Override
            public void onSuccess(Group<Product> group) {
                // Hands the page's items and the total count to the base list handling.
                onListPullLoadSuccess(group.getList(), group.getTotalSize());
            }
        });
        // The fragment is passed as the request owner, the same object the tab handler hands to
        // HttpRequestClient.cancel.
        task.sendGet(this);
    }

    /**
     * 初始化商品分类
     */
    private void initCategoryList() {
        List<ProductCategory> cacheList = K3Application.getInstance().getSettingConfigManager().getProductCategories();
        mProductCategories = cacheList;
        // A null cache means categories were never stored, so they are fetched instead.
        if (cacheList != null) {
            int size = mProductCategories.size();
            List<String> data = new ArrayList<>();
            // The "all" entry comes first, which shifts every category's tab position up by one.
            data.add("全部");
            for (int i = 0; i < size; i++) {
                data.add(mProductCategories.get(i).getDisplay_name());
            }
            tabOptionToolbar.setSelected(0);
            tabOptionToolbar.setStrings(data);

            // The first list load starts only after the tabs are built.
            onListLoadData();
        } else {
            httpRequestCategory();
        }
    }

    /**
     * 分类数据查询
     */
    private void httpRequestCategory() {
        ProductTask.ProductCategoryTask task = new ProductTask.ProductCategoryTask();
        task.setCallback(new HttpResponseHandler<Group<ProductCategory>>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(Group<ProductCategory> group) {
                K3Application.getInstance().getSettingConfigManager().setProductCategories(group.getList());
                initCategoryList();
            }
        });
        task.sendGet(this);
    }

    /**
     * 筛选菜单属性
     */
    private void httpRequestFilterMenu() {
        // category_id is null when the "all" tab is selected.
        SearchTask.SearchFilterMenuPropTask task = new SearchTask.SearchFilterMenuPropTask(mHashMap.get("category_id"));
        task.setCallback(new HttpResponseHandler<List<PropsKeyValue>>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }

            @Override
            public void onSuccess(List<PropsKeyValue> list) {
                productListFilterToolbar.setFilterMenuProp(list);
            }
        });
        task.sendGet(this);
    }
}
