/*
 * Shows a paged list of express agents, optionally narrowed to one company. The company id goes
 * into the fragment arguments in newInstance, is read back in initData, and limits each page
 * request made in onListPullLoad. Each response is handed to the base list class's success or
 * failure handler. Child buttons in a row either dial a phone number or open the agent's homepage.
 */
package com.qualedex.myapplication.ui.express;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualedex.component.utils.ContextUtils;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ExpressAgentListTask;
import com.qualedex.myapplication.model.Express;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.ui.adapter.ExpressListAdpter;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.base.BaseListFragment;
import com.qualedex.myapplication.util.K3Utils;

/**
 * 代理快递
 */
public class ExpressListFragment extends BaseListFragment<Express> {

    private String mExpressId;

    /**
     * Storing the id in the arguments Bundle keeps it when the framework recreates the fragment,
     * where a constructor parameter would be lost.
     */
    public static Fragment newInstance(String expressId) {
        Bundle args = new Bundle();
        args.putString("expressId", expressId);
        ExpressListFragment fragment = new ExpressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new ExpressListAdpter(getActivity());
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // This assumes the fragment was built through newInstance. Otherwise getArguments returns
        // null and this line throws.
        mExpressId = args.getString("expressId");
    }

    @Override
    protected void onListPullLoad(int offset) {
        // The where clause stays null when there is no id, as for the "全部快递" tab, so the request
        // carries no company condition.
        String whereClause = null;
        if (!TextUtils.isEmpty(mExpressId)) {
            whereClause = K3Utils.whereKeyConcat(null, "express_id", mExpressId);
        }
        ExpressAgentListTask task = new ExpressAgentListTask(offset, whereClause, "");
        task.setCallback(new HttpResponseHandler<Group<Express>>(){
            @Override
            public void onFailure(int code, String msg) {
                onListPullLoadFailure(msg);
            }

            @Override
            public void onSuccess(Group<Express> group) {
                // The page items and the server's total count go to the base class, which handles
                // appending and further paging.
                onListPullLoadSuccess(group.getList(), group.getTotalSize());
            }
        });
        task.sendPost(this);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemChildClick(View view, int position) {
        Express item = mRecyclerAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_contacts:
                // The mobile number takes priority. For example, an agent with an empty mobile but
                // a hotline set dials the hotline, and if both are empty only a toast is shown.
                if (!TextUtils.isEmpty(item.getMobile())) {
                    ContextUtils.callSystemActionDial(getActivity(), item.getMobile());
                } else if (!TextUtils.isEmpty(item.getHotline())){
                    ContextUtils.callSystemActionDial(getActivity(), item.getHotline());
                } else {
                    showToast("客服热线为空！");
                }
                break;

            case R.id.btn_website:
                // An empty homepage shows a toast. Otherwise the agent's title becomes the web
                // page title.
                if (TextUtils.isEmpty(item.getHomepage())) {
                    showToast("官网地址为空！");
                } else {
                    AppController.startWebViewActivity(getActivity(), item.getTitle(), item.getHomepage());
                }
                break;
        }
    }

}
