/*
 * Builds its screen in code: a tab strip above a ViewPager whose two MessageFragment pages come
 * from one FragmentStatePagerAdapter and are titled by SUB_FRAGMENT in the same order.
 */
package com.qualedex.application.ui.message;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.R;
import com.qualedex.application.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.widget.PagerSlidingTabStrip;
import com.qualedex.component.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: the pushed messages stored on the phone, in two tabs, unread and read. Each tab is a
 * MessageFragment that follows the message provider, so opening a message moves it to "read".
 */
public class MessageManageActivity extends BaseActivity {

    /**
     * Index 0 labels the TYPE_READ page and index 1 the TYPE_READED page, so this order must match
     * the fragment list.
     */
    private static final String[] SUB_FRAGMENT = {"未读消息", "已读消息"};

    @Override
    protected int onBindLayoutResId() {
        // No layout resource is given here; initView sets the view tree itself.
        return 0;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setActionBarTitle("消息中心");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageFragment.newInstance(MessageFragment.TYPE_READ));
        fragments.add(MessageFragment.newInstance(MessageFragment.TYPE_READED));

        ViewPager viewPager = new ViewPager(this);
        // A fragment pager adds pages to its container by id, so the ViewPager needs an id before
        // the adapter runs.
        viewPager.setId(R.id.viewPager);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), fragments, SUB_FRAGMENT));
        PagerSlidingTabStrip indicator = new PagerSlidingTabStrip(this);
        indicator.setViewPager(viewPager);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dipToPx(44f)));
        // A height of 0 with weight 1 gives the pager all the space left under the 44dp strip.
        layout.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }

    @Override
    protected void initLoad() {
    }
}
