/*
 * Wraps a ViewPager in a FrameLayout and adds an optional dot indicator, timed page turns and
 * sizing from the width. Automatic turning is a Runnable that scrollToNext posts again after each
 * turn; setAutoScroll starts it, detaching stops it and attaching restarts it while an interval is
 * set. A replaced scroller stretches only the turns made by scrollToNext to the set time. The
 * indicator, an inner view, reads the pager's adapter and current item directly; it is redrawn on
 * page change and remeasured on data change.
 */
package com.qualedex.component.widget.ultrapagerview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 轮播视图：ViewPager + 圆点指示器，支持自动翻页、循环和按宽高比定高
 */
public class UltraPagerView extends FrameLayout {

    private final ViewPager mViewPager;
    /**
     * Null until initIndicator; shown only after its build adds it.
     */
    private Indicator mIndicator;

    private float mRatio;
    private double mItemRatio;
    private boolean mInfiniteLoop;
    /**
     * Milliseconds between automatic turns; 0 or less means off, and scrollToNext then stops
     * reposting.
     */
    private int mAutoScrollInterval;
    private int mScrollTime;
    /**
     * True only around the setCurrentItem call in scrollToNext, so the scroller applies
     * mScrollTime only to a startScroll made during that call.
     */
    private boolean mAutoScrolling;

    private final Runnable mAutoScrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
        }
    };

    public UltraPagerView(Context context) {
        this(context, null);
    }

    public UltraPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.invalidate();
                }
            }
        });
        // ViewPager has no public setter for its page animation time, so its scroller is replaced;
        // only automatic page turns take the time set by setScrollTime.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new Scroller(context) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                    // A zero or negative mScrollTime leaves ViewPager's own duration.
                    super.startScroll(startX, startY, dx, dy, mAutoScrolling && mScrollTime > 0 ? mScrollTime : duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // ViewPager keeps its own scroller and times.
        }
    }

    /**
     * 翻页方向。ViewPager 只能横向翻页，调用方传的也是横向（1），所以方向总是横向。
     */
    public void setOrientation(int orientation) {
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        // The observer reads mIndicator when a change arrives, so an indicator made later is also
        // updated; the page count sets its size, hence requestLayout.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (mIndicator != null) {
                    mIndicator.requestLayout();
                    mIndicator.invalidate();
                }
            }
        });
    }

    /**
     * 创建圆点指示器，设置完成后调用 build() 加到轮播上
     */
    public Indicator initIndicator() {
        // The previous indicator leaves the view at once; the new one stays off screen until
        // build.
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = new Indicator(getContext());
        return mIndicator;
    }

    /**
     * true-自动翻到最后一页后回到第一页，false-停在最后一页
     */
    public void setInfiniteLoop(boolean infiniteLoop) {
        this.mInfiniteLoop = infiniteLoop;
    }

    /**
     * 每隔 intervalInMillis 毫秒自动翻到下一页，0 表示不自动翻页
     */
    public void setAutoScroll(int intervalInMillis) {
        mAutoScrollInterval = intervalInMillis;
        // Clearing pending posts first keeps a single task queued even on repeated calls, as
        // onAttachedToWindow makes.
        removeCallbacks(mAutoScrollTask);
        if (intervalInMillis > 0) {
            postDelayed(mAutoScrollTask, intervalInMillis);
        }
    }

    public void disableAutoScroll() {
        // Zeroing the interval also stops a task already running, since scrollToNext checks it
        // first.
        mAutoScrollInterval = 0;
        removeCallbacks(mAutoScrollTask);
    }

    /**
     * 自动翻页动画的时长（毫秒）
     */
    public void setScrollTime(int scrollTime) {
        this.mScrollTime = scrollTime;
    }

    /**
     * 轮播高度 = 宽度 / ratio
     */
    public void setRatio(float ratio) {
        this.mRatio = ratio;
        requestLayout();
    }

    /**
     * 页面高度 = 宽度 / ratio
     */
    public void setItemRatio(double ratio) {
        this.mItemRatio = ratio;
        requestLayout();
    }

    private void scrollToNext() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (mAutoScrollInterval <= 0 || adapter == null) {
            return;
        }
        // With one page or none nothing turns, but the task is posted again, so turning begins
        // once more pages arrive.
        if (adapter.getCount() > 1) {
            int next = mViewPager.getCurrentItem() + 1;
            // Example with 3 pages: from page 1 it slides to 2; from page 2, next is 3, so it
            // jumps to 0 when looping, or stops for good otherwise since nothing is reposted.
            if (next < adapter.getCount()) {
                mAutoScrolling = true;
                mViewPager.setCurrentItem(next, true);
                mAutoScrolling = false;
            } else if (mInfiniteLoop) {
                // Back to the first page at once, not by sliding back across every page.
                mViewPager.setCurrentItem(0, false);
            } else {
                return;
            }
        }
        postDelayed(mAutoScrollTask, mAutoScrollInterval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The interval survives detach, so a view attached again restarts turning after a fresh
        // full interval.
        if (mAutoScrollInterval > 0) {
            setAutoScroll(mAutoScrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mItemRatio > 0) {
            // Changed before super.onMeasure so the FrameLayout measures the pager at this height;
            // width 1080 and item ratio 1.5 give a 720px page.
            mViewPager.getLayoutParams().height = (int) (width / mItemRatio);
        }
        if (mRatio > 0) {
            // Overrides any height from the parent; width 1080 and ratio 2 give exactly 540px,
            // truncated to whole pixels.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / mRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 圆点指示器：每页一个圆点，当前页用 focusColor。尺寸单位为px。
     */
    public class Indicator extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * 1 lays the dots in a row, as onMeasure and onDraw both check.
         */
        private int mIndicatorOrientation = 1;
        private int mFocusColor;
        private int mNormalColor;
        private int mIndicatorPadding;
        private int mRadius;
        private int mGravity;
        /**
         * Left, top, right and bottom in pixels, applied in build.
         */
        private final int[] mMargins = new int[4];

        Indicator(Context context) {
            super(context);
        }

        /**
         * 1-圆点横向排列，其它-纵向排列
         */
        public Indicator setOrientation(int orientation) {
            this.mIndicatorOrientation = orientation;
            return this;
        }

        public Indicator setFocusColor(int focusColor) {
            this.mFocusColor = focusColor;
            return this;
        }

        public Indicator setNormalColor(int normalColor) {
            this.mNormalColor = normalColor;
            return this;
        }

        /**
         * 圆点之间的间距
         */
        public Indicator setIndicatorPadding(int indicatorPadding) {
            this.mIndicatorPadding = indicatorPadding;
            return this;
        }

        public Indicator setRadius(int radius) {
            this.mRadius = radius;
            return this;
        }

        /**
         * 指示器在轮播中的位置，Gravity 常量
         */
        public Indicator setGravity(int gravity) {
            this.mGravity = gravity;
            return this;
        }

        public Indicator setMargin(int left, int top, int right, int bottom) {
            mMargins[0] = left;
            mMargins[1] = top;
            mMargins[2] = right;
            mMargins[3] = bottom;
            return this;
        }

        /**
         * 把指示器加到轮播上
         */
        public void build() {
            // FrameLayout's LayoutParams, whose gravity places the indicator inside the pager
            // view.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, mGravity);
            params.setMargins(mMargins[0], mMargins[1], mMargins[2], mMargins[3]);
            UltraPagerView.this.addView(this, params);
        }

        private int getCount() {
            return mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = getCount();
            // Example: 3 pages, radius 4 and padding 6 give 3 * 8 + 2 * 6 = 36px along the row and
            // 8px across.
            int length = count == 0 ? 0 : count * 2 * mRadius + (count - 1) * mIndicatorPadding;
            if (mIndicatorOrientation == 1) {
                setMeasuredDimension(length, 2 * mRadius);
            } else {
                setMeasuredDimension(2 * mRadius, length);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Read at each draw, so the invalidate from onPageSelected is enough to move the
            // highlight.
            int current = mViewPager.getCurrentItem();
            for (int i = 0; i < getCount(); i++) {
                // Centre of dot i; with radius 4 and padding 6 the centres are 4, 18 and 32, so
                // the last dot ends at 36, matching onMeasure.
                float offset = mRadius + i * (2 * mRadius + mIndicatorPadding);
                mPaint.setColor(i == current ? mFocusColor : mNormalColor);
                if (mIndicatorOrientation == 1) {
                    canvas.drawCircle(offset, mRadius, mRadius, mPaint);
                } else {
                    canvas.drawCircle(mRadius, offset, mRadius, mPaint);
                }
            }
        }
    }
}
