/*
 * Fetches the express companies once with ExpressListTask, then builds one tab per company plus a
 * leading "全部快递" tab. Each tab holds an ExpressListFragment created with that company's id. The
 * ViewPager and tab strip are looked up and wired only inside the success callback, so they stay
 * null until the list arrives. Tab selections are recorded in mCurrentSubFragmentSeq, which
 * onActivityResult uses to choose the fragment that receives a result.
 */
package com.qualedex.myapplication.ui.express;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ExpressListTask;
import com.qualedex.myapplication.model.Express;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.myapplication.ui.base.BaseActivity;
import com.qualedex.myapplication.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递公司
 */
public class ExpressListActivity extends BaseActivity {

    private PagerSlidingTabStrip mIndicator;
    private ViewPager mViewPager;
    /**
     * Index of the selected tab. It starts at 0 to match setCurrentItem(0) and changes only
     * through the tab strip's onPageSelected.
     */
    private int mCurrentSubFragmentSeq = 0;
    private FragmentStatePagerAdapter mAdapter;

    @Override
    protected int onBindLayoutResId() {
        // No layout is given here because initView sets one directly with setContentView.
        return 0;
    }

    @Override
    protected void initView() {
        setActionBarTitle("快递公司");
        setContentView(R.layout.activity_photography);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        ExpressListTask task = new ExpressListTask();
        // A progress dialog is shown when the request starts and removed when it finishes. A
        // failure only shows the message, so no tabs are built and mAdapter stays null.
        task.setCallback(new HttpResponseHandler<Group<Express>>(){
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
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(Group<Express> group) {
                updateUI(group);
            }
        });
        task.sendPost(this);
    }

    private void updateUI(Group<Express> group) {
        // This changes the list held by the response group, because the extra entry is inserted
        // into that same list.
        List<Express> list = group.getList();
        // This entry has only a title. Its id is whatever a new Express holds, and the fragment
        // applies no company filter when that id is empty.
        Express express = new Express();
        express.setTitle("全部快递");
        list.add(0, express);
        // The size is read after the insert, so the titles and the fragments line up by index. For
        // example, 3 companies give size 4: index 0 is "全部快递" and indexes 1 to 3 are the companies
        // in server order.
        int size = list.size();
        List<Fragment> fragments = new ArrayList<>();
        String[] fragmentTitles = new String[size];
        for (int i = 0; i < size; i++) {
            Express item = list.get(i);
            fragmentTitles[i] = item.getTitle();
            fragments.add(ExpressListFragment.newInstance(item.getId()));
        }
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        // The extra page-change hook is set, but it does nothing.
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
        // The page-change listener is attached to the tab strip rather than to the ViewPager.
        // Selection tracking depends on the strip passing selections through to it.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // This stored index decides which fragment receives onActivityResult.
                mCurrentSubFragmentSeq = i;
                mAdapter.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Results go only to the fragment of the currently selected tab; mAdapter is set only after
     * the list loads, so a result arriving earlier is not forwarded.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mAdapter == null) {
            return;
        }
        mAdapter.getFragments().get(mCurrentSubFragmentSeq).onActivityResult(requestCode, resultCode, data);
    }

}
