/*
 * Shows merchants as a vertical list inside a fragment. The hosting activity, taken from
 * getLifecycleActivity(), is the Context for every dialog, navigation call and analytics event.
 * Tapping a row opens the merchant's detail page by uid. The row buttons either go to login or
 * request a follow change, open a sheet of dial and QQ actions, or start address navigation. A
 * successful follow response flips the merchant's flag in memory and redraws the list.
 */
package com.qualedex.application.ui.merchant;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.MerchantTask;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.List;

public abstract class BaseMerchantListFragment extends BaseListFragment<Merchant> {

    /**
     * Typed handle on the adapter made in onListCreateAdapter, used for MerchantListAdapter-only
     * calls such as setPreview; it is null until that method runs.
     */
    protected MerchantListAdapter mMerchantListAdapter;

    @Override
    protected RecyclerViewAdapter<Merchant> onListCreateAdapter() {
        // The adapter is built with the hosting activity as its Context, so this needs the
        // fragment to be attached when the base class asks for the adapter.
        mMerchantListAdapter = new MerchantListAdapter(getLifecycleActivity());
        return mMerchantListAdapter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemDecoration(getLifecycleActivity(), LinearLayoutManager.VERTICAL, 8, 0, true));
    }

    @Override
    public void onItemChildClick(final View view, int position) {
        // Fetched by position from mRecyclerAdapter and kept final because the anonymous listeners
        // and the follow callback read it after this method has returned.
        final Merchant merchant = mRecyclerAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_follow:
                // Without a signed-in user the fragment routes to login and sends nothing.
                if (K3Application.getInstance().getUserManager().isLogin()) {
                    httpRequestFollow(merchant);
                } else {
                    AppController.startUserLoginActivity(getLifecycleActivity());
                }
                break;
            case R.id.btn_contact:
                ActionSheetDialog sheetDialog = new ActionSheetDialog(getLifecycleActivity());
                // If the merchant has no phone list, or an empty one, the sheet ends up with only
                // the QQ action.
                List<String> listPhone = merchant.getListPhone();
                if (listPhone != null) {
                    int size = listPhone.size();
                    for (int i = 0; i < size; i++) {
                        sheetDialog.addSheetItem("拨打电话:" + listPhone.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Uses which to index back into the merchant's phone list, so it
                                // depends on which matching the item's position; phones are added
                                // before the QQ entry, in list order.
                                ContextUtils.callSystemActionDial(getLifecycleActivity(), merchant.getListPhone().get(which));
                            }
                        });
                    }
                }
                // Added unconditionally, even when getQq() is empty.
                sheetDialog.addSheetItem("联系QQ:" + merchant.getQq(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        K3Utils.startQQ(getLifecycleActivity(), merchant.getQq());
                    }
                });
                sheetDialog.show();
                break;
            case R.id.btn_location:
                AnalyticsUtils.onEvent(getLifecycleActivity(), "seller_map");
                AppController.startMerchantAddressNavigation(getLifecycleActivity(), merchant);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        AnalyticsUtils.onEvent(getLifecycleActivity(), "entershop", "list");
        Merchant merchant = mRecyclerAdapter.getItem(position);
        AppController.startMerchantDetailActivity(getLifecycleActivity(), merchant.getUid());
    }

    private void httpRequestFollow(final Merchant merchant) {
        // Sends the inverse of the current state: -1 to unfollow a followed merchant, 1 to follow
        // an unfollowed one; for example, isFollow() false gives 1.
        int follow = merchant.isFollow() ? -1 : 1;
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
            public void onFailure(int errCode, String errMsg) {
                // A failed request shows the returned message and leaves the follow flag as it
                // was.
                BaseMerchantListFragment.this.showToast(errMsg);
            }

            @Override
            public void onSuccess(String response) {
                // Because the flag is only changed on success, this still holds the state before
                // the request. It chooses the toast ("cancelled" or "favourited") and then sets
                // the opposite value.
                if (merchant.isFollow()) {
                    BaseMerchantListFragment.this.showToast("取消成功");
                    merchant.setFollow(false);
                } else {
                    BaseMerchantListFragment.this.showToast("收藏成功");
                    merchant.setFollow(true);
                }
                // Redraws all rows, since the changed merchant's position is not kept.
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
        // The request is sent only after the callback is attached, so no response can arrive
        // before the handlers are set.
        task.sendPost(this);
    }
}
