/*
 * Home-screen action bar with the same optional buttons, badge and bottom line as the other bars,
 * plus a logo group and a search box group that switch between two arrangements. expand moves the
 * logo to the left, widens the search box to fill the rest of the row, gives it a white rounded
 * background and a hint. reduce centres the logo again, shrinks the box to its content, clears the
 * hint and removes the background once the animation ends. isExpand makes each call a no-op when
 * already in that state. Every layout change is followed by a 300 ms AutoTransition on the changed
 * group.
 */
package com.qualedex.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.R;

/**
 * 首页自定义ActionBar布局
 */
public class ActionBarHomeTitleLayout extends RelativeLayout {

    /**
     * Holds UIUtils.dipToPx(8), used as the search box margins in both states.
     */
    private int mMarring = 0;
    /**
     * Starts false, so the layout's initial arrangement is treated as collapsed and the first
     * reduce() does nothing.
     */
    private boolean isExpand = false;

    /**
     * Replaced on every transition; only the newest set is kept here.
     */
    private TransitionSet mSet;
    private ViewGroup rl_logo;
    private ViewGroup rl_search;
    private TextView tvSearch;
    private View actionbar_layout;
    private Button actionbar_left_btn;
    private ImageButton actionbar_left_img;
    private Button actionbar_right_btn;
    private ImageButton actionbar_right_img;
    private TextView actionbar_right_tips;
    private View actionbar_bottom_line;

    public ActionBarHomeTitleLayout(Context context) {
        super(context);
        init();
    }

    public ActionBarHomeTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionBarHomeTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_actionbar_home_title, this);
        actionbar_layout = findViewById(R.id.actionbar_layout);
        actionbar_left_btn = (Button) view.findViewById(R.id.actionbar_left_btn);
        actionbar_left_img = (ImageButton) view.findViewById(R.id.actionbar_left_img);
        actionbar_right_btn = (Button) view.findViewById(R.id.actionbar_right_btn);
        actionbar_right_img = (ImageButton) view.findViewById(R.id.actionbar_right_img);
        actionbar_right_tips = (TextView) view.findViewById(R.id.actionbar_right_tips);
        actionbar_bottom_line = view.findViewById(R.id.actionbar_bottom_line);

        rl_logo = (ViewGroup) view.findViewById(R.id.rl_logo);
        rl_search = (ViewGroup) view.findViewById(R.id.rl_search);
        tvSearch = (TextView) view.findViewById(R.id.tvSearch);
        mMarring = UIUtils.dipToPx(8);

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
     * 展开
     */
    public void expand() {
        if (isExpand) {
            return;
        }
        // Switches the logo from horizontally centred to left-aligned, offset by dipToPx(50).
        LayoutParams params1 = (LayoutParams) rl_logo.getLayoutParams();
        params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params1.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        params1.addRule(CENTER_VERTICAL);
        params1.setMargins(UIUtils.dipToPx(50), 0, 0, 0);
        rl_logo.setLayoutParams(params1);
        beginDelayedTransition(rl_logo);

        // The hint appears only in the expanded state; reduce blanks it.
        tvSearch.setHint("请输入关键字搜索");

        LayoutParams params = (LayoutParams) rl_search.getLayoutParams();
        // With MATCH_PARENT width, the box spans from its dipToPx(145) left margin to the right
        // edge less mMarring.
        params.width = LayoutParams.MATCH_PARENT;
        params.setMargins(UIUtils.dipToPx(145), mMarring, mMarring, mMarring);
        rl_search.setLayoutParams(params);
        // The white background goes on at once when expanding, but collapsing removes it only
        // after the transition ends.
        rl_search.setBackgroundResource(R.drawable.bg_corner24_white);

        // The flag is set before the transition starts, so the end listener sees the new state.
        isExpand = true;
        beginDelayedTransition(rl_search);
    }

    /**
     * 收起
     */
    public void reduce() {
        if (!isExpand) {
            return;
        }
        LayoutParams params1 = (LayoutParams) rl_logo.getLayoutParams();
        // expand never changes the logo width, so this only restores WRAP_CONTENT if something
        // else altered it.
        params1.width = LayoutParams.WRAP_CONTENT;
        params1.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params1.addRule(CENTER_VERTICAL);
        params1.setMargins(0, 0, 0, 0);
        rl_logo.setLayoutParams(params1);
        beginDelayedTransition(rl_logo);

        tvSearch.setHint("");

        LayoutParams params = (LayoutParams) rl_search.getLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.setMargins(mMarring, mMarring, mMarring, mMarring);
        rl_search.setLayoutParams(params);

        // The flag must be false by the time the transition ends, or the end listener keeps the
        // white background.
        isExpand = false;
        beginDelayedTransition(rl_search);
    }

    /**
     * Each call builds a fresh AutoTransition of 300 ms and animates the pending changes under the
     * given group. The end listener reads isExpand when the animation finishes, not when it
     * starts. For example, if expand() runs during a reduce animation, the flag is true at the end
     * and the white background stays.
     */
    void beginDelayedTransition(ViewGroup view) {
        mSet = new AutoTransition();
        mSet.setDuration(300);
        mSet.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                // The outer-class qualifier reads the field's current value at the moment the
                // animation ends.
                if (!ActionBarHomeTitleLayout.this.isExpand) {
                    rl_search.setBackgroundResource(R.color.transparent);
                }
            }
        });
        TransitionManager.beginDelayedTransition(view, mSet);
    }


    public void setLeftButton(int resId) {
        String text = getResources().getString(resId);
        setLeftButton(text);
    }

    /**
     * Showing the left text button always hides the left image, as in the other title bar.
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
     * Drawable ids use 0 for no drawable on a side; the padding of 3 is raw pixels. The left image
     * is not hidden here.
     */
    public void setLeftButtonDrawable(int left, int top, int right, int bottom) {
        if (actionbar_left_btn != null) {
            actionbar_left_btn.setVisibility(VISIBLE);
            actionbar_left_btn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            actionbar_left_btn.setCompoundDrawablePadding(3);
        }
    }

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
     * The right text button and right image are not exclusive, so both can be visible.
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
     * Besides attaching the listener, this forces the search box visible.
     */
    public void setSearchListener(OnClickListener onClickListener) {
        if (rl_search != null) {
            rl_search.setVisibility(VISIBLE);
            rl_search.setOnClickListener(onClickListener);
        }
    }

    /**
     * Counts above zero appear as text, e.g. 7 shows "7"; zero or a negative count hides the
     * badge.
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
     * No null checks from here on; a layout without the view makes these throw.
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
     * Nothing hides the bottom line again after this.
     */
    public void showBottomLine() {
        actionbar_bottom_line.setVisibility(View.VISIBLE);
    }
}
