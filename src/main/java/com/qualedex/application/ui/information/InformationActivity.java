/*
 * Shows news split into category tabs. initLoad asks the server for the category list, and on
 * success updateUI builds one list fragment per category, titled by the category name, inside a
 * ViewPager driven by a PagerSlidingTabStrip. A progress dialog covers the request from start to
 * finish, and a failure only shows the server's message as a toast. The tab strip's listener
 * records the selected page in mCurrentSubFragmentSeq, which onActivityResult reads so that it
 * hands a result to that tab's fragment alone.
 */
package com.qualedex.application.ui.information;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.InformationTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.InformationCategory;
import com.qualedex.application.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class InformationActivity extends BaseActivity {

    private ViewPager mViewPager;
    private PagerSlidingTabStrip mIndicator;
    private FragmentStatePagerAdapter mAdapter;

    /**
     * Index of the selected tab. It starts at 0 to match setCurrentItem(0) in updateUI and changes
     * only when the tab strip reports a new page.
     */
    private int mCurrentSubFragmentSeq = 0;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setActionBarTitle("资讯");
        setContentView(R.layout.activity_information);
    }

    @Override
    protected int onBindLayoutResId() {
        // No layout resource id is given here; the layout is set by setContentView in initView
        // instead.
        return 0;
    }

    @Override
    protected void initLoad() {
        //获取分类信息（即栏目）
        httpRequestCategory();
    }

    private void httpRequestCategory() {
        InformationTask.InformationCategoryTask task = new InformationTask.InformationCategoryTask();
        task.setCallback(new HttpResponseHandler<Group<InformationCategory>>() {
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
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(Group<InformationCategory> o) {
                updateUI(o);
            }
        });
        // Until onSuccess calls updateUI, mAdapter stays null and the pager has no adapter.
        task.sendPost(this);
    }


    private void updateUI(Group<InformationCategory> classifications) {
        List<InformationCategory> list = classifications.getList();
        List<Fragment> fragments = new ArrayList<Fragment>();
        // Sized by list.size() so that every fragment has exactly one title.
        String[] titles = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            InformationCategory classification = list.get(i);
            titles[i] = classification.getName();
            // Fragment i and titles[i] come from the same category, so the tab order follows the
            // order of the server's list.
            fragments.add(InformationListFragment.newInstance(classification.getKey()));
        }

        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), fragments, titles);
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
        // Page changes arrive through the indicator's listener. Each selection updates
        // mCurrentSubFragmentSeq and tells the adapter which page is now selected.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the visible tab's fragment gets the result. mAdapter is null until the category
        // request succeeds, so a result before then is not forwarded.
        if (mAdapter == null) {
            return;
        }
        // Example: with three categories and the second tab selected, mCurrentSubFragmentSeq is 1,
        // so only the second category's fragment receives the result.
        mAdapter.getFragments().get(mCurrentSubFragmentSeq).onActivityResult(requestCode, resultCode, data);
    }
}
