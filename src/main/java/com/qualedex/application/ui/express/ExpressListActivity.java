/*
 * Shows express companies as swipeable tabs. initLoad fetches the company list with a progress
 * dialog shown around the request. On success, updateUI builds one ExpressListFragment per company
 * behind an extra leading tab, links the pager to the tab strip and tracks the selected page.
 * mAdapter and mCurrentSubFragmentSeq are shared between updateUI and onActivityResult, which uses
 * them to route activity results to the fragment of the selected tab.
 */
package com.qualedex.application.ui.express;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ExpressTask;
import com.qualedex.application.model.Express;
import com.qualedex.application.model.Group;
import com.qualedex.application.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class ExpressListActivity extends BaseActivity {

    private FragmentStatePagerAdapter mAdapter;
    private PagerSlidingTabStrip mIndicator;
    private ViewPager mViewPager;

    /**
     * Index of the selected pager page. It starts at 0 to match setCurrentItem(0) and is changed
     * only by the tab strip's page listener.
     */
    private int mCurrentSubFragmentSeq = 0;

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
        ExpressTask.ExpressListTask task = new ExpressTask.ExpressListTask();
        task.setCallback(new HttpResponseHandler<Group<Express>>() {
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
            public void onFailure(int statusCode, String error_msg) {
                // On failure only the server's message is shown and no tabs are built, so mAdapter
                // stays null.
                showToast(error_msg);
            }

            @Override
            public void onSuccess(Group<Express> response) {
                updateUI(response);
            }
        });
        task.sendGet(this);
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    private void updateUI(Group<Express> response) {
        // The returned list is modified in place by the insert below, so the tab count is the
        // company count plus one.
        List<Express> express = response.getList();

        // Leading "all" tab without an express id
        Express express1 = new Express();
        express1.setTitle("全部快递");
        // Inserting at index 0 shifts every company right by one, so tab i shows company i-1; for
        // example, 3 companies give 4 titles and 4 fragments.
        express.add(0, express1);

        final int size = express.size();
        List<Fragment> list = new ArrayList<>();
        String[] titles = new String[size];
        for (int i = 0; i < size; i++) {
            Express data = express.get(i);
            titles[i] = data.getTitle();
            // Titles and fragments are filled at the same index, which keeps each tab label
            // aligned with its page.
            list.add(ExpressListFragment.newInstance(data.getId()));
        }

        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), list, titles);
        mAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int posion) {
            }
        });

        mViewPager = (findViewById(R.id.viewPager));
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);

        mIndicator = (findViewById(R.id.indicator));
        mIndicator.setViewPager(mViewPager);
        // Selections reported here update the index that onActivityResult reads, and are passed on
        // to the adapter.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                mCurrentSubFragmentSeq = index;
                mAdapter.onPageSelected(index);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

        });
    }

    /**
     * Before the list loads mAdapter is null, and a result is not forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mAdapter == null) {
            return;
        }

        // The fragment at the current index receives the result, so it goes to whichever tab is
        // selected when the result arrives, not necessarily the tab that started the request.
        Fragment fragment = mAdapter.getFragments().get(mCurrentSubFragmentSeq);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
