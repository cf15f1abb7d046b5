/*
 * A full-width prompt that cannot be dismissed by the back key or an outside touch, showing one of
 * two HTML-formatted texts chosen by the current user's type. Its single submit button closes the
 * dialog and then passes the click to an optional listener set through the constructor or
 * setPlatformActionListener.
 */
package com.qualedex.myapplication.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;

public class BandMobileTipsDialog extends Dialog implements View.OnClickListener {

    private View.OnClickListener mPositiveClickListener;

    public BandMobileTipsDialog(Activity activity, View.OnClickListener listener) {
        this(activity);
        mPositiveClickListener = listener;
    }

    public BandMobileTipsDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        initView();
    }

    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_band_mobile);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textView = (TextView) findViewById(R.id.tv_content);

        // A user type of 0 picks the band_mobile_mj text; any other value picks band_mobile_cj.
        // Html.fromHtml turns the string resource's markup into styled text.
        if (K3Application.getInstance().getUserManager().getUser().getType() == 0) {
            textView.setText(Html.fromHtml(getContext().getString(R.string.band_mobile_mj)));
        } else {
            textView.setText(Html.fromHtml(getContext().getString(R.string.band_mobile_cj)));
        }

        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                this.dismiss();

                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick(v);
                }
                break;
        }
    }

    /**
     * 点击事件
     */
    public void setPlatformActionListener(View.OnClickListener listener) {
        this.mPositiveClickListener = listener;
    }
}
