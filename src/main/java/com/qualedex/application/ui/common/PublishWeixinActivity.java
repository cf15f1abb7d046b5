/*
 * Like its sibling activity, every hook is empty or returns a zero layout id, so no view, data or
 * loading is defined here.
 */
package com.qualedex.application.ui.common;

import com.qualedex.application.ui.base.BaseActivity;

public class PublishWeixinActivity extends BaseActivity {

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLoad() {

    }
}
