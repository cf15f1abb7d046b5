/*
 * Shows a centered dialog that neither the back key nor an outside touch can close. It contains
 * agreement text, a checkbox, and a line of blue clickable agreement links. The links depend on
 * the type: 1 gives supplier-agreement and seller-conduct links, any other value gives a
 * seller-agreement link, and the privacy-policy link always comes last. The close button dismisses
 * only when the checkbox is ticked and otherwise shows a toast. The cancel button always dismisses
 * and then calls the optional listener.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.util.SpanUtils;
import com.qualedex.component.utils.UIUtils;

/**
 * 协议弹窗
 */
public class RegisterPrivacyAgreementTipsDialog extends Dialog implements View.OnClickListener {

    /**
     * Read in onClick to decide whether the close button may dismiss.
     */
    private CheckBox checkbox;

    private Activity mActivity;
    private View.OnClickListener mPositiveClickListener;
    /**
     * Read only while initView builds the links, so changing it after construction does not change
     * the links shown.
     */
    int mType;

    public RegisterPrivacyAgreementTipsDialog(Activity activity, int type) {
        super(activity, R.style.CommonDialog);
        mActivity = activity;
        // Must be set before initView, because initView chooses the links from it.
        mType = type;
        initView();
    }

    public RegisterPrivacyAgreementTipsDialog(Activity activity, View.OnClickListener listener, int type) {
        this(activity, type);
        mPositiveClickListener = listener;
        mType = type;
    }

    private void initView() {
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_register_privacy_agreement_tips);

        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;

        TextView tvRegisterCjTips = findViewById(R.id.tv_register_cj_tips);
        tvRegisterCjTips.setText(Html.fromHtml(getContext().getString(R.string.register_user_agreement_content)));

        checkbox = (CheckBox) findViewById(R.id.checkbox);
        // Starts the agreement line with the lead-in text; each link segment appended below gets a
        // blue colour and its own click handler.
        SpanUtils builder = SpanUtils.with((TextView) findViewById(R.id.tvAgreement))
                .append(getContext().getString(R.string.agree_agreement));

        // With type 1, the line reads lead-in, supplier agreement, seller-conduct rules, then
        // privacy policy; with type 0 or 2, it reads lead-in, seller agreement, then privacy
        // policy.
        if (mType == 1) {
            builder.append(getContext().getString(R.string.supplier_agreement))
                    .setClickSpan(getContext().getResources().getColor(R.color.blue), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppController.startAgreementWebActivity(mActivity, "supplier");
                        }
                    });
            // Two spaces keep neighbouring links apart so they read as separate targets.
            builder.append("  ");
            builder.append(getContext().getString(R.string.seller_conduct_agreement))
                    .setClickSpan(getContext().getResources().getColor(R.color.blue), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the seller-conduct rules page with a fixed title, starting it
                            // from the application's current activity.
                            AppController.startWebViewActivity(K3Application.getInstance().getCurrentActivity(),
                                    "商家违规行为管理规则", "http://notice.example/seller_conduct.html");
                        }
                    });
        } else {
            builder.append(getContext().getString(R.string.seller_agreement))
                    .setClickSpan(getContext().getResources().getColor(R.color.blue), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppController.startAgreementWebActivity(mActivity, "seller");
                        }
                    });
        }

        // Added for every type, so the privacy-policy link is always present and always last.
        builder.append("  ");
        builder.append(getContext().getString(R.string.register_privacy_agreement_link))
                .setClickSpan(getContext().getResources().getColor(R.color.blue), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppController.startWebActivity(K3Application.getInstance().getCurrentActivity(), "http://notice.example/privocy.html");
                    }
                });
        builder.create();

        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel ignores the checkbox: it always dismisses the dialog and then calls the
            // listener if one is set.
            case R.id.btn_cancel:
                dismiss();
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(v);
                }
                break;
            case R.id.btn_close:
                // Unticked: the dialog stays open and a toast asks the user to accept the
                // agreements.
                if (checkbox.isChecked()) {
                    dismiss();
                } else {
                    UIUtils.showToast(getContext().getString(R.string.login_agreement_tips));
                }
                break;
        }
    }

    /**
     * Replaces the listener that the cancel button calls.
     */
    public void setPlatformActionListener(View.OnClickListener listener) {
        mPositiveClickListener = listener;
    }
}
