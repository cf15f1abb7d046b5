/*
 * Lists the merchants the user follows, with server-side filtering, sorting and paging built on
 * BaseMerchantListFragment. Choices in the filter toolbar update mHashMap or mSort, and each
 * choice triggers a clean reload. onListPullLoad joins the filters into one string and requests
 * the requested page. Row buttons open the merchant, offer phone and QQ contact options, or
 * unfollow. A successful unfollow drops the row at once and then reloads the list.
 */
package com.qualedex.myapplication.ui.follow;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.MerchantTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.KeyValue;
import com.qualedex.myapplication.model.Merchant;
import com.qualedex.myapplication.ui.adapter.FollowMerchantListAdapter;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.dialog.ActionSheetDialog;
import com.qualedex.myapplication.ui.merchant.BaseMerchantListFragment;
import com.qualedex.myapplication.util.AnalyticsUtils;
import com.qualedex.myapplication.util.K3Utils;
import com.qualedex.myapplication.view.ActionBarLayout;
import com.qualedex.myapplication.view.MerchantListFilterToolbar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注的商家
 */
public class MyFollowMerchantListFragment extends BaseMerchantListFragment {

    @BindView(R.id.actionbar)
    ActionBarLayout actionbar;
    @BindView(R.id.merchantListFilterToolbar)
    MerchantListFilterToolbar merchantListFilterToolbar;

    /**
     * Sort key from the toolbar's sort menu; it stays null until the user picks one and is sent
     * with every page request.
     */
    private String mSort;
    /**
     * Filter conditions keyed by server field name (supplier_type, district); onListPullLoad joins
     * them into one string on each request.
     */
    private Map<String, String> mHashMap = new HashMap<>();

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_merchant;
    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new FollowMerchantListAdapter(getActivity());
    }

    @Override
    protected void initView() {
        super.initView();

        // This fragment's own action bar is hidden because its host screen supplies the title.
        actionbar.setVisibility(View.GONE);

        // 筛选工具栏
        merchantListFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getMerchantFilterMenu());
        merchantListFilterToolbar.setOnSelectClickListener(new MerchantListFilterToolbar.OnSelectedListener() {
            @Override
            public void onSelectedClick(int index, KeyValue keyValue) {
                // The toolbar index selects which filter changed: 3 is supplier type, 1 is
                // district and 2 is sort. Any other index changes nothing but still triggers a
                // reload.
                switch (index) {
                    case 3:
                        AnalyticsUtils.onEvent(getActivity(), "seller_attribute_screen", keyValue.getKey());
                        mHashMap.put("supplier_type", keyValue.getKey());
                        break;
                    case 1:
                        if (keyValue != null) {
                            AnalyticsUtils.onEvent(getActivity(), "seller_area", keyValue.getName());
                        }
                        // A district with a key is stored as key:name, for example key k1 and name
                        // n1 give k1:n1. A null choice or one with an empty key removes the
                        // district filter.
                        if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey())) {
                            mHashMap.put("district", keyValue.getKey() + ":" + keyValue.getName());
                        } else {
                            mHashMap.remove("district");
                        }
                        break;
                    case 2:
                        AnalyticsUtils.onEvent(getActivity(), "seller_sort", keyValue.getKey());
                        mSort = keyValue.getKey();
                        break;
                }
                // Reloads from scratch after every choice, so the new filter or sort applies to
                // page one rather than to the next page.
                onListPullReloadOfClean();
            }

            @Override
            public void onChanged(boolean clickedChange) {
                // Redraws the rows when the toolbar reports a change, without fetching new data.
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
        // 重新设置分割线
        recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), 1, 8));
    }

    @Override
    protected void initData() {
    }

    /**
     * Called by the base class with the page to fetch; success and failure are passed back to the
     * base class through onListPullLoadSuccess and onListPullLoadFailure.
     */
    @Override
    protected void onListPullLoad(int mNextPage) {
        String filters = K3Utils.whereKeyConcat(mHashMap);
        MerchantTask.FollowMerchantListTask task = new MerchantTask.FollowMerchantListTask(mNextPage, filters, mSort);
        task.setCallback(new HttpResponseHandler<Group<Merchant>>() {
            @Override
            public void onFailure(int statusCode, String errorMessage) {
                onListPullLoadFailure(errorMessage);
            }

            @Override
            public void onSuccess(Group<Merchant> response) {
                // Passes the total size along with the list of merchants.
                onListPullLoadSuccess(response.getList(), response.getTotalSize());
            }
        });
        task.sendPost(this);
    }

    private void httpRequestFollow(final Merchant merchant) {
        // Always -1 (unfollow), because every merchant in this list is already followed.
        int follow = -1;
        MerchantTask.MerchantFollowTask task = new MerchantTask.MerchantFollowTask(merchant.getUid(), follow);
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
            public void onFailure(int statusCode, String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onSuccess(String content) {
                showToast("取消成功");
                // Removes the row at once so it disappears before onListPullReload brings a fresh
                // list from the server.
                mRecyclerAdapter.getList().remove(merchant);
                mRecyclerAdapter.notifyDataSetChanged();
                onListPullReload();
            }
        });
        task.sendPost(this);
    }

    /**
     * Handles the three row buttons for the merchant at this position: open its detail, show
     * contact options, or unfollow.
     */
    @Override
    public void onItemChildClick(View view, int position) {
        final Merchant merchant = mRecyclerAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_merchant:
                AppController.startMerchantDetailActivity(getActivity(), merchant.getUid());
                break;

            case R.id.btn_contact:
                ActionSheetDialog alertDialog = new ActionSheetDialog(getActivity());
                List<String> listPhone = merchant.getListPhone();
                if (listPhone != null) {
                    // Adds one dial entry per phone number, in list order; a null phone list adds
                    // none, and the QQ entry is always added last.
                    for (int i = 0, j = listPhone.size(); i < j; i++) {
                        alertDialog.addSheetItem("拨打电话:" + listPhone.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Uses the sheet's which index to pick the number, and reads the
                                // merchant's phone list again when the entry is clicked.
                                ContextUtils.callSystemActionDial(getActivity(), merchant.getListPhone().get(which));
                            }
                        });
                    }
                }
                alertDialog.addSheetItem("联系QQ:" + merchant.getQq(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        K3Utils.startQQ(getActivity(), merchant.getQq());
                    }
                });
                alertDialog.show();
                break;

            case R.id.btn_cancel:
                httpRequestFollow(merchant);
                break;
        }
    }

    /**
     * Tapping anywhere else on the row opens the merchant detail, the same as the merchant button.
     */
    @Override
    public void onItemClick(View v, int position) {
        Merchant merchant = mRecyclerAdapter.getItem(position);
        AppController.startMerchantDetailActivity(getActivity(), merchant.getUid());
    }
}
