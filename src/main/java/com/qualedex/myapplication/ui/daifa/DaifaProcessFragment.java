/*
 * Renders HTML text from setContent in one TextView, holding text that arrives before the view
 * exists until initView.
 */
package com.qualedex.myapplication.ui.daifa;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseFragment;

/**
 * @Description: 代发流程
 */

public class DaifaProcessFragment extends BaseFragment {

    private TextView tv_content;
    /**
     * Content received before initView; rendered there only if non-empty.
     */
    private String mContent;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_daifa_process;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_content = findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(mContent)) {
            tv_content.setText(Html.fromHtml(mContent));
        }
    }

    @Override
    protected void initLoad() {

    }

    /**
     * Before the view is found, content is only stored; afterwards it renders immediately, and
     * null or empty text clears the view.
     */
    public void setContent(String content) {
        if (tv_content == null) {
            mContent = content;
        } else {
            tv_content.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        }
    }
}
