/*
 * Shows a title-less dialog with two buttons: btn_close only dismisses it, while btn_cancel
 * dismisses it and then forwards the click to an optional listener, given either to the
 * constructor or to setPlatformActionListener.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.qualedex.application.R;

public class NoRegisterDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener mPositiveClickListener;

    public NoRegisterDialog(Context context) {
        super(context, R.style.CommonDialog);
        initView();
    }

    public NoRegisterDialog(Context context, View.OnClickListener positiveClickListener) {
        this(context);
        this.mPositiveClickListener = positiveClickListener;
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        // Android requires the no-title feature to be requested before setContentView and throws
        // if it comes later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_no_register);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // The dialog is dismissed first, and the listener then receives the tapped button
                // view itself.
                dismiss();
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(view);
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    /**
     * Replaces any listener passed to the constructor; passing null turns the callback off.
     */
    public void setPlatformActionListener(View.OnClickListener positiveClickListener) {
        this.mPositiveClickListener = positiveClickListener;
    }

}
