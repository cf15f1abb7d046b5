/*
 * Shows a paged, vertically scrolling list of active sellers inside the shared list screen. The
 * base class asks this screen for its adapter, layout and each page; a page comes from a POST task
 * whose callback hands back either the items with the total count or the failure message. Tapping
 * a row opens that seller's shop link in the in-app web screen.
 */
package com.qualedex.application.ui.manage;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.model.ActiveSeller;
import com.qualedex.application.model.Group;
import com.qualedex.application.ui.adapter.ActiveSellerAdapter;
import com.qualedex.application.ui.base.BaseListActivity;

/**
 * 活跃卖家
 */
public class ActiveSellerActivity extends BaseListActivity<ActiveSeller> {

    @Override
    protected RecyclerViewAdapter onListCreateAdapter() {
        return new ActiveSellerAdapter(getActivity());
    }

    @Override
    protected void initView() {
        // Runs the base list setup before this screen adds its own layout manager and divider.
        super.initView();

        setToolbarTitle("活跃卖家");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), 1, 8));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onListPullLoad(int page) {
        // The page number requested by the base list goes straight into the task.
        CommonTask.ActiveSellerTask task = new CommonTask.ActiveSellerTask(page);
        task.setCallback(new HttpResponseHandler<Group<ActiveSeller>>() {

            @Override
            public void onFailure(int code, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(Group<ActiveSeller> list) {
                // Passes this page's items together with the total count across all pages, so the
                // base list can tell whether more pages remain.
                onListPullLoadSuccess(list.getList(), list.getTotalSize());
            }

        });
        task.sendPost(this);
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_merchant_active_seller;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is looked up in the adapter, so it refers to the current list contents.
        ActiveSeller item = mRecyclerAdapter.getItem(position);
        // The shop URL of the tapped seller is the page opened in the web screen.
        AppController.startWebActivity(getActivity(), item.getTaobao_shop_url());
    }

}
