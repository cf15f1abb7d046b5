/*
 * Places two children one layout height apart and moves both together with translationY. One
 * offset value, from 0 (front shown) to minus the height (details shown), therefore holds the
 * whole slide state. onInterceptTouchEvent decides when a vertical drag belongs to this layout,
 * onTouchEvent follows the finger, and animateTo finishes the slide and reports the new status.
 * The caller keeps setViewPagerCurrent in step with the details pager, so the pull-down check
 * looks at the right page.
 */
package com.qualedex.application.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two full-height panels stacked vertically: the front one (the product page) and the behind one
 * (a ViewPager of details). Pulling up at the bottom of the front panel slides the details in
 * (OPEN); pulling down at the top of the current details page slides them out (CLOSE).
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    private final int mTouchSlop;
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mOnSlideDetailsListener;
    private int mViewPagerCurrent;
    private float mDownY;
    /**
     * Translation now applied to both children, between minus the height and 0.
     */
    private float mOffset;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mOnSlideDetailsListener = listener;
    }

    /**
     * The details page now shown, so a pull down is only taken once that page is at its top.
     */
    public void setViewPagerCurrent(int position) {
        mViewPagerCurrent = position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child gets exactly this layout's own size, so each panel fills one screen.
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            // Child i sits i heights down; any children after the second are not laid out.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        // Reapplies the offset for the current status, so a relayout keeps open details in view.
        setOffset(mStatus == Status.OPEN ? -height : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            if (mStatus == Status.CLOSE) {
                // In CLOSE the drag is taken once the finger has moved up past the touch slop and
                // the front panel cannot scroll further down.
                return dy < -mTouchSlop && !getChildAt(0).canScrollVertically(1);
            }
            // In OPEN the drag is taken once the finger has moved down past the slop and the
            // details page now shown is at its top.
            return dy > mTouchSlop && !canScrollUp(currentPage());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The offset at which the current status rests; drags are measured from it.
        float base = mStatus == Status.OPEN ? -getHeight() : 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Follows the finger, clamped to the offset range: with height 1200, CLOSE and a
                // drag up of 300, the offset is -300. A drag taken over from a child brings no
                // DOWN here, so mDownY then still holds the point recorded in
                // onInterceptTouchEvent.
                setOffset(Math.max(-getHeight(), Math.min(0, base + ev.getY() - mDownY)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A drag longer than a sixth of the height flips the status: at height 1200 the
                // 300 drag above passes 200, so the slide animates to OPEN; a shorter drag springs
                // back.
                boolean moved = Math.abs(mOffset - base) > getHeight() / 6f;
                Status target = moved ? (mStatus == Status.OPEN ? Status.CLOSE : Status.OPEN) : mStatus;
                animateTo(target);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void animateTo(final Status target) {
        ValueAnimator animator = ValueAnimator.ofFloat(mOffset, target == Status.OPEN ? -getHeight() : 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
        // Status and listener change as soon as the animation starts, not when it ends.
        if (target != mStatus) {
            mStatus = target;
            if (mOnSlideDetailsListener != null) {
                mOnSlideDetailsListener.onStatusChanged(target);
            }
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /**
     * The page of the behind ViewPager at mViewPagerCurrent, found by its place in the pager.
     */
    private View currentPage() {
        View behind = getChildAt(1);
        if (behind instanceof ViewGroup && behind.getWidth() > 0) {
            ViewGroup pager = (ViewGroup) behind;
            for (int i = 0; i < pager.getChildCount(); i++) {
                // The pager's pages sit side by side one pager width apart, so left divided by
                // width gives the page index: with width 1080, a page at left 2160 is page 2.
                if (pager.getChildAt(i).getLeft() / pager.getWidth() == mViewPagerCurrent) {
                    return pager.getChildAt(i);
                }
            }
        }
        // Falls back to the whole behind view when it is not laid out yet or no page matches.
        return behind;
    }

    private static boolean canScrollUp(View view) {
        // True when this view or any visible descendant can still scroll up, so a nested list that
        // is not at its top blocks the pull-down.
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == VISIBLE && canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnSlideDetailsListener {
        void onStatusChanged(Status status);
    }
}
