/*
 * Hosts two tab pages in a ViewPager driven by a PagerSlidingTabStrip: the followed-products
 * fragment and the followed-merchants fragment. SUB_FRAGMENT titles pair with the fragments by
 * index, so the two must stay in the same order. Both data hooks are empty because each fragment
 * loads its own list.
 */
package com.qualedex.application.ui.follow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.application.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseActivity {

    /**
     * Index 0 labels MyFollowProductListFragment and index 1 labels MyFollowMerchantListFragment,
     * matching the order of list.add in initView.
     */
    private static final String[] SUB_FRAGMENT = {"\u5b9d\u8d1d", "\u5546\u5bb6"};

    private ViewPager mViewPager;
    private PagerSlidingTabStrip mIndicator;
    private FragmentStatePagerAdapter mAdapter;

    /**
     * Assigned only in initView while the pager list is built.
     */
    private MyFollowProductListFragment mProductListFragment;
    private MyFollowMerchantListFragment mMerchantListFragment;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initView() {
        setActionBarTitle("\u6211\u7684\u6536\u85cf");

        List<Fragment> list = new ArrayList<Fragment>();
        list.add(mProductListFragment = new MyFollowProductListFragment());
        list.add(mMerchantListFragment = new MyFollowMerchantListFragment());

        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), list, SUB_FRAGMENT);
        mAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int position) {
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(mAdapter);
        // Opens on the product page at index 0.
        mViewPager.setCurrentItem(0);

        mIndicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        // The listener is given to the strip, which is bound to the pager just above.
        // onPageSelected passes the position to the adapter, whose extra listener set above does
        // nothing.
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
