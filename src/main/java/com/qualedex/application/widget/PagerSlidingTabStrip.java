/*
 * Binds the tab strip to a ViewPager so that either side can drive the other. A tab tap only turns
 * the pager; the pager's onPageSelected then marks the tab and tells the listener, so taps and
 * swipes reach the listener the same way. Scroll offsets and scroll-state changes go to the
 * listener unchanged.
 */
package com.qualedex.application.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip bound to a ViewPager: one tab per page title, a tap turns the pager, and the pager's
 * page events move the selection and go on to the listener.
 */
public class PagerSlidingTabStrip extends SlidingTabStrip {

    private ViewPager mViewPager;

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // The pager must already have its adapter, because the tab titles are read from it only
        // once, here; pages added later get no tab.
        PagerAdapter adapter = viewPager.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(String.valueOf(adapter.getPageTitle(i)));
        }
        setTabList(titles);
        // Uses select rather than setSelectedPosition, so binding does not report a page change to
        // the listener.
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    protected void onTabClick(int position) {
        mViewPager.setCurrentItem(position);
    }
}
