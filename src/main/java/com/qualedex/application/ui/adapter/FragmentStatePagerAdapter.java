/*
 * Maps each pager position to the fragment and the title at the same index of the lists passed in,
 * and relays a page selection to one optional listener.
 */
package com.qualedex.application.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments with one title each. The host forwards page changes
 * through onPageSelected, which reaches the extra listener.
 */
public class FragmentStatePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private final List<Fragment> mFragments;
    private final String[] mTitles;
    private OnExtraPageChangeListener mOnExtraPageChangeListener;

    public FragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // With this behaviour only the visible fragment is resumed; the others are held at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept by reference, so later changes to it show up in getItem and getCount.
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or a position past its end
        // throws ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }

    public List<Fragment> getFragments() {
        return mFragments;
    }

    public void onPageSelected(int position) {
        if (mOnExtraPageChangeListener != null) {
            mOnExtraPageChangeListener.onExtraPageSelected(position);
        }
    }

    public void setOnExtraPageChangeListener(OnExtraPageChangeListener listener) {
        mOnExtraPageChangeListener = listener;
    }

    public interface OnExtraPageChangeListener {
        void onExtraPageSelected(int position);
    }
}
