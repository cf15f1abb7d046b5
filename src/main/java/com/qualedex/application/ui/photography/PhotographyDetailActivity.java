/*
 * Shows one photography provider: its details and latest notice in a header view above a
 * two-column grid of that provider's services, loaded page by page. initData reads the provider id
 * from the launching intent, and every request here sends it. initView builds the header, whose
 * click handlers read mPhotography. initLoad adds the detail and notice requests to the base
 * loading, and onListPullLoad fetches each page of services. mPhotography is set only when the
 * detail response arrives, and both the header handlers and onItemClick depend on it.
 */
package com.qualedex.application.ui.photography;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.PhotographyTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Notice;
import com.qualedex.application.model.NoticeGroup;
import com.qualedex.application.model.Photography;
import com.qualedex.application.model.PhotographyService;
import com.qualedex.application.ui.base.BaseListActivity;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.view.PhotographyLayout;

public class PhotographyDetailActivity extends BaseListActivity<PhotographyService> {

    /**
     * Key under which the launching intent carries the provider id that initData reads.
     */
    public static final String EXTRA_PHOTOGRAPHY_ID = "photography_id";

    private String mPhotographyId;
    /**
     * Assigned only in the detail request's success callback and read by the header click handlers
     * and onItemClick.
     */
    private Photography mPhotography;

    private PhotographyLayout mPhotographyLayout;

    @Override
    protected RecyclerViewAdapter<PhotographyService> onListCreateAdapter() {
        return new PhotographyServiceListAdapter(this);
    }

    @Override
    protected RecyclerView.LayoutManager onListLayoutManager() {
        // Two columns, the same span count passed to GridItemDecoration in initView.
        return new GridLayoutManager(this, 2);
    }

    @Override
    protected void initData() {
        // The detail, notice and service-page requests all send this id.
        mPhotographyId = getIntent().getStringExtra(EXTRA_PHOTOGRAPHY_ID);
    }

    @Override
    protected void initView() {
        // The base setup runs before the header is added to mRecyclerAdapter and the decoration is
        // added to recyclerView.
        super.initView();
        setToolbarTitle("摄影服务");

        mPhotographyLayout = new PhotographyLayout(this);
        // The introduce, phone and QQ handlers read fields of mPhotography, while the dynamic
        // handler passes only mPhotographyId on to DynamicActivity.
        mPhotographyLayout.setOnItemClickListener(new PhotographyLayout.OnItemClickListener() {
            @Override
            public void onIntroduceClick() {
                AppController.startCommonDetailActivity(getActivity(),"服务商介绍", mPhotography.getIntroduce());
            }

            @Override
            public void onDynamicClick() {
                Intent intent = new Intent(getActivity(), DynamicActivity.class);
                intent.putExtra(DynamicActivity.EXTRA_PHOTOGRAPHY_ID, mPhotographyId);
                startActivity(intent);
            }

            @Override
            public void onContactPhone() {
                ContextUtils.callSystemActionDial(getActivity(), mPhotography.getPhone());
            }

            @Override
            public void onContactQQ() {
                K3Utils.startQQ(getActivity(), mPhotography.getQq());
            }
        });
        ((PhotographyServiceListAdapter) mRecyclerAdapter).addHeaderView(mPhotographyLayout);

        recyclerView.addItemDecoration(new GridItemDecoration(this, 2, 8, 1, true));
    }

    @Override
    protected void initLoad() {
        // The base load runs first, then the header's detail and notice requests are sent.
        super.initLoad();
        httpRequestDetail();
    }

    @Override
    protected void onListPullLoad(int nextPage) {
        // Each page request carries the page number and provider id; the list and total size from
        // the response go back to the base class.
        PhotographyTask.PhotographyServiceListTask task = new PhotographyTask.PhotographyServiceListTask(nextPage, mPhotographyId);
        task.setCallback(new HttpResponseHandler<Group<PhotographyService>>() {
            @Override
            public void onFailure(int code, String msg) {
                onListPullLoadFailure(msg);
            }

            @Override
            public void onSuccess(Group<PhotographyService> data) {
                onListPullLoadSuccess(data.getList(), data.getTotalSize());
            }
        });
        task.sendPost(this);
    }

    private void httpRequestDetail() {
        // The detail and notice requests are sent back to back and do not wait for each other.
        // Each one fills a different part of the header, so their responses may arrive in either
        // order.
        PhotographyTask.PhotographyDetailTask task = new PhotographyTask.PhotographyDetailTask(mPhotographyId);
        task.setCallback(new HttpResponseHandler<Photography>() {
            @Override
            public void onFailure(int code, String msg) {
                // On failure only a toast is shown, and mPhotography keeps its previous value.
                showToast(msg);
            }

            @Override
            public void onSuccess(Photography data) {
                mPhotography = data;
                mPhotographyLayout.setData(data);
            }
        });
        task.sendPost(this);

        PhotographyTask.PhotographyNoticeTask task2 = new PhotographyTask.PhotographyNoticeTask(mPhotographyId);
        task2.setCallback(new HttpResponseHandler<NoticeGroup<Notice>>() {
            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(NoticeGroup<Notice> data) {
                // A null notice group is ignored, so the header keeps whatever notice it already
                // shows.
                if (data != null) {
                    mPhotographyLayout.setNoticeData(data.getLatestNotice());
                }
            }
        });
        task2.sendPost(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        PhotographyService item = mRecyclerAdapter.getItem(position);
        // The service screen receives the whole provider object along with the id of the tapped
        // service.
        AppController.startPhotographyServiceActivity(this, mPhotography, item.getId());
    }

    @Override
    public void onItemChildClick(View view, int position) {

    }

}
