/*
 * A title-less dialog meant to sit at the bottom of the screen, full width and content height,
 * that closes on a touch outside it. Every setContentView call reapplies those window settings
 * through initView.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.qualedex.application.R;

public class CommonBottomDialog extends Dialog {
    private Context mContext;

    public CommonBottomDialog(Context context) {
        super(context, R.style.ActionSheetDialog);
        mContext = context;
        // The no-title feature is requested in the constructor because Android requires it before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public CommonBottomDialog(Context context, View view) {
        super(context, R.style.ActionSheetDialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(view);
        initView();
    }

    private void initView() {
        // 设置窗口外可取消
        setCanceledOnTouchOutside(true);

        // The width, height and gravity are written into the window's attributes object.
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        initView();
    }
}
