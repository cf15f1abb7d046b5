/*
 * Shows three tabbed pages in a ViewPager: a provider list and two HTML text pages. All three are
 * filled from a single POST request made at load. initView relies on initData having already
 * created the three fragments, and the load callback pushes data straight into those same
 * instances. The response's declaration and help text go to the two text pages, and the whole
 * group goes to the list page. A RadioGroup selects the page, and activity results are forwarded
 * to the fragment at mCurrentSubFragmentSeq.
 */
package com.qualedex.myapplication.ui.daifa;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.DaifaListTask;
import com.qualedex.myapplication.model.DaifaGroup;
import com.qualedex.myapplication.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.myapplication.ui.base.BaseActivity;
import com.qualedex.myapplication.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DaifaActivity extends BaseActivity implements BaseFragment.OnFragmentMessageListener {

    /**
     * Tab titles handed to the adapter; their order must match the fragment list built in
     * initView, since title i labels page i.
     */
    private final static String[] SUB_FRAGMENT = new String[]{"代发服务商", "代发申明", "代发流程"};

    /**
     * Adapter index of the fragment that receives forwarded activity results; starts at 0, the
     * list page.
     */
    private int mCurrentSubFragmentSeq = 0;

    /**
     * Kept as fields so the network callback can reach each page directly, even before its view is
     * created.
     */
    private DaifaListFragment daifaListFragment;
    private DaifaStatementFragment satementFragment;
    private DaifaProcessFragment processFragment;

    private ViewPager mViewPager;
    private FragmentStatePagerAdapter mAdapter;
    private RadioGroup mRadioGroup;

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {
        setActionBarTitle("一件代发");

        daifaListFragment = new DaifaListFragment();
        satementFragment = new DaifaStatementFragment();
        processFragment = new DaifaProcessFragment();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_daifa);

        // The insertion order fixes the page indices 0, 1 and 2 that the radio listener passes to
        // setCurrentItem.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(daifaListFragment);
        fragments.add(satementFragment);
        fragments.add(processFragment);
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), fragments, SUB_FRAGMENT);
        mAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
            }
        });

        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);

        mRadioGroup = findViewById(R.id.rg);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps each radio button id to a page index; a checked id not listed here leaves
                // the current page unchanged.
                switch (i) {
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
        // The first argument is the page number, as in the list fragment's own paged requests, so
        // this fetches page 1.
        DaifaListTask task = new DaifaListTask(1, "", "");
        task.setCallback(new HttpResponseHandler<DaifaGroup>() {
            @Override
            public void onStart() {
                super.onStart();
                // Paired with onFinish, which dismisses the dialog once the request ends.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                showToast(error_msg);
            }

            @Override
            public void onSuccess(DaifaGroup data) {
                // One response feeds all three pages; the text pages accept content before their
                // views exist and render it later in initView.
                satementFragment.setContent(data.getDeclaration());
                processFragment.setContent(data.getHelp());
                daifaListFragment.setData(data);
            }
        });
        task.sendPost(this);
    }

    @Override
    public void onFragmentSendMessage(int i, String s) {

    }

    @Override
    public void onFragmentChange(int i, int i1) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The index must stay within 0 to 2, the three adapter pages, or get throws
        // IndexOutOfBoundsException.
        Fragment fragment = mAdapter.getFragments().get(mCurrentSubFragmentSeq);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
