/*
 * Paged vertical list of Daifa items built on BaseListFragment. Pull loads go through
 * onListPullLoad, which sends a DaifaListTask GET and reports the list and total size back through
 * onListPullLoadSuccess or onListPullLoadFailure. Because initLoad is empty here, DaifaActivity
 * feeds in the first page through setData. Three buttons in each row open a web content screen
 * showing one of the item's text fields.
 */
package com.qualedex.application.ui.daifa;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.DaifaTask;
import com.qualedex.application.model.Daifa;
import com.qualedex.application.model.DaifaGroup;
import com.qualedex.application.ui.adapter.DaifaListAdpter;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;

public class DaifaListFragment extends BaseListFragment<Daifa> {

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        // The adapter is bound to the host activity from getLifecycleActivity.
        return new DaifaListAdpter(getLifecycleActivity());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // super.initView runs first; recyclerView is then given a vertical, non-reversed layout
        // and an item decoration built with the value 8.
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearItemDecoration(getLifecycleActivity(), RecyclerView.VERTICAL, 8));
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected void onListPullLoad(int page) {
        // The page number comes from the base class; the other two arguments are empty strings, as
        // in DaifaActivity's request.
        DaifaTask.DaifaListTask task = new DaifaTask.DaifaListTask(page, "", "");
        task.setCallback(new HttpResponseHandler<DaifaGroup>() {
            @Override
            public void onFailure(int code, String message) {
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(DaifaGroup result) {
                // The base class receives both the items and the total size, which it can use to
                // decide paging.
                onListPullLoadSuccess(result.getList(), result.getTotalSize());
            }
        });
        task.sendGet(this);
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // The row's item is looked up by position before the switch, so each button works on the
        // clicked row; each case builds a screen title from the item title plus a fixed suffix and
        // shows terms, promise or rate text. Any other child id does nothing.
        Daifa daifa = mRecyclerAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_explain:
                AppController.startWebViewContentActivity(getLifecycleActivity(), daifa.getTitle() + "服务说明", daifa.getTerms());
                break;
            case R.id.btn_contacts_daifa:
                AppController.startWebViewContentActivity(getLifecycleActivity(), daifa.getTitle() + "服务承诺", daifa.getPromise());
                break;
            case R.id.btn_rate:
                AppController.startWebViewContentActivity(getLifecycleActivity(), daifa.getTitle() + "快递费率", daifa.getRate());
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Runs DaifaActivity's initial result through the same success handler a pull load uses, so
     * the list and total size are treated identically.
     */
    public void setData(DaifaGroup daifaGroup) {
        onListPullLoadSuccess(daifaGroup.getList(), daifaGroup.getTotalSize());
    }
}
