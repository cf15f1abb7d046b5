/*
 * Shows a rating prompt that neither the back key nor an outside tap can close, so the user leaves
 * it through its two buttons. Each button click dismisses the dialog and then calls the listener
 * set for that button, if any.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.qualedex.application.R;

/**
 * 应用市场评分
 */
public class StoreScoreDialog extends Dialog implements View.OnClickListener {

    /**
     * Listener for the positive button; while null, that button only dismisses the dialog.
     */
    private View.OnClickListener mPositiveClickListener;
    private View.OnClickListener mNotAgreeClickListener;

    public StoreScoreDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // With both cancel paths turned off, pressing back or tapping outside leaves the dialog
        // open.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_store_scroe);

        findViewById(R.id.btn_dialog_negative).setOnClickListener(this);
        findViewById(R.id.btn_dialog_positive).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_negative:
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed, and the view passed on is the clicked button.
                dismiss();
                if (mNotAgreeClickListener != null) {
                    mNotAgreeClickListener.onClick(v);
                }
                break;

            case R.id.btn_dialog_positive:
                dismiss();
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(v);
                }
                break;
        }
    }

    public void setAgreeActionListener(View.OnClickListener listener) {
        mPositiveClickListener = listener;
    }

    public void setNotAgreeActionListener(View.OnClickListener listener) {
        mNotAgreeClickListener = listener;
    }
}
