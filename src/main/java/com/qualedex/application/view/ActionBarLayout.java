/*
 * Inflates the title bar layout into this RelativeLayout and hides every image, button, logo and
 * tip view, leaving an empty title. Each setter then shows and wires only the part it names. Each
 * constructor calls init, which creates the one binding the setters use.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.databinding.LayoutActionbarBinding;

/**
 * Plain title bar: a centered title and optional left and right image buttons, all hidden until a
 * setter shows them.
 */
public class ActionBarLayout extends RelativeLayout {

    private LayoutActionbarBinding mBinding;

    public ActionBarLayout(Context context) {
        super(context);
        init();
    }

    public ActionBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing true attaches the inflated views as children of this layout; the binding is kept
        // for the setters.
        mBinding = LayoutActionbarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.actionbarLeftBtn.setVisibility(GONE);
        mBinding.actionbarLeftImg.setVisibility(GONE);
        mBinding.actionbarLogo.setVisibility(GONE);
        mBinding.actionbarRightBtn.setVisibility(GONE);
        mBinding.actionbarRightImg.setVisibility(GONE);
        mBinding.actionbarRightImg2.setVisibility(GONE);
        mBinding.actionbarRightTips.setVisibility(GONE);
        mBinding.actionbarTitle.setText("");
    }

    public TextView getActionbarTitle() {
        return mBinding.actionbarTitle;
    }

    public void setTitle(CharSequence title) {
        mBinding.actionbarTitle.setText(title);
    }

    /**
     * The title gets a back arrow on its left and the listener, so tapping it works as "back".
     */
    public void setTitle(CharSequence title, View.OnClickListener listener) {
        setTitle(title);
        // Only the left drawable is set, and the listener is on the whole title view, so a tap on
        // the text also fires it.
        mBinding.actionbarTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.actionbar_back, 0, 0, 0);
        mBinding.actionbarTitle.setOnClickListener(listener);
    }

    public void setLeftImageIcon(int id, View.OnClickListener listener) {
        showImage(mBinding.actionbarLeftImg, id, listener);
    }

    public void setRightImageIcon(int id, View.OnClickListener listener) {
        showImage(mBinding.actionbarRightImg, id, listener);
    }

    /**
     * The second right button sits left of the first one.
     */
    public void setRightImage2Icon(int id, View.OnClickListener listener) {
        // The right margin equals the first right button's layout width, so the second button sits
        // beside it. That is a pixel value only when the width is fixed in the layout.
        showImage(mBinding.actionbarRightImg2, id, listener);
        ((MarginLayoutParams) mBinding.actionbarRightImg2.getLayoutParams()).rightMargin =
                mBinding.actionbarRightImg.getLayoutParams().width;
    }

    private void showImage(ImageButton button, int id, View.OnClickListener listener) {
        // Calling a setter again replaces both the icon and the listener.
        button.setVisibility(VISIBLE);
        button.setImageResource(id);
        button.setOnClickListener(listener);
    }
}
