/*
 * Ties a LocalBroadcastManager receiver to the activity's lifetime. onCreate registers a filter
 * made from the actions returned by broadcastFilter(). Each matching broadcast is logged and
 * passed to broadcastReceiver. onDestroy unregisters the receiver before calling super. A null
 * action list drops the receiver, so nothing is registered or unregistered.
 */
package com.qualedex.application.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qualedex.component.logger.Logger;

import java.util.List;

public abstract class BaseReceiverActivity extends BaseActivity {

    /**
     * Non-null from construction until register finds a null filter list or unregister runs; that
     * null state is what makes unregister skip.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d(TAG, "============onReceive action:" + intent.getAction());
            broadcastReceiver(context, intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregister();
        super.onDestroy();
    }

    private void register() {
        List<String> filterList = broadcastFilter();
        // Null and empty lists differ: an empty list still registers a filter with no actions, so
        // the receiver receives nothing but is later unregistered.
        if (filterList == null) {
            mBroadcastReceiver = null;
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        int size = filterList.size();
        for (int i = 0; i < size; i++) {
            intentFilter.addAction(filterList.get(i));
        }
        if (mBroadcastReceiver != null) {
            Logger.d(TAG, "============registerReceiver");
            LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    private void unregister() {
        if (mBroadcastReceiver != null) {
            Logger.d(TAG, "============unregisterReceiver");
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
            // Clearing the field makes any further unregister call do nothing.
            mBroadcastReceiver = null;
        }
    }

    /**
     * 订阅广播消息
     */
    protected abstract List<String> broadcastFilter();

    /**
     * 广播消息回调处理
     */
    protected abstract void broadcastReceiver(Context context, Intent intent);
}
