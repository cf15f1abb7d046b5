/*
 * Lazily created, process-wide singleton that fans out login, user-profile, merchant and product
 * change events to registered listeners. It keeps three separate listener lists. The add methods
 * ignore null and already-registered listeners, and the remove methods ignore null. Each send
 * method calls the matching callback on every listener in its list, in registration order,
 * synchronously on the caller's thread. The lists hold strong references for the singleton's
 * lifetime, so a listener stays reachable and keeps receiving events until it is removed
 * explicitly.
 */
package com.qualedex.myapplication.ui.viewmodel;

import com.qualedex.myapplication.model.Merchant;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.model.User;

import java.util.ArrayList;
import java.util.List;

public class AppDataSyncManager {
    /**
     * volatile makes the double-checked locking in Instance() work: another thread can never
     * observe a reference to a partly constructed object.
     */
    private static volatile AppDataSyncManager mInstance;

    /**
     * The add methods keep each list free of nulls and duplicates, so a listener gets exactly one
     * callback per broadcast.
     */
    private List<OnUserInfoExtUpdateListener> mOnUserInfoExtUpdateListeners;
    private List<OnMerchantChangeListener> mOnMerchantChangeListeners;
    private List<OnProductChangeListener> mOnProductChangeListeners;

    private AppDataSyncManager() {
        mOnUserInfoExtUpdateListeners = new ArrayList<>();
        mOnMerchantChangeListeners = new ArrayList<>();
        mOnProductChangeListeners = new ArrayList<>();
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating an instance.
     */
    public static AppDataSyncManager Instance() {
        if (mInstance == null) {
            synchronized (AppDataSyncManager.class) {
                if (mInstance == null) {
                    mInstance = new AppDataSyncManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Send broadcast of login status change
     */
    public void sendUserLoginStatusChangeBroadcast(boolean login) {
        // Listeners should not register or unregister from inside a callback: changing the list
        // during this for-each loop can throw ConcurrentModificationException.
        for (OnUserInfoExtUpdateListener listener : mOnUserInfoExtUpdateListeners) {
            listener.onLoginStatusChange(login);
        }
    }

    /**
     * Send broadcast of login user profile ext
     */
    public void sendUserInfoUpdateBroadcast(User userEntity) {
        // userEntity is passed as given, null included, to every listener.
        for (OnUserInfoExtUpdateListener listener : mOnUserInfoExtUpdateListeners) {
            listener.onLoginUserInfoExtChange(userEntity);
        }
    }

    /**
     * Send broadcast of merchant add
     */
    public void sendMerchantAddBroadcast(Merchant merchantEntity) {
        // With no registered listeners, the broadcast is simply a no-op.
        for (OnMerchantChangeListener listener : mOnMerchantChangeListeners) {
            listener.onMerchantAdd(merchantEntity);
        }
    }

    /**
     * Send broadcast of merchant remove
     */
    public void sendMerchantRemoveBroadcast(Merchant merchantEntity) {
        for (OnMerchantChangeListener listener : mOnMerchantChangeListeners) {
            listener.onMerchantRemove(merchantEntity);
        }
    }

    /**
     * Send broadcast of merchant update
     */
    public void sendMerchantUpdateBroadcast(Merchant merchantEntity) {
        for (OnMerchantChangeListener listener : mOnMerchantChangeListeners) {
            listener.onMerchantUpdate(merchantEntity);
        }
    }

    /**
     * Send broadcast of product add
     */
    public void sendProductAddBroadcast(Product productEntity) {
        for (OnProductChangeListener listener : mOnProductChangeListeners) {
            listener.onProductAdd(productEntity);
        }
    }

    /**
     * Send broadcast of product remove
     */
    public void sendProductRemoveBroadcast(Product productEntity) {
        for (OnProductChangeListener listener : mOnProductChangeListeners) {
            listener.onProductRemove(productEntity);
        }
    }

    /**
     * Send broadcast of product update
     */
    public void sendProductUpdateBroadcast(Product productEntity) {
        for (OnProductChangeListener listener : mOnProductChangeListeners) {
            listener.onProductUpdate(productEntity);
        }
    }

    /**
     * Add listener for user info update
     */
    public void addUserInfoUpdateListener(OnUserInfoExtUpdateListener listener) {
        if (listener == null)
            return;
        // contains compares with equals, so registering the same listener twice leaves one entry
        // and one callback per event.
        if (!mOnUserInfoExtUpdateListeners.contains(listener)) {
            mOnUserInfoExtUpdateListeners.add(listener);
        }
    }

    /**
     * Remove listener for user info update
     */
    public void removeUserInfoUpdateListener(OnUserInfoExtUpdateListener listener) {
        if (listener == null)
            return;
        // Removes the first equal entry; a listener that was never added is silently ignored.
        mOnUserInfoExtUpdateListeners.remove(listener);
    }

    /**
     * Add listener for merchant change
     */
    public void addMerchantChangeListener(OnMerchantChangeListener listener) {
        if (listener == null)
            return;
        // Same duplicate rule as the user listeners.
        if (!mOnMerchantChangeListeners.contains(listener)) {
            mOnMerchantChangeListeners.add(listener);
        }
    }

    /**
     * Remove listener for merchant change
     */
    public void removeMerchantChangeListener(OnMerchantChangeListener listener) {
        if (listener == null)
            return;
        // Unregistering is the only way a merchant listener leaves the list.
        mOnMerchantChangeListeners.remove(listener);
    }

    /**
     * Add listener for product change
     */
    public void addProductChangeListener(OnProductChangeListener listener) {
        if (listener == null)
            return;
        if (!mOnProductChangeListeners.contains(listener)) {
            // Same duplicate rule as the other lists.
            mOnProductChangeListeners.add(listener);
        }
    }

    /**
     * Remove listener for product change
     */
    public void removeProductChangeListener(OnProductChangeListener listener) {
        if (listener == null)
            return;
        // A product listener that is never removed keeps receiving product broadcasts.
        mOnProductChangeListeners.remove(listener);
    }
}
