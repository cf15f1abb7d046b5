/*
 * A bottom sheet that slides in with two choices and a cancel button, and reports the choice as an
 * int to a PlatformActionListener. The listener can come from the constructor or from
 * setPlatformActionListener; any click closes the sheet whether or not a listener is set.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.qualedex.application.R;

/**
 * 选择代发类型
 */
public class DaifaDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private PlatformActionListener mListener;

    public DaifaDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialog);

        mActivity = activity;

        initView();
    }

    public DaifaDialog(Activity activity, PlatformActionListener listener) {
        // The one-argument constructor already builds the whole view, so the listener is only
        // stored afterwards.
        this(activity);

        mListener = listener;
    }

    private void initView() {
        setCanceledOnTouchOutside(true);

        // Called before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_daifa);

        findViewById(R.id.tv_daifa_add).setOnClickListener(this);
        findViewById(R.id.tv_daifa_send).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        getWindow().setWindowAnimations(R.style.PopupAnimationSlide);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {

        // 0 means no choice: the add item gives 1, the send item gives 2, and cancel leaves 0, so
        // the listener is not called.
        int type = 0;

        switch (view.getId()) {
            case R.id.tv_daifa_add:
                type = 1;
                break;
            case R.id.tv_daifa_send:
                type = 2;
                break;
        }

        if (type != 0) {
            if (mListener != null) {
                mListener.onComplete(type);
            }
        }

        this.dismiss();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.mListener = listener;
    }

    public interface PlatformActionListener {
        /**
         * 代发类型选择完成
         */
        void onComplete(int type);
    }
}
