/*
 * Shows paged Information items for one category. newInstance stores the category in the
 * arguments, initData reads it back, and each page load sends a POST whose where key filters on
 * "chan" by that category. Results and failures are handed to the BaseListFragment handlers.
 * Tapping a row opens the detail screen for that item's URL.
 */
package com.qualedex.application.ui.information;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.InformationTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Information;
import com.qualedex.application.ui.adapter.InformationListAdpter;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;

/**
 * 资讯列表
 */
public class InformationListFragment extends BaseListFragment<Information> {

    private String mCategory;

    /**
     * The category goes in under the "category" key, the same key initData reads, so both must
     * change together.
     */
    public static Fragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("category", category);
        Fragment fragment = new InformationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new InformationListAdpter(getLifecycleActivity());
    }

    @Override
    protected void initData() {
        // Arguments exist only when the fragment was made through newInstance.
        mCategory = getArguments().getString("category");
    }

    @Override
    protected void initView() {
        super.initView();

        // A vertical list that is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(),
                LinearLayoutManager.VERTICAL, false));//布局
        recyclerView.addItemDecoration(new LinearItemDecoration(getLifecycleActivity(),
                LinearLayoutManager.VERTICAL, 8));
    }

    @Override
    protected void onListPullLoad(final int page) {
        // Builds the where key from no base map plus the single pair "chan" = mCategory.
        String h = K3Utils.whereKeyConcat(null, "chan", mCategory);
        InformationTask.InformationListTask task = new InformationTask.InformationListTask(page, h);
        task.setCallback(new HttpResponseHandler<Group<Information>>() {
            @Override
            public void onFailure(int errorCode, String message) {
                // A failed request goes through the base failure path with the server message.
                onListPullLoadFailure(message);
            }

            @Override
            public void onSuccess(Group<Information> body) {
                // Hands the base class this page's items along with the total count.
                onListPullLoadSuccess(body.getList(), body.getTotalSize());
            }
        });
        task.sendPost(InformationListFragment.this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter, so the item is the one drawn in that row.
        Information item = mRecyclerAdapter.getItem(position);

        AppController.startInformationDetailActivity(getLifecycleActivity(), item.getUrl());
    }

    /**
     * Taps on child views of a row do nothing here.
     */
    @Override
    public void onItemChildClick(View view, int position) {
    }
}
