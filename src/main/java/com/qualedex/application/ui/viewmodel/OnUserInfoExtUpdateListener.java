package com.qualedex.application.ui.viewmodel;

import com.qualedex.application.model.User;

/**
 * Login status and login-user profile changes come through separate callbacks; implement both.
 */
public interface OnUserInfoExtUpdateListener {

    /**
     * 监听用户登录状态变化
     *
     * @param loginStatus boolean
     */
    void onLoginStatusChange(boolean loginStatus);

    /**
     * when login user's profile change, this function will receive a callback
     *
     * @param userEntity user
     */
    void onLoginUserInfoExtChange(User userEntity);
}
