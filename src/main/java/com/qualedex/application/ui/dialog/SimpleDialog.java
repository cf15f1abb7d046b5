/*
 * Inflates one layout, hides the title and message, and for type 2 removes the negative button and
 * its divider; any other type keeps both buttons. The setters then fill and reveal views, and each
 * int overload looks up a string resource and passes it to the text version.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.qualedex.application.R;
import com.qualedex.application.databinding.DialogSimpleBinding;

/**
 * Title, message and one or two buttons. Type 1 shows negative and positive buttons, type 2 only
 * the positive one. Title and message stay hidden until they are set.
 */
public class SimpleDialog extends Dialog {

    private final DialogSimpleBinding mBinding;

    public SimpleDialog(Context context, int type) {
        super(context, R.style.CommonDialog);
        // Requested before setContentView, because Android needs window features set before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DialogSimpleBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        mBinding.tvDialogTitle.setVisibility(View.GONE);
        mBinding.tvDialogMessage.setVisibility(View.GONE);
        // Only 2 is tested, so type 1 and any other value, say 0, show two buttons.
        if (type == 2) {
            mBinding.btnDialogNegative.setVisibility(View.GONE);
            mBinding.viewDialogLine.setVisibility(View.GONE);
        }
    }

    public SimpleDialog(Context context, int type, String title, String msg) {
        this(context, type);
        setTitle(title);
        setContent(msg);
    }

    @Override
    public void setTitle(CharSequence title) {
        mBinding.tvDialogTitle.setText(title);
        // Null or an empty string hides the view again, so a title can be cleared after it has
        // been set.
        mBinding.tvDialogTitle.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    public void setContent(CharSequence content) {
        mBinding.tvDialogMessage.setText(content);
        mBinding.tvDialogMessage.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setContent(int contentId) {
        setContent(getContext().getString(contentId));
    }

    public void setOnPositiveClick(CharSequence text, View.OnClickListener listener) {
        mBinding.btnDialogPositive.setText(text);
        // The listener replaces the button's click handling, so the dialog stays open unless the
        // listener dismisses it.
        mBinding.btnDialogPositive.setOnClickListener(listener);
    }

    public void setOnPositiveClick(int textId, View.OnClickListener listener) {
        setOnPositiveClick(getContext().getString(textId), listener);
    }

    public void setOnNegativeClick(CharSequence text, View.OnClickListener listener) {
        mBinding.btnDialogNegative.setText(text);
        mBinding.btnDialogNegative.setOnClickListener(listener);
    }

    public void setOnNegativeClick(int textId, View.OnClickListener listener) {
        setOnNegativeClick(getContext().getString(textId), listener);
    }
}
