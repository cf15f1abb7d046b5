/*
 * Holds the tabs in one LinearLayout inside the scroll view. mSelectedPosition is the single
 * selection state that the tab colors, the centering scroll and the drawn underline all read.
 * select changes that state without telling anyone, setSelectedPosition also calls onPageSelected,
 * and onTabClick is the hook subclasses override to route taps elsewhere.
 */
package com.qualedex.application.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.component.utils.UIUtils;

import java.util.List;

/**
 * Horizontally scrolling row of text tabs with a line under the selected one. Selecting a tab, by
 * a tap or in code, is reported as onPageSelected to the listener.
 */
public class SlidingTabStrip extends HorizontalScrollView {

    protected final LinearLayout mTabsContainer;
    /**
     * Shared with subclasses, which forward pager events to it.
     */
    protected ViewPager.OnPageChangeListener mOnPageChangeListener;
    private final Paint mIndicatorPaint = new Paint();
    /**
     * Underline thickness in pixels (2dp).
     */
    private final int mIndicatorHeight = UIUtils.dipToPx(2f);
    private int mSelectedPosition;

    public SlidingTabStrip(Context context) {
        this(context, null);
    }

    public SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to at least the strip's width, so with few tabs the weights
        // below spread them over the whole width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // The scroll view is a ViewGroup and would skip onDraw otherwise, and onDraw is where the
        // underline is drawn.
        setWillNotDraw(false);
        mIndicatorPaint.setColor(ContextCompat.getColor(context, R.color.common_theme));
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setTabList(List<String> tabs) {
        mTabsContainer.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(UIUtils.dipToPx(12f), 0, UIUtils.dipToPx(12f), 0);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Weight 1 shares any spare width equally among tabs; when the tabs are wider than the
            // strip, it scrolls instead.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Keeps the old selection where possible, clamped to the last tab: 5 with three new tabs
        // becomes 2, and an empty list gives 0.
        select(Math.min(mSelectedPosition, Math.max(tabs.size() - 1, 0)));
    }

    protected void onTabClick(int position) {
        setSelectedPosition(position);
    }

    public void setSelectedPosition(int position) {
        select(position);
        if (mOnPageChangeListener != null) {
            // Reports the position even when it was already selected.
            mOnPageChangeListener.onPageSelected(position);
        }
    }

    /**
     * Marks the tab and scrolls it into view without telling the listener.
     */
    protected void select(int position) {
        mSelectedPosition = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.common_theme : R.color.color_333333));
        }
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab is centered: with a strip 400 wide and a tab at left 500 that is
            // 100 wide, the target is 500 - 150 = 350; the scroll view clamps targets outside its
            // range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws so the underline moves even when no scroll happens.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mSelectedPosition);
        if (tab != null) {
            // Drawn in content coordinates, the same space as the tab's left and right, so the
            // underline runs along the bottom edge and scrolls with its tab.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
