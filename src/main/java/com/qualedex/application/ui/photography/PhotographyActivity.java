/*
 * Builds a tabbed photography screen whose tabs come from the server. initLoad requests the market
 * list and shows a progress dialog from onStart to onFinish. On success, updateUI creates one
 * PhotographyListFragment per market, using the market key as its argument and the market name as
 * its tab title, then binds them to the ViewPager and the tab strip. The selected tab index is
 * tracked so that activity results reach the fragment currently on screen.
 */
package com.qualedex.application.ui.photography;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.PhotographyTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.view.ActionBarLayout;
import com.qualedex.application.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 摄影服务
 */
public class PhotographyActivity extends BaseActivity {

    private ViewPager mViewPager;
    private PagerSlidingTabStrip mIndicator;
    private FragmentStatePagerAdapter mAdapter;
    /**
     * Index of the selected page, updated by the tab strip's page listener and read by
     * onActivityResult to pick the fragment to forward to; it starts at 0 to match the first page
     * set in updateUI.
     */
    private int mCurrentSubFragmentSeq = 0;

    @Override
    protected void initData() {
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_photography;
    }

    @Override
    protected void initView() {
        ActionBarLayout actionBarLayout = buildActionBarLayout("摄影服务");
        actionBarLayout.setRightImageIcon(R.mipmap.icon_nav_contact, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppController.startContactUs(getActivity());
            }
        });
        setActionBarLayout(actionBarLayout);
    }

    @Override
    protected void initLoad() {
        PhotographyTask.PhotographyMarketTask task = new PhotographyTask.PhotographyMarketTask();
        task.setCallback(new HttpResponseHandler<Group<KeyValue>>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // On failure only a toast is shown, so no pager or tabs are built and mAdapter
                // stays null.
                showToast(msg);
            }

            @Override
            public void onSuccess(Group<KeyValue> group) {
                updateUI(group);
            }
        });
        task.sendGet(this);
    }

    private void updateUI(Group<KeyValue> group) {
        // Example: markets [A, B] give titles [A.name, B.name] and fragments built from A.key and
        // B.key in the same order, so tab i shows market i.
        List<KeyValue> markets = group.getList();
        List<Fragment> fragments = new ArrayList<>();
        // The title array is sized by the list, so each fragment gets exactly one title.
        String[] titles = new String[markets.size()];
        for (int i = 0; i < markets.size(); i++) {
            KeyValue keyValue = markets.get(i);
            titles[i] = keyValue.getName();
            fragments.add(PhotographyListFragment.newInstance(keyValue.getKey()));
        }

        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), fragments, titles);
        mAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);

        mIndicator = (PagerSlidingTabStrip) findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        // The listener is registered on the tab strip, which was bound to the pager just above;
        // selecting a page records its index and passes it on to the adapter's onPageSelected.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mCurrentSubFragmentSeq = i;
                mAdapter.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 将结果转发给当前选中的子Fragment
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // mAdapter is only set once the market request succeeds; a result arriving before that
        // is not forwarded.
        super.onActivityResult(requestCode, resultCode, data);
        if (mAdapter == null) {
            return;
        }
        // The index lookup relies on the adapter's fragment list keeping the order built in
        // updateUI.
        mAdapter.getFragments().get(mCurrentSubFragmentSeq).onActivityResult(requestCode, resultCode, data);
    }
}
