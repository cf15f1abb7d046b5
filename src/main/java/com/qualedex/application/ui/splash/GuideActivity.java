/*
 * Shows a four-page swipeable guide with one indicator dot per page. initView attaches a
 * FragmentAdapter to the ViewPager, registers a page listener and then builds the dots. The
 * listener enables the selected page's dot and disables the one recorded in mLastIndicator, so
 * that field must always name the currently enabled dot. Only the last page is built with its
 * close flag set to true, and entry and exit use fade animations.
 */
package com.qualedex.application.ui.splash;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;

public class GuideActivity extends BaseActivity {
    private PagerAdapter mViewPagerAdapter;
    private LinearLayout mIndicatorViewGroup;
    /**
     * Starts at 0 to match the first dot, which initIndicator enables.
     */
    private int mLastIndicator = 0;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mViewPagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(mViewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // mIndicatorViewGroup is assigned only in initIndicator, which runs right after
                // this listener is registered and before any swipe. There is one dot per adapter
                // page, so position always indexes an existing child.
                mIndicatorViewGroup.getChildAt(position).setEnabled(true);
                mIndicatorViewGroup.getChildAt(mLastIndicator).setEnabled(false);
                mLastIndicator = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Uses the adapter's count (4) so that dots and pages stay in step; changing the page
        // array size changes both.
        initIndicator(mViewPagerAdapter.getCount());
        overridePendingTransition(R.anim.fade_in, R.anim.none);
    }

    private void initIndicator(int count) {
        mIndicatorViewGroup = findViewById(R.id.layout_indicator);
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                ImageView imageview = new ImageView(GuideActivity.this);
                imageview.setPadding(5, 5, 5, 5);
                imageview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageview.setImageResource(R.drawable.bg_pager_dot_selector);
                // Every dot starts disabled, so exactly one is enabled once the first dot is
                // switched on below.
                imageview.setEnabled(false);
                mIndicatorViewGroup.addView(imageview);
            }

            mIndicatorViewGroup.getChildAt(0).setEnabled(true);
        }
        // With a count of 0 no dots are added, and the container keeps the visibility set by its
        // layout.
        if (mIndicatorViewGroup.getChildCount() > 0) {
            mIndicatorViewGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initLoad() {
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.none, R.anim.fade_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press with repeat count 0 is swallowed, so a plain tap cannot leave the guide;
        // only repeated key-down events from holding the key reach the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class FragmentAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds one lazily built fragment per page. Its length of 4 is the page count and matches
         * the four cases in getItem.
         */
        Fragment[] mFragments = new Fragment[4];

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position's fragment is created once, and the same instance is returned on later
            // calls. A position outside 0 to 3 would throw on the array access before reaching the
            // switch.
            if (mFragments[position] == null) {
                switch (position) {
                    case 0: {
                        mFragments[position] = GuideImageFragment.getInstance(position, R.drawable.bg_guide_1, false);
                        break;
                    }
                    case 1: {
                        mFragments[position] = GuideImageFragment.getInstance(position, R.drawable.bg_guide_2, false);
                        break;
                    }
                    case 2: {
                        mFragments[position] = GuideImageFragment.getInstance(position, R.drawable.bg_guide_3, false);
                        break;
                    }
                    case 3: {
                        mFragments[position] = GuideImageFragment.getInstance(position, R.drawable.bg_guide_4, true);
                        break;
                    }
                    default:
                        break;
                }
            }
            return mFragments[position];
        }
    }
}
