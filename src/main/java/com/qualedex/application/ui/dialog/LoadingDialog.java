/*
 * Shows a loading message in a fixed layout. A nested Builder collects the message, cancelability
 * and theme before it creates or shows a dialog. The layout is inflated in the constructor, so
 * setMessage works right after construction and before show(); DialogUtils relies on this.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qualedex.application.R;

public class LoadingDialog extends Dialog {

    private TextView dialog_tips_msg;
    private ProgressBar dialog_progressbar;

    /**
     * A Builder with no setters called yields theme 0 and cancelable false. Dialog treats theme 0
     * as the context's default dialog theme. Unlike new LoadingDialog(context), the built dialog
     * cannot be cancelled with the back key.
     */
    public static class Builder {

        private Context mContext;
        private CharSequence mMessage;

        private boolean mCancelable;

        private int mThemeId;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder(Context context, int themeId) {
            mContext = context;
            mThemeId = themeId;
        }

        public Context getContext() {
            return mContext;
        }

        public Builder setMessage(int messageId) {
            mMessage = getContext().getResources().getString(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * An unset message reaches setMessage as null.
         */
        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(mContext, mThemeId);
            dialog.setCancelable(mCancelable);
            dialog.setMessage(mMessage);
            return dialog;
        }

        /**
         * Builds and shows in one step; the caller keeps the returned dialog and is responsible
         * for dismissing it.
         */
        public LoadingDialog show() {
            LoadingDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    public LoadingDialog(Context context) {
        this(context, R.style.CommonDialog);
    }

    public LoadingDialog(Context context, int themeId) {
        super(context, themeId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_loading);
        dialog_tips_msg = findViewById(R.id.dialog_tips_msg);
        dialog_progressbar = findViewById(R.id.dialog_progressbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The id is resolved through Resources.getString, which throws Resources.NotFoundException for
     * an unknown id.
     */
    public void setMessage(int resId) {
        setMessage(getContext().getResources().getString(resId));
    }

    /**
     * The null check covers a layout without the message view. When the view exists, it is made
     * visible on every call, whatever visibility the layout gave it.
     */
    public void setMessage(CharSequence msg) {
        if (dialog_tips_msg != null) {
            dialog_tips_msg.setVisibility(View.VISIBLE);
            dialog_tips_msg.setText(msg);
        }
    }
}
