/*
 * Shows the list of today's new products. It uses the same flow as the merchant page: filter
 * choices fill a condition map and a sort key, each choice reloads the list from scratch, and each
 * page request sends the joined where-key with the NEW list type. A second callback merges several
 * category conditions at once. The action bar opens product search with an empty query and the
 * dropdown menu with the home entry hidden.
 */
package com.qualedex.application.ui;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.product.BaseProductListFragment;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.view.ActionBarLayout;
import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.application.widget.ToolbarMenuPopupWindow;
import com.qualedex.component.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class NewFragment extends BaseProductListFragment
{
    ActionBarLayout actionbar;
    ProductListFilterToolbar productListFilterToolbar;

    /**
     * Query conditions by field. "district" is removed when the area is cleared, "prop" is
     * overwritten, and category keys merged in by putAll stay until the same key is overwritten.
     */
    private Map<String, String> mHashMap = new HashMap<String, String>();
    private String mSort;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_new;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        
        actionbar = mRootView.findViewById(R.id.actionbar);
        productListFilterToolbar = mRootView.findViewById(R.id.productListFilterToolbar);

        actionbar.setTitle("今日新款");
        actionbar.setRightImage2Icon(R.mipmap.icon_nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(getLifecycleActivity(), "day_sou");
                // The empty string opens the search screen with no preset keyword.
                AppController.startSearchActivity(getLifecycleActivity(), "");
            }
        });
        actionbar.setRightImageIcon(R.mipmap.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarMenuPopupWindow toolbarMenuPopupWindow = new ToolbarMenuPopupWindow(getLifecycleActivity());
                toolbarMenuPopupWindow.setFocusable(true);
                toolbarMenuPopupWindow.hideHomeTab();
                toolbarMenuPopupWindow.setOutsideTouchable(true);
                toolbarMenuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                // The dropdown appears 30 pixels above the anchor's lower edge, over the icon.
                toolbarMenuPopupWindow.showAsDropDown(v, 0, -30);
            }
        });

        productListFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getProductFilterMenu());
        productListFilterToolbar.setOnItemSelectedListener(new ProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(int position, KeyValue keyValue) {
                switch (position) {
                    case ProductListFilterToolbar.TYPE_AREA:
                        if (keyValue == null || TextUtils.isEmpty(keyValue.getKey())) {
                            mHashMap.remove("district");
                        } else {
                            // The value is key and name joined by a colon, for example key "3" and
                            // name "East" give "3:East".
                            mHashMap.put("district", keyValue.getKey() + ":" + keyValue.getName()); //1:天河区
                        }
                        break;
                    case ProductListFilterToolbar.TYPE_SORT:
                        mSort = keyValue.getKey();
                        break;
                    case ProductListFilterToolbar.TYPE_ATTRIBUTE:
                        mHashMap.put("prop", keyValue.getKey());
                        break;
                }
                onListPullReloadOfClean();
            }

            @Override
            public void onSelectedClick(int position, HashMap<String, String> categories) {
                // putAll overwrites matching keys and keeps every other existing condition,
                // including area and attribute. Category keys left out of this map are not
                // removed.
                mHashMap.putAll(categories);
                onListPullReloadOfClean();
            }
        });
    }

    @Override
    protected void onListPullLoad(int page) {
        final String whereKey = K3Utils.whereKeyConcat(mHashMap);
        // Logs the exact where-key sent, which helps when checking how the filters were combined.
        Logger.d(TAG, whereKey);
        // The NEW type selects the new-product listing. The same page, where-key and sort are
        // passed as for other product lists.
        ProductTask.ProductListTask task = new ProductTask.ProductListTask(ProductTask.ProductListTask.NEW, page, whereKey, mSort);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {

            @Override
            public void onFailure(int statusCode, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(Group<Product> response) {
                onListPullLoadSuccess(response.getList(), response.getTotalSize());
            }

            // Adds nothing to the parent's onFinish behaviour.
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        task.sendGet(this);
    }
    
}
