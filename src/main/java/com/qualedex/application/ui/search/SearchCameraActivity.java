/*
 * Hosts the photo search flow in one container, swapping between a camera fragment and an image
 * fragment as they send messages through onFragmentSendMessage. Both fragments are created once in
 * initLoad and reused on every swap. mFragmentTag records which fragment is shown, so the back key
 * can be routed to the image fragment.
 */
package com.qualedex.application.ui.search;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.util.K3Utils;

public class SearchCameraActivity extends BaseActivity implements BaseFragment.OnFragmentMessageListener {

    private SearchCameraFragment mSearchCameraFragment;
    private SearchImgFragment mSearchImgFragment;
    /**
     * 0 while the camera fragment is shown, 1 while the image fragment is shown.
     */
    private int mFragmentTag = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        hideActionBar();
        K3Utils.setStatusBarColor(this, R.color.black);
        setContentView(R.layout.activity_camera);
    }


    @Override
    protected void initLoad() {
        mSearchCameraFragment = new SearchCameraFragment();
        mSearchImgFragment = new SearchImgFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, mSearchCameraFragment).commit();
    }

    @Override
    public void onFragmentSendMessage(int tag, String message) {
        // Tag 0 shows the camera, tag 1 shows the image fragment with message as the file path,
        // and tag 2 finishes the activity; -1 and any other value do nothing.
        switch (tag) {
            case -1:
                break;
            case 0:
                mFragmentTag = 0;
                getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, mSearchCameraFragment).commit();
                break;
            case 1:
                // 拍照，进入图片选择页面
                mFragmentTag = 1;
                // 传递文件路径
                mSearchImgFragment.setImagePath(message);
                getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, mSearchImgFragment).commit();
                break;
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void onFragmentChange(int fromTag, int toTag) {

    }

    @Override
    public void onBackPressed() {
        // While the image fragment is shown, back calls its close() and is consumed, so the
        // activity stays open.
        if (mFragmentTag == 1) {
            if (mSearchImgFragment != null) {
                mSearchImgFragment.close();
                return;
            }
        }
        super.onBackPressed();
    }
}
