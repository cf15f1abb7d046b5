/*
 * Shows provider records in a vertical list and opens web content from three buttons on each row.
 * Rows arrive by two routes: the host activity calls setData with its first response, or the base
 * class calls onListPullLoad for a page. Both routes hand the list and total size to
 * onListPullLoadSuccess. initLoad makes no request of its own.
 */
package com.qualedex.myapplication.ui.daifa;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.DaifaListTask;
import com.qualedex.myapplication.model.Daifa;
import com.qualedex.myapplication.model.DaifaGroup;
import com.qualedex.myapplication.ui.adapter.DaifaListAdpter;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.base.BaseListFragment;

public class DaifaListFragment extends BaseListFragment<Daifa> {

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new DaifaListAdpter(getActivity());
    }

    @Override
    protected void initView() {
        // recyclerView comes from the base class and is configured only after super.initView() has
        // run.
        super.initView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), OrientationHelper.VERTICAL, 8));
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Each known button opens web content titled with the record's title plus a fixed suffix
        // and showing one of the record's text fields; other child views do nothing.
        Daifa record = mRecyclerAdapter.getItem(position);
        int vid = view.getId();
        if (vid == R.id.btn_explain) {
            AppController.startWebViewContentActivity(getActivity(),
                    record.getTitle() + "服务说明",
                    record.getTerms());

        } else if (vid == R.id.btn_rate) {
            AppController.startWebViewContentActivity(getActivity(),
                    record.getTitle() + "快递费率",
                    record.getRate());
        } else if (vid == R.id.btn_contacts_daifa) {
            AppController.startWebViewContentActivity(getActivity(),
                    record.getTitle() + "服务承诺",
                    record.getPromise());
        }
    }

    @Override
    protected void onListPullLoad(int page) {
        // The page number comes from the base class; the two empty arguments match the activity's
        // first request.
        DaifaListTask task = new DaifaListTask(page, "", "");
        task.setCallback(new HttpResponseHandler<DaifaGroup>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Reports the failure message to the base class, which owns the list's loading
                // state.
                onListPullLoadFailure(error_msg);
            }

            @Override
            public void onSuccess(DaifaGroup response) {
                // getTotalSize is passed along with the rows, presumably so the base class can
                // tell whether more pages remain.
                onListPullLoadSuccess(response.getList(), response.getTotalSize());
            }
        });
        task.sendPost(this);
    }


    /**
     * Reuses the pull-success path so the activity's page-1 response fills the list without a
     * second request; data must not be null.
     */
    public void setData(DaifaGroup data) {
        onListPullLoadSuccess(data.getList(), data.getTotalSize());
    }
}
