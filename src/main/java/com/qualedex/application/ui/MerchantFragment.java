/*
 * Shows a paged list of supplier merchants. The filter toolbar puts choices into a map of query
 * conditions and a sort key, and every choice clears the list and reloads it. Each page load turns
 * the current map into one where-key string, sends a merchant list request for that page, and
 * passes the list and total size, or the failure message, back to the base class's paging methods.
 * The action bar opens merchant search and a dropdown menu with the home entry hidden.
 */
package com.qualedex.application.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.MerchantTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.merchant.BaseMerchantListFragment;
import com.qualedex.application.ui.search.SearchMerchantActivity;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.view.ActionBarLayout;
import com.qualedex.application.view.MerchantListFilterToolbar;
import com.qualedex.application.widget.ToolbarMenuPopupWindow;

import java.util.HashMap;
import java.util.Map;

public class MerchantFragment extends BaseMerchantListFragment
{
    ActionBarLayout actionbar;
    MerchantListFilterToolbar merchantListFilterToolbar;

    /**
     * Filter conditions by query field. Entries stay across selections: "district" can be removed,
     * while "supplier_type" is only ever overwritten.
     */
    private Map<String, String> mHashMap = new HashMap<>();
    /**
     * Sort key from the toolbar; null until the user picks a sort.
     */
    private String mSort;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_merchant;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        
        actionbar = mRootView.findViewById(R.id.actionbar);
        merchantListFilterToolbar = mRootView.findViewById(R.id.merchantListFilterToolbar);

        actionbar.setTitle("供货商家");
        actionbar.setRightImage2Icon(R.mipmap.icon_nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(getLifecycleActivity(), "seller_sou");
                Intent intent = new Intent(getLifecycleActivity(), SearchMerchantActivity.class);
                startActivity(intent);
            }
        });
        actionbar.setRightImageIcon(R.mipmap.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarMenuPopupWindow toolbarMenuPopupWindow = new ToolbarMenuPopupWindow(getLifecycleActivity());
                toolbarMenuPopupWindow.setFocusable(true);
                toolbarMenuPopupWindow.hideHomeTab();
                toolbarMenuPopupWindow.setOutsideTouchable(true);
                // The popup gets an empty background drawable together with outside-touchable and
                // focusable, so a tap outside it dismisses it.
                toolbarMenuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                // The -30 y offset moves the dropdown 30 pixels up over the anchor icon.
                toolbarMenuPopupWindow.showAsDropDown(v, 0, -30);
            }
        });

        merchantListFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getMerchantFilterMenu());
        merchantListFilterToolbar.setOnSelectClickListener(new MerchantListFilterToolbar.OnSelectedListener() {
            @Override
            public void onSelectedClick(int position, KeyValue keyValue) {
                // Position 1 is the area filter, 2 the sort order and 3 the supplier attribute;
                // any other position changes nothing but still triggers the reload below.
                switch (position) {
                    case 1:
                        // The event is sent only when a value is present; a null value clears the
                        // filter below.
                        if (keyValue != null) {
                            AnalyticsUtils.onEvent(getLifecycleActivity(), "seller_area", keyValue.getName());
                        }
                        if (keyValue == null || TextUtils.isEmpty(keyValue.getKey())) {
                            mHashMap.remove("district");
                        } else {
                            // Stores key and name joined by a colon: a key of "3" and a name of
                            // "East" give "district" = "3:East".
                            mHashMap.put("district", keyValue.getKey() + ":" + keyValue.getName()); //1:天河区
                        }
                        break;
                    case 2:
                        AnalyticsUtils.onEvent(getLifecycleActivity(), "seller_sort", keyValue.getKey());
                        mSort = keyValue.getKey();
                        break;
                    case 3:
                        AnalyticsUtils.onEvent(getLifecycleActivity(), "seller_attribute_screen", keyValue.getKey());
                        mHashMap.put("supplier_type", keyValue.getKey());
                        break;
                }
                // Clears the list and reloads from the start, so the results never mix old and new
                // filters.
                onListPullReloadOfClean();
            }

            @Override
            public void onChanged(boolean isOpen) {
                // Switches the preview rows on or off and redraws the list.
                mMerchantListAdapter.setPreview(isOpen);
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The where-key is rebuilt on every call, so each page, first or later, uses the filters in
     * force at that moment.
     */
    @Override
    protected void onListPullLoad(final int page) {
        final String whereKey = K3Utils.whereKeyConcat(mHashMap);
        MerchantTask.MerchantListTask task = new MerchantTask.MerchantListTask(page, whereKey, mSort);
        task.setCallback(new HttpResponseHandler<Group<Merchant>>() {
            @Override
            public void onFailure(int statusCode, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(Group<Merchant> response) {
                // The total size goes with the list so the base class can page through the full
                // result.
                onListPullLoadSuccess(response.getList(), response.getTotalSize());
            }
        });
        task.sendGet(this);
    }

}
