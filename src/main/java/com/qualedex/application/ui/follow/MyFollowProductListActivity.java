/*
 * Hosts MyFollowProductListFragment in the shared base_ui_activity layout: initView sets the
 * toolbar title and initLoad places the fragment into containerFrameLayout.
 */
package com.qualedex.application.ui.follow;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;

/**
 * 关注的宝贝
 */
public class MyFollowProductListActivity extends BaseActivity {

    @Override
    protected int onBindLayoutResId() {
        return R.layout.base_ui_activity;
    }

    @Override
    protected void initView() {
        setToolbarTitle("收藏的宝贝");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        // Using replace rather than add leaves only this fragment in the container if initLoad
        // runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, new MyFollowProductListFragment()).commit();
    }
}
