/*
 * A title-less dialog in the CommonDialog style that can be closed by touching outside it. The
 * overridden setContentView reapplies that outside-touch setting each time content is set,
 * including from the view-taking constructor.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.qualedex.application.R;

public class CommonDialog extends Dialog {
    private Context mContext;

    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
        // Requested before any content, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public CommonDialog(Context context, View view) {
        super(context, R.style.CommonDialog);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(view);
        initView();
    }

    private void initView() {
        // 设置窗口外可取消
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        initView();
    }
}
