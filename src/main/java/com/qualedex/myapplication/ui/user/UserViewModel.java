/*
 * Turns login and user-info change callbacks from AppDataSyncManager into LiveData signals. The
 * constructor registers this view model as a listener and onCleared removes it, so callbacks
 * arrive only while it lives. Each callback posts a fresh Object that carries no data and only
 * tells observers that something changed.
 */
package com.qualedex.myapplication.ui.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.viewmodel.AppDataSyncManager;
import com.qualedex.myapplication.ui.viewmodel.AppScopeViewModel;
import com.qualedex.myapplication.ui.viewmodel.OnUserInfoExtUpdateListener;

public class UserViewModel extends ViewModel implements AppScopeViewModel, OnUserInfoExtUpdateListener {

    private MutableLiveData<Object> userInfoExtLoginLiveData = new MutableLiveData<>();
    private MutableLiveData<Object> userInfoExtChangeLiveData = new MutableLiveData<>();

    public UserViewModel() {
        AppDataSyncManager.Instance().addUserInfoUpdateListener(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        AppDataSyncManager.Instance().removeUserInfoUpdateListener(this);
    }

    /**
     * 登录状态更新信号
     */
    public MutableLiveData<Object> userLoginStateUpdateLiveData() {
        if (userInfoExtLoginLiveData == null) {
            userInfoExtLoginLiveData = new MutableLiveData<>();
        }
        // Each call resets the value to null before returning it, so an observer attached right
        // after sees null rather than an earlier signal. setValue must run on the main thread,
        // unlike the postValue used by the callbacks.
        userInfoExtLoginLiveData.setValue(null);
        return userInfoExtLoginLiveData;
    }

    /**
     * 用户信息更新信号
     */
    public MutableLiveData<Object> userInfoExtUpdateLiveData() {
        if (userInfoExtChangeLiveData == null) {
            userInfoExtChangeLiveData = new MutableLiveData<>();
        }
        userInfoExtChangeLiveData.setValue(null);
        return userInfoExtChangeLiveData;
    }

    /**
     * 异步获取用户信息
     */
    public MutableLiveData<User> getUserInfoExtAsync(String userId) {
        MutableLiveData<User> liveData = new MutableLiveData<>();
        return liveData;
    }

    @Override
    public void onLoginStatusChange(boolean isLogin) {
        // isLogin is not forwarded. Posting a new Object lets the callback come from any thread
        // and gives observers a distinct value each time.
        userInfoExtLoginLiveData.postValue(new Object());
    }

    @Override
    public void onLoginUserInfoExtChange(User userInfoExt) {
        userInfoExtChangeLiveData.postValue(new Object());
    }

}
