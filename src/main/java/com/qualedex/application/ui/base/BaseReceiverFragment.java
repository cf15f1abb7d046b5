/*
 * Passes app-local broadcasts for the actions from broadcastFilter() to broadcastReceiver, logging
 * each action first. Registration uses the host activity's LocalBroadcastManager. Unregister keeps
 * the receiver field, so a view recreated later registers the same receiver again. As a result,
 * unregistering in both onDestroyView and onDestroy sends the same receiver to unregisterReceiver
 * twice.
 */
package com.qualedex.application.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qualedex.component.logger.Logger;

import java.util.List;

/**
 * The receiver is registered when the view is created and unregistered in onDestroyView and
 * onDestroy.
 */
public abstract class BaseReceiverFragment extends BaseFragment {

    /**
     * Reused across view recreations; it becomes null only when broadcastFilter() returns null.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d(TAG, "==========onReceive action:" + intent.getAction());
            broadcastReceiver(context, intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        register();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        unregister();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        unregister();
        super.onDestroy();
    }

    private void register() {
        IntentFilter intentFilter = new IntentFilter();
        List<String> filterList = broadcastFilter();
        // Once the field is null, no later register call can register anything, even if
        // broadcastFilter() later returns actions.
        if (filterList == null) {
            mBroadcastReceiver = null;
            return;
        }

        int size = filterList.size();
        for (int i = 0; i < size; i++) {
            intentFilter.addAction(filterList.get(i));
        }
        if (mBroadcastReceiver != null) {
            Logger.d(TAG, "============registerReceiver");
            // Needs getActivity() to be non-null, which holds between onViewCreated and
            // onDestroyView.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    private void unregister() {
        if (mBroadcastReceiver != null) {
            Logger.d(TAG, "============unregisterReceiver");
            // The field is left set so onViewCreated can register the same receiver for a new
            // view.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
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
