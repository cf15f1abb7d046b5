/*
 * Reads a title and an HTML string from the launching intent, shows the title in the action bar
 * and renders the HTML in the bound WebView, which is destroyed along with the activity.
 */
package com.qualedex.application.ui.webview;

import com.qualedex.application.databinding.BaseWebviewActivityBinding;
import com.qualedex.application.ui.base.BaseBindingActivity;

/**
 * Shows an HTML text given in the "content" extra, under the "title" extra.
 */
public class WebViewContentActivity extends BaseBindingActivity<BaseWebviewActivityBinding> {

    private String mTitle;
    private String mContent;

    @Override
    protected BaseWebviewActivityBinding onViewBinding() {
        return BaseWebviewActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        mTitle = getIntent().getStringExtra("title");
        mContent = getIntent().getStringExtra("content");
    }

    @Override
    protected void initView() {
        super.initView();
        setActionBarTitle(mTitle == null ? "" : mTitle);
    }

    @Override
    protected void initLoad() {
        // With a null base URL, relative links in the HTML have nothing to resolve against.
        // Missing content loads an empty page instead of failing.
        binding.webView.loadDataWithBaseURL(null, mContent == null ? "" : mContent, "text/html", "UTF-8", null);
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }
}
