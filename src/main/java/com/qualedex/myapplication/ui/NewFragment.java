/*
 * New products tab. The filter toolbar's choices are stored in a key map (mHashMap) and a sort key
 * (mSort) and trigger a reload. Each page load from the base product list class turns them into a
 * where string, logs it, and posts a product list request whose result or error goes back to the
 * base class. The action bar opens search with an empty query or a dropdown menu.
 */
package com.qualedex.myapplication.ui;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qualedex.component.logger.Logger;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.KeyValue;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.product.BaseProductListFragment;
import com.qualedex.myapplication.util.AnalyticsUtils;
import com.qualedex.myapplication.util.K3Utils;
import com.qualedex.myapplication.view.ActionBarLayout;
import com.qualedex.myapplication.view.ProductListFilterToolbar;
import com.qualedex.myapplication.widget.ToolbarMenuPopupWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页-今日新款
 */
public class NewFragment extends BaseProductListFragment {

    @BindView(R.id.actionbar)
    ActionBarLayout actionbar;
    @BindView(R.id.productListFilterToolbar)
    ProductListFilterToolbar productListFilterToolbar;
    /**
     * Filter conditions by key ("district", "prop" and any keys the map callback adds), joined
     * into the where string on each load.
     */
    private Map<String, String> mHashMap = new HashMap<>();
    private String mSort;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_new;
    }

    @Override
    protected void initView() {
        super.initView();
        actionbar.setTitle("今日新款");
        //搜索
        actionbar.setRightImage2Icon(R.drawable.icon_nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(getActivity(), "day_sou");
                AppController.startSearchActivity(getActivity(), "");
            }
        });
        //菜单
        actionbar.setRightImageIcon(R.drawable.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarMenuPopupWindow toolbarMenuPopupWindow = new ToolbarMenuPopupWindow(getActivity());
                toolbarMenuPopupWindow.setFocusable(true);
                // Outside touch, together with the background drawable, lets a tap outside close
                // the popup. It opens under the icon, moved 30 px up.
                toolbarMenuPopupWindow.hideHomeTab();
                toolbarMenuPopupWindow.setOutsideTouchable(true);
                toolbarMenuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                toolbarMenuPopupWindow.showAsDropDown(v, 0, -30);
            }
        });

        productListFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getProductFilterMenu());
        productListFilterToolbar.setOnItemSelectedListener(new ProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(int type, KeyValue value) {
                // Type 1 is area, 2 is sort and 3 is property. Each case ends in
                // onListPullReloadOfClean, so every choice restarts the list.
                switch (type) {
                    case 1: //供货地区
                        // A null value or empty key removes the area filter; otherwise the value
                        // is stored as "key:name".
                        if (value == null || TextUtils.isEmpty(value.getKey())) {
                            mHashMap.remove("district");
                        } else {
                            mHashMap.put("district", value.getKey() + ":" + value.getName());
                        }
                        break;
                    case 2: //排序
                        mSort = value.getKey();
                        break;
                    case 3: //属性
                        // Unlike area, an empty key here is stored as it is and not removed.
                        mHashMap.put("prop", value.getKey());
                        break;
                }
                onListPullReloadOfClean();
            }

            @Override
            public void onSelectedClick(int type, HashMap<String, String> map) {
                // putAll replaces entries with the same keys and keeps all others, so earlier area
                // or property filters stay in force.
                mHashMap.putAll(map);
                onListPullReloadOfClean();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onListPullLoad(int pageNumber) {
        // Built fresh for each page from the current map, then logged under the base class's TAG.
        String where = K3Utils.whereKeyConcat(mHashMap);

        Logger.d(TAG, where);

        ProductTask.ProductListTask task = new ProductTask.ProductListTask(2,
                pageNumber, where, mSort);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onSuccess(Group<Product> group) {
                // Hands this page's products and the server's total count to the base class.
                onListPullLoadSuccess(group.getList(), group.getTotalSize());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                onListPullLoadFailure(errorMessage);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        task.sendPost(this);
    }
}
