/*
 * Dialog that cannot be cancelled and shows an HTML tip chosen by the current user's type. It
 * closes through its submit button, which then runs an optional click listener. The listener comes
 * from the two-argument constructor or from setPlatformActionListener, and the later call replaces
 * the earlier one.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;

/**
 * 绑定手机号提示
 */
public class BandMobileTipsDialog extends Dialog implements View.OnClickListener {

    /**
     * Null unless supplied; onClick checks it before calling it.
     */
    private View.OnClickListener mPositiveClickListener;

    public BandMobileTipsDialog(Activity activity) {
        super(activity, R.style.CommonDialog);
        initView();
    }

    public BandMobileTipsDialog(Activity activity, View.OnClickListener positiveListener) {
        // Delegates to the one-argument constructor, so the view is built before the listener is
        // stored; the listener is only read on click.
        this(activity);
        mPositiveClickListener = positiveListener;
    }

    private void initView() {
        // With back press and outside touch both disabled, btnSubmit is the only way this class
        // dismisses itself.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setContentView(R.layout.dialog_band_mobile);
        // Width and height are set after setContentView: full width, with height wrapping the
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvContent = (TextView) this.findViewById(R.id.tv_content);
        // 按用户类型显示不同的提示文案
        if (K3Application.getInstance().getUserManager().getUser().getType() == 0) {
            // User type 0 gets band_mobile_mj; any other type value falls through to
            // band_mobile_cj.
            tvContent.setText(Html.fromHtml(getContext().getString(R.string.band_mobile_mj)));
        } else {
            tvContent.setText(Html.fromHtml(getContext().getString(R.string.band_mobile_cj)));
        }
        this.findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnSubmit) {
            // The dialog is dismissed before the listener runs, and the listener receives the
            // submit button's view.
            dismiss();
            if (mPositiveClickListener != null) {
                mPositiveClickListener.onClick(v);
            }
        }
    }

    public void setPlatformActionListener(View.OnClickListener callback) {
        mPositiveClickListener = callback;
    }
}
