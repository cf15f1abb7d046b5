/*
 * Presents a bottom sheet with four share targets and a cancel button. Picking a target logs an
 * analytics event and then passes the stored title, content, link, image link and result listener
 * to ShareSDKUtils.share, together with a platform name. These values are read only on click, so
 * the setters can change them at any time before the user chooses. Every click ends with the sheet
 * dismissed.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.PlatformActionListener;

import com.qualedex.application.R;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.ShareSDKUtils;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;

    /**
     * Share payload; mImgUrl can be set only through the constructor, and it is null when the
     * five-argument constructor is used.
     */
    private String mTitle, mContent, mUrl, mImgUrl;
    private PlatformActionListener mListener;

    public ShareDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialog);
        mActivity = activity;
        initView();
    }

    public ShareDialog(Activity activity, String title, String content, String url, PlatformActionListener listener) {
        this(activity, title, content, url, null, listener);
    }

    /**
     * this(activity) builds the views before these fields are assigned, which works because the
     * fields are read only in onClick.
     */
    public ShareDialog(Activity activity, String title, String content, String url, String imgUrl, PlatformActionListener listener) {
        this(activity);
        mTitle = title;
        mContent = content;
        mUrl = url;
        mImgUrl = imgUrl;
        mListener = listener;
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.tv_share_weixin).setOnClickListener(this);
        findViewById(R.id.tv_share_weixin_circle).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_qq_space).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        // The window slides in, spans the full width and sits at the bottom of the screen.
        getWindow().setWindowAnimations(R.style.PopupAnimationSlide);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share_weixin:
                AnalyticsUtils.onEvent(getContext(),"share_WeChat");
                ShareSDKUtils.share(mActivity, ShareSDKUtils.TYPE_WEIXIN, false, mTitle, mContent, mUrl, mImgUrl, mListener);
                break;
            case R.id.tv_share_weixin_circle:
                AnalyticsUtils.onEvent(getContext(),"share_friends");
                // Two targets use ShareSDKUtils constants, and the other two pass the platform
                // name as a literal string.
                ShareSDKUtils.share(mActivity, "WechatMoments", false, mTitle, mContent, mUrl, mImgUrl, mListener);
                break;
            case R.id.tv_share_qq:
                AnalyticsUtils.onEvent(getContext(),"share_QQ");
                ShareSDKUtils.share(mActivity, ShareSDKUtils.TYPE_QQ, false, mTitle, mContent, mUrl, mImgUrl, mListener);
                break;
            case R.id.tv_share_qq_space:
                AnalyticsUtils.onEvent(getContext(),"share_QQ1");
                ShareSDKUtils.share(mActivity, "QZone", false, mTitle, mContent, mUrl, mImgUrl, mListener);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
        // Runs after every branch, so the sheet closes once a share has started or cancel was
        // tapped.
        dismiss();
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.mListener = listener;
    }
}
