/*
 * Shows a bottom sheet with the privacy terms, which the user must answer explicitly because
 * neither the back key nor an outside tap closes it. The text comes from a string resource
 * rendered as HTML. A link opens the privacy web page, and the two buttons dismiss the sheet
 * before calling the not-agree or agree listener, if one has been set.
 */
package com.qualedex.myapplication.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;

public class PrivacyAgreementTipsDialog extends Dialog implements View.OnClickListener {
    private View.OnClickListener mPositiveClickListener;
    /**
     * Set only through setNotAgreeActionListener, since the constructor fills only the agree
     * listener.
     */
    private View.OnClickListener mNotAgrreClickListener;

    public PrivacyAgreementTipsDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialog);
        initView();
    }

    public PrivacyAgreementTipsDialog(Activity activity, View.OnClickListener positiveClickListener) {
        this(activity);
        this.mPositiveClickListener = positiveClickListener;
    }

    private void initView() {
        // Both cancel paths are off, so only btn_cancel or btn_submit can close the sheet.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_privacy_agreement_tips);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;

        TextView tvRegisterCjTips = (TextView) findViewById(R.id.tv_register_cj_tips);
        // Html.fromHtml turns the markup in the resource into styled text.
        tvRegisterCjTips.setText(Html.fromHtml(getContext().getString(R.string.register_privacy_content)));
        findViewById(R.id.tv_register_link).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                if (mNotAgrreClickListener != null) {
                    mNotAgrreClickListener.onClick(view);
                }
                break;
            case R.id.btn_submit:
                dismiss();
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(view);
                }
                break;
            case R.id.tv_register_link:
                // The link leaves the sheet open and starts the web page from the application's
                // current activity, not from this dialog's context.
                AppController.startWebActivity(K3Application.getInstance().getCurrentActivity(), "http://notice.example/privocy.html");
                break;
        }
    }

    public void setAgreeActionListener(View.OnClickListener positiveClickListener) {
        this.mPositiveClickListener = positiveClickListener;
    }

    public void setNotAgreeActionListener(View.OnClickListener notAgrreClickListener) {
        this.mNotAgrreClickListener = notAgrreClickListener;
    }

}
