/*
 * Shows locally stored messages of one kind, picked by the integer passed to newInstance and
 * handed to MessageDbHelper.getMsg. The type travels through the fragment arguments and is read
 * back in initData. initLoad then registers a ContentObserver on MessageColumn.MESSAGE_URI and
 * loads once, and every later change notification reloads the whole list through setData. Tapping
 * a row marks the entry read and opens either its URL or a plain title-and-content screen.
 */
package com.qualedex.application.ui.message;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.db.MessageColumn;
import com.qualedex.application.db.MessageDbHelper;
import com.qualedex.application.db.MessageEntry;
import com.qualedex.application.ui.adapter.MessageAdapter;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.widget.recyclerview.LinearItemDecoration;

import java.util.List;

public class MessageFragment extends BaseListFragment<MessageEntry> {

    /**
     * These values are stored under the "type" argument and passed unchanged to
     * MessageDbHelper.getMsg to choose which messages are listed.
     */
    public static final int TYPE_READ = 0;
    public static final int TYPE_READED = 1;

    private int mType;
    private ContentObserver mContentObserver;

    public static MessageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new MessageAdapter(getLifecycleActivity());
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mType = bundle.getInt("type");
    }

    @Override
    protected void initView() {
        super.initView();
        // With both gestures off, the content observer registered in initLoad is what reloads the
        // list after the first load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        //添加表格线
        int spacingInPixels = 8;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        final LinearItemDecoration itemDecoration = new LinearItemDecoration(getLifecycleActivity(), RecyclerView.VERTICAL, spacingInPixels);
        recyclerView.addItemDecoration(itemDecoration);

        statusLayout.setEmptyView(K3Utils.getEmptyView(getLifecycleActivity(), "暂无消息", null, null));
    }

    @Override
    protected void initLoad() {
        registerObserver();
        setData();
    }

    private void registerObserver() {
        // The no-argument Handler binds to the looper of the thread running initLoad, so onChange
        // and the database reload it triggers run on that thread.
        mContentObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                setData();
            }
        };

        ContentResolver contentResolver = getLifecycleActivity().getContentResolver();
        // Passing true also reports changes to URIs beneath MESSAGE_URI, not only to MESSAGE_URI
        // itself.
        contentResolver.registerContentObserver(MessageColumn.MESSAGE_URI, true, mContentObserver);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further onChange callbacks from reloading a
        // fragment that is being destroyed.
        ContentResolver contentResolver = getLifecycleActivity().getContentResolver();
        contentResolver.unregisterContentObserver(mContentObserver);
        super.onDestroy();
    }

    @Override
    protected void onListPullLoad(int pageIndex) {
        setData();
    }

    public void setData() {
        List<MessageEntry> messageEntries = MessageDbHelper.getMsg(getLifecycleActivity(), mType);
        // The whole list comes from one query, so its size is passed as the total count.
        onListPullLoadSuccess(messageEntries, messageEntries.size());
    }

    @Override
    public void onItemClick(View view, int position) {
        MessageEntry entry = mRecyclerAdapter.getItem(position);
        // The entry is marked read before navigating; a null or empty URL opens the detail screen
        // with title and content, and any other URL opens the web view with an empty title.
        MessageDbHelper.readsMsg(entry);

        if (TextUtils.isEmpty(entry.getUrl())) {
            AppController.startCommonDetailActivity(getLifecycleActivity(), entry.getTitle(), entry.getContent());
        } else {
            AppController.startWebViewActivity(getLifecycleActivity(), "", entry.getUrl());
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {

    }
}
