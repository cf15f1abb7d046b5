/*
 * Hosts a two-tab pager for third-party login: the first page creates a new account, and the
 * second binds an existing one through LoginPlatformBindFragment. Page selection reported by
 * PagerSlidingTabStrip is forwarded to the adapter's onPageSelected. The activity finishes as soon
 * as the app-scoped UserViewModel's login-state LiveData holds a non-null value, whichever page
 * caused it.
 */
package com.qualedex.application.ui.user;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.qualedex.application.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方登录
 */
public class LoginPlatformAuthActivity extends BaseActivity {

    private ViewPager mViewPager;
    private PagerSlidingTabStrip mIndicator;
    private FragmentStatePagerAdapter mAdapter;
    private UserViewModel mUserViewModel;

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected int onBindLayoutResId() {
        // Returns 0 because initView sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected void initView() {
        setActionBarTitle("授权绑定");
        setContentView(R.layout.activity_login_platform);

        // The fragment order must match names: index 0 is the new-account page and index 1 the
        // bind page.
        List<Fragment> list = new ArrayList<>();
        list.add(new LoginPlatformNewFragment());
        list.add(new LoginPlatformBindFragment());
        String[] names = {"创建新账号", "绑定已有账号"};
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), list, names);
        mAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
            }
        });

        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(mAdapter);
        // Opens on the new-account tab.
        mViewPager.setCurrentItem(0);

        mIndicator = findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        // Page changes reach the adapter through the indicator's listener; only onPageSelected
        // does anything.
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

        mUserViewModel = K3UIKit.getAppScopeViewModel(UserViewModel.class);
        // Observing with this activity as lifecycle owner delivers values only while it is active.
        // Because the ViewModel is app-scoped, a non-null value it already holds is delivered on
        // observe and closes the screen at once.
        mUserViewModel.getUserLoginStateLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object user) {
                if (user != null) {
                    finish();
                }
            }
        });
    }
}
