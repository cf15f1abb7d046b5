/*
 * Paged list of news items for one category, built on BaseListFragment. newInstance stores the
 * category in the arguments bundle, and initData reads it back. Each onListPullLoad posts a list
 * request for the given page, filtered by that category. Results and failures go back to the base
 * class, and tapping an item opens its detail screen.
 */
package com.qualedex.myapplication.ui.information;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.widget.recyclerview.LinearItemDecoration;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.InformationTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.Information;
import com.qualedex.myapplication.ui.adapter.InformationListAdpter;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.base.BaseListFragment;
import com.qualedex.myapplication.util.K3Utils;

public class InformationListFragment extends BaseListFragment<Information> {

    /**
     * 分类
     */
    private String mCategory;


    /**
     * The "category" key must match the one read in initData. Passing the value as an argument
     * keeps it when the system recreates the fragment.
     */
    public static Fragment newInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);

        InformationListFragment fragment = new InformationListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new InformationListAdpter(getActivity());
    }

    @Override
    protected void initData() {
        // getArguments() is null for an instance not made through newInstance, and this line would
        // then throw.
        mCategory = getArguments().getString("category");
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The decoration is set for the vertical orientation, matching the vertical layout manager
        // above.
        recyclerView.addItemDecoration(new LinearItemDecoration(getActivity(), RecyclerView.VERTICAL, 8));
    }

    @Override
    protected void onListPullLoad(int page) {
        // Starting from null means the filter holds only the "chan" condition for this fragment's
        // category.
        String where = null;
        where = K3Utils.whereKeyConcat(where, "chan", mCategory);

        InformationTask.InformationListTask task = new InformationTask.InformationListTask(page, where);
        task.setCallback(new HttpResponseHandler<Group<Information>>() {
            @Override
            public void onSuccess(Group<Information> group) {
                // Passes this page's items, together with the server's total count, to the base
                // class.
                onListPullLoadSuccess(group.getList(), group.getTotalSize());
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                onListPullLoadFailure(errorMsg);
            }
        });
        task.sendPost(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Information information = mRecyclerAdapter.getItem(position);
        // The item is looked up by its adapter position, and its URL value is what gets handed to
        // the detail launcher.
        AppController.startInformationDetailActivity(getActivity(), information.getUrl());
    }

    @Override
    public void onItemChildClick(View view, int position) {

    }
}
