/*
 * Lists a provider's notices as a pull-to-load list, taking the provider id from the launching
 * intent and showing each notice through PhotographyDynamicAdapter.
 */
package com.qualedex.myapplication.ui.photography;

import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.PhotographyTask;
import com.qualedex.myapplication.model.Notice;
import com.qualedex.myapplication.model.NoticeGroup;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.base.BaseListActivity;

public class DynamicActivity extends BaseListActivity<Notice> {

    /**
     * Key under which the caller puts the provider id that initData reads.
     */
    public static final String EXTRA_PHOTOGRAPHY_ID = "photography_id";

    private String mPhotographyId;

    @Override
    protected BaseRecyclerAdapter<Notice> onListCreateAdapter() {
        return new PhotographyDynamicAdapter(getActivity());
    }

    @Override
    protected void initData() {
        mPhotographyId = getIntent().getStringExtra(EXTRA_PHOTOGRAPHY_ID);
    }

    @Override
    protected void initView() {
        super.initView();
        setActionBarTitle("商家动态");
    }

    @Override
    protected void onListPullLoad(int nextPage) {
        // The notice request is built from the provider id alone and does not take nextPage.
        PhotographyTask.PhotographyNoticeTask task = new PhotographyTask.PhotographyNoticeTask(mPhotographyId);
        task.setCallback(new HttpResponseHandler<NoticeGroup<Notice>>() {
            @Override
            public void onFailure(int code, String msg) {
                onListPullLoadFailure(msg);
            }

            @Override
            public void onSuccess(NoticeGroup<Notice> data) {
                // When the group is null, neither the success nor the failure handler of the base
                // list is called.
                if (data != null) {
                    // The page total from the response is passed as the second argument.
                    onListPullLoadSuccess(data.getList(), data.getPageTotal());
                }
            }
        });
        task.sendPost(this);
    }
}
