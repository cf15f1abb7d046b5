/*
 * Shows a page of text: the "title" and "content" intent extras become the action bar title and
 * the body, with the body parsed as HTML.
 */
package com.qualedex.myapplication.ui.common;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseActivity;

public class CommonDetailActivity extends BaseActivity {

    private String mTitle;
    private String mContent;

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
    }

    @Override
    protected void initView() {
        setActionBarTitle(mTitle);
        setContentView(R.layout.activity_common_detail);
        TextView content = findViewById(R.id.tv_content);
        // Null or empty content shows a placeholder message instead of a blank page.
        if (TextUtils.isEmpty(mContent)) {
            content.setText("没有内容");
        } else {
            content.setText(Html.fromHtml(mContent));
        }
    }

    @Override
    protected void initLoad() {

    }
}
