/*
 * Lists the merchants the user follows page by page, with area, sort and attribute filters and
 * per-row actions. Choices from MerchantListFilterToolbar are written into mHashMap and mSort, and
 * onListPullReloadOfClean then restarts paging. onListPullLoad reads that state on every page
 * request, so a filter applies to all later pages. Row buttons open the merchant, offer phone and
 * QQ contact entries, or unfollow. An unfollow drops the row locally and reloads the list.
 */
package com.qualedex.application.ui.follow;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.MerchantTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.adapter.FollowMerchantListAdapter;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.ui.merchant.BaseMerchantListFragment;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.view.ActionBarLayout;
import com.qualedex.application.view.MerchantListFilterToolbar;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的关注 - 商家
 */
public class MyFollowMerchantListFragment extends BaseMerchantListFragment {

    /**
     * Package-private views, looked up in initView after the base class has built the root view.
     */
    MerchantListFilterToolbar merchantListFilterToolbar;
    ActionBarLayout actionbar;

    /**
     * Sort key from the sort menu. It is null until the user picks one and is passed to the
     * request as it is.
     */
    private String mSort;
    /**
     * Filter values keyed by district and supplier_type, flattened by K3Utils.whereKeyConcat into
     * the request's where string.
     */
    private Map<String, String> mHashMap = new HashMap<>();

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_merchant;
    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new FollowMerchantListAdapter(getLifecycleActivity());
    }

    @Override
    protected void initView() {
        super.initView();

        this.actionbar = (ActionBarLayout) mRootView.findViewById(R.id.actionbar);
        this.merchantListFilterToolbar = (MerchantListFilterToolbar) mRootView.findViewById(R.id.merchantListFilterToolbar);
        actionbar.setVisibility(View.GONE);
        merchantListFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getMerchantFilterMenu());
        merchantListFilterToolbar.setOnSelectClickListener(new MerchantListFilterToolbar.OnSelectedListener() {
            @Override
            public void onSelectedClick(int selectIndex, KeyValue bean) {
                // 1 is area, 2 is sort and 3 is attribute. Any other index changes no state but
                // still triggers the reload below.
                switch (selectIndex) {
                    case 1: {
                        // 区域筛选
                        if (bean != null) {
                            AnalyticsUtils.onEvent(getLifecycleActivity(), "seller_area", bean.getName());
                        }
                        // A null bean or an empty key clears the area filter. Otherwise the key
                        // and name are joined, e.g. key 12 with name X is stored as 12:X.
                        if (bean == null || TextUtils.isEmpty(bean.getKey())) {
                            mHashMap.remove("district");
                        } else {
                            mHashMap.put("district", bean.getKey() + ":" + bean.getName());
                        }
                        break;
                    }
                    case 2: {
                        // 排序
                        AnalyticsUtils.onEvent(getLifecycleActivity(), "seller_sort", bean.getKey());
                        mSort = bean.getKey();
                        break;
                    }
                    case 3: {
                        // 属性筛选
                        AnalyticsUtils.onEvent(getLifecycleActivity(), "seller_attribute_screen", bean.getKey());
                        // Each new attribute choice overwrites the last, and nothing in this class
                        // removes it.
                        mHashMap.put("supplier_type", bean.getKey());
                        break;
                    }
                }
                // Every selection, including an area clear, restarts the list from its first page.
                onListPullReloadOfClean();
            }

            @Override
            public void onChanged(boolean open) {
                // 通知adapter重新绑定数据
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
        // Must run after super.initView, since it removes whatever decoration sits at index 0;
        // RecyclerView throws IndexOutOfBoundsException when none exists. It is replaced by a
        // vertical LinearItemDecoration with a spacing argument of 8.
        recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(new LinearItemDecoration(getLifecycleActivity(), LinearLayoutManager.VERTICAL, 8));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onListPullLoad(final int page) {
        // Rebuilt for each page, so a filter change takes effect on the very next request.
        String where = K3Utils.whereKeyConcat(mHashMap);
        MerchantTask.FollowMerchantListTask task = new MerchantTask.FollowMerchantListTask(page, where, mSort);
        task.setCallback(new HttpResponseHandler<Group<Merchant>>() {

            @Override
            public void onFailure(int code, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(Group<Merchant> data) {
                // Passes this page's merchants together with the server's total count to the base
                // class.
                onListPullLoadSuccess(data.getList(), data.getTotalSize());
            }
        });
        task.sendGet(this);
    }

    /**
     * 取消关注
     */
    private void httpRequestFollow(final Merchant merchant) {
        // The state is always -1 because this screen only offers unfollowing.
        MerchantTask.MerchantFollowTask task = new MerchantTask.MerchantFollowTask(merchant.getUid(), -1);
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
                // The row disappears at once, before the reload that follows brings the list back
                // in line with the server.
                mRecyclerAdapter.getList().remove(merchant);
                mRecyclerAdapter.notifyDataSetChanged();
                onListPullReload();
            }
        });
        task.sendPost(this);
    }

    @Override
    public void onItemChildClick(View v, int position) {
        final Merchant merchant = mRecyclerAdapter.getItem(position);
        switch (v.getId()) {
            case R.id.btn_merchant: {
                AppController.startMerchantDetailActivity(getLifecycleActivity(), merchant.getUid());
                break;
            }
            case R.id.btn_contact: {
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getLifecycleActivity());
                List<String> listPhone = merchant.getListPhone();
                if (listPhone != null) {
                    // Adds one entry per phone number. The click handler uses which as the index
                    // into getListPhone, which lines up because the phone entries are added before
                    // the QQ entry.
                    for (int i = 0, len = listPhone.size(); i < len; i++) {
                        actionSheetDialog.addSheetItem("\u62e8\u6253\u7535\u8bdd:" + listPhone.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                ContextUtils.callSystemActionDial(getLifecycleActivity(), merchant.getListPhone().get(which));
                            }
                        });
                    }
                }
                // The QQ entry is added even when there are no phone numbers.
                actionSheetDialog.addSheetItem("\u8054\u7cfbQQ:" + merchant.getQq(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        K3Utils.startQQ(getLifecycleActivity(), merchant.getQq());
                    }
                });
                actionSheetDialog.show();
                break;
            }
            case R.id.btn_cancel: {
                httpRequestFollow(merchant);
                break;
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        Merchant merchant = mRecyclerAdapter.getItem(position);
        // A click on the whole row does the same as the btn_merchant button.
        AppController.startMerchantDetailActivity(getLifecycleActivity(), merchant.getUid());
    }
}
