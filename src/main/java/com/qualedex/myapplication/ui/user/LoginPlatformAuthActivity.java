/*
 * Hosts third-party authorization as two tabbed pages: creating a new account
 * (LoginPlatformNewFragment) and binding an existing one (LoginPlatformBindFragment). initView
 * builds the pager adapter from the fragments and their titles, attaches it to the ViewPager and
 * links the tab strip to that pager. The strip forwards page selections to the adapter. The screen
 * closes when the state_changed action reaches broadcastReceiver.
 */
package com.qualedex.myapplication.ui.user;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.myapplication.ui.base.BaseReceiverActivity;
import com.qualedex.myapplication.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定账号创建 切换页面
 */
public class LoginPlatformAuthActivity extends BaseReceiverActivity {

    private ViewPager mViewPager;

    private PagerSlidingTabStrip mIndicator;

    private FragmentStatePagerAdapter mAdapter;

    @Override
    protected int onBindLayoutResId() {
        // No layout id is given here, because initView calls setContentView with
        // activity_login_platform itself.
        return 0;
    }

    @Override
    protected void initView() {
        setActionBarTitle("授权绑定");
        setContentView(R.layout.activity_login_platform);

        // The fragments and the titles are matched by index; index 0, the create-account page, is
        // shown first.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new LoginPlatformNewFragment());
        mFragments.add(new LoginPlatformBindFragment());
        String[] mTitles = new String[]{"创建新账号", "绑定已有账号"};
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {

            @Override
            public void onExtraPageSelected(int i) {

            }
        });

        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);

        mIndicator = findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        // Only selections are forwarded, to the adapter's onPageSelected; the scroll callbacks do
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

    @Override
    protected List<String> broadcastFilter() {
        List<String> filter = new ArrayList<>();
        filter.add("com.qualedex.k3.state_changed");
        return filter;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        // Only the action listed in broadcastFilter closes the screen; any other action falls
        // through untouched.
        switch (intent.getAction()) {
            case "com.qualedex.k3.state_changed":
                finish();
                break;
        }
    }
}
