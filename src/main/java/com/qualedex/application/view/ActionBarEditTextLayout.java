/*
 * Hosts a search-style action bar: it inflates a fixed layout into itself, keeps references to an
 * edit field and to optional left and right buttons, image buttons, a tips badge and a bottom
 * line, and hides every optional view at construction. Callers then reveal only what they need
 * through the setters, which make a view visible while setting its text, icon or listener. The
 * edit field is the only part always present and usable. Background changes are routed to an inner
 * container rather than to this view.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.text.Editable;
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

public class ActionBarEditTextLayout extends RelativeLayout {

    /**
     * Inner container found by id; setBackgroundResource paints this instead of the outer
     * RelativeLayout.
     */
    private View actionbar_layout;
    private EditText et_keyword;
    private Button actionbar_left_btn;
    private ImageButton actionbar_left_img;
    private Button actionbar_right_btn;
    private ImageButton actionbar_right_img;
    private TextView actionbar_right_tips;
    private View actionbar_bottom_line;

    /**
     * Every constructor runs init() after the superclass constructor, so the child views exist
     * before any public setter can be called.
     */
    public ActionBarEditTextLayout(Context context) {
        super(context);
        init();
    }

    public ActionBarEditTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionBarEditTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root and attach set to true adds the layout's children to this
        // view and returns this, so view.findViewById below searches the same tree as
        // findViewById.
        View view = inflater.inflate(R.layout.layout_actionbar_edittext, this);
        et_keyword = (EditText) findViewById(R.id.actionbar_et_keyword);
        // These callbacks are empty; watchers passed to setKeywordChangedListener are added
        // alongside this one.
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        actionbar_layout = findViewById(R.id.actionbar_layout);
        actionbar_left_btn = (Button) view.findViewById(R.id.actionbar_left_btn);
        actionbar_left_img = (ImageButton) view.findViewById(R.id.actionbar_left_img);
        actionbar_right_btn = (Button) view.findViewById(R.id.actionbar_right_btn);
        actionbar_right_img = (ImageButton) view.findViewById(R.id.actionbar_right_img);
        actionbar_right_tips = (TextView) view.findViewById(R.id.actionbar_right_tips);
        actionbar_bottom_line = view.findViewById(R.id.actionbar_bottom_line);
        // The optional views start hidden so the bar shows only the edit field until a setter
        // reveals something; initViewGone skips any id the layout does not contain.
        initViewGone(actionbar_left_btn);
        initViewGone(actionbar_left_img);
        initViewGone(actionbar_right_btn);
        initViewGone(actionbar_right_img);
        initViewGone(actionbar_right_tips);
        initViewGone(actionbar_bottom_line);
    }

    private void initViewGone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Adds rather than replaces: each call registers one more watcher, and all of them receive
     * every text change.
     */
    public void setKeywordChangedListener(TextWatcher watcher) {
        et_keyword.addTextChangedListener(watcher);
    }

    public void setEditClickListener(OnClickListener listener) {
        et_keyword.setOnClickListener(listener);
    }

    public void setEditText(String text) {
        et_keyword.setText(text);
    }

    /**
     * Returns the current field text as a String; an empty field gives an empty string, not null.
     */
    public String getEditText() {
        return et_keyword.getText().toString();
    }

    /**
     * 设置搜索框是否可用
     *
     * @param enable
     */
    public void setEditEnabled(boolean enable) {
        et_keyword.setEnabled(enable);
    }

    /**
     * Takes a string resource id; Resources.getString throws Resources.NotFoundException if the id
     * does not exist.
     */
    public void setLeftButton(int text) {
        setLeftButton(getResources().getString(text));
    }

    /**
     * Shows the left text button and hides the left image button, so the left side shows one of
     * the two at a time; a later setLeftImageIcon shows the image without hiding this button.
     */
    public void setLeftButton(CharSequence text) {
        if (actionbar_left_btn != null) {
            actionbar_left_btn.setVisibility(View.VISIBLE);
            actionbar_left_btn.setText(text);
        }
        initViewGone(actionbar_left_img);
    }

    public void setLeftButton(int text, OnClickListener listener) {
        setLeftButton(getResources().getString(text), listener);
    }

    public void setLeftButton(CharSequence text, OnClickListener listener) {
        if (actionbar_left_btn != null) {
            actionbar_left_btn.setVisibility(View.VISIBLE);
            actionbar_left_btn.setText(text);
            actionbar_left_btn.setOnClickListener(listener);
        }
        initViewGone(actionbar_left_img);
    }

    /**
     * 设置左边文字按钮的图片
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setLeftButtonDrawable(int left, int top, int right, int bottom) {
        // Each argument is a drawable resource id for that side of the text, with 0 for none; the
        // padding of 3 is in pixels between drawable and text.
        if (actionbar_left_btn != null) {
            actionbar_left_btn.setVisibility(View.VISIBLE);
            actionbar_left_btn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            actionbar_left_btn.setCompoundDrawablePadding(3);
        }
    }

    /**
     * Unlike setLeftButton, this reveals the image without touching the left text button.
     */
    public void setLeftImageIcon(int resId) {
        if (actionbar_left_img != null) {
            actionbar_left_img.setVisibility(View.VISIBLE);
            actionbar_left_img.setImageResource(resId);
        }
    }

    public void setLeftImageIcon(int resId, OnClickListener listener) {
        if (actionbar_left_img != null) {
            actionbar_left_img.setVisibility(View.VISIBLE);
            actionbar_left_img.setImageResource(resId);
            actionbar_left_img.setOnClickListener(listener);
        }
    }

    public void setRightButton(int text) {
        setRightButton(getResources().getString(text));
    }

    /**
     * Right-side setters only reveal the right text button; they never hide the right image
     * button, so both can be visible together.
     */
    public void setRightButton(CharSequence text) {
        if (actionbar_right_btn != null) {
            actionbar_right_btn.setVisibility(View.VISIBLE);
            actionbar_right_btn.setText(text);
        }
    }

    public void setRightButton(int text, OnClickListener listener) {
        setRightButton(getResources().getString(text), listener);
    }

    public void setRightButton(CharSequence text, OnClickListener listener) {
        if (actionbar_right_btn != null) {
            actionbar_right_btn.setVisibility(View.VISIBLE);
            actionbar_right_btn.setText(text);
            actionbar_right_btn.setOnClickListener(listener);
        }
    }

    /**
     * 设置右边文字按钮的图片
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setRightButtonDrawable(int left, int top, int right, int bottom) {
        // Same as setLeftButtonDrawable for the right text button: 0 for an unused side, 3 pixels
        // of padding.
        if (actionbar_right_btn != null) {
            actionbar_right_btn.setVisibility(View.VISIBLE);
            actionbar_right_btn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            actionbar_right_btn.setCompoundDrawablePadding(3);
        }
    }

    public void setRightImageIcon(int resId) {
        if (actionbar_right_img != null) {
            actionbar_right_img.setVisibility(View.VISIBLE);
            actionbar_right_img.setImageResource(resId);
        }
    }

    public void setRightImageIcon(int resId, OnClickListener listener) {
        if (actionbar_right_img != null) {
            actionbar_right_img.setVisibility(View.VISIBLE);
            actionbar_right_img.setImageResource(resId);
            actionbar_right_img.setOnClickListener(listener);
        }
    }

    /**
     * Shows a count badge: for 5 the text becomes "5" and the badge appears; for 0 or any negative
     * number the badge is hidden and its old text is left in place.
     */
    public void setRightTips(int num) {
        if (actionbar_right_tips != null) {
            if (num > 0) {
                actionbar_right_tips.setText(String.valueOf(num));
                actionbar_right_tips.setVisibility(View.VISIBLE);
            } else {
                actionbar_right_tips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Overridden so a background set on this view lands on the inner container; actionbar_layout
     * must be non-null, which holds once init() has run.
     */
    @Override
    public void setBackgroundResource(int resId) {
        actionbar_layout.setBackgroundResource(resId);
    }

    /**
     * 隐藏左边图片按钮
     */
    public void hideLeftImage() {
        // The hide and show methods do not check for null, so they expect the matching id to exist
        // in the inflated layout.
        actionbar_left_img.setVisibility(View.GONE);
    }

    /**
     * 隐藏左边文字按钮
     */
    public void hideLeftButton() {
        actionbar_left_btn.setVisibility(View.GONE);
    }

    /**
     * 隐藏右边图片按钮
     */
    public void hideRightImage() {
        actionbar_right_img.setVisibility(View.GONE);
    }

    /**
     * 隐藏右边文字按钮
     */
    public void hideRightButton() {
        actionbar_right_btn.setVisibility(View.GONE);
    }

    /**
     * 隐藏右边提示
     */
    public void hideRightTips() {
        actionbar_right_tips.setVisibility(View.GONE);
    }

    /**
     * 显示左边图片按钮
     */
    public void showLeftImage() {
        actionbar_left_img.setVisibility(View.VISIBLE);
    }

    /**
     * 显示左边文字按钮
     */
    public void showLeftButton() {
        actionbar_left_btn.setVisibility(View.VISIBLE);
    }

    /**
     * 显示右边图片按钮
     */
    public void showRightImage() {
        actionbar_right_img.setVisibility(View.VISIBLE);
    }

    /**
     * 显示右边文字按钮
     */
    public void showRightButton() {
        actionbar_right_btn.setVisibility(View.VISIBLE);
    }


    /**
     * 显示右边提示
     */
    public void showRightTips() {
        actionbar_right_tips.setVisibility(View.VISIBLE);
    }

    /**
     * 显示底部线条
     */
    public void showBottomLine() {
        // Only a show method exists for the bottom line; it stays hidden from init() until this is
        // called.
        actionbar_bottom_line.setVisibility(View.VISIBLE);
    }


}
