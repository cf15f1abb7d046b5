/*
 * Sets up the app process and tracks its activities. onCreate initialises the UI,
 * shared-preferences and HTTP utilities and sets the default pull-to-refresh header and footer. It
 * then creates the four session managers and registers itself for activity lifecycle callbacks.
 * The instance is published in a static field, so other code reaches the managers through
 * getInstance and the getters; before onCreate runs, getInstance returns null. The lifecycle
 * callbacks keep a list of live activities in creation order and a current-activity pointer, which
 * exit and getCurrentActivity read. isNewVersion compares the installed version code with the one
 * kept in shared preferences.
 */
package com.qualedex.application;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.session.K3MessageHandleManager;
import com.qualedex.application.session.K3ProductManager;
import com.qualedex.application.session.K3SettingConfigManager;
import com.qualedex.application.session.K3UserManager;
import com.qualedex.component.network.HttpRequestClient;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.qualedex.component.utils.UIUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the libraries and the session managers, and keeps the open activities.
 */
public class K3Application extends Application implements Application.ActivityLifecycleCallbacks {

    private static final String KEY_VERSION_CODE = "app_version_code";

    /**
     * Static so any code in the process can reach the application; assigned once, in onCreate.
     */
    private static K3Application mInstance;
    /**
     * Live activities in the order they were created, so the last element is the newest one still
     * alive.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrentActivity;
    private K3UserManager mUserManager;
    private K3SettingConfigManager mSettingConfigManager;
    private K3ProductManager mProductManager;
    private K3MessageHandleManager mMessageHandleManager;

    public static K3Application getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other step, so any code run from the init calls below that calls
        // getInstance gets this object rather than null.
        mInstance = this;
        UIUtils.init(this);
        SharedPreferencesUtils.init(this);
        HttpRequestClient.init(this);
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // Each manager's init receives this application, and the returned instances back the
        // getters below.
        mUserManager = K3UserManager.init(this);
        mSettingConfigManager = K3SettingConfigManager.init(this);
        mProductManager = K3ProductManager.init(this);
        mMessageHandleManager = K3MessageHandleManager.init(this);
        // Registered last, so activity tracking starts only once every manager exists.
        registerActivityLifecycleCallbacks(this);
    }

    public K3UserManager getUserManager() {
        return mUserManager;
    }

    public K3SettingConfigManager getSettingConfigManager() {
        return mSettingConfigManager;
    }

    public K3ProductManager getProductManager() {
        return mProductManager;
    }

    public K3MessageHandleManager getMessageHandleManager() {
        return mMessageHandleManager;
    }

    /**
     * The activity in front, or the last one opened; null when none is open.
     */
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void logout() {
        // The steps run in a fixed order: the user manager's alias call, then its logout, then the
        // login broadcast.
        mUserManager.pushUnBandAlias();
        mUserManager.logout();
        AppController.sendLoginBroadcast();
    }

    /**
     * Closes every open activity.
     */
    public void exit() {
        // Iterates over a copy because finishing an activity can lead to onActivityDestroyed
        // removing it from mActivities while the loop runs.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }

    /**
     * True on the first run of this version code.
     */
    public boolean isNewVersion() {
        int versionCode;
        try {
            // If the app's own package is not found, the method reports the version as not new.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // An equal stored code means this version already ran. Otherwise the new code is stored,
        // so later calls return false. For example, with 12 stored and 13 installed, the first
        // call stores 13 and returns true, and the next call sees 13 == 13 and returns false.
        if (SharedPreferencesUtils.getInt(KEY_VERSION_CODE) == versionCode) {
            return false;
        }
        SharedPreferencesUtils.putInt(KEY_VERSION_CODE, versionCode);
        return true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A newly created activity becomes current at once, before it is resumed.
        mActivities.add(activity);
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resumed activity becomes current even if it was created earlier, for example when the
        // user returns to it.
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
        if (mCurrentActivity == activity) {
            // This runs only when the destroyed activity was current. The pointer falls back to
            // the newest live activity, or to null when none remain. For example, with [A, B, C]
            // and C current, destroying C makes B current.
            mCurrentActivity = mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }
    }
}
