/*
 * Merchant list tab. The filter toolbar's choices are stored in a key map (mHashMap) and a sort
 * key (mSort) and trigger a reload. Each page load from the base list class turns that state into
 * a where string and posts a merchant list request, then passes the result or error back to the
 * base class. The action bar opens merchant search or a dropdown menu.
 */
package com.qualedex.myapplication.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.MerchantTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.KeyValue;
import com.qualedex.myapplication.model.Merchant;
import com.qualedex.myapplication.ui.merchant.BaseMerchantListFragment;
import com.qualedex.myapplication.ui.search.SearchMerchantActivity;
import com.qualedex.myapplication.util.AnalyticsUtils;
import com.qualedex.myapplication.util.K3Utils;
import com.qualedex.myapplication.view.ActionBarLayout;
import com.qualedex.myapplication.view.MerchantListFilterToolbar;
import com.qualedex.myapplication.widget.ToolbarMenuPopupWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页-供货商家
 */
public class MerchantFragment extends BaseMerchantListFragment {

    @BindView(R.id.actionbar)
    ActionBarLayout actionbar;
    @BindView(R.id.merchantListFilterToolbar)
    MerchantListFilterToolbar merchantListFilterToolbar;

    /**
     * Filter conditions by key ("district", "supplier_type"). They are joined into the request's
     * where string in onListPullLoad.
     */
    private Map<String, String> mHashMap = new HashMap<>();
    /**
     * Sort key sent with each request; it stays null until a sort is chosen.
     */
    private String mSort;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_merchant;
    }

    @Override
    protected void initView() {
        super.initView();
        actionbar.setTitle("供货商家");
        //搜索
        actionbar.setRightImage2Icon(R.drawable.icon_nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(getActivity(), "seller_sou");
                startActivity(new Intent(getActivity(), SearchMerchantActivity.class));
            }
        });
        //菜单
        actionbar.setRightImageIcon(R.drawable.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarMenuPopupWindow toolbarMenuPopupWindow = new ToolbarMenuPopupWindow(getActivity());
                toolbarMenuPopupWindow.setFocusable(true);
                toolbarMenuPopupWindow.hideHomeTab();
                // Outside touch, together with a background drawable, lets a tap outside the popup
                // close it. The popup opens under the icon, moved 30 px up.
                toolbarMenuPopupWindow.setOutsideTouchable(true);
                toolbarMenuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                toolbarMenuPopupWindow.showAsDropDown(v, 0, -30);
            }
        });

        merchantListFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getMerchantFilterMenu());
        merchantListFilterToolbar.setOnSelectClickListener(new MerchantListFilterToolbar.OnSelectedListener() {
            @Override
            public void onSelectedClick(int type, KeyValue value) {
                // Type 1 is area, 2 is sort and 3 is supplier attribute. Every type ends in
                // onListPullReloadOfClean, so each choice restarts the list with the new state.
                switch (type) {
                    case 1: //货源地区
                        // value.getName() is only read when a value was delivered.
                        if (value != null) {
                            AnalyticsUtils.onEvent(getActivity(), "seller_area", value.getName());
                        }
                        // An empty key clears the area filter. Otherwise the value is stored as
                        // key and name, joined by a colon; for example key "12" with name "East"
                        // gives "12:East".
                        if (value == null || TextUtils.isEmpty(value.getKey())) {
                            mHashMap.remove("district");
                        } else {
                            mHashMap.put("district", value.getKey() + ":" + value.getName());
                        }
                        break;
                    case 2: //排序
                        AnalyticsUtils.onEvent(getActivity(), "seller_sort", value.getKey());
                        mSort = value.getKey();
                        break;
                    case 3: //供应商属性
                        AnalyticsUtils.onEvent(getActivity(), "seller_attribute_screen", value.getKey());
                        mHashMap.put("supplier_type", value.getKey());
                        break;
                }
                onListPullReloadOfClean();
            }

            @Override
            public void onChanged(boolean isSelected) {
                // Only redraws the current rows; no new request is made.
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onListPullLoad(int pageNumber) {
        // Reads the filter map and sort as they stand at call time, so each page of one list uses
        // the same conditions.
        String where = K3Utils.whereKeyConcat(mHashMap);
        MerchantTask.MerchantListTask task = new MerchantTask.MerchantListTask(pageNumber, where, mSort);
        task.setCallback(new HttpResponseHandler<Group<Merchant>>() {
            @Override
            public void onSuccess(Group<Merchant> group) {
                // Hands the page's items and the server's total count to the base class.
                onListPullLoadSuccess(group.getList(), group.getTotalSize());
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                onListPullLoadFailure(errorMessage);
            }
        });
        task.sendPost(this);
    }
}
