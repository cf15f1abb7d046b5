/*
 * Supplies a ViewPager with pages from a caller-owned fragment list, where a page's position is
 * its index in the list. A null list yields zero pages. Only the current page is resumed, and no
 * page state is kept across saves.
 */
package com.qualedex.application.ui;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 主页面adapter
 */
public class MainFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    public MainFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragmentList) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = mFragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    //不保存页面状态
    @Override
    public Parcelable saveState() {
        return null;
    }
}
