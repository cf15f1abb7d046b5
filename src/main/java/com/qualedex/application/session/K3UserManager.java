/*
 * Keeps the current user in memory and persisted as JSON in shared preferences, alongside the last
 * login mobile number and a device ID. The push client ID and the share-user and address flags
 * live only in memory and are lost with the process. setUser saves the user, rebinds the push
 * alias and broadcasts the change. pushBandAlias binds the user ID as the push alias and, on
 * success, sets one tag chosen from the user type; it needs both a client ID and a cached user.
 * logout clears only the user, leaving the username and device ID stored.
 */
package com.qualedex.application.session;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.qualedex.application.K3Application;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.model.ShareUser;
import com.qualedex.application.model.User;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.SharedPreferencesUtils;

public class K3UserManager {

    private static final String TAG = "UserManager";
    private static final String KEY_USER = "user";
    private static final String KEY_USER_USERNAME = "user_username";
    private static final String KEY_USER_UDID = "user_udid";

    private static K3UserManager mInstance;
    private Context mContext;
    private User mUser;
    private String mUDID;
    /** 推送注册用户标识ID **/
    private String mPushClientID;
    private ShareUser mShareUser;
    private boolean address_is_readonly = false;

    /**
     * First call wins: the instance keeps the first context, and later calls return it unchanged.
     */
    public static K3UserManager init(Context context) {
        if (mInstance == null) {
            mInstance = new K3UserManager(context);
        }
        return mInstance;
    }

    private K3UserManager(Context context) {
        this.mContext = context;
        this.mUser = getCacheUser();
    }

    /**
     * The passed user, not mUser, is what gets serialized, and its mobile number is stored as the
     * username.
     */
    public void setUser(User user) {
        if (mUser == null) {
            mUser = new User();
        }
        mUser.copy(user);

        saveCacheUser(user);
        saveUsername(user.getMobile());
        K3Application.getInstance().getUserManager().pushBandAlias();
        AppController.sendUserInfoChangeBroadcast();
    }

    /**
     * Re-reads the preference whenever the field is null, for example after logout.
     */
    public User getUser() {
        if (mUser == null) {
            mUser = getCacheUser();
        }
        return mUser;
    }

    private User getCacheUser() {
        String json = SharedPreferencesUtils.getString(KEY_USER);
        return JSONUtils.parseObject(json, User.class);
    }

    private void saveCacheUser(User user) {
        SharedPreferencesUtils.putString(KEY_USER, JSONUtils.toJSONString(user));
    }

    public String getUsername() {
        return SharedPreferencesUtils.getString(KEY_USER_USERNAME);
    }

    private void saveUsername(String username) {
        SharedPreferencesUtils.putString(KEY_USER_USERNAME, username);
    }

    /**
     * Checks memory, then preferences, then uses a fixed default; the default is returned but not
     * saved.
     */
    public String getUDID() {
        if (TextUtils.isEmpty(mUDID)) {
            mUDID = SharedPreferencesUtils.getString(KEY_USER_UDID);
        }
        if (TextUtils.isEmpty(mUDID)) {
            mUDID = "defalut00000000";
        }
        return mUDID;
    }

    public void setUDID(String udid) {
        mUDID = udid;
        SharedPreferencesUtils.putString(KEY_USER_UDID, udid);
    }

    /**
     * 获取推送注册用户标识Id
     * @return clientId
     */
    public String getPushClientID() {
        return mPushClientID;
    }

    public void setPushClientID(String clientId) {
        mPushClientID = clientId;
    }

    /**
     * Uses the field directly rather than getUser, so after logout it stays false without
     * re-reading preferences.
     */
    public boolean isLogin() {
        return mUser != null && !TextUtils.isEmpty(mUser.getUser_id());
    }

    public void logout() {
        mUser = null;
        SharedPreferencesUtils.remove(KEY_USER);
    }

    /**
     * 绑定别名
     */
    public void pushBandAlias() {
        // Without a client ID, which handleBandAlias supplies, nothing is bound.
        if (TextUtils.isEmpty(mPushClientID)) {
            Logger.d(TAG, "个推还未注册 ClientID = null");
            return;
        }
        Logger.d(TAG, "个推注册成功 ClientID = " + mPushClientID);
        boolean bindResult = PushManager.getInstance().bindAlias(K3Application.getInstance(), getUser().getUser_id());
        Logger.d(TAG, "个推别名绑定:" + bindResult);
        if (bindResult) {
            String label;
            // Type 1, 0 and 3 get their own labels; every other value, including 2, gets the last
            // label.
            if (getUser().getType() == 1) {
                label = "supplier";
            } else if (getUser().getType() == 0) {
                label = "seller";
            } else if (getUser().getType() == 3) {
                label = "daifa";
            } else {
                label = "sheyin";
            }

            Tag[] tags = new Tag[1];
            for (int i = 0; i < 1; i++) {
                Tag tag = new Tag();
                tag.setName(label);
                tags[i] = tag;
            }
            // The current time in milliseconds serves as the serial number for this tag request.
            String sn = String.valueOf(System.currentTimeMillis());
            Logger.d(TAG, "个推标签绑定:" + PushManager.getInstance().setTag(K3Application.getInstance(), tags, sn));
        }
    }

    /**
     * 解除别名绑定
     */
    public void pushUnBandAlias() {
        // Does nothing when no user is cached.
        User user = getUser();
        if (user != null) {
            boolean bindResult = PushManager.getInstance().unBindAlias(K3Application.getInstance(), user.getUser_id(), false);
            Logger.d(TAG, "个推别名解除绑定:" + bindResult);
        }
    }

    public ShareUser getShareUser() {
        return mShareUser;
    }

    public void setShareUser(ShareUser shareUser) {
        this.mShareUser = shareUser;
    }

    public boolean isAddress_is_readonly() {
        return address_is_readonly;
    }

    public void setAddress_is_readonly(boolean address_is_readonly) {
        this.address_is_readonly = address_is_readonly;
    }
}
