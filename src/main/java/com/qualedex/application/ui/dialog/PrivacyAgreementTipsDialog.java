/*
 * Shows privacy-agreement tips that neither the back key nor an outside touch can close, so the
 * user has to pick agree or disagree. Each of the two buttons dismisses the dialog and then calls
 * its own optional listener. The agree listener comes from the constructor or
 * setAgreeActionListener; the disagree listener comes only from setNotAgreeActionListener. Four
 * link views open policy or agreement screens on the application's current activity and leave the
 * dialog open, so the user returns to the same choice.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;

/**
 * 隐私弹窗提示
 */
public class PrivacyAgreementTipsDialog extends Dialog implements View.OnClickListener {

    /**
     * Called after the submit button dismisses the dialog; null means submitting only dismisses.
     */
    private View.OnClickListener mPositiveClickListener;
    /**
     * Called after the cancel button dismisses the dialog; it is set only through
     * setNotAgreeActionListener.
     */
    private View.OnClickListener mNotAgrreClickListener;

    public PrivacyAgreementTipsDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialog);
        initView();
    }

    public PrivacyAgreementTipsDialog(Activity activity,
                                      View.OnClickListener listener) {
        this(activity);
        mPositiveClickListener = listener;
    }

    private void initView() {
        // With cancelling disabled, the buttons are the only way a user can leave this dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_privacy_agreement_tips);

        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;

        TextView tvRegisterCjTips = findViewById(R.id.tv_register_cj_tips);
        // Renders the markup in the privacy content string as styled text.
        tvRegisterCjTips.setText(Html.fromHtml(getContext().getString(R.string.register_privacy_content)));

        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.tv_register_link).setOnClickListener(this);
        findViewById(R.id.tvSupplierAgreementLink).setOnClickListener(this);
        findViewById(R.id.tvSellerAgreementLink).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel button means "not agree": it dismisses the dialog first, then calls the
            // disagree listener if one is set.
            case R.id.btn_cancel:
                dismiss();
                if (mNotAgrreClickListener != null) {
                    mNotAgrreClickListener.onClick(v);
                }
                break;
            case R.id.btnSubmit:
                dismiss();
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(v);
                }
                break;
            // The link cases below do not dismiss, so the dialog is still there when the opened
            // screen is closed.
            case R.id.tv_privacy:
                // Starts the screen from K3Application's current activity instead of this dialog's
                // context.
                AppController.startPlatformSDKActivity(K3Application.getInstance().getCurrentActivity());
                break;
            case R.id.tv_register_link:
                AppController.startWebActivity(K3Application.getInstance().getCurrentActivity(), "http://notice.example/privocy.html");
                break;
            case R.id.tvSellerAgreementLink:
                // The string key tells startAgreementWebActivity which agreement to open: "seller"
                // here, "supplier" in the next case.
                AppController.startAgreementWebActivity(K3Application.getInstance().getCurrentActivity(), "seller");
                break;
            case R.id.tvSupplierAgreementLink:
                AppController.startAgreementWebActivity(K3Application.getInstance().getCurrentActivity(), "supplier");
                break;
        }
    }

    /**
     * Overwrites any agree listener passed to the constructor.
     */
    public void setAgreeActionListener(View.OnClickListener listener) {
        mPositiveClickListener = listener;
    }

    /**
     * This is the only way to set the listener for the cancel button.
     */
    public void setNotAgreeActionListener(View.OnClickListener listener) {
        mNotAgrreClickListener = listener;
    }
}
