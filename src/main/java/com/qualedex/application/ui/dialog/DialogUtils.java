/*
 * Builds dialogs for the caller to show: loading dialogs that carry a message, and confirm dialogs
 * with one or two buttons. Each button builder wraps the caller's listener in its own click
 * handler. That handler first dismisses the dialog and then forwards the click, so a caller may
 * pass null to get a button that only closes. Overloads that take resource ids turn them into
 * strings through getResourcesString and hand off to a String overload, so the real construction
 * happens in a few terminal methods. Nothing is shown here; the caller calls show() on the
 * returned Dialog.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class DialogUtils {

    /**
     * Context.getString throws Resources.NotFoundException for an unknown id. Once resolved, the
     * String overload applies the same outside-touch rule.
     */
    public static Dialog createProgressDlg(Context context, int msgId) {
        return createProgressDlg(context, context.getString(msgId));
    }

    /**
     * Only outside touches are blocked; the cancelable flag is left at its Dialog default, so the
     * back key can still cancel the loading dialog.
     */
    public static Dialog createProgressDlg(Context context, String msg) {
        LoadingDialog dlg = new LoadingDialog(context);
        dlg.setMessage(msg);
        dlg.setCanceledOnTouchOutside(false);
        return dlg;
    }

    /**
     * Leaves both cancel settings at their Dialog defaults, unlike createProgressDlg, which blocks
     * outside touches.
     */
    public static Dialog createProgressDialog(Context context, String msg) {
        LoadingDialog dlg = new LoadingDialog(context);
        dlg.setMessage(msg);
        return dlg;
    }

    /**
     * One flag drives both the back key and outside touches. With false, the dialog can only be
     * closed from code, for example by calling dismiss() when the work ends.
     */
    public static Dialog createProgressDialog(Context context, String msg, boolean isShowCancel) {
        LoadingDialog dlg = new LoadingDialog(context);
        dlg.setMessage(msg);
        dlg.setCancelable(isShowCancel);
        dlg.setCanceledOnTouchOutside(isShowCancel);
        return dlg;
    }

    /**
     * 普通确认对话框
     */
    public static Dialog createSimpleOkDialog(Context context,
                                              final int okTextId,
                                              final View.OnClickListener okClickListener,
                                              final int windowTitleId,
                                              final int msgId) {
        // Passes 2 as the second argument, the value each single-button builder here uses. Title
        // and content are passed to SimpleDialog as resource ids. Unlike the title-first overloads
        // further down, it leaves outside-touch cancelling unchanged.
        final SimpleDialog dialog = new SimpleDialog(context, 2);
        dialog.setTitle(windowTitleId);
        dialog.setContent(msgId);
        // Dismiss runs before the caller's listener, so a listener that opens another dialog or
        // finishes the screen does so after this one has closed. A null listener gives a button
        // that only closes the dialog.
        dialog.setOnPositiveClick(okTextId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okClickListener != null)
                    okClickListener.onClick(v);
            }
        });
        return dialog;
    }

    /**
     * 普通确认对话框
     */
    public static Dialog createSimpleOkDialog(Context context,
                                              final String okText,
                                              final View.OnClickListener okClickListener,
                                              final String windowTitle,
                                              final String msg) {
        // String form of the overload above. Title and msg go through setTitle and setContent
        // rather than the constructor.
        final SimpleDialog dialog = new SimpleDialog(context, 2);
        dialog.setTitle(windowTitle);
        dialog.setContent(msg);
        dialog.setOnPositiveClick(okText, okClickListener);
        dialog.setOnPositiveClick(okText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (okClickListener != null)
                    okClickListener.onClick(v);
            }
        });
        return dialog;
    }

    /**
     * 能确认和取消对话框
     */
    public static Dialog createSimpleOkCancelDialog(Context context,
                                                    final int rightId,
                                                    final View.OnClickListener rightListener,
                                                    final int leftId,
                                                    final View.OnClickListener leftListener,
                                                    final String title,
                                                    final String content) {

        // Passes 1, the value each two-button builder here uses. rightId labels the positive
        // button and leftId the negative one. Outside-touch cancelling is not changed in this
        // group.
        final SimpleDialog dialog = new SimpleDialog(context, 1);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setOnPositiveClick(rightId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rightListener != null)
                    rightListener.onClick(v);
            }
        });
        // Same dismiss-then-forward wrapper as the positive button, kept separate so each side can
        // carry its own listener or null.
        dialog.setOnNegativeClick(leftId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (leftListener != null)
                    leftListener.onClick(v);
            }
        });
        return dialog;
    }

    /**
     * 能确认和取消对话框
     */
    public static Dialog createSimpleOkCancelDialog(Context context,
                                                    final int rightId,
                                                    final View.OnClickListener rightListener,
                                                    final int leftId,
                                                    final View.OnClickListener leftListener,
                                                    final int titleId,
                                                    final int contentId) {

        // Passes titleId and contentId straight to setTitle and setContent instead of resolving
        // them here.
        final SimpleDialog dialog = new SimpleDialog(context, 1);
        dialog.setTitle(titleId);
        dialog.setContent(contentId);
        dialog.setOnPositiveClick(rightId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rightListener != null)
                    rightListener.onClick(v);
            }
        });
        dialog.setOnNegativeClick(leftId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (leftListener != null)
                    leftListener.onClick(v);
            }
        });
        return dialog;
    }

    /**
     * 能确认和取消对话框
     */
    public static Dialog createSimpleOkCancelDialog(Context context,
                                                    final String rightString,
                                                    final View.OnClickListener rightListener,
                                                    final String leftString,
                                                    final View.OnClickListener leftListener,
                                                    final String title,
                                                    final String content) {

        // Every label and text is a plain string here. Nothing goes through resources.
        final SimpleDialog dialog = new SimpleDialog(context, 1);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setOnPositiveClick(rightString, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rightListener != null)
                    rightListener.onClick(v);
            }
        });
        dialog.setOnNegativeClick(leftString, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (leftListener != null)
                    leftListener.onClick(v);
            }
        });
        return dialog;
    }

    /**
     * 能确认和取消对话框
     */
    public static Dialog createSimpleOkCancelDialog(Context context,
                                                    final String rightString,
                                                    final View.OnClickListener rightListener,
                                                    final String leftString,
                                                    final View.OnClickListener leftListener,
                                                    final int titleId,
                                                    final int contentId) {

        // Mixed form: button labels as strings, title and content as resource ids.
        final SimpleDialog dialog = new SimpleDialog(context, 1);
        dialog.setTitle(titleId);
        dialog.setContent(contentId);
        dialog.setOnPositiveClick(rightString, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rightListener != null)
                    rightListener.onClick(v);
            }
        });
        dialog.setOnNegativeClick(leftString, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (leftListener != null)
                    leftListener.onClick(v);
            }
        });
        return dialog;
    }

    /**
     * 能确认和取消对话框
     */
    public static Dialog createSimpleOkCancelDialog(Context context, final int titleId,
                                                    final int msgId, int okTextId, final View.OnClickListener okClickListener,
                                                    int cancelTextId, final View.OnClickListener cancelClickListener) {
        // Argument order differs from the overloads above: title and message come first, then ok
        // label and listener, then cancel label and listener. Both ids are resolved through
        // getResourcesString before the String/String overload below builds the dialog.
        return createSimpleOkCancelDialog(context, getResourcesString(context, titleId),
                getResourcesString(context, msgId), okTextId, okClickListener, cancelTextId, cancelClickListener);
    }

    /**
     * 能确认和取消对话框
     */
    public static Dialog createSimpleOkCancelDialog(Context context, final String title,
                                                    final int msgId, int okTextId, final View.OnClickListener okClickListener,
                                                    int cancelTextId, final View.OnClickListener cancelClickListener) {
        // Only msgId needs resolving; the title is used as given.
        return createSimpleOkCancelDialog(context, title, getResourcesString(context, msgId),
                okTextId, okClickListener, cancelTextId, cancelClickListener);
    }


    /**
     * 能确认和取消对话框
     */
    public static Dialog createSimpleOkCancelDialog(Context context, final int titleId,
                                                    final String msg, int okTextId, final View.OnClickListener okClickListener,
                                                    int cancelTextId, final View.OnClickListener cancelClickListener) {
        // Only titleId is resolved; msg passes through unchanged.
        return createSimpleOkCancelDialog(context, getResourcesString(context, titleId),
                msg, okTextId, okClickListener, cancelTextId, cancelClickListener);
    }

    /**
     * 能确认和取消对话框
     */
    public static Dialog createSimpleOkCancelDialog(Context context, final String title,
                                                    final String msg, int okTextId, final View.OnClickListener okClickListener,
                                                    int cancelTextId, final View.OnClickListener cancelClickListener) {
        // Terminal overload of the title-first group. Title and message go to the SimpleDialog
        // constructor. Outside touches are blocked so a stray tap cannot close the dialog, and
        // cancelable is not changed here.
        final SimpleDialog dlg = new SimpleDialog(context, 1, title, msg);
        dlg.setCanceledOnTouchOutside(false);
        // The negative handler is registered before the positive one. Each dismisses and then
        // forwards, so either button closes the dialog whether or not a listener was given.
        dlg.setOnNegativeClick(cancelTextId, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                if (cancelClickListener != null)
                    cancelClickListener.onClick(view);
            }
        });
        dlg.setOnPositiveClick(okTextId, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                if (okClickListener != null)
                    okClickListener.onClick(view);
            }
        });
        return dlg;
    }

    /**
     * 只有一个确定的对话框
     */
    public static Dialog createSimpleOkDialog(Context context, final int titleId,
                                              final int msgId, int okTextId, final View.OnClickListener okClickListener) {
        // Title-first one-button group: both ids are resolved here, then the String/String
        // overload builds the dialog.
        return createSimpleOkDialog(context, getResourcesString(context, titleId),
                getResourcesString(context, msgId), okTextId, okClickListener);
    }

    /**
     * 只有一个确定的对话框
     */
    public static Dialog createSimpleOkDialog(Context context, final String title,
                                              final int msgId, int okTextId, final View.OnClickListener okClickListener) {
        return createSimpleOkDialog(context, title, getResourcesString(context, msgId), okTextId, okClickListener);
    }

    /**
     * 只有一个确定的对话框
     */
    public static Dialog createSimpleOkDialog(Context context, final int titleId,
                                              final String msg, int okTextId, final View.OnClickListener okClickListener) {
        // Only titleId is resolved; msg is passed on as given.
        return createSimpleOkDialog(context, getResourcesString(context, titleId), msg, okTextId, okClickListener);
    }

    /**
     * 只有一个确定的对话框
     */
    public static Dialog createSimpleOkDialog(Context context, final String title,
                                              final String msg, int okTextId, final View.OnClickListener okClickListener) {
        // Uses 2 with the strings passed to the constructor and blocks outside touches, so the
        // dialog stays up until its button or another close path is used.
        final SimpleDialog dlg = new SimpleDialog(context, 2, title, msg);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setOnPositiveClick(okTextId, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                if (okClickListener != null)
                    okClickListener.onClick(view);
            }
        });
        return dlg;
    }

    /**
     * 退出对话框
     */
    public static Dialog createExitDialog(Context context, final String title,
                                          final String msg, int okTextId, final View.OnClickListener okClickListener,
                                          int cancelTextId, final View.OnClickListener cancelClickListener) {
        // Same shape as the two-button String/String builder, but it creates an ExitDialog.
        // Outside touches are blocked, and each button dismisses before forwarding.
        final ExitDialog dlg = new ExitDialog(context, 1, title, msg);
        dlg.setCanceledOnTouchOutside(false);
        dlg.setOnNegativeClick(cancelTextId, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                if (cancelClickListener != null)
                    cancelClickListener.onClick(view);
            }
        });
        dlg.setOnPositiveClick(okTextId, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                if (okClickListener != null)
                    okClickListener.onClick(view);
            }
        });
        return dlg;
    }


    /**
     * Shared by the id overloads. Resources.getString throws Resources.NotFoundException when the
     * id has no string, so a wrong id fails while the dialog is built, not when it is shown.
     */
    private static String getResourcesString(Context context, int id) {
        return context.getResources().getString(id);
    }
}
