/*
 * Activity whose four overridden hooks are all empty and whose layout id is 0, so it sets up no
 * view or data itself.
 */
package com.qualedex.myapplication.ui.common;

import com.qualedex.myapplication.ui.base.BaseActivity;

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
