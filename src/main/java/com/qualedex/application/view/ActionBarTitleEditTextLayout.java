/*
 * Custom action bar view with a keyword edit field plus optional left and right text buttons,
 * image buttons, a count badge and a bottom line. init inflates the layout into this view, looks
 * up each child once and hides every optional one, so a caller shows only what it configures. The
 * set* methods make a child visible and give it text, an icon or a listener; hide* and show* only
 * toggle visibility. The edit-field methods pass straight through to the EditText, and
 * setBackgroundResource paints the inner actionbar_layout instead of this view.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualedex.application.R;

/**
 * 带输入框的自定义ActionBar布局
 */
public class ActionBarTitleEditTextLayout extends RelativeLayout {

    /**
     * Each of these views is found once in init and may be null if the inflated layout lacks that
     * id. The set* methods check for that; the hide*, show* and edit-field methods do not.
     */
    private EditText actionbar_et_keyword;
    private View actionbar_layout;
    private Button actionbar_left_btn;
    private ImageButton actionbar_left_img;
    private Button actionbar_right_btn;
    private ImageButton actionbar_right_img;
    private TextView actionbar_right_tips;
    private View actionbar_bottom_line;

    public ActionBarTitleEditTextLayout(Context context) {
        super(context);
        init();
    }

    public ActionBarTitleEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionBarTitleEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view and returns
     * this, so findViewById and view.findViewById search the same tree.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_actionbar_title_edittext, this);
        actionbar_et_keyword = (EditText) findViewById(R.id.actionbar_et_keyword);
        actionbar_layout = findViewById(R.id.actionbar_layout);
        actionbar_left_btn = (Button) view.findViewById(R.id.actionbar_left_btn);
        actionbar_left_img = (ImageButton) view.findViewById(R.id.actionbar_left_img);
        actionbar_right_btn = (Button) view.findViewById(R.id.actionbar_right_btn);
        actionbar_right_img = (ImageButton) view.findViewById(R.id.actionbar_right_img);
        actionbar_right_tips = (TextView) view.findViewById(R.id.actionbar_right_tips);
        actionbar_bottom_line = view.findViewById(R.id.actionbar_bottom_line);

        // Only the edit field and container keep the visibility the layout gives them; everything
        // optional starts GONE.
        initViewGone(actionbar_left_btn);
        initViewGone(actionbar_left_img);
        initViewGone(actionbar_right_btn);
        initViewGone(actionbar_right_img);
        initViewGone(actionbar_right_tips);
        initViewGone(actionbar_bottom_line);
    }

    /**
     * A null check lets a layout variant leave out any optional child without init failing.
     */
    private void initViewGone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * TextWatchers add up rather than replace one another: calling this twice leaves both watchers
     * running on every change.
     */
    public void setKeywordChangedListener(TextWatcher textWatcher) {
        actionbar_et_keyword.addTextChangedListener(textWatcher);
    }
    /**
     * Unlike the watcher method above, this replaces any click listener set before.
     */
    public void setEditClickListener(OnClickListener listener) {
        actionbar_et_keyword.setOnClickListener(listener);
    }

    public void setEditText(String text) {
        actionbar_et_keyword.setText(text);
    }

    /**
     * With false the field cannot take focus, so it gets no typed input, but a listener from
     * setEditClickListener still runs.
     */
    public void setEditFocusable(boolean focusable) {
        actionbar_et_keyword.setFocusable(focusable);
    }

    /**
     * Resolves the string id and delegates; an unknown id throws Resources.NotFoundException.
     */
    public void setLeftButton(int resId) {
        String text = getResources().getString(resId);
        setLeftButton(text);
    }

    /**
     * The left text button and left image are mutually exclusive. Showing the button always hides
     * the image, even when the button itself is absent.
     */
    public void setLeftButton(CharSequence charSequence) {
        if (actionbar_left_btn != null) {
            actionbar_left_btn.setVisibility(VISIBLE);
            actionbar_left_btn.setText(charSequence);
        }
        initViewGone(actionbar_left_img);
    }

    public void setLeftButton(int resId, OnClickListener onClickListener) {
        String text = getResources().getString(resId);
        setLeftButton(text, onClickListener);
    }

    public void setLeftButton(CharSequence charSequence, OnClickListener onClickListener) {
        if (actionbar_left_btn != null) {
            actionbar_left_btn.setVisibility(VISIBLE);
            actionbar_left_btn.setText(charSequence);
            actionbar_left_btn.setOnClickListener(onClickListener);
        }
        initViewGone(actionbar_left_img);
    }

    /**
     * The four arguments are drawable resource ids, with 0 meaning no drawable on that side. The
     * padding of 3 is in raw pixels. Unlike setLeftButton, this does not hide the left image.
     */
    public void setLeftButtonDrawable(int left, int top, int right, int bottom) {
        if (actionbar_left_btn != null) {
            actionbar_left_btn.setVisibility(VISIBLE);
            actionbar_left_btn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            actionbar_left_btn.setCompoundDrawablePadding(3);
        }
    }

    /**
     * This does not hide the left text button, so the button and image can both end up visible.
     */
    public void setLeftImageIcon(int resIcon) {
        if (actionbar_left_img != null) {
            actionbar_left_img.setVisibility(VISIBLE);
            actionbar_left_img.setImageResource(resIcon);
        }
    }

    public void setLeftImageIcon(int resIcon, OnClickListener onClickListener) {
        if (actionbar_left_img != null) {
            actionbar_left_img.setVisibility(VISIBLE);
            actionbar_left_img.setImageResource(resIcon);
            actionbar_left_img.setOnClickListener(onClickListener);
        }
    }

    /**
     * The right side keeps no exclusion: the right text button and right image can be shown
     * together.
     */
    public void setRightButton(int resId) {
        String text = getResources().getString(resId);
        setRightButton(text);
    }

    public void setRightButton(CharSequence charSequence) {
        if (actionbar_right_btn != null) {
            actionbar_right_btn.setVisibility(VISIBLE);
            actionbar_right_btn.setText(charSequence);
        }
    }

    public void setRightButton(int resId, OnClickListener onClickListener) {
        String text = getResources().getString(resId);
        setRightButton(text, onClickListener);
    }

    public void setRightButton(CharSequence charSequence, OnClickListener onClickListener) {
        if (actionbar_right_btn != null) {
            actionbar_right_btn.setVisibility(VISIBLE);
            actionbar_right_btn.setText(charSequence);
            actionbar_right_btn.setOnClickListener(onClickListener);
        }
    }

    public void setRightButtonDrawable(int left, int top, int right, int bottom) {
        if (actionbar_right_btn != null) {
            actionbar_right_btn.setVisibility(VISIBLE);
            actionbar_right_btn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            actionbar_right_btn.setCompoundDrawablePadding(3);
        }
    }

    public void setRightImageIcon(int resIcon) {
        if (actionbar_right_img != null) {
            actionbar_right_img.setVisibility(VISIBLE);
            actionbar_right_img.setImageResource(resIcon);
        }
    }

    public void setRightImageIcon(int resIcon, OnClickListener onClickListener) {
        if (actionbar_right_img != null) {
            actionbar_right_img.setVisibility(VISIBLE);
            actionbar_right_img.setImageResource(resIcon);
            actionbar_right_img.setOnClickListener(onClickListener);
        }
    }

    /**
     * A count above zero is shown as decimal text, for example 12 gives "12". Zero or a negative
     * count hides the badge instead of showing "0".
     */
    public void setRightTips(int count) {
        if (actionbar_right_tips != null) {
            if (count > 0) {
                actionbar_right_tips.setText(String.valueOf(count));
                actionbar_right_tips.setVisibility(VISIBLE);
            } else {
                actionbar_right_tips.setVisibility(GONE);
            }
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
     * None of the hide and show methods checks for null; they throw if the layout lacks the view.
     */
    public void hideLeftImage() {
        actionbar_left_img.setVisibility(View.GONE);
    }

    public void hideLeftButton() {
        actionbar_left_btn.setVisibility(View.GONE);
    }

    public void hideRightImage() {
        actionbar_right_img.setVisibility(View.GONE);
    }

    public void hideRightButton() {
        actionbar_right_btn.setVisibility(View.GONE);
    }

    public void hideRightTips() {
        actionbar_right_tips.setVisibility(GONE);
    }


    public void showLeftImage() {
        actionbar_left_img.setVisibility(View.VISIBLE);
    }

    public void showLeftButton() {
        actionbar_left_btn.setVisibility(View.VISIBLE);
    }

    public void showRightImage() {
        actionbar_right_img.setVisibility(View.VISIBLE);
    }

    public void showRightButton() {
        actionbar_right_btn.setVisibility(View.VISIBLE);
    }

    public void showRightTips() {
        actionbar_right_tips.setVisibility(View.VISIBLE);
    }

    /**
     * No method hides the bottom line again once it is shown.
     */
    public void showBottomLine() {
        actionbar_bottom_line.setVisibility(View.VISIBLE);
    }
}
