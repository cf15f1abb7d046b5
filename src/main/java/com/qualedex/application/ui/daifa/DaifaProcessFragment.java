/*
 * Shows one block of HTML text in a TextView and accepts that text whether or not the view has
 * been built yet.
 */
package com.qualedex.application.ui.daifa;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseFragment;

public class DaifaProcessFragment extends BaseFragment {

    private TextView tv_content;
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
        tv_content = (TextView) findViewById(R.id.tv_content);
        // Text stored by an earlier setContent is applied here; null or empty text leaves the view
        // as the layout defines it.
        if (!TextUtils.isEmpty(mContent)) {
            tv_content.setText(Html.fromHtml(mContent));
        }
    }

    @Override
    protected void initLoad() {

    }

    /**
     * Before initView binds tv_content, the text waits in mContent; after that it is set at once,
     * and null or empty text clears the view.
     */
    public void setContent(String content) {
        if (tv_content == null) {
            mContent = content;
        } else {
            tv_content.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        }
    }
}
