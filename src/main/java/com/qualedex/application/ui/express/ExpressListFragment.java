/*
 * Shows a paged list of express agents, either for one company or for all companies when no id is
 * given. newInstance stores the id in the arguments, initData reads it back, and onListPullLoad
 * turns it into a where filter for each requested page. Results and failures are handed to the
 * base list handlers. Buttons inside each row either dial the agent or open its homepage in a web
 * view.
 */
package com.qualedex.application.ui.express;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ExpressTask;
import com.qualedex.application.model.Express;
import com.qualedex.application.model.Group;
import com.qualedex.application.ui.adapter.ExpressListAdpter;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.utils.ContextUtils;

public class ExpressListFragment extends BaseListFragment<Express> {

    /**
     * Read from the arguments in initData. It may be null or empty, as for the leading
     * all-companies tab, and then no filter is applied.
     */
    private String mExpressId;

    public static Fragment newInstance(String expressId) {
        Bundle bundle = new Bundle();
        bundle.putString("expressId", expressId);

        Fragment fragment = new ExpressListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Assumes the fragment was created through newInstance; otherwise getArguments returns
        // null and this line throws.
        mExpressId = bundle.getString("expressId");
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new ExpressListAdpter(getLifecycleActivity());
    }

    @Override
    protected void onListPullLoad(int page) {
        // Starts as null so that, without a company id, the request carries no filter and lists
        // agents of every company.
        String where = null;
        if (!TextUtils.isEmpty(mExpressId)) {
            where = K3Utils.whereKeyConcat(where, "express_id", mExpressId);
        }

        ExpressTask.ExpressAgentListTask task = new ExpressTask.ExpressAgentListTask(page, where, "");
        task.setCallback(new HttpResponseHandler<Group<Express>>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                onListPullLoadFailure(error_msg);
            }

            @Override
            public void onSuccess(Group<Express> response) {
                // Passes both the items of this page and the server's total count to the base
                // class.
                onListPullLoadSuccess(response.getList(), response.getTotalSize());
            }
        });
        task.sendGet(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // The item is looked up before the switch so that both buttons act on the same row.
        Express item = mRecyclerAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_contacts:
                // The agent's mobile number takes priority over the hotline. For example, an empty
                // mobile with a hotline set dials the hotline, and if both are empty a toast is
                // shown instead.
                if (!TextUtils.isEmpty(item.getMobile())) {
                    ContextUtils.callSystemActionDial(getLifecycleActivity(), item.getMobile());
                } else {
                    if (!TextUtils.isEmpty(item.getHotline())) {
                        ContextUtils.callSystemActionDial(getLifecycleActivity(), item.getHotline());
                    } else {
                        showToast("客服热线为空！");
                    }
                }
                break;
            case R.id.btn_website:
                // An empty homepage shows a toast; otherwise the web view opens with the item's
                // title and homepage.
                if (TextUtils.isEmpty(item.getHomepage())) {
                    showToast("官网地址为空！");
                } else {
                    AppController.startWebViewActivity(getLifecycleActivity(), item.getTitle(), item.getHomepage());
                }
                break;
        }
    }
}
