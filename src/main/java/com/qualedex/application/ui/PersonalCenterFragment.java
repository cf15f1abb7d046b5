/*
 * Acts as the personal centre tab. It fills its content area with one child fragment chosen by
 * login state and account type, and swaps it whenever the app-wide login-state LiveData emits. The
 * first update runs before the observer is registered, so the page has content straight away. The
 * observer is removed in onDestroy, and setting it to null there makes a second call do nothing.
 */
package com.qualedex.application.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.session.K3UserManager;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.user.UserLoginFragment;
import com.qualedex.application.ui.viewmodel.UserViewModel;

public class PersonalCenterFragment extends BaseFragment {

    private UserViewModel mUserViewModel;
    private Observer<Object> mLoginStateObserver;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        updateView();
        mUserViewModel = K3UIKit.getAppScopeViewModel(UserViewModel.class);
        // observeForever is not bound to this fragment's lifecycle, so the observer is
        // removed in onDestroy; isAdded guards the update.
        mLoginStateObserver = new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Null emissions are ignored, so only a real state change rebuilds the child.
                if (o == null) {
                    return;
                }
                if (isAdded()) {
                    updateView();
                }
            }
        };
        mUserViewModel.getUserLoginStateLiveData().observeForever(mLoginStateObserver);
    }

    @Override
    public void onDestroy() {
        if (mUserViewModel != null && mLoginStateObserver != null) {
            mUserViewModel.getUserLoginStateLiveData().removeObserver(mLoginStateObserver);
            mLoginStateObserver = null;
        }
        super.onDestroy();
    }

    private void updateView() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // logged-in users get a center page by account type, others the login page
        Fragment fragment;
        K3UserManager userManager = K3Application.getInstance().getUserManager();
        if (userManager.isLogin()) {
            // Account type 0 gets the MJ centre; every other type gets the CJ centre.
            if (userManager.getUser().getType() == 0) {
                fragment = new PersonalCenterMJFragment();
            } else {
                fragment = new PersonalCenterCJFragment();
            }
        } else {
            fragment = new UserLoginFragment();
        }
        // replace removes any earlier child in the container, so only one centre or login page is
        // shown at a time.
        ft.replace(R.id.ll_content, fragment);
        // Allowing state loss lets the swap commit even when a login change arrives after the
        // state was saved; on restore the last swap may be missing.
        ft.commitAllowingStateLoss();
    }

}
