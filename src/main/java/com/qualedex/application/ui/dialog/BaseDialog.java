package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.qualedex.application.R;

/**
 * Centered dialog without a title bar, in the app's dialog style.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.CommonDialog);
        // Must come before any content is set, because requesting a window feature later throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
