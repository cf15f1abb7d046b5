/*
 * Shows merchants as a vertical list. It creates a MerchantListAdapter and turns taps on a row, or
 * on a row's buttons, into navigation, a contact sheet or a follow toggle. A row tap opens the
 * merchant's detail page by uid. The child buttons either open login or send a follow request,
 * build a sheet of dial and QQ actions, or start address navigation. The follow flag is flipped in
 * place only after the server reports success, and then the whole list is redrawn.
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
import com.qualedex.application.ui.base.BaseListActivity;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.List;

public abstract class BaseMerchantListActivity extends BaseListActivity<Merchant> {

    /**
     * Typed reference to the adapter created in onListCreateAdapter, giving access to
     * MerchantListAdapter-only methods such as setPreview; it stays null until that method has
     * run.
     */
    protected MerchantListAdapter mMerchantListAdapter;

    @Override
    protected RecyclerViewAdapter<Merchant> onListCreateAdapter() {
        mMerchantListAdapter = new MerchantListAdapter(this);
        return mMerchantListAdapter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 8, 0, true));
    }

    @Override
    public void onItemChildClick(final View view, int position) {
        // The merchant is looked up from the base class's mRecyclerAdapter by position. It is
        // final so that the sheet listeners and the follow callback below can still use it after
        // this method returns.
        final Merchant merchant = mRecyclerAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_follow:
                // Following needs a signed-in user; without one the login screen opens and no
                // request is sent.
                if (K3Application.getInstance().getUserManager().isLogin()) {
                    httpRequestFollow(merchant);
                } else {
                    AppController.startUserLoginActivity(getActivity());
                }
                break;
            case R.id.btn_contact:
                ActionSheetDialog sheetDialog = new ActionSheetDialog(getActivity());
                // A null or empty phone list leaves a sheet that holds only the QQ entry.
                List<String> listPhone = merchant.getListPhone();
                if (listPhone != null) {
                    int size = listPhone.size();
                    for (int i = 0; i < size; i++) {
                        sheetDialog.addSheetItem("拨打电话:" + listPhone.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The number is read again from the merchant by the which index
                                // rather than captured from listPhone.get(i), so this relies on
                                // which matching the item's position; the phone entries are added
                                // first and in list order.
                                ContextUtils.callSystemActionDial(getActivity(), merchant.getListPhone().get(which));
                            }
                        });
                    }
                }
                // The QQ entry is always added, even when the merchant has no QQ value.
                sheetDialog.addSheetItem("联系QQ:" + merchant.getQq(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        K3Utils.startQQ(getActivity(), merchant.getQq());
                    }
                });
                sheetDialog.show();
                break;
            case R.id.btn_location:
                AnalyticsUtils.onEvent(getActivity(), "seller_map");
                AppController.startMerchantAddressNavigation(getActivity(), merchant);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        AnalyticsUtils.onEvent(getActivity(), "entershop", "list");
        Merchant merchant = mRecyclerAdapter.getItem(position);
        AppController.startMerchantDetailActivity(getActivity(), merchant.getUid());
    }

    private void httpRequestFollow(final Merchant merchant) {
        // The request asks for the opposite of the current state: -1 when already followed, 1
        // otherwise; for example, isFollow() true sends -1.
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
                // On failure the follow flag is left untouched and only the server's message is
                // shown.
                BaseMerchantListActivity.this.showToast(errMsg);
            }

            @Override
            public void onSuccess(String response) {
                // The flag changes only here, after success, so this branch reads the state the
                // request set out to reverse, picks the matching toast ("cancelled" versus
                // "favourited"), then flips it.
                if (merchant.isFollow()) {
                    BaseMerchantListActivity.this.showToast("取消成功");
                    merchant.setFollow(false);
                } else {
                    BaseMerchantListActivity.this.showToast("收藏成功");
                    merchant.setFollow(true);
                }
                // Rebinds every row, not just the changed one, because no position is tracked for
                // this merchant.
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
        // The callback is attached before the request is sent, so every response reaches the
        // handlers above.
        task.sendPost(this);
    }
}
