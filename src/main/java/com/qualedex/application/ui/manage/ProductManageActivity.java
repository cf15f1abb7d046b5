/*
 * Shows three product list pages in a ViewPager, one ProductManageListFragment per state 0, 1 and
 * 2, titled in order by SUB_FRAGMENT. The radio buttons move the pager to a fixed page. The pager
 * forwards each page selection to the adapter, which reports it back through
 * OnExtraPageChangeListener so mCurrentSubFragmentSeq tracks the visible page. onActivityResult is
 * passed on to the fragment on that page. The content view is set in initView, while
 * onBindLayoutResId returns 0.
 */
package com.qualedex.application.ui.manage;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.application.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家-我的商品管理页面
 */
public class ProductManageActivity extends BaseActivity implements BaseFragment.OnFragmentMessageListener {

    /**
     * Title i must match the fragment built with state i.
     */
    private final static String[] SUB_FRAGMENT = {"在售商品", "下架商品", "异常商品"};
    private FragmentStatePagerAdapter mViewPagerAdapter;
    private ViewPager mViewPager;
    private RadioGroup mRadioGroup;
    /**
     * Index of the visible page; it starts at 0 to match setCurrentItem(0).
     */
    private int mCurrentSubFragmentSeq = 0;

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        setActionBarTitle("产品管理");
        setContentView(R.layout.activity_product_manage);

        List<Fragment> fragments = new ArrayList<>();
        // States 0, 1 and 2 are added in the same order as the titles, so page index equals state.
        fragments.add(ProductManageListFragment.getInstance(0));
        fragments.add(ProductManageListFragment.getInstance(1));
        fragments.add(ProductManageListFragment.getInstance(2));
        mViewPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), fragments,
                SUB_FRAGMENT);
        // This callback is the only place the current page index is updated.
        mViewPagerAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int position) {
                mCurrentSubFragmentSeq = position;
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(mViewPagerAdapter);
        // The adapter hears of page changes only through onPageSelected, so the pager forwards them.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mViewPagerAdapter.onPageSelected(position);
            }
        });
        mViewPager.setCurrentItem(0);

        mRadioGroup = findViewById(R.id.rg);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to one page index; any other id leaves the pager where it is.
                switch (checkedId) {
                    case R.id.rb_1:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_2:
                        mViewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_3:
                        mViewPager.setCurrentItem(2);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the fragment on the page last reported as selected, e.g. after moving
        // to page 2 it reaches the state-2 fragment.
        mViewPagerAdapter.getFragments().get(mCurrentSubFragmentSeq).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {

    }

    /**
     * Fragment change and message callbacks are accepted but do nothing.
     */
    @Override
    public void onFragmentChange(int flag, int mode) {

    }

    @Override
    public void onFragmentSendMessage(int what, String message) {

    }
}
