/*
 * An abstract merchant list screen that subclasses extend. It sets up the merchant adapter, a
 * vertical layout with dividers, and the row actions. A row tap logs an analytics event and opens
 * the merchant's detail screen by uid. The buttons in a row open the map route, toggle following
 * (users who are not signed in go to login), or show an action sheet with each phone number and a
 * QQ contact. A successful follow request flips the merchant's follow flag in memory and refreshes
 * the list.
 */
package com.qualedex.myapplication.ui.merchant;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.MerchantTask;
import com.qualedex.myapplication.model.Merchant;
import com.qualedex.myapplication.ui.adapter.MerchantListAdapter;
import com.qualedex.myapplication.ui.base.BaseListActivity;
import com.qualedex.myapplication.ui.dialog.ActionSheetDialog;
import com.qualedex.myapplication.util.AnalyticsUtils;
import com.qualedex.myapplication.util.K3Utils;

import java.util.List;

public abstract class BaseMerchantListActivity extends BaseListActivity<Merchant> {

    /**
     * Created in onListCreateAdapter and typed as MerchantListAdapter for subclasses.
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
        // Base list setup runs before the layout manager and divider are added.
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), 1, 8, 0, true));
    }

    @Override
    public void onItemClick(View view, int position) {
        AnalyticsUtils.onEvent(getActivity(), "entershop", "list");
        Merchant item = mRecyclerAdapter.getItem(position);
        AppController.startMerchantDetailActivity(getActivity(), item.getUid());
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Declared final so the sheet listeners and the follow callback can still use it after
        // this method returns.
        final Merchant merchant = mRecyclerAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_location:
                AnalyticsUtils.onEvent(getActivity(), "seller_map");
                AppController.startMerchantMapRouteActivity(getActivity(), merchant);
                break;
            case R.id.btn_follow:
                // Following requires a signed-in user; otherwise the login screen opens and no
                // request is sent.
                if (K3Application.getInstance().getUserManager().isLogin()) {
                    httpRequestFollow(merchant);
                } else {
                    AppController.startUserLoginActivity(getActivity());
                }
                break;
            case R.id.btn_contact:
                ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
                List<String> listPhone = merchant.getListPhone();
                // With no phone list, the sheet holds only the QQ item.
                if (listPhone != null) {
                    int size = listPhone.size();
                    for (int i = 0; i < size; i++) {
                        dialog.addSheetItem("拨打电话:" + listPhone.get(i), ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Uses which as an index into the phone list, whose items
                                        // were added first and in list order, and reads the list
                                        // again when the item is clicked.
                                        ContextUtils.callSystemActionDial(getActivity(), merchant.getListPhone().get(which));
                                    }
                                });
                    }
                }
                dialog.addSheetItem("联系QQ:" + merchant.getQq(), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                K3Utils.startQQ(getActivity(), merchant.getQq());
                            }
                        });
                dialog.show();
                break;
        }
    }

    /**
     * 关注
     */
    private void httpRequestFollow(final Merchant merchant) {
        // Sends 1 when the merchant is not yet followed and -1 when it already is.
        int remove = 1;
        if (merchant.isFollow()) {
            remove = -1;
        }
        MerchantTask.MerchantFollowTask followTask = new MerchantTask.MerchantFollowTask(merchant.getUid(), remove);
        followTask.setCallback(new HttpResponseHandler<String>() {
            // onStart and onFinish only call the base handler.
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
                // On failure the follow flag is not changed, so the row keeps its old state.
                showToast(message);
            }

            @Override
            public void onSuccess(String response) {
                // The flag flips only after the server succeeds, so the toast and the new state
                // match the request sent.
                if (merchant.isFollow()) {
                    showToast("取消成功");
                    merchant.setFollow(false);
                } else {
                    showToast("收藏成功");
                    merchant.setFollow(true);
                }
                // Redraws every row, so the follow button shows the new flag.
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });

        followTask.sendPost(this);
    }

}
