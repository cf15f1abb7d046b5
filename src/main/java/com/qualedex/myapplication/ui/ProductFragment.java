/*
 * Shows a paged, filterable product list below a category tab bar, a filter toolbar and a header
 * that slides out of the way as the list scrolls. Tab and filter selections write into the shared
 * mHashMap and mSort, then call onListPullReloadOfClean. onListPullLoad builds each page request
 * from that state. Categories come from the settings cache; if the cache is empty they are
 * fetched, cached, and initCategoryList runs again. Every request is sent with this fragment as
 * its tag, so a tab change can cancel the pending ones.
 */
package com.qualedex.myapplication.ui;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualedex.component.network.HttpRequestClient;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.http.task.SearchTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.KeyValue;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.model.ProductCategory;
import com.qualedex.myapplication.model.PropsKeyValue;
import com.qualedex.myapplication.ui.product.BaseProductListFragment;
import com.qualedex.myapplication.util.AnalyticsUtils;
import com.qualedex.myapplication.util.K3Utils;
import com.qualedex.myapplication.view.ActionBarLayout;
import com.qualedex.myapplication.view.ProductListFilterToolbar;
import com.qualedex.myapplication.view.TabOptionToolbar;
import com.qualedex.myapplication.widget.ProductDividerItemDecorationExt;
import com.qualedex.myapplication.widget.RecyclerScrollListener;
import com.qualedex.myapplication.widget.ToolbarMenuPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFragment extends BaseProductListFragment {

    @BindView(R.id.actionbar)
    ActionBarLayout actionbar;
    @BindView(R.id.tabOptionToolbar)
    TabOptionToolbar tabOptionToolbar;
    @BindView(R.id.productListFilterToolbar)
    ProductListFilterToolbar productListFilterToolbar;
    @BindView(R.id.headerContainerLayout)
    LinearLayout headerContainerLayout;

    /**
     * Categories in tab order after the leading "全部" tab, so tab p maps to index p-1. It is null
     * until loaded, and tab clicks are ignored in that state.
     */
    private List<ProductCategory> mProductCategories;
    /**
     * Filter entries sent with every page request. They persist across reloads until removed: a
     * tab change drops prop and sets or clears category_id, but leaves district and any keys
     * merged by the map callback.
     */
    private Map<String, String> mHashMap = new HashMap<>();
    /**
     * Sort key from the filter toolbar. It stays null until a sort is chosen and is passed as-is
     * to the list task.
     */
    private String mSort;
    private RecyclerScrollListener mRecyclerScrollListener;
    /**
     * Header slide distance in pixels. It is set to 40dp in initView before the scroll listener is
     * built, because the listener takes it in its constructor and onHide reads it.
     */
    private int mTopHeaderHeight = 0;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected void initView() {
        super.initView();

        actionbar.setTitle("全部商品");
        actionbar.setRightImage2Icon(R.drawable.icon_nav_search,
                view -> {
                    AnalyticsUtils.onEvent(getActivity(), "goods_sou");
                    AppController.startSearchActivity(getActivity(), "");
                });
        actionbar.setRightImageIcon(R.drawable.icon_nav_more,
                view -> {
                    // A new popup is built on every tap. Setting a background drawable together
                    // with outside-touchable lets a touch outside dismiss it, and the -30 y offset
                    // lifts it 30 pixels over the anchor.
                    ToolbarMenuPopupWindow mToolbarMenuPopupWindow = new ToolbarMenuPopupWindow(getActivity());
                    mToolbarMenuPopupWindow.setFocusable(true);
                    mToolbarMenuPopupWindow.hideHomeTab();
                    mToolbarMenuPopupWindow.setOutsideTouchable(true);
                    mToolbarMenuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                    mToolbarMenuPopupWindow.showAsDropDown(view, 0, -30);
                });

        mTopHeaderHeight = UIUtils.dipToPx(40f);

        // The scroll listener is reset together with the jump to the top, so its tracked state
        // starts over from position 0.
        btnScrollTop.setOnClickListener(v -> {
            mRecyclerScrollListener.reset();
            recyclerView.scrollToPosition(0);
        });
        btnScrollTop.setVisibility(View.GONE);

        tabOptionToolbar.setOnSelectedClickListener(new TabOptionToolbar.OnSelectedClickListener() {
            @Override
            public void onClick(int position) {
                // Taps that arrive before categories exist do nothing, because the tab-to-index
                // mapping would have no list to read.
                if (mProductCategories == null) {
                    return;
                }
                // Requests tagged with this fragment are cancelled before a new load starts.
                HttpRequestClient.cancel(ProductFragment.this);
                // The prop filter is dropped on every tab change, and httpRequestFilterMenu then
                // fetches the attribute menu for the new category.
                mHashMap.remove("prop");
                // Position 0 is the "全部" tab and clears the category filter. A position p > 0 uses
                // category p-1; for example, tapping tab 2 selects mProductCategories.get(1).
                if (position <= 0) {
                    mHashMap.remove("category_id");
                } else {
                    AnalyticsUtils.onEvent(getActivity(), "goods_shoes", mProductCategories.get(position - 1).getDisplay_name());
                    mHashMap.put("category_id", mProductCategories.get(position - 1).getId());
                }
                // This must follow the put or remove above, because the menu request reads
                // category_id from mHashMap.
                httpRequestFilterMenu();
                onListPullReloadOfClean();
            }
        });

        productListFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getProductFilterMenu());
        productListFilterToolbar.setOnItemSelectedListener(new ProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(int type, KeyValue value) {
                // Type 1 is district, 2 is sort and 3 is attribute. Any other type changes nothing
                // but still triggers a reload.
                switch (type) {
                    case 1:
                        // The event is logged only when a value is present; a null value clears
                        // the district below.
                        if (value != null) {
                            AnalyticsUtils.onEvent(getActivity(), "goods area", value.getKey());
                        }
                        if (value == null || TextUtils.isEmpty(value.getKey())) {
                            mHashMap.remove("district");
                        } else {
                            // The district is stored as "key:name"; for example, key "5" with name
                            // "East" gives "5:East".
                            mHashMap.put("district", value.getKey() + ":" + value.getName());
                        }
                        break;
                    case 2:
                        // Types 2 and 3 read value without a null check, unlike type 1, so the
                        // toolbar must pass a non-null value for them.
                        AnalyticsUtils.onEvent(getActivity(), "goods sort", value.getKey());
                        mSort = value.getKey();
                        break;
                    case 3:
                        AnalyticsUtils.onEvent(getActivity(), "goods attribute_screen", value.getKey());
                        // Only one attribute is kept: a new selection replaces the previous prop.
                        mHashMap.put("prop", value.getKey());
                        break;
                }
                onListPullReloadOfClean();
            }

            @Override
            public void onSelectedClick(int type, HashMap<String, String> value) {
                // Selections are merged in: matching keys are overwritten, and entries absent from
                // value are kept rather than cleared.
                mHashMap.putAll(value);
                onListPullReloadOfClean();
            }
        });

        // The listener takes the header height. Its onScrollStateChanged and onScrolled overrides
        // only delegate, while onMoved, onShow and onHide move headerContainerLayout.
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
                // During a drag the header follows the list, shifted up by distance pixels.
                headerContainerLayout.setTranslationY(-distance);
            }

            @Override
            public void onShow() {
                headerContainerLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
            }

            @Override
            public void onHide() {
                // Hiding slides the header up by exactly mTopHeaderHeight with an accelerating
                // curve; showing brings it back to 0 with a decelerating one.
                headerContainerLayout.animate().translationY(-mTopHeaderHeight).setInterpolator(new AccelerateInterpolator(2)).start();
            }
        };

        refreshLayout.setHeaderInsetStart(60f);
        recyclerView.addOnScrollListener(mRecyclerScrollListener);

        ProductDividerItemDecorationExt dividerItemDecoration = new ProductDividerItemDecorationExt(getActivity(), 8);
        dividerItemDecoration.setTopSpace(UIUtils.dipToPx(88f));
        // The decoration already at index 0 is removed so that only this one with its 88dp top
        // space is applied. RecyclerView throws IndexOutOfBoundsException if no decoration exists
        // at that index.
        recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        super.initLoad();
        initCategoryList();
    }

    @Override
    protected void onListPullLoad(final int page) {
        // The filter string is rebuilt from the current mHashMap on every page, so filter changes
        // apply from the next load on.
        String filter = K3Utils.whereKeyConcat(mHashMap);

        ProductTask.ProductListTask task = new ProductTask.ProductListTask(4,
                page, filter, mSort, null, "");
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                onListPullLoadFailure(msg);
            }

            @Override
            public void onSuccess(Group<Product> group) {
                // The page list and the server's total size are handed to the base class for
                // paging.
                onListPullLoadSuccess(group.getList(), group.getTotalSize());
            }
        });
        // Tagging the request with this fragment lets the tab handler cancel it through
        // HttpRequestClient.cancel.
        task.sendPost(this);
    }

    private void initCategoryList() {
        mProductCategories = K3Application.getInstance().getSettingConfigManager().getProductCategories();
        if (mProductCategories != null) {
            int size = mProductCategories.size();
            List<String> names = new ArrayList<>();
            // "全部" is prepended so that each tab index is its category index plus one.
            names.add("全部");
            for (int i = 0; i < size; i++) {
                String categoryName = mProductCategories.get(i).getDisplay_name();
                names.add(categoryName);
            }
            tabOptionToolbar.setSelected(0);
            tabOptionToolbar.setStrings(names);
            // The first list load starts only on this branch, once categories are known.
            onListLoadData();
        } else {
            httpRequestCategory();
        }
    }

    private void httpRequestCategory() {
        ProductTask.ProductCategoryTask task = new ProductTask.ProductCategoryTask();
        task.setCallback(new HttpResponseHandler<Group<ProductCategory>>() {
            @Override
            public void onSuccess(Group<ProductCategory> group) {
                K3Application.getInstance().getSettingConfigManager().setProductCategories(group.getList());
                // The fetched list is cached before the re-run, so initCategoryList reads it back
                // from the settings manager.
                initCategoryList();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
        task.sendPost(this);
    }

    private void httpRequestFilterMenu() {
        // category_id is null after the "全部" tab is chosen and is passed as-is.
        SearchTask.SearchFilterMenuPropTask task = new SearchTask.SearchFilterMenuPropTask(mHashMap.get("category_id"));
        task.setCallback(new HttpResponseHandler<List<PropsKeyValue>>() {
            @Override
            public void onSuccess(List<PropsKeyValue> list) {
                productListFilterToolbar.setFilterMenuProp(list);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
            }
        });
        task.sendPost(this);
    }
}
