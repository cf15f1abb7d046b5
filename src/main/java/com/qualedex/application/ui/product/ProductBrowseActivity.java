/*
 * Activity subclass whose layout hook returns 0 and whose view, data and load hooks do nothing.
 */
package com.qualedex.application.ui.product;

import com.qualedex.application.ui.base.BaseActivity;

public class ProductBrowseActivity extends BaseActivity {

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {

    }
}
