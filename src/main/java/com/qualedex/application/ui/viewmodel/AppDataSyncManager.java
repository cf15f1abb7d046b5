/*
 * Relays user and product change events between screens and modules through one shared instance.
 * Components register a listener with the add methods, which skip null and duplicates. Any code
 * can then call a send method, which loops over the matching list and calls each listener directly
 * on the caller's thread, in registration order. User and product listeners live in two separate
 * lists, so each broadcast reaches only one kind.
 */
package com.qualedex.application.ui.viewmodel;

import com.qualedex.application.model.Product;
import com.qualedex.application.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel - 实现跨页面跨模块数据同步(变更通知)
 */
public class AppDataSyncManager {

    /**
     * Marked volatile so that the double-checked lock in Instance never hands out a reference to
     * an object whose construction is not yet visible.
     */
    private volatile static AppDataSyncManager mInstance;

    // 用户登录数据更改监听器
    private List<OnUserInfoExtUpdateListener> mOnUserInfoExtUpdateListeners = new ArrayList<>();

    // 商品数据更改监听器
    private List<OnProductExtUpdateListener> mOnProductExtUpdateListeners = new ArrayList<>();


    private AppDataSyncManager() {
    }

    public static AppDataSyncManager Instance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from creating two instances.
        if (null == mInstance) {
            synchronized (AppDataSyncManager.class) {
                if (null == mInstance) {
                    mInstance = new AppDataSyncManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Every registered user listener receives the same flag. With no listeners the call does
     * nothing.
     */
    public void sendUserLoginStatusChangeBroadcast(boolean currentLoginState) {
        for (OnUserInfoExtUpdateListener loginFilterListener : mOnUserInfoExtUpdateListeners) {
            loginFilterListener.onLoginStatusChange(currentLoginState);
        }
    }

    public void sendUserInfoUpdateBroadcast(User user) {
        for (OnUserInfoExtUpdateListener loginFilterListener : mOnUserInfoExtUpdateListeners) {
            loginFilterListener.onLoginUserInfoExtChange(user);
        }
    }

    public void sendProductAddBroadcast(Product product) {
        for (OnProductExtUpdateListener productFollowListener : mOnProductExtUpdateListeners) {
            productFollowListener.onProductAdd(product);
        }
    }

    public void sendProductRemoveBroadcast(Product product) {
        for (OnProductExtUpdateListener productFollowListener : mOnProductExtUpdateListeners) {
            productFollowListener.onProductRemove(product);
        }
    }

    public void sendProductUpdateBroadcast(Product product) {
        for (OnProductExtUpdateListener productFollowListener : mOnProductExtUpdateListeners) {
            productFollowListener.onProductUpdate(product);
        }
    }

    /**
     * The follow-state string is handed to each listener unchanged. The manager does not read or
     * check it.
     */
    public void sendProductFollowStateBroadcast(String followState) {
        for (OnProductExtUpdateListener productFollowListener : mOnProductExtUpdateListeners) {
            productFollowListener.onProductFollowStateUpdate(followState);
        }
    }

    public void addUserInfoUpdateListener(OnUserInfoExtUpdateListener listener) {
        if (listener == null) {
            return;
        }
        // contains compares with equals, so adding the same listener twice still gives one
        // notification per broadcast.
        if (!mOnUserInfoExtUpdateListeners.contains(listener)) {
            mOnUserInfoExtUpdateListeners.add(listener);
        }
    }

    public void removeUserInfoUpdateListener(OnUserInfoExtUpdateListener listener) {
        if (listener == null) {
            return;
        }
        // Removing a listener that was never added leaves the list unchanged.
        mOnUserInfoExtUpdateListeners.remove(listener);
    }

    public void addProductChangeListener(OnProductExtUpdateListener listener) {
        if (listener == null) {
            return;
        }
        if (!mOnProductExtUpdateListeners.contains(listener)) {
            mOnProductExtUpdateListeners.add(listener);
        }
    }

    public void removeProductChangeListener(OnProductExtUpdateListener listener) {
        if (listener == null) {
            return;
        }
        mOnProductExtUpdateListeners.remove(listener);
    }
}
