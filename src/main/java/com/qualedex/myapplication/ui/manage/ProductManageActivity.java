/*
 * Hosts three product list tabs in a ViewPager that a radio group drives. Each tab is a
 * ProductManageListFragment whose state argument is its index, from 0 to 2. Checking a radio
 * button moves the pager. Every page change records the selected index, and onActivityResult uses
 * that index to pass results to the fragment on screen. The fragment message callbacks and the
 * data and load hooks are empty.
 */
package com.qualedex.myapplication.ui.manage;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.myapplication.ui.base.BaseActivity;
import com.qualedex.myapplication.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品管理列表
 */
public class ProductManageActivity extends BaseActivity implements
        BaseFragment.OnFragmentMessageListener {

    /**
     * Tab titles, in the same order as the fragments added in initView, so title i labels fragment
     * i.
     */
    private final static String[] SUB_FRAGMENT = new String[]{
            "在售商品", "下架商品", "异常商品"};

    private RadioGroup mRadioGroup;
    private ViewPager mViewPager;
    private FragmentStatePagerAdapter mViewPagerAdapter;

    /**
     * Index of the selected page; activity results go to the fragment at this index.
     */
    private int mCurrentSubFragmentSeq = 0;


    @Override
    protected int onBindLayoutResId() {
        // Returns 0 because initView sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected void initView() {

        setActionBarTitle("产品管理");

        // The content view must be set before the findViewById calls below, or they would find no
        // views.
        setContentView(R.layout.activity_product_manage);

        List<Fragment> fragments = new ArrayList<>();
        // The argument becomes the fragment's state, and the order of these adds must match
        // SUB_FRAGMENT.
        fragments.add(ProductManageListFragment.getInstance(0));
        fragments.add(ProductManageListFragment.getInstance(1));
        fragments.add(ProductManageListFragment.getInstance(2));

        mViewPagerAdapter = new FragmentStatePagerAdapter(
                getSupportFragmentManager(), fragments,
                SUB_FRAGMENT);
        mViewPagerAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {

            @Override
            public void onExtraPageSelected(int postion) {
            }

        });

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Swipes update the index the same way radio checks do, so onActivityResult always targets
        // the page on screen.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentSubFragmentSeq = position;
            }
        });
        // Opens on the first tab, which matches the initial value of mCurrentSubFragmentSeq.
        mViewPager.setCurrentItem(0);

        mRadioGroup = (RadioGroup) findViewById(R.id.rg);
        mRadioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Maps each radio button to a page index; any other id leaves the page
                        // unchanged.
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
                            default:
                                break;
                        }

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
    public void onFragmentSendMessage(int what, String bundle) {

    }

    @Override
    public void onFragmentChange(int fragId, int message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, and then it is forwarded to the current tab.
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to the fragment at mCurrentSubFragmentSeq.
        Fragment fragment = mViewPagerAdapter.getFragments().get(mCurrentSubFragmentSeq);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
