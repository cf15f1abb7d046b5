/*
 * Action bar for web pages: inflates a layout holding a title, two left image buttons, a right
 * image button and a bottom line. init hides the buttons and the line but leaves the title as the
 * layout defines it. The set* methods make a child visible, then set its text or attach a click
 * listener; hide* and show* only toggle visibility. setBackgroundResource paints the inner
 * actionbar_layout instead of this view.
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

/**
 * 网页自定义ActionBar布局
 */
public class ActionBarWebLayout extends RelativeLayout {

    private TextView actionbar_title;
    private View actionbar_layout;
    private ImageButton actionbar_left_img;
    private ImageButton actionbar_left_img2;
    private ImageButton actionbar_right_img;
    private View actionbar_bottom_line;

    public ActionBarWebLayout(Context context) {
        super(context);
        init();
    }

    public ActionBarWebLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionBarWebLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * With this as the root, inflate attaches the children here and returns this, so both lookup
     * styles search the same tree.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_actionbar_web, this);
        actionbar_title = (TextView) findViewById(R.id.actionbar_title);
        actionbar_layout = findViewById(R.id.actionbar_layout);
        actionbar_left_img = (ImageButton) view.findViewById(R.id.actionbar_left_img);
        actionbar_left_img2 = (ImageButton) view.findViewById(R.id.actionbar_left_img2);
        actionbar_right_img = (ImageButton) view.findViewById(R.id.actionbar_right_img);
        actionbar_bottom_line = view.findViewById(R.id.actionbar_bottom_line);

        // The title is not hidden here; it keeps the layout's visibility until setTitle forces it
        // visible.
        initViewGone(actionbar_left_img);
        initViewGone(actionbar_left_img2);
        initViewGone(actionbar_right_img);
        initViewGone(actionbar_bottom_line);
    }

    private void initViewGone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Resolves the string id and delegates; an unknown id throws Resources.NotFoundException.
     */
    public void setTitle(int resId) {
        String text = getResources().getString(resId);
        setTitle(text);
    }

    /**
     * The title is made visible even when the text is empty.
     */
    public void setTitle(CharSequence charSequence) {
        if (actionbar_title != null) {
            actionbar_title.setText(charSequence);
            actionbar_title.setVisibility(VISIBLE);
        }
    }

    /**
     * Despite the name, this targets the first image button. It only shows it and attaches the
     * listener; the icon comes from the layout.
     */
    public void setLeftButton(OnClickListener onClickListener) {
        if (actionbar_left_img != null) {
            actionbar_left_img.setVisibility(VISIBLE);
            actionbar_left_img.setOnClickListener(onClickListener);
        }
    }

    public void setLeftButton2(OnClickListener onClickListener) {
        if (actionbar_left_img2 != null) {
            actionbar_left_img2.setVisibility(VISIBLE);
            actionbar_left_img2.setOnClickListener(onClickListener);
        }
    }

    public void setRightButton(OnClickListener onClickListener) {
        if (actionbar_right_img != null) {
            actionbar_right_img.setVisibility(VISIBLE);
            actionbar_right_img.setOnClickListener(onClickListener);
        }
    }

    /**
     * Paints the inner container and skips super, so this view's own background is left unchanged.
     */
    @Override
    public void setBackgroundResource(int resId) {
        actionbar_layout.setBackgroundResource(resId);
    }

    /**
     * These hide and show helpers have no null check, unlike the set* methods.
     */
    public void hideLeft2Image() {
        actionbar_left_img2.setVisibility(View.GONE);
    }

    public void hideRightButton() {
        actionbar_right_img.setVisibility(View.GONE);
    }

    public void showRightButton() {
        actionbar_right_img.setVisibility(View.VISIBLE);
    }

    public void showLeft2Image() {
        actionbar_left_img2.setVisibility(View.VISIBLE);
    }
}
