/*
 * Lists a merchant's notices in the paged list supplied by BaseListActivity, shown through
 * NoticeAdapter. The id from the intent extra is sent with every load. The notice group's list and
 * page total are passed to the base list.
 */
package com.qualedex.application.ui.merchant;

import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.MerchantTask;
import com.qualedex.application.model.Notice;
import com.qualedex.application.model.NoticeGroup;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseListActivity;

public class NoticeActivity extends BaseListActivity<Notice> {

    public static final String EXTRA_ID = "id";

    /**
     * Filled from EXTRA_ID in initData and used as the only request argument in onListPullLoad.
     */
    private String mPhotographyId;

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new NoticeAdapter(getActivity());
    }

    @Override
    protected void initData() {
        mPhotographyId = getIntent().getStringExtra(EXTRA_ID);
    }

    @Override
    protected void initView() {
        super.initView();

        setToolbarTitle("商家公告");
    }

    @Override
    protected void onListPullLoad(int page) {
        // The page argument is not given to the task; each load sends the same id.
        MerchantTask.MerchantNoticeTask task = new MerchantTask.MerchantNoticeTask(mPhotographyId);
        task.setCallback(new HttpResponseHandler<NoticeGroup<Notice>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                onListPullLoadFailure(errorMsg);
            }

            @Override
            public void onSuccess(NoticeGroup<Notice> data) {
                // With a null body, neither the success nor the failure handler of the base list
                // is called.
                if(data!=null) {
                    onListPullLoadSuccess(data.getList(), data.getPageTotal());
                }
            }
        });
        task.sendGet(this);
    }
}
