/*
 * Shows a four-column grid of items fetched by the seller-info request, and opens an item's URL in
 * a web page when it is tapped. initView builds the adapter and the RecyclerView, and initLoad
 * fires the request. The callback then drives the StatusLayout: loading at start, error on
 * failure, and hidden once the response items are handed to the adapter. The adapter field is
 * shared by the click listener, which reads items by position, and by the success callback, which
 * supplies the list.
 */
package com.qualedex.application.ui.setting;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.SellerTask;
import com.qualedex.application.http.task.WebPageTask;
import com.qualedex.application.model.ItemsBean;
import com.qualedex.application.model.SellerInfo;
import com.qualedex.application.ui.adapter.FeedsAdapter;
import com.qualedex.application.ui.base.BaseActivity;

public class PublishMoreActivity extends BaseActivity {

    private StatusLayout pageLoadingView;
    private FeedsAdapter mPublishAdapter;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initView() {
        setActionBarTitle("更多");
        pageLoadingView = (StatusLayout) findViewById(R.id.pageLoadingView);

        mPublishAdapter = new FeedsAdapter(getActivity());
        mPublishAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes whatever list onSuccess last gave the adapter. The item's
                // URL is passed on exactly as stored.
                ItemsBean tagBean = mPublishAdapter.getItem(position);
                clickOpenWebPage(tagBean.getUrl());
            }
        });

        final RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not hand scroll events to a scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Each row has four spans. The decoration below is passed the same 4.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 4, 20, 1, false));
        mRecyclerView.setAdapter(mPublishAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        httpRequestSellerInfo();
    }

    private void httpRequestSellerInfo() {
        SellerTask.SellerInfoTask task = new SellerTask.SellerInfoTask();
        task.setCallback(new HttpResponseHandler<SellerInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                pageLoadingView.showLoading();
            }

            @Override
            public void onFinish() {
                // Nothing extra is done on finish. The StatusLayout changes only in onStart,
                // onFailure and onSuccess.
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, String errMessage) {
                // The error state is left showing, and no new request is started from here.
                pageLoadingView.showError();
            }

            @Override
            public void onSuccess(SellerInfo responseBean) {
                pageLoadingView.hide();
                // The status view is hidden before the response's items reach the adapter.
                mPublishAdapter.setList(responseBean.getItems());
            }
        });
        task.sendPost(this);
    }

    /**
     * Hands the URL to a WebPageTask, which opens the web view for this activity.
     */
    private void clickOpenWebPage(String url) {
        WebPageTask task = new WebPageTask();
        task.setHttpUrl(url);
        task.sendWebView(getActivity());
    }
}
