/*
 * ViewModel that subscribes to the user broadcasts while it is alive and re-emits them as
 * LiveData. Both the login flag and the User object are dropped. Observers only learn that
 * something changed and must read the current state themselves. Registration happens in the
 * constructor, and removal happens in onCleared.
 */
package com.qualedex.application.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualedex.application.model.User;

/**
 * Lifecycle - 用户
 */
public class UserViewModel extends ViewModel implements AppScopeViewModel, OnUserInfoExtUpdateListener {

    /**
     * Both LiveData fields are created with the ViewModel, so a broadcast that arrives before any
     * getter is called still updates them.
     */
    private MutableLiveData<Object> userLoginStateLiveData = new MutableLiveData<>();
    private MutableLiveData<Object> userInfoLiveData = new MutableLiveData<>();

    public UserViewModel() {
        AppDataSyncManager.Instance().addUserInfoUpdateListener(this);
    }

    @Override
    protected void onCleared() {
        // Removing itself from the sync manager stops the shared singleton from keeping this
        // ViewModel alive after it is cleared.
        super.onCleared();
        AppDataSyncManager.Instance().removeUserInfoUpdateListener(this);
    }

    /**
     * 登录状态监听器
     */
    public MutableLiveData<Object> getUserLoginStateLiveData() {
        if (userLoginStateLiveData == null) {
            userLoginStateLiveData = new MutableLiveData<>();
        }
        // The value is cleared on every call, so an observer attaching later does not fire on a
        // change that happened earlier.
        userLoginStateLiveData.setValue(null);
        return userLoginStateLiveData;
    }

    /**
     * 用户信息监听器
     */
    public MutableLiveData<Object> getUserInfoLiveData() {
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
        }
        userInfoLiveData.setValue(null);
        return userInfoLiveData;
    }

    @Override
    public void onLoginStatusChange(boolean isLogin) {
        // postValue is safe from any thread and delivers on the main thread. A fresh Object each
        // time makes every event a new value. If several posts arrive before the main thread runs,
        // only the last one is delivered.
        userLoginStateLiveData.postValue(new Object());
    }

    @Override
    public void onLoginUserInfoExtChange(User user) {
        userInfoLiveData.postValue(new Object());
    }
}
