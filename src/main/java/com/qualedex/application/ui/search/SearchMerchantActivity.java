/*
 * Drives a search entry screen: while the user types, throttled requests fetch suggestions into a
 * list, and when the field is empty the history, hot-keyword and popularity tag blocks show
 * instead. A keyword can come from the right button, a history tag, a keyword tag or a suggestion,
 * and each of these goes through clickStartSearchResultActivity. That method opens
 * MerchantSearchActivity, records the keyword in history and clears the field. History lives in
 * mHistoryKeyword and is mirrored as a JSON array in shared preferences under one key. It is read
 * on every onResume, rewritten on each save and removed by the delete button, while hot keywords
 * are requested once in initLoad.
 */
package com.qualedex.application.ui.search;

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

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.SearchTask;
import com.qualedex.application.model.Suggest;
import com.qualedex.application.ui.adapter.SearchSuggestAdapter;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.merchant.MerchantSearchActivity;
import com.qualedex.application.view.ActionBarEditTextLayout;
import com.qualedex.application.view.TagCloudFullView;
import com.qualedex.application.view.TagGridKeywordView;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SearchMerchantActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Preference key under which the history JSON array is stored and from which it is removed.
     */
    private static final String KEY_HISTORY_KEYWORD = "history_merchant_keyword";
    public static final String EXTRA_KEYWORD = "p_keyword";

    private ActionBarEditTextLayout mActionBarEditTextLayout;
    private LinearLayout layout_history;
    private TagCloudFullView rv_history;

    private LinearLayout layout_hot_keyword;
    private TagGridKeywordView tg_hot_keyword;

    private LinearLayout layout_popularity;
    private TagGridKeywordView tg_popularity;

    private RecyclerView mRecyclerView;

    private SearchSuggestAdapter mSearchSuggestAdapter;
    private LinearLayout layout_search_tags;
    private ImageView btn_delete;

    /**
     * Shared by load, save, delete and the history tag click; it may be null until a non-empty
     * preference is read or a keyword is saved, and history tag positions index into it.
     */
    private List<String> mHistoryKeyword;
    private List<String> mHotKeyword;

    private String mKeyword;
    /**
     * Time in ms of the last suggestion request sent by the watcher or the delayed runnable; it
     * starts at 0, so the first edit always passes the one-second check.
     */
    private long searchTime;
    /**
     * Posted on the action bar view for throttled edits; it reads the field when it runs rather
     * than the text at post time, so only the latest text is searched.
     */
    private final Runnable mSearchRunnable = new Runnable() {
        @Override
        public void run() {
            searchTime = System.currentTimeMillis();
            httpRequestSearch(mActionBarEditTextLayout.getEditText());
        }
    };

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {
        mKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);
    }

    @Override
    protected void initView() {
        mActionBarEditTextLayout = new ActionBarEditTextLayout(this);
        mActionBarEditTextLayout.setLeftImageIcon(R.mipmap.actionbar_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Confirms the typed text directly; empty text shows a toast instead of opening results.
        mActionBarEditTextLayout.setRightButton("\u786e\u5b9a", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String keyword = mActionBarEditTextLayout.getEditText();
                if (!TextUtils.isEmpty(keyword)) {
                    clickStartSearchResultActivity(keyword);
                } else {
                    showToast("\u8bf7\u8f93\u5165\u641c\u7d22\u5173\u952e\u5b57");
                }
            }
        });

        mActionBarEditTextLayout.setKeywordChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first change in each one-second window sends a request at once. A later
                // edit in that window is sent when the window ends, so the last text is the one
                // that counts.
                long time = System.currentTimeMillis();
                // Any pending delayed search is cancelled first, so at most one is ever queued.
                mActionBarEditTextLayout.removeCallbacks(mSearchRunnable);
                if (time - searchTime > 1000L) {
                    searchTime = time;
                    httpRequestSearch(s.toString());
                } else {
                    // Example: last send at 10000 ms and an edit at 10300 ms gives 300, not above
                    // 1000, so the runnable is posted 700 ms later and fires at 11000 ms.
                    mActionBarEditTextLayout.postDelayed(mSearchRunnable, 1000L - (time - searchTime));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setActionBarLayout(mActionBarEditTextLayout);
        setContentView(R.layout.activity_search);

        layout_search_tags = (LinearLayout) findViewById(R.id.layout_search_tags);
        btn_delete = (ImageView) findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(this);

        layout_history = (LinearLayout) findViewById(R.id.layout_history);
        rv_history = (TagCloudFullView) findViewById(R.id.rv_history);
        rv_history.setOnTagClickListener(new TagCloudFullView.OnTagClickListener() {

            @Override
            public void onTagClick(int position) {
                // position comes from the tag view filled from mHistoryKeyword in
                // loadHistoryKeyword, so both must keep the same order.
                String keyword = mHistoryKeyword.get(position);
                clickStartSearchResultActivity(keyword);
            }
        });

        layout_hot_keyword = (LinearLayout) findViewById(R.id.layout_hot_keyword);
        tg_hot_keyword = (TagGridKeywordView) findViewById(R.id.tg_hot_keyword);
        tg_hot_keyword.setOnTagClickListener(new TagGridKeywordView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String key) {
                clickStartSearchResultActivity(key);
            }
        });

        layout_popularity = (LinearLayout) findViewById(R.id.layout_popularity);
        tg_popularity = (TagGridKeywordView) findViewById(R.id.tg_popularity);
        tg_popularity.setOnTagClickListener(new TagGridKeywordView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String key) {
                clickStartSearchResultActivity(key);
            }
        });

        mSearchSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchSuggestAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The suggestion's name, not the typed text, becomes the searched keyword.
                Suggest suggest = mSearchSuggestAdapter.getItem(position);
                String keyword = suggest.getName();
                clickStartSearchResultActivity(keyword);
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mSearchSuggestAdapter);
    }

    @Override
    protected void initLoad() {
        // Both tag blocks start hidden; the hot block is shown again only by a non-empty
        // hot-keyword reply.
        layout_hot_keyword.setVisibility(View.GONE);
        layout_popularity.setVisibility(View.GONE);

        httpRequestHotKeyword();

        // A keyword passed in through EXTRA_KEYWORD is handed to
        // AppController.startSearchResultActivity straight away, after the hot-keyword request has
        // been sent.
        if(!TextUtils.isEmpty(mKeyword)){
            AppController.startSearchResultActivity(getActivity(), mKeyword);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // History is reloaded on each resume, so keywords saved just before leaving for the
        // results screen appear on return.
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
     * 点击开始搜索结果页面Activity
     *
     * @param keyword
     */
    private void clickStartSearchResultActivity(String keyword) {
        // The keyword travels under EXTRA_KEYWORD, the same key this screen reads in initData.
        Intent intent = new Intent(this, MerchantSearchActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        startActivity(intent);
        // History is saved after the start request. Clearing the text then fires onTextChanged,
        // which resets the view to the tag blocks, at once or when the one-second window ends.
        saveHistoryKeyword(keyword);
        mActionBarEditTextLayout.setEditText("");
    }

    /**
     * 热门关键词
     */
    private void httpRequestHotKeyword() {
        // Requests the hot keywords; the progress dialog opens in onStart and closes in onFinish,
        // so it spans the whole request.
        SearchTask.SearchKeywordTask task = new SearchTask.SearchKeywordTask();
        task.setCallback(new HttpResponseHandler<List<String>>() {

            @Override
            public void onStart() {
                super.onStart();

                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                dismissProgressDialog();
            }

            @Override
            public void onSuccess(List<String> set) {
                mHotKeyword = set;
                // A null or empty reply is still stored in mHotKeyword and keeps the block hidden.
                if (mHotKeyword != null && mHotKeyword.size() > 0) {
                    layout_hot_keyword.setVisibility(View.VISIBLE);
                    tg_hot_keyword.setSearchTagList(mHotKeyword);
                } else {
                    layout_hot_keyword.setVisibility(View.GONE);
                }
            }

            // A failed request is ignored, leaving the block hidden as initLoad set it.
            @Override
            public void onFailure(int errorNo, String errorMsg) {
            }
        });
        task.sendGet(this);
    }

    /**
     * 搜索关键词获取建议
     *
     * @param keyword
     */
    private void httpRequestSearch(String keyword) {
        // Empty text means the field was cleared: suggestions are dropped and the tag blocks
        // return, with no request sent.
        if (TextUtils.isEmpty(keyword)) {
            mSearchSuggestAdapter.getList().clear();
            mSearchSuggestAdapter.notifyDataSetChanged();

            layout_search_tags.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            layout_search_tags.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            // Each call sends its own request, and each reply replaces the whole suggestion list;
            // a failure leaves the previous list showing.
            SearchTask.SearchSuggestTask task = new SearchTask.SearchSuggestTask(keyword);
            task.setCallback(new HttpResponseHandler<List<Suggest>>() {
                @Override
                public void onSuccess(List<Suggest> list) {
                    mSearchSuggestAdapter.setList(list);
                    mSearchSuggestAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int errorNo, String errorMsg) {
                }
            });
            task.sendGet(this);
        }
    }

    /**
     * 加载历史搜索关键词
     */
    private void loadHistoryKeyword() {
        // The preference holds the JSON array of strings written by saveHistoryKeyword.
        String keyword = SharedPreferencesUtils.getString(KEY_HISTORY_KEYWORD);
        // When the preference is missing or empty, mHistoryKeyword keeps whatever it held before,
        // such as the list emptied by deleteHistoryKeyword.
        if (!TextUtils.isEmpty(keyword)) {
            mHistoryKeyword = JSONUtils.parseArray(keyword, String.class);
        }

        if (mHistoryKeyword != null && mHistoryKeyword.size() > 0) {
            rv_history.setSearchHistoryTagList(mHistoryKeyword);
            layout_history.setVisibility(View.VISIBLE);
        } else {
            layout_history.setVisibility(View.GONE);
        }
    }

    /**
     * 删除历史关键词
     */
    private void deleteHistoryKeyword() {
        // The in-memory list is emptied as well as the stored one, so the next onResume, which
        // finds no preference, still sees an empty list and keeps the block hidden.
        if (mHistoryKeyword != null) {
            mHistoryKeyword.clear();
        }
        SharedPreferencesUtils.remove(KEY_HISTORY_KEYWORD);
        layout_history.setVisibility(View.GONE);
    }

    /**
     * 添加历史搜索关键字
     *
     * @param keyword
     */
    private void saveHistoryKeyword(String keyword) {
        if (mHistoryKeyword == null) {
            mHistoryKeyword = new ArrayList<>();
        }
        // The new keyword is appended at the end before duplicates are removed.
        mHistoryKeyword.add(keyword);

        // 过滤重复，保留原有顺序
        LinkedHashSet<String> hashSet = new LinkedHashSet<>(mHistoryKeyword);
        // LinkedHashSet keeps the first occurrence, so a repeated keyword stays where it was: [a,
        // b, c] plus b becomes [a, b, c, b] and then [a, b, c].
        mHistoryKeyword.clear();
        mHistoryKeyword.addAll(hashSet);

        // Each call adds at most one entry, so dropping one oldest entry holds the list at 20: 20
        // entries plus a new keyword gives 21, and index 0 is removed.
        if (mHistoryKeyword.size() > 20) {
            mHistoryKeyword.remove(0);
        }
        // The whole list is serialised and replaces the stored value on every save.
        SharedPreferencesUtils.putString(KEY_HISTORY_KEYWORD, JSONUtils.toJSONString(mHistoryKeyword));
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Binds each string to a row whose root view is the TextView inflated from
     * adapter_history_item.
     */
    private class HistoryAdapter extends BaseRecyclerAdapter<String> {

        public HistoryAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String item) {
            TextView textView = (TextView) holder.getConvertView();
            textView.setText(item);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_history_item;
        }
    }
}
