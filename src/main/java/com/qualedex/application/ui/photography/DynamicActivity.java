/*
 * Lists notices for one photography merchant whose id arrives as the EXTRA_PHOTOGRAPHY_ID intent
 * extra. initData reads the id, and each page request from the list base class sends a
 * PhotographyNoticeTask for it. The result goes back through onListPullLoadSuccess or
 * onListPullLoadFailure.
 */
package com.qualedex.application.ui.photography;

import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.PhotographyTask;
import com.qualedex.application.model.Notice;
import com.qualedex.application.model.NoticeGroup;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseListActivity;

public class DynamicActivity extends BaseListActivity {

    public final static String EXTRA_PHOTOGRAPHY_ID = "photography_id";

    /*外部数据*/
    private String mPhotographyId;

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new PhotographyDynamicAdapter(getActivity());
    }

    @Override
    protected void initData() {
        mPhotographyId = getIntent().getStringExtra(EXTRA_PHOTOGRAPHY_ID);
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("商家动态");
    }

    @Override
    protected void onListPullLoad(int pageIndex) {
        PhotographyTask.PhotographyNoticeTask task = new PhotographyTask.PhotographyNoticeTask(mPhotographyId);
        task.setCallback(new HttpResponseHandler<NoticeGroup<Notice>>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {
                onListPullLoadFailure(errorMsg);
            }

            @Override
            public void onSuccess(NoticeGroup<Notice> group) {
                if (group != null) {
                    // The group's page total is passed as the count; a null group is passed over
                    // without calling either result method.
                    onListPullLoadSuccess(group.getList(), group.getPageTotal());
                }
            }
        });
        task.sendGet(this);
    }
}
