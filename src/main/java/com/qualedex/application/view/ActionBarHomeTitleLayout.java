/*
 * A custom title bar that inflates its own layout and fills it with optional left and right text
 * buttons, icon buttons, a tips badge, a bottom line, a logo and a search box. All optional
 * controls start hidden, and each setter shows only the control it fills. `expand()` and
 * `reduce()` toggle between two layouts. In the expanded one the logo sits at the left and the
 * search box widens; in the reduced one the logo is centred and the search box shrinks. Both
 * changes are animated through `beginDelayedTransition`, and the `isExpand` flag is shared with
 * that animation's end callback.
 */
package com.qualedex.application.view;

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

import com.qualedex.application.R;
import com.qualedex.component.utils.UIUtils;

public class ActionBarHomeTitleLayout extends RelativeLayout {

    /**
     * Inner root of the inflated layout; `setBackgroundResource` paints this view rather than the
     * outer layout.
     */
    private View actionbar_layout;
    private Button actionbar_left_btn;
    private ImageButton actionbar_left_img;
    private Button actionbar_right_btn;
    private ImageButton actionbar_right_img;
    private TextView actionbar_right_tips;
    private View actionbar_bottom_line;
    private ViewGroup rl_logo, rl_search;
    private TextView tvSearch;

    /**
     * Margin of 8dp converted to pixels in `init()`, used on the sides of the search box in both
     * states.
     */
    private int mMarring = 0;
    /**
     * True between a completed `expand()` and the next `reduce()`; it makes both calls idempotent
     * and tells the transition end callback whether to clear the search background.
     */
    private boolean isExpand = false;
    private TransitionSet mSet;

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

    /**
     * The layout is inflated with this view as its root, so every lookup below searches inside
     * this view.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View mView = inflater.inflate(R.layout.layout_actionbar_home_title, this);
        actionbar_layout = findViewById(R.id.actionbar_layout);
        actionbar_left_btn = (Button) mView.findViewById(R.id.actionbar_left_btn);
        actionbar_left_img = (ImageButton) mView.findViewById(R.id.actionbar_left_img);
        actionbar_right_btn = (Button) mView.findViewById(R.id.actionbar_right_btn);
        actionbar_right_img = (ImageButton) mView.findViewById(R.id.actionbar_right_img);
        actionbar_right_tips = (TextView) mView.findViewById(R.id.actionbar_right_tips);
        actionbar_bottom_line = mView.findViewById(R.id.actionbar_bottom_line);
        rl_logo = mView.findViewById(R.id.rl_logo);
        rl_search = mView.findViewById(R.id.rl_search);
        tvSearch = mView.findViewById(R.id.tvSearch);

        // The pixel value depends on screen density; at density 3 it is 24px.
        mMarring = UIUtils.dipToPx(8f);

        //init views gone
        initViewGone(actionbar_left_btn);
        // Hides every optional control so that only the ones a caller sets become visible; the
        // logo and search box stay as the layout defines them.
        initViewGone(actionbar_left_img);
        initViewGone(actionbar_right_btn);
        initViewGone(actionbar_right_img);
        initViewGone(actionbar_right_tips);
        initViewGone(actionbar_bottom_line);
    }

    /**
     * Tolerates a null view, so a layout lacking one of these ids does not crash here.
     */
    private void initViewGone(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    /**
     * Does nothing when already expanded, so repeated calls do not start new animations.
     */
    public void expand() {
        if (isExpand) {
            return;
        }

        //LOGO 向左偏移50DP
        LayoutParams params_logo = (LayoutParams) rl_logo.getLayoutParams();
        // The horizontal centring rule is removed so it no longer competes with the left
        // alignment. The 50dp left margin then offsets the logo from the edge.
        params_logo.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params_logo.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        params_logo.addRule(RelativeLayout.CENTER_VERTICAL);
        params_logo.setMargins(UIUtils.dipToPx(50f), 0, 0, 0);
        rl_logo.setLayoutParams(params_logo);
        // The transition is begun after the new params are set but before the next layout pass, so
        // the move from the old bounds to the new ones is animated.
        beginDelayedTransition(rl_logo);

        tvSearch.setHint("请输入关键字搜索");
        //全屏
        LayoutParams params_search = (LayoutParams) rl_search.getLayoutParams();
        params_search.width = LayoutParams.MATCH_PARENT;
        // A 145dp left margin keeps the full-width search box from overlapping the logo now
        // sitting at the left, with 8dp on the other sides.
        params_search.setMargins(UIUtils.dipToPx(145f), mMarring, mMarring, mMarring);
        rl_search.setLayoutParams(params_search);
        rl_search.setBackgroundResource(R.drawable.bg_corner24_white);
        // Set before the transition starts, so its end callback sees the expanded state and keeps
        // the white background.
        isExpand = true;
        beginDelayedTransition(rl_search);
    }


    /**
     * Does nothing unless currently expanded.
     */
    public void reduce() {
        if (!isExpand) {
            return;
        }

        LayoutParams params_logo = (LayoutParams) rl_logo.getLayoutParams();
        // Restores the logo to its own size, centred, with no margins, undoing `expand()`.
        params_logo.width = LayoutParams.WRAP_CONTENT;
        params_logo.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params_logo.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params_logo.addRule(RelativeLayout.CENTER_VERTICAL);
        params_logo.setMargins(0, 0, 0, 0);
        rl_logo.setLayoutParams(params_logo);
        beginDelayedTransition(rl_logo);

        // Clears the hint so the shrunk search box shows no prompt text.
        tvSearch.setHint("");
        LayoutParams params_search = (LayoutParams) rl_search.getLayoutParams();
        params_search.width = LayoutParams.WRAP_CONTENT;
        params_search.setMargins(mMarring, mMarring, mMarring, mMarring);
        // The background is deliberately left white here; it is only cleared once the shrinking
        // animation has ended.
        rl_search.setLayoutParams(params_search);

        // Cleared before the transition starts so its end callback swaps in the transparent
        // background.
        isExpand = false;
        beginDelayedTransition(rl_search);
    }

    /**
     * Each call builds a new 300 ms AutoTransition whose end listener reads `isExpand` when the
     * animation finishes, not when it starts. So if `expand()` runs before a reduce animation
     * ends, that animation's end sees true and leaves the background alone.
     */
    void beginDelayedTransition(final ViewGroup sceneRoot) {
        mSet = new AutoTransition();
        mSet.setDuration(300);
        mSet.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                if (!isExpand) {
                    rl_search.setBackgroundResource(R.color.transparent);
                }
            }
        });
        // Scenes animate only changes made to `sceneRoot` or its descendants.
        TransitionManager.beginDelayedTransition(sceneRoot, mSet);
    }

    /**
     * 设置左边按钮文本
     *
     * @param resId 文本资源ID
     */
    public void setLeftButton(int resId) {
        setLeftButton(getResources().getString(resId));
    }

    /**
     * 设置左边按钮文本
     *
     * @param text 文本
     */
    public void setLeftButton(CharSequence text) {
        // Showing text on the left hides the left icon, so the left side shows either the button
        // or the image, never both by this path.
        if (actionbar_left_btn != null) {
            actionbar_left_btn.setVisibility(VISIBLE);
            actionbar_left_btn.setText(text);
        }
        initViewGone(actionbar_left_img);
    }

    /**
     * 设置左边按钮文本
     *
     * @param resId    文本资源ID
     * @param listener 点击事件
     */
    public void setLeftButton(int resId, View.OnClickListener listener) {
        setLeftButton(getResources().getString(resId), listener);
    }

    /**
     * 设置左边按钮文本
     *
     * @param text     文本
     * @param listener 点击事件
     */
    public void setLeftButton(CharSequence text, View.OnClickListener listener) {
        if (actionbar_left_btn != null) {
            actionbar_left_btn.setVisibility(VISIBLE);
            actionbar_left_btn.setText(text);
            actionbar_left_btn.setOnClickListener(listener);
        }
        initViewGone(actionbar_left_img);
    }

    /**
     * 设置文本框左边图标
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setLeftButtonDrawable(int left, int top, int right, int bottom) {
        // The ints are drawable resource ids, and 0 means no drawable on that side. The 3 is raw
        // pixels, not dp.
        if (actionbar_left_btn != null) {
            actionbar_left_btn.setVisibility(VISIBLE);
            actionbar_left_btn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            actionbar_left_btn.setCompoundDrawablePadding(3);
        }
    }

    /**
     * 设置左边按钮图标
     *
     * @param id 图标ID
     */
    public void setLeftImageIcon(int id) {
        // Unlike `setLeftButton`, this does not hide the left text button.
        if (actionbar_left_img != null) {
            actionbar_left_img.setVisibility(VISIBLE);
            actionbar_left_img.setImageResource(id);
        }
    }

    /**
     * 设置左边按钮图标
     *
     * @param id       图标ID
     * @param listener 点击事件
     */
    public void setLeftImageIcon(int id, View.OnClickListener listener) {
        if (actionbar_left_img != null) {
            actionbar_left_img.setVisibility(VISIBLE);
            actionbar_left_img.setImageResource(id);
            actionbar_left_img.setOnClickListener(listener);
        }
    }

    /**
     * 设置右边按钮文本
     *
     * @param resId 文本资源ID
     */
    public void setRightButton(int resId) {
        setRightButton(getResources().getString(resId));
    }

    /**
     * 设置右边按钮文本
     *
     * @param text 文本
     */
    public void setRightButton(CharSequence text) {
        // The right side does not hide the right image, so text and icon can both be visible.
        if (actionbar_right_btn != null) {
            actionbar_right_btn.setVisibility(VISIBLE);
            actionbar_right_btn.setText(text);
        }
    }

    /**
     * 设置右边按钮文本
     *
     * @param resId    文本资源ID
     * @param listener 点击事件
     */
    public void setRightButton(int resId, View.OnClickListener listener) {
        setRightButton(getResources().getString(resId), listener);
    }

    /**
     * 设置右边按钮文本
     *
     * @param text     文本
     * @param listener 点击事件
     */
    public void setRightButton(CharSequence text, View.OnClickListener listener) {
        if (actionbar_right_btn != null) {
            actionbar_right_btn.setVisibility(VISIBLE);
            actionbar_right_btn.setText(text);
            actionbar_right_btn.setOnClickListener(listener);
        }
    }

    /**
     * 设置右边按钮图标
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setRightButtonDrawable(int left, int top, int right, int bottom) {
        // The padding of 3 is in pixels, as on the left side.
        if (actionbar_right_btn != null) {
            actionbar_right_btn.setVisibility(VISIBLE);
            actionbar_right_btn.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            actionbar_right_btn.setCompoundDrawablePadding(3);
        }
    }

    /**
     * 设置右边按钮图标
     *
     * @param id 图标ID
     */
    public void setRightImageIcon(int id) {
        if (actionbar_right_img != null) {
            actionbar_right_img.setVisibility(VISIBLE);
            actionbar_right_img.setImageResource(id);
        }
    }

    /**
     * 设置右边按钮图标
     *
     * @param id       图标ID
     * @param listener 点击事件
     */
    public void setRightImageIcon(int id, View.OnClickListener listener) {
        if (actionbar_right_img != null) {
            actionbar_right_img.setVisibility(VISIBLE);
            actionbar_right_img.setImageResource(id);
            actionbar_right_img.setOnClickListener(listener);
        }
    }

    /**
     * 设置搜索按钮
     *
     * @param listener 点击事件
     */
    public void setSearchListener(View.OnClickListener listener) {
        // Makes the whole search container clickable, not only the text inside it.
        if (rl_search != null) {
            rl_search.setVisibility(VISIBLE);
            rl_search.setOnClickListener(listener);
        }
    }

    /**
     * 设置右边提醒消息数字
     *
     * @param count 数字
     */
    public void setRightTips(int count) {
        if (actionbar_right_tips != null) {
            // Only positive counts are shown; for example 5 shows "5", while 0 or a negative count
            // hides the badge.
            if (count > 0) {
                actionbar_right_tips.setText(String.valueOf(count));
                actionbar_right_tips.setVisibility(VISIBLE);
            } else {
                actionbar_right_tips.setVisibility(GONE);
            }
        }
    }

    /**
     * 设置背景图或颜色
     *
     * @param id 图片资源ID
     */
    @Override
    public void setBackgroundResource(int id) {
        // Overridden so backgrounds go to the inner root view; the outer layout keeps its own
        // background.
        actionbar_layout.setBackgroundResource(id);
    }

    /**
     * These show and hide methods, unlike the setters above, do not check for null and need the
     * view to exist in the inflated layout.
     */
    public void hideLeftImage() {
        actionbar_left_img.setVisibility(GONE);
    }

    public void hideLeftButton() {
        actionbar_left_btn.setVisibility(GONE);
    }

    public void hideRightImage() {
        actionbar_right_img.setVisibility(GONE);
    }

    public void hideRightButton() {
        actionbar_right_btn.setVisibility(GONE);
    }

    public void hideRightTips() {
        actionbar_right_tips.setVisibility(GONE);
    }

    public void showLeftImage() {
        actionbar_left_img.setVisibility(VISIBLE);
    }

    public void showLeftButton() {
        actionbar_left_btn.setVisibility(VISIBLE);
    }

    public void showRightImage() {
        actionbar_right_img.setVisibility(VISIBLE);
    }

    public void showRightButton() {
        actionbar_right_btn.setVisibility(VISIBLE);
    }

    public void showRightTips() {
        actionbar_right_tips.setVisibility(VISIBLE);
    }

    /**
     * Only this method makes the bottom line visible; it starts hidden in `init()`.
     */
    public void showBottomLine() {
        actionbar_bottom_line.setVisibility(VISIBLE);
    }

}
