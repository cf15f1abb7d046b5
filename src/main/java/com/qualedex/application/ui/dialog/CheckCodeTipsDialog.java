/*
 * Captcha prompt dialog that loads an image from a URL built by CommonTask.UtilsCaptchaTask, lets
 * the user reload it, and hands the typed text to a CodeSubmitClickListener on submit. Each load
 * builds a new task from the current timestamp. The first image loads inside the constructor, so
 * it is requested as soon as the dialog is created.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualedex.application.R;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.DatetimeUtils;

public class CheckCodeTipsDialog extends Dialog implements View.OnClickListener {

    private CodeSubmitClickListener mPositiveClickListener;
    private ImageView checkCodeImageView;
    private EditText et_checkcode;

    public CheckCodeTipsDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        initView();
    }

    private void initView() {
        // Back press cancels the dialog but a touch outside does not.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.dialog_checkcode_tips);
        et_checkcode = (EditText) this.findViewById(R.id.et_checkcode);
        checkCodeImageView = (ImageView) findViewById(R.id.checkCodeImageView);
        updateCode();

        this.findViewById(R.id.btn_change).setOnClickListener(this);
        this.findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnSubmit) {
            // The raw text, possibly empty, goes to the listener before dismiss, which is the
            // reverse of the order in BandMobileTipsDialog.
            String code = et_checkcode.getText().toString();
            if (mPositiveClickListener != null) {
                mPositiveClickListener.code(code);
            }
            dismiss();
        } else if (i == R.id.btn_change) {
            // Reloading keeps the dialog open and leaves the typed text as it is.
            updateCode();
        }
    }

    private void updateCode() {
        // ImageLoader fetches the URL into checkCodeImageView.
        ImageLoader.load(getContext(), checkCodeImageView, getImageCodeUrl());
    }

    public void setPlatformActionListener(CodeSubmitClickListener callback) {
        mPositiveClickListener = callback;
    }

    private String getImageCodeUrl() {
        // The task is used only to build a URL from the current timestamp; it is never sent.
        CommonTask.UtilsCaptchaTask task = new CommonTask.UtilsCaptchaTask(DatetimeUtils.getCurrentTimestamp());
        return task.getHttpUrl();
    }

    /**
     * Callback that receives the code text when the submit button is pressed.
     */
    public interface CodeSubmitClickListener {
        void code(String code);
    }
}
