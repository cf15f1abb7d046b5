/*
 * Category toolbar wrapping a SlidingTabStrip. setStrings fills in the tab titles and setSelected
 * moves the strip to a position. Every page-selected event from the strip is forwarded to the
 * OnSelectedClickListener as its position.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.application.widget.SlidingTabStrip;

import java.util.List;

/**
 * 分类功能导航toolbar
 */
public class TabOptionToolbar extends RelativeLayout {
    private Context mContext;
    private SlidingTabStrip mTabsliding;
    private OnSelectedClickListener mOnItemClickListener;

    public TabOptionToolbar(Context context) {
        super(context);
        init(context);
    }

    public TabOptionToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabOptionToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_product_list_option_toolbar, this);
        this.mContext = context;
        mTabsliding = findViewById(R.id.tabsliding);
        // Only onPageSelected is used; scroll progress and scroll-state changes are ignored.
        mTabsliding.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener may be registered after init, so it is checked at each event;
                // without one, selections are silently dropped.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setStrings(List<String> data) {
        mTabsliding.setTabList(data);
    }

    /**
     * An overload taking an int, not an override of View.setSelected(boolean); the boolean form
     * still changes this view's own selected state.
     */
    public void setSelected(int position) {
        mTabsliding.setSelectedPosition(position);
    }

    public void setOnSelectedClickListener(OnSelectedClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public interface OnSelectedClickListener {
        void onClick(int position);
    }
}
