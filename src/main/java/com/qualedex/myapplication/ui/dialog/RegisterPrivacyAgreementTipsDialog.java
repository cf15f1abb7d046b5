/*
 * Shows a modal agreement prompt that cannot be closed with the back key or an outside tap. Two
 * links open the user agreement and the privacy page. btn_close only dismisses the prompt, while
 * btn_cancel dismisses it and then calls the optional listener. The type given at construction
 * decides which user agreement opens.
 */
package com.qualedex.myapplication.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;

public class RegisterPrivacyAgreementTipsDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener mPositiveClickListener;
    /**
     * Agreement kind, read only in onClick: 1 opens the "supplier" agreement, and any other value
     * opens the "seller" one.
     */
    int mType;
    private Activity mActivity;

    /**
     * mActivity and mType are stored before initView, so they are ready when clicks arrive.
     */
    public RegisterPrivacyAgreementTipsDialog(Activity context,int type) {
        super(context, R.style.CommonDialog);
        mActivity=context;
        mType = type;
        initView();
    }

    public RegisterPrivacyAgreementTipsDialog(Activity context, View.OnClickListener positiveClickListener,int type) {
        this(context,type);
        this.mPositiveClickListener = positiveClickListener;
        mType = type;
    }

    private void initView() {
        // This must come before setContentView, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_register_privacy_agreement_tips);

        TextView tvRegisterCjTips = (TextView) findViewById(R.id.tv_register_cj_tips);
        tvRegisterCjTips.setText(Html.fromHtml(getContext().getString(R.string.register_user_agreement_content)));
        findViewById(R.id.tv_user_agreement_link).setOnClickListener(this);
        findViewById(R.id.tv_privacy_agreement_link).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(view);
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.tv_user_agreement_link:
                if (mType == 1) {
                    // With type 1 the page opens with "supplier"; type 0 or 2, for example, falls
                    // through to "seller".
                    AppController.startAgreementWebActivity(mActivity,"supplier");
                }else {
                    AppController.startAgreementWebActivity(mActivity,"seller");
                }
                break;
            case R.id.tv_privacy_agreement_link:
                // Uses the application's current activity, whereas the user agreement link uses
                // the activity passed to the constructor.
                AppController.startWebActivity(K3Application.getInstance().getCurrentActivity(), "http://notice.example/privocy.html");
                break;
        }
    }

    /**
     * Replaces the listener passed to the constructor; passing null turns the btn_cancel callback
     * off.
     */
    public void setPlatformActionListener(View.OnClickListener positiveClickListener) {
        this.mPositiveClickListener = positiveClickListener;
    }

}
