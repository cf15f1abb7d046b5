/*
 * Holds the session's logged-in user, device identifier, push client ID and referring share user.
 * The stored user is parsed from SharedPreferences when the single instance is built. setUser
 * copies the new user in, stores it and its mobile number as the username, rebinds the push alias
 * and sends a change broadcast. Alias binding needs setPushClientID to have been called; until
 * then it only logs. logout clears the user in memory and storage but leaves the username and UDID
 * keys.
 */
package com.qualedex.myapplication.session;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.model.ShareUser;
import com.qualedex.myapplication.model.User;

/**
 * 用户信息帮助类:设备信息、用户登陆信息
 */
public class K3UserManager {

    private static final String TAG = "UserManager";

    //缓存用户信息
    private static final String KEY_USER = "user";
    //缓存用户登录的用户名
    private static final String KEY_USER_USERNAME = "user_username";
    //缓存设备UDID
    private static final String KEY_USER_UDID = "user_udid";

    private static K3UserManager mInstance;

    private Context mContext;
    private User mUser;
    //推荐用户
    private ShareUser mShareUser;

    private String mUDID;
    //个推clientID
    private String mPushClientID;

    public static K3UserManager init(Context context) {
        if (mInstance == null) {
            mInstance = new K3UserManager(context);
        }
        return mInstance;
    }

    private K3UserManager(Context context) {
        this.mContext = context;
        // Loading here lets isLogin answer right after init without a getUser call.
        this.mUser = getCacheUser();
    }

    public void setUser(User user) {
        if (this.mUser == null) {
            this.mUser = new User();
        }
        // Copying into the existing object keeps references from getUser pointing at the current
        // user.
        this.mUser.copy(user);

        //缓存用户信息
        saveCacheUser(user);
        //缓存用户名
        saveUsername(user.getMobile());
        //重新绑定推送别名
        K3Application.getInstance().getUserManager().pushBandAlias();
        //发送登录用户改变广播
        AppController.sendChangeBroadcastReceiver(mContext);
    }

    public User getUser() {
        if (mUser == null) {
            mUser = getCacheUser();
        }
        return mUser;
    }

    /**
     * 获取缓存用户信息
     *
     * @return
     */
    private User getCacheUser() {
        String userStr = SharedPreferencesUtils.getString(KEY_USER);
        return JSONUtils.parseObject(userStr, User.class);
    }

    /**
     * 缓存用户信息
     *
     * @param user
     */
    private void saveCacheUser(User user) {
        String userStr = JSONUtils.toJSONString(user);
        SharedPreferencesUtils.putString(KEY_USER, userStr);
    }

    /**
     * 获取缓存的登录用户名
     *
     * @return
     */
    public String getUsername() {
        return SharedPreferencesUtils.getString(KEY_USER_USERNAME);
    }

    private void saveUsername(String userName) {
        SharedPreferencesUtils.putString(KEY_USER_USERNAME, userName);
    }

    /**
     * 获取用户设备UDID
     *
     * @return
     */
    public String getUDID() {
        // Lookup order is memory, then storage, then the device ID from ContextUtils.
        if (TextUtils.isEmpty(mUDID)) {
            mUDID = SharedPreferencesUtils.getString(KEY_USER_UDID); //获取缓存UDID
        }
        if (TextUtils.isEmpty(mUDID)) {
            mUDID = ContextUtils.getDeviceID(mContext);
            // Saving the generated ID makes later runs reuse it; setUDID changes only the
            // in-memory value.
            SharedPreferencesUtils.putString(KEY_USER_UDID, mUDID);
        }
        return mUDID;
    }

    public void setUDID(String UDID) {
        mUDID = UDID;
    }

    /**
     * 个推获取clientID
     *
     * @return
     */
    public String getPushClientID() {
        return mPushClientID;
    }

    public void setPushClientID(String mPushClientID) {
        this.mPushClientID = mPushClientID;
    }

    /**
     * 是否已经登录
     *
     * @return
     */
    public boolean isLogin() {
        // A user object whose user_id is empty counts as logged out.
        return mUser != null && !TextUtils.isEmpty(mUser.getUser_id());
    }

    public void logout() {
        this.mUser = null;
        // The stored username and UDID stay, so getUsername still returns the last mobile number.
        SharedPreferencesUtils.remove(KEY_USER);
    }

    //绑定别名ID，登录后调用
    public void pushBandAlias() {
        if (TextUtils.isEmpty(mPushClientID)) {
            Logger.d(TAG, "个推还未注册 ClientID = null");
        } else {
            Logger.d(TAG, "个推注册成功 ClientID = " + mPushClientID);
            User user = getUser();
            // No user means no alias to bind, so the method returns without calling the push SDK.
            if (user == null) {
                return;
            }
            boolean bindAlias = PushManager.getInstance().bindAlias(K3Application.getInstance(), user.getUser_id());
            Logger.d(TAG, "个推别名绑定:" + bindAlias);
        }
    }

    //解绑别名ID
    public void pushUnBandAlias() {
        // Needs the user still present, so it belongs before logout, which clears both the field
        // and the stored copy.
        User user = getUser();
        boolean result = PushManager.getInstance().unBindAlias(K3Application.getInstance(), user.getUser_id(), false);
        Logger.d(TAG, "个推别名解除绑定:" + result);
    }

    public ShareUser getShareUser() {
        return mShareUser;
    }

    public void setShareUser(ShareUser shareUser) {
        mShareUser = shareUser;
    }
}
