/*
 * Asks for an image captcha: it loads a captcha image, lets the user reload it, and hands the
 * typed text to a CodeSubmitClickListener on submit. The image URL comes from a
 * CommonTask.UtilsCaptchaTask built with the current timestamp each time. The back key can close
 * the dialog, but outside touches cannot.
 */
package com.qualedex.myapplication.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.DatetimeUtils;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.http.task.CommonTask;

public class CheckCodeTipsDialog extends Dialog implements View.OnClickListener {

    private CodeSubmitClickListener mPositiveClickListener;
    private EditText et_checkcode;

    private ImageView checkCodeImageView;

    public CheckCodeTipsDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        initView();
    }

    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_checkcode_tips);

        et_checkcode = (EditText) findViewById(R.id.et_checkcode);

        checkCodeImageView = (ImageView) findViewById(R.id.checkCodeImageView);
        // The first image is loaded as soon as the view is built, before the dialog is shown.
        updateCode();

        findViewById(R.id.btn_change).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change:
                updateCode();
                break;
            case R.id.btn_submit:
                // The text is passed on as typed, empty or not.
                String code = et_checkcode.getText().toString();
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.code(code);
                }
                // The listener runs first, then the dialog closes; with no listener set, the input
                // is dropped.
                this.dismiss();


                break;

        }
    }

    private void updateCode() {
        ImageLoader.load(getContext(), checkCodeImageView, getImageCodeUrl());
    }

    /**
     * 点击事件
     */
    public void setPlatformActionListener(CodeSubmitClickListener listener) {
        this.mPositiveClickListener = listener;
    }

    /**
     * 点击事件
     */
    public interface CodeSubmitClickListener {
        void code(String code);
    }


    /**
     * Each call builds a new task with the current timestamp, so each reload uses a freshly built
     * URL.
     */
    private String getImageCodeUrl() {
        return new CommonTask.UtilsCaptchaTask(DatetimeUtils.getCurrentTimestamp()).getHttpUrl();
    }
}
