/*
 * Shows photography providers split into tabs, one tab per market entry returned by the server.
 * initLoad fetches the key/name list while a progress dialog is shown, and updateUI builds a
 * PhotographyListFragment for each key, titled with the entry's name, inside a ViewPager bound to
 * a tab strip. The tab listener keeps mCurrentSubFragmentSeq updated, and onActivityResult uses it
 * to forward results to the fragment on the visible tab.
 */
package com.qualedex.myapplication.ui.photography;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.PhotographyTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.KeyValue;
import com.qualedex.myapplication.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.myapplication.ui.base.BaseActivity;
import com.qualedex.myapplication.view.ActionBarLayout;
import com.qualedex.myapplication.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class PhotographyActivity extends BaseActivity {

    private FragmentStatePagerAdapter mAdapter;
    private PagerSlidingTabStrip mIndicator;
    private ViewPager mViewPager;
    /**
     * Index of the selected tab, updated by the tab listener. It starts at 0 to match
     * setCurrentItem(0).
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
        // The right icon on the action bar opens the contact-us screen.
        ActionBarLayout layout = buildActionBarLayout("摄影服务");
        layout.setRightImageIcon(R.drawable.icon_nav_contact, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppController.startContactUs(getActivity());
            }
        });
        setActionBarLayout(layout);
    }

    @Override
    protected void initLoad() {
        // Sent once from initLoad, and the tabs exist only after it succeeds. The dialog is shown
        // in onStart and dismissed in onFinish.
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
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(Group<KeyValue> data) {
                // data is dereferenced in updateUI.
                updateUI(data);
            }
        });
        task.sendPost(this);
    }

    private void updateUI(Group<KeyValue> data) {
        List<KeyValue> dataList = data.getList();
        List<Fragment> mFragments = new ArrayList<>();
        // The array is sized by the list, so each fragment gets exactly one title.
        String[] titles = new String[dataList.size()];
        // Titles and fragments are filled at the same index. For a list of two entries, titles[0]
        // and fragment 0 come from entry 0, and titles[1] and fragment 1 come from entry 1.
        for (int i = 0; i < dataList.size(); i++) {
            KeyValue j = dataList.get(i);
            titles[i] = j.getName();
            mFragments.add(PhotographyListFragment.newInstance(j.getKey()));
        }

        // Initialize the ViewPager and set an adapter
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), mFragments, titles);
        // The extra page listener is left empty.
        mAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int position) {

            }
        });
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(mAdapter);

        // Bind the tabs to the ViewPager
        mViewPager.setCurrentItem(0);
        mIndicator = findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        // The listener is set on the tab strip, not the pager. It records the index and forwards
        // it to mAdapter.onPageSelected.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mCurrentSubFragmentSeq = position;
                mAdapter.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mAdapter stays null until the market response has built the tabs, so results arriving
        // earlier are dropped.
        if (mAdapter == null) {
            return;
        }
        // Only the fragment on the current tab gets the result. After the user switches to the
        // third tab, for example, index 2 receives it.
        Fragment fragment = mAdapter.getFragments().get(mCurrentSubFragmentSeq);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
