/*
 * Hosts the personal-center screen that fits the current login state, putting it into the content
 * container when first loaded and again on each state-change broadcast.
 */
package com.qualedex.myapplication.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.base.BaseReceiverFragment;
import com.qualedex.myapplication.ui.user.UserLoginFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BaseReceiverFragment {

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void initData() {
        
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLoad() {
        updateView();
    }

    private void updateView() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Not logged in shows UserLoginFragment; logged in with user type 0 shows
        // PersonalCenterMJFragment, and any other type shows PersonalCenterCJFragment.
        transaction.replace(R.id.ll_content, K3Application.getInstance().getUserManager().isLogin() ? (K3Application.getInstance().getUserManager().getUser().getType() == 0 ? new PersonalCenterMJFragment() : new PersonalCenterCJFragment()) : new UserLoginFragment());
        // commitAllowingStateLoss lets a broadcast-triggered swap go through even after the host's
        // state has been saved, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected List<String> broadcastFilter() {
        List<String> broadcastActions = new ArrayList<>();
        broadcastActions.add("com.qualedex.k3.state_changed");
        return broadcastActions;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "com.qualedex.k3.state_changed": {
                updateView();
            }
            break;
        }
    }
}
