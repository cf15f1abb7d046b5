/*
 * Shows a tips dialog whose message is styled text built from an HTML string resource, with a
 * cancel button and a submit button. It asks for full width, content height and bottom gravity on
 * its window. Both buttons dismiss it. Only submit forwards the click to the listener from the
 * two-argument constructor or setPlatformActionListener, and whichever of these is set last wins.
 * The back key can cancel it, but a touch outside cannot.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qualedex.application.R;

/**
 * 确认弹窗
 */
public class NoRegisterTipsDialog extends Dialog implements View.OnClickListener {

    /**
     * Stays null unless a listener is supplied; onClick checks for null, so without one the submit
     * button only dismisses.
     */
    private View.OnClickListener mPositiveClickListener;

    public NoRegisterTipsDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialog);
        initView();
    }

    public NoRegisterTipsDialog(Activity activity,
                                View.OnClickListener listener) {
        // Runs the one-argument constructor first, so the layout and button wiring exist before
        // the listener is stored; initView never reads the listener.
        this(activity);
        mPositiveClickListener = listener;
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_no_register_tips);

        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;

        TextView tvRegisterCjTips = findViewById(R.id.tv_register_cj_tips);
        // Html.fromHtml turns the markup in the string resource into styled text for the tips
        // view.
        tvRegisterCjTips.setText(Html.fromHtml(getContext().getString(R.string.register_cj_tips)));

        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btnSubmit:
                // Dismisses before calling back, so the callback runs after the dialog has been
                // asked to close.
                dismiss();
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(v);
                }
                break;
        }
    }

    /**
     * Replaces any listener given to the constructor.
     */
    public void setPlatformActionListener(View.OnClickListener listener) {
        mPositiveClickListener = listener;
    }
}
