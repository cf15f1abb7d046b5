/*
 * Switches a FrameLayout between its own content children and one of three status views: loading,
 * empty and error. Each status view is inflated on first use and added as an extra child. show
 * makes only the chosen status view visible and hides every other child. hide does the reverse,
 * treating any child that is not a known status view as content. Messages and the error button are
 * applied again on each show call, so the setters take effect at the next show rather than
 * immediately.
 */
package com.qualedex.component.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualedex.component.R;

/**
 * 页面状态布局：加载中、空数据、加载失败三种状态视图，显示其一时隐藏布局内的内容视图；
 * hide() 隐藏状态视图、恢复内容视图，布局内没有内容视图时整个布局隐藏。
 */
public class StatusLayout extends FrameLayout {

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    /**
     * When this is set, showEmpty shows it and never inflates the default empty view.
     */
    private View mCustomEmptyView;

    private String mLoadingMessage;
    private String mEmptyMessage;
    private String mErrorMessage;
    /**
     * Text for the error button; the one-argument listener setter keeps it unchanged.
     */
    private String mErrorButtonText = "重试";
    private OnClickListener mErrorButtonClickListener;

    public StatusLayout(Context context) {
        this(context, null);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingMessage(String message) {
        this.mLoadingMessage = message;
    }

    public void setEmptyMessage(String message) {
        this.mEmptyMessage = message;
    }

    public void setErrorMessage(String message) {
        this.mErrorMessage = message;
    }

    /**
     * 自定义空数据视图，代替默认的空数据视图
     */
    public void setEmptyView(View view) {
        // Only one custom empty view is kept. The old one is removed, or hide would treat it as
        // content once it is no longer tracked.
        if (mCustomEmptyView != null) {
            removeView(mCustomEmptyView);
        }
        mCustomEmptyView = view;
        // The view starts hidden and is added last, above the content, until showEmpty reveals it.
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 加载失败时“重试”按钮的点击事件
     */
    public void setErrorButtonClickListener(OnClickListener listener) {
        this.mErrorButtonClickListener = listener;
    }

    public void setErrorButtonClickListener(String buttonText, OnClickListener listener) {
        this.mErrorButtonText = buttonText;
        this.mErrorButtonClickListener = listener;
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = addStatusView(R.layout.status_layout_loading, R.id.status_loading_button);
        }
        setMessage(mLoadingView, R.id.status_loading_message, mLoadingMessage);
        show(mLoadingView);
    }

    public void showEmpty() {
        if (mCustomEmptyView != null) {
            show(mCustomEmptyView);
            return;
        }
        if (mEmptyView == null) {
            mEmptyView = addStatusView(R.layout.status_layout_empty, R.id.status_empty_button);
        }
        setMessage(mEmptyView, R.id.status_empty_message, mEmptyMessage);
        show(mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            // 0 means no button gets hidden, because the error layout's button is used, unlike
            // those of the loading and empty layouts.
            mErrorView = addStatusView(R.layout.status_layout_error, 0);
        }
        setMessage(mErrorView, R.id.status_error_message, mErrorMessage);
        TextView button = mErrorView.findViewById(R.id.status_error_button);
        button.setText(mErrorButtonText);
        button.setOnClickListener(mErrorButtonClickListener);
        // Without a listener the button is hidden, since tapping it would do nothing.
        button.setVisibility(mErrorButtonClickListener == null ? GONE : VISIBLE);
        show(mErrorView);
    }

    public void hide() {
        boolean hasContent = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean status = isStatusView(child);
            child.setVisibility(status ? GONE : VISIBLE);
            // If the only children are status views, nothing counts as content and the whole
            // layout becomes GONE.
            hasContent |= !status;
        }
        setVisibility(hasContent ? VISIBLE : GONE);
    }

    private void show(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == statusView ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
    }

    private boolean isStatusView(View view) {
        return view == mLoadingView || view == mEmptyView || view == mErrorView || view == mCustomEmptyView;
    }

    private View addStatusView(int layoutResId, int unusedButtonId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        // The loading and empty layouts' buttons are hidden right after inflating.
        if (unusedButtonId != 0) {
            view.findViewById(unusedButtonId).setVisibility(GONE);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    private static void setMessage(View statusView, int messageId, String message) {
        TextView textView = statusView.findViewById(messageId);
        textView.setText(message);
        // A null or empty message hides its text view instead of leaving a blank line.
        textView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }
}
