/*
 * Provides a merchant keyword search page. Each change in the action bar text field requests
 * suggestions, and an empty field hides the suggestion list and shows the tag sections again.
 * Keywords from typing, history, hot tags, popularity tags or suggestions all go through
 * clickStartSearchResultActivity. That method opens MerchantSearchActivity with the keyword,
 * records it in history and clears the field. History is kept in SharedPreferences as one JSON
 * string array, is reloaded on every onResume and is capped at 20 entries. Hot keywords load once
 * in initLoad.
 */
package com.qualedex.myapplication.ui.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.SearchTask;
import com.qualedex.myapplication.model.Suggest;
import com.qualedex.myapplication.ui.adapter.SearchSuggestAdapter;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.base.BaseActivity;
import com.qualedex.myapplication.ui.merchant.MerchantSearchActivity;
import com.qualedex.myapplication.view.ActionBarEditTextLayout;
import com.qualedex.myapplication.view.TagCloudFullView;
import com.qualedex.myapplication.view.TagGridKeywordView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SearchMerchantActivity extends BaseActivity implements View.OnClickListener {

    /**
     * SharedPreferences key whose value is the JSON array of past keywords.
     */
    private static final String KEY_HISTORY_KEYWORD = "history_merchant_keyword";

    /**
     * Extra used both to read the starting keyword from this activity's Intent and to pass the
     * chosen keyword to MerchantSearchActivity.
     */
    public static final String EXTRA_KEYWORD = "p_keyword";

    private String mKeyword;

    private LinearLayout layout_search_tags;
    private ImageView btn_delete;

    private RecyclerView mRecyclerView;
    private SearchSuggestAdapter mSearchSuggestAdapter;

    private LinearLayout layout_history;
    private TagCloudFullView rv_history;

    private LinearLayout layout_hot_keyword;
    private TagGridKeywordView tg_hot_keyword;

    private LinearLayout layout_popularity;
    private TagGridKeywordView tg_popularity;

    private ActionBarEditTextLayout mActionBarEditTextLayout;

    /**
     * Null until history is loaded or first saved. Tag positions from rv_history index into this
     * list, so it must be the same list passed to setSearchHistoryTagList.
     */
    private List<String> mHistoryKeyword;

    private List<String> mHotKeyword;

    @Override
    protected void initData() {
        mKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);
    }

    @Override
    protected void initView() {
        // The action bar is built in code and set before setContentView inflates the body.
        mActionBarEditTextLayout = new ActionBarEditTextLayout(this);
        mActionBarEditTextLayout.setLeftImageIcon(R.drawable.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBarEditTextLayout.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast instead of starting a search.
                String key = mActionBarEditTextLayout.getEditText();
                if (!TextUtils.isEmpty(key)) {
                    clickStartSearchResultActivity(key);
                } else {
                    showToast("请输入搜索关键字");
                }
            }
        });
        mActionBarEditTextLayout.setKeywordChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // No delay or cancellation is applied: every text change sends its own suggestion
                // request, and each response replaces the list.
                String keyword = s.toString();
                httpRequestSearch(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setActionBarLayout(mActionBarEditTextLayout);

        setContentView(R.layout.activity_search);

        layout_search_tags = findViewById(R.id.layout_search_tags);

        btn_delete = findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(this);

        layout_history = findViewById(R.id.layout_history);

        rv_history = findViewById(R.id.rv_history);
        rv_history.setOnTagClickListener(new TagCloudFullView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // The position maps into mHistoryKeyword, in the same order the tags were handed
                // to rv_history.
                String keyword = mHistoryKeyword.get(position);
                clickStartSearchResultActivity(keyword);
            }
        });

        layout_hot_keyword = findViewById(R.id.layout_hot_keyword);
        tg_hot_keyword = findViewById(R.id.tg_hot_keyword);
        tg_hot_keyword.setOnTagClickListener(new TagGridKeywordView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String keyword) {
                clickStartSearchResultActivity(keyword);
            }
        });

        layout_popularity = findViewById(R.id.layout_popularity);
        tg_popularity = findViewById(R.id.tg_popularity);
        tg_popularity.setOnTagClickListener(new TagGridKeywordView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String keyword) {
                clickStartSearchResultActivity(keyword);
            }
        });

        mSearchSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchSuggestAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The suggestion's name becomes the search keyword and is saved to history like
                // any typed one.
                Suggest suggest = mSearchSuggestAdapter.getItem(position);
                String keyword = suggest.getName();
                clickStartSearchResultActivity(keyword);
            }
        });

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mSearchSuggestAdapter);
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initLoad() {
        // Both tag sections start hidden. The hot section becomes visible only when its request
        // returns a non-empty list.
        layout_hot_keyword.setVisibility(View.GONE);
        layout_popularity.setVisibility(View.GONE);

        // 请求热搜
        httpRequestHotKeyword();

        // A keyword passed in the Intent goes straight to AppController's result screen and is not
        // recorded in history.
        if (!TextUtils.isEmpty(mKeyword)) {
            AppController.startSearchResultActivity(getActivity(), mKeyword);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up keywords saved just before a result screen opened.
        loadHistoryKeyword();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                deleteHistoryKeyword();
                break;
        }
    }

    /**
     * Opens the result screen first, then saves the keyword and clears the field, so the page is
     * reset when the user comes back.
     */
    private void clickStartSearchResultActivity(String keyword) {
        Intent intent = new Intent(SearchMerchantActivity.this, MerchantSearchActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        startActivity(intent);

        saveHistoryKeyword(keyword);
        mActionBarEditTextLayout.setEditText("");
    }

    /**
     * 热搜词请求
     */
    private void httpRequestHotKeyword() {

        SearchTask.SearchKeywordTask task = new SearchTask.SearchKeywordTask();
        task.setCallback(new HttpResponseHandler<List<String>>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog covers the hot-keyword request from onStart to onFinish.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(List<String> data) {
                mHotKeyword = data;
                // A null or empty response keeps the hot section hidden.
                if (mHotKeyword != null && mHotKeyword.size() > 0) {
                    layout_hot_keyword.setVisibility(View.VISIBLE);
                    tg_hot_keyword.setSearchTagList(mHotKeyword);
                } else {
                    layout_hot_keyword.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
        task.sendPost(this);
    }

    private void httpRequestSearch(String keyword) {

        // An empty keyword clears the suggestions, shows the tag sections and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            mSearchSuggestAdapter.getList().clear();
            mSearchSuggestAdapter.notifyDataSetChanged();

            layout_search_tags.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;

        } else {
            layout_search_tags.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        SearchTask.SearchSuggestTask task = new SearchTask.SearchSuggestTask(keyword);
        task.setCallback(new HttpResponseHandler<List<Suggest>>() {

            @Override
            public void onSuccess(List<Suggest> data) {
                // Each response replaces the whole suggestion list rather than adding to it.
                mSearchSuggestAdapter.setList(data);
                mSearchSuggestAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
        task.sendPost(this);
    }

    /**
     * 加载搜索记录
     */
    private void loadHistoryKeyword() {
        String data = SharedPreferencesUtils.getString(KEY_HISTORY_KEYWORD);
        // When nothing is stored, mHistoryKeyword keeps its current value, which may be null or a
        // list cleared by deleteHistoryKeyword.
        if (!TextUtils.isEmpty(data)) {
            mHistoryKeyword = JSONUtils.parseArray(data, String.class);
        }
        if (mHistoryKeyword != null && mHistoryKeyword.size() > 0) {
            rv_history.setSearchHistoryTagList(mHistoryKeyword);
            layout_history.setVisibility(View.VISIBLE);
        } else {
            layout_history.setVisibility(View.GONE);
        }
    }

    /**
     * 删除搜索记录
     */
    private void deleteHistoryKeyword() {
        // The list is emptied in place, and removing the stored key means the next
        // loadHistoryKeyword finds no data and keeps the section hidden.
        if (mHistoryKeyword != null) {
            mHistoryKeyword.clear();
        }
        SharedPreferencesUtils.remove(KEY_HISTORY_KEYWORD);
        layout_history.setVisibility(View.GONE);
    }

    /**
     * 保存搜索记录
     *
     * @param keyword 搜索关键词
     */
    private void saveHistoryKeyword(String keyword) {
        if (mHistoryKeyword == null) {
            mHistoryKeyword = new ArrayList<>();
        }
        // Adds the keyword, then removes duplicates through a LinkedHashSet, which keeps insertion
        // order, so the stored order runs from oldest to newest and a repeated keyword keeps its
        // place.
        mHistoryKeyword.add(keyword);
        // For example, [a, b, c] plus "b" becomes [a, b, c, b] and then [a, b, c], because the set
        // keeps the first occurrence.
        LinkedHashSet<String> hashSet = new LinkedHashSet<>(mHistoryKeyword);
        mHistoryKeyword.clear();
        mHistoryKeyword.addAll(hashSet);
        // Caps the history at 20 by dropping the oldest entries.
        while (mHistoryKeyword.size() > 20) {
            mHistoryKeyword.remove(0);
        }
        // The whole list is written back each time as a JSON array string, such as ["a","b","c"].
        SharedPreferencesUtils.putString(KEY_HISTORY_KEYWORD, JSONUtils.toJSONString(mHistoryKeyword));
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Binds each string to the item's root view, which the adapter_history_item layout must make a
     * TextView or the cast fails.
     */
    private class HistoryAdapter extends BaseRecyclerAdapter<String> {

        public HistoryAdapter(Context context) {
            super(context);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_history_item;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String data) {
            TextView textView = (TextView) holder.getConvertView();
            textView.setText(data);
        }
    }
}
