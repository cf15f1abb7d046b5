package com.qualedex.application.ui.dialog;

import android.content.Context;

/**
 * The sign-out confirmation: a two-button SimpleDialog that Back does not close, so the user
 * answers with one of the buttons.
 */
public class ExitDialog extends SimpleDialog {

    public ExitDialog(Context context, int type, String title, String msg) {
        super(context, type, title, msg);
        // Neither Back nor a touch outside closes it, so a button must be used.
        setCancelable(false);
    }
}
