/*
 * Hosts three sub-fragments in a ViewPager: a paged list and two HTML text pages, switched through
 * a RadioGroup. The fragments are created in initData and reused by initView, so the callback of
 * the single GET request fired from initLoad pushes data into the same instances the pager shows.
 * On success the DaifaGroup's declaration and help texts go to the two text fragments and its list
 * goes to the list fragment. Activity results are forwarded to the fragment at
 * mCurrentSubFragmentSeq.
 */
package com.qualedex.application.ui.daifa;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.DaifaTask;
import com.qualedex.application.model.DaifaGroup;
import com.qualedex.application.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DaifaActivity extends BaseActivity implements BaseFragment.OnFragmentMessageListener {

    /**
     * Page titles handed to the adapter; their order must match the fragments list built in
     * initView, indexes 0 to 2.
     */
    private final static String[] SUB_FRAGMENT = {"代发服务商", "代发申明", "代发流程"};

    private ViewPager mViewPager;
    private FragmentStatePagerAdapter mAdapter;
    private RadioGroup mRadioGroup;
    /**
     * Index into the adapter's fragment list that onActivityResult uses to choose the receiving
     * fragment; starts at 0, the list page.
     */
    private int mCurrentSubFragmentSeq = 0;
    private DaifaListFragment daifaListFragment;
    private DaifaStatementFragment satementFragment;
    private DaifaProcessFragment processFragment;

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {
        setActionBarTitle("一件代发");

        // Kept in fields so that httpRequestDaifa's success callback can reach the same instances
        // that initView puts into the pager.
        daifaListFragment = new DaifaListFragment();
        satementFragment = new DaifaStatementFragment();
        processFragment = new DaifaProcessFragment();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_daifa);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(daifaListFragment);
        fragments.add(satementFragment);
        fragments.add(processFragment);
        // The adapter pairs each fragment with the SUB_FRAGMENT title at the same position.
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), fragments, SUB_FRAGMENT);
        mAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);

        mRadioGroup = (RadioGroup) findViewById(R.id.rg);
        // Each radio button maps to a fixed page index: rb_1 to 0, rb_2 to 1, rb_3 to 2; any other
        // checked id leaves the page unchanged.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
    protected void initLoad() {
        httpRequestDaifa();
    }

    private void httpRequestDaifa() {
        // Requests page 1 with two empty string arguments, the same constructor
        // DaifaListFragment.onListPullLoad uses for its page requests.
        DaifaTask.DaifaListTask task = new DaifaTask.DaifaListTask(1, "", "");
        task.setCallback(new HttpResponseHandler<DaifaGroup>() {
            @Override
            public void onStart() {
                // super runs before the progress dialog is shown, and again in onFinish before it
                // is dismissed, so the dialog spans the whole request.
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
                // Failure only shows the message; the fragments keep whatever content they already
                // had.
                showToast(message);
            }

            @Override
            public void onSuccess(DaifaGroup daifaGroup) {
                // A text fragment whose view is not built yet keeps the string until its initView;
                // the list fragment takes this first page through setData, the same success path a
                // pull load uses.
                satementFragment.setContent(daifaGroup.getDeclaration());
                processFragment.setContent(daifaGroup.getHelp());
                daifaListFragment.setData(daifaGroup);
            }
        });
        task.sendGet(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After super handles the result, the fragment at the current index gets it too; with
        // three pages and index 0, that is the list fragment.
        Fragment fragment = mAdapter.getFragments().get(mCurrentSubFragmentSeq);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentChange(int seq, int i) {
    }

    @Override
    public void onFragmentSendMessage(int i, String s) {

    }
}
