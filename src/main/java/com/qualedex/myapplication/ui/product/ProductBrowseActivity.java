/*
 * An activity that returns layout resource id 0 and leaves its data, view and load hooks empty.
 */
package com.qualedex.myapplication.ui.product;

import com.qualedex.myapplication.ui.base.BaseActivity;

public class ProductBrowseActivity extends BaseActivity {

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
