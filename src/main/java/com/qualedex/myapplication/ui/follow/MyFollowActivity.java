/*
 * Shows the user's saved items as two swipeable tabs, one for products and one for merchants, each
 * backed by its own list fragment. initView builds the fragment list in the same order as the
 * SUB_FRAGMENT tab titles. It hands both to a FragmentStatePagerAdapter and links the
 * PagerSlidingTabStrip to the ViewPager. Page selections reported by the tab strip are passed on
 * to the adapter. initData and initLoad do nothing; all loading is left to the fragments.
 */
package com.qualedex.myapplication.ui.follow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.myapplication.ui.base.BaseActivity;
import com.qualedex.myapplication.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyFollowActivity extends BaseActivity {

    /**
     * Tab titles by position: index 0 labels the product fragment and index 1 the merchant
     * fragment, so this array must stay in step with the fragments list.
     */
    private static final String[] SUB_FRAGMENT = new String[]{"宝贝", "商家"};

    private PagerSlidingTabStrip mIndicator;
    private ViewPager mViewPager;

    private FragmentStatePagerAdapter mAdapter;
    private MyFollowProductListFragment mProductListFragment;
    private MyFollowMerchantListFragment mMerchantListFragment;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initView() {
        setActionBarTitle("我的收藏");

        List<Fragment> fragments = new ArrayList<>();
        // The order of these add calls fixes the tab positions that SUB_FRAGMENT labels.
        fragments.add(mProductListFragment = new MyFollowProductListFragment());
        fragments.add(mMerchantListFragment = new MyFollowMerchantListFragment());

        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), fragments, SUB_FRAGMENT);
        mAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
            }
        });
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(mAdapter);
        // Opens on the product tab.
        mViewPager.setCurrentItem(0);

        mIndicator = findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        // The listener is set on the tab strip after setViewPager and passes onPageSelected on to
        // mAdapter; the scroll callbacks are left empty.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mAdapter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
    }
}
