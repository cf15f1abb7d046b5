/*
 * Shows a title and an HTML-formatted body, both passed in through the launching Intent's "title"
 * and "content" extras.
 */
package com.qualedex.application.ui.common;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;

public class CommonDetailActivity extends BaseActivity {

    private String mTitle;
    private String mContent;

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {
        // A missing extra leaves the field null; the null case for content is handled in initView.
        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
    }

    @Override
    protected void initView() {
        setActionBarTitle(mTitle);

        setContentView(R.layout.activity_common_detail);
        TextView contentView = (TextView) findViewById(R.id.tv_content);
        // Null or empty content shows a fixed placeholder string, so Html.fromHtml is only given
        // non-empty markup.
        if (TextUtils.isEmpty(mContent)) {
            contentView.setText("没有内容");
        } else {
            contentView.setText(Html.fromHtml(mContent));
        }
    }

    @Override
    protected void initLoad() {

    }
}
