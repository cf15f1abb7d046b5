/*
 * Shows the declaration text from DaifaActivity, using the same layout resource and the same
 * deferred-content pattern as DaifaProcessFragment.
 */
package com.qualedex.application.ui.daifa;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseFragment;

public class DaifaStatementFragment extends BaseFragment {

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
        if (!TextUtils.isEmpty(mContent)) {
            tv_content.setText(Html.fromHtml(mContent));
        }
    }

    @Override
    protected void initLoad() {

    }

    /**
     * If called before initView, the text is stored in mContent and applied there; once tv_content
     * exists, it is parsed and set at once.
     */
    public void setContent(String content) {
        if (tv_content == null) {
            mContent = content;
        } else {
            tv_content.setText(Html.fromHtml(content));
        }
    }
}
