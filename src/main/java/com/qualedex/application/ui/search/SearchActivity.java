/*
 * Runs the keyword search screen. Each edit in the action bar field requests suggestions, and an
 * empty field shows the hot keyword grid and saved history instead. Searches from the search
 * button, a history tag, a hot keyword or a suggestion all go through
 * clickStartSearchResultActivity. That method opens the result screen, adds the keyword to history
 * and empties the field. History lives in mHistoryKeyword and is mirrored as a JSON array in
 * shared preferences, and onResume reloads it so the tag cloud matches what was stored.
 */
package com.qualedex.application.ui.search;

import android.content.Context;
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
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.SearchTask;
import com.qualedex.application.model.Suggest;
import com.qualedex.application.ui.adapter.SearchSuggestAdapter;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.view.ActionBarEditTextLayout;
import com.qualedex.application.view.TagCloudFullView;
import com.qualedex.application.view.TagGridKeywordView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra holding a keyword; when it is present, initLoad opens the result screen at
     * once.
     */
    public static final String EXTRA_KEYWORD = "p_keyword";
    private static final String KEY_HISTORY_KEYWORD = "history_keyword";

    private LinearLayout layout_search_tags;
    private LinearLayout layout_history;
    private LinearLayout layout_hot_keyword;
    private TagCloudFullView rv_history;
    private ImageView btn_delete;
    private TagGridKeywordView tg_hot_keyword;

    private ActionBarEditTextLayout mActionBarEditTextLayout;
    private RecyclerView mSearchRecyclerView;
    private SearchSuggestAdapter mSearchSuggestAdapter;
    private List<String> mHotKeyword;
    /**
     * Kept oldest first; its indexes match the tags shown in rv_history, so a tag click position
     * maps straight into it.
     */
    private List<String> mHistoryKeyword;
    private String mKeyword;

    @Override
    protected void initData() {
        // May be null when the extra is absent; initLoad tests it with TextUtils.isEmpty.
        mKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    protected void initActionBar() {
        mActionBarEditTextLayout = new ActionBarEditTextLayout(this);
        mActionBarEditTextLayout.setLeftImageIcon(R.drawable.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // An empty field shows a toast instead of starting a search, so empty keywords from this
        // button never reach the history.
        mActionBarEditTextLayout.setRightButton("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mActionBarEditTextLayout.getEditText();
                if (!TextUtils.isEmpty(keyword)) {
                    clickStartSearchResultActivity(keyword);
                } else {
                    showToast("请输入搜索关键字");
                }
            }
        });
        // Every edit calls httpRequestSearch through the watcher, which switches between the tags
        // panel and the suggestion list.
        mActionBarEditTextLayout.setKeywordChangedListener(watcher);
        setActionBarLayout(mActionBarEditTextLayout);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_search);
        initActionBar();

        layout_search_tags = (LinearLayout) findViewById(R.id.layout_search_tags);
        layout_history = (LinearLayout) findViewById(R.id.layout_history);
        btn_delete = (ImageView) findViewById(R.id.btn_delete);
        btn_delete.setOnClickListener(this);
        rv_history = (TagCloudFullView) findViewById(R.id.rv_history);
        rv_history.setOnTagClickListener(new TagCloudFullView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // The position indexes mHistoryKeyword, the same list handed to rv_history in
                // loadHistoryKeyword.
                String keyword = mHistoryKeyword.get(position);
                // Logs where the search came from; clickStartSearchResultActivity then logs its
                // own event, so each tag click records two events.
                AnalyticsUtils.onEvent(getActivity(), "searchgood", "历史记录搜索");
                clickStartSearchResultActivity(keyword);
            }
        });

        layout_hot_keyword = (LinearLayout) findViewById(R.id.layout_hot_keyword);
        tg_hot_keyword = (TagGridKeywordView) findViewById(R.id.tg_hot_keyword);
        tg_hot_keyword.setOnTagClickListener(new TagGridKeywordView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String tag) {
                AnalyticsUtils.onEvent(getActivity(), "searchgood", "搜索关键词");
                clickStartSearchResultActivity(tag);
            }
        });

        mSearchSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchSuggestAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                AnalyticsUtils.onEvent(getActivity(), "searchgood", "推荐搜索");
                Suggest suggest = mSearchSuggestAdapter.getItem(position);
                String keyword = suggest.getName();
                clickStartSearchResultActivity(keyword);
            }
        });
        mSearchRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mSearchRecyclerView.setAdapter(mSearchSuggestAdapter);
    }

    @Override
    protected void initLoad() {
        // Stays hidden until the hot keyword request returns a non-empty list.
        layout_hot_keyword.setVisibility(View.GONE);
        httpRequestHotKeyword();

        if (!TextUtils.isEmpty(mKeyword)) {
            // Opens the result screen directly instead of going through
            // clickStartSearchResultActivity, so this keyword is not added to history.
            AppController.startSearchResultActivity(getActivity(), mKeyword);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume so history saved during an earlier search shows up when the user
        // comes back.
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
     * 进入搜索结果页面，并保存历史搜索
     *
     * @param keyword
     */
    private void clickStartSearchResultActivity(String keyword) {
        AnalyticsUtils.onEvent(getActivity(), "searchgood", "直接搜");
        AppController.startSearchResultActivity(getActivity(), keyword);
        // Saving here covers every search started on this screen, but not the keyword passed in
        // the intent extra.
        saveHistoryKeyword(keyword);
        mActionBarEditTextLayout.setEditText("");
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Fetches the hot keyword list and shows a progress dialog between onStart and onFinish; on
     * failure the section stays hidden because onFailure does nothing.
     */
    private void httpRequestHotKeyword() {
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
            public void onSuccess(List<String> data) {
                mHotKeyword = data;
                // A null or empty result hides the section; for example, an empty list sets it to
                // GONE.
                if (mHotKeyword != null && mHotKeyword.size() > 0) {
                    layout_hot_keyword.setVisibility(View.VISIBLE);
                    tg_hot_keyword.setSearchTagList(mHotKeyword);
                } else {
                    layout_hot_keyword.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
        task.sendPost(this);
    }

    /**
     * Called on every text change: an empty string empties the suggestion adapter and brings back
     * the tags panel, while any other text hides the tags and requests suggestions for that
     * keyword.
     */
    private void httpRequestSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            mSearchSuggestAdapter.getList().clear();
            mSearchSuggestAdapter.notifyDataSetChanged();
            layout_search_tags.setVisibility(View.VISIBLE);
            mSearchRecyclerView.setVisibility(View.GONE);
        } else {
            layout_search_tags.setVisibility(View.GONE);
            mSearchRecyclerView.setVisibility(View.VISIBLE);

            SearchTask.SearchSuggestTask task = new SearchTask.SearchSuggestTask(keyword);
            task.setCallback(new HttpResponseHandler<List<Suggest>>() {
                @Override
                public void onSuccess(List<Suggest> data) {
                    // Replaces the whole suggestion list with this response.
                    mSearchSuggestAdapter.setList(data);
                    mSearchSuggestAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                }
            });
            task.sendPost(this);
        }
    }


    private void loadHistoryKeyword() {
        // read saved history from shared preferences
        String json = SharedPreferencesUtils.getString(KEY_HISTORY_KEYWORD);
        if (!TextUtils.isEmpty(json)) {
            // Parsed only when something is stored; otherwise the in-memory list keeps what it
            // held, such as the emptied list left by deleteHistoryKeyword.
            mHistoryKeyword = JSONUtils.parseArray(json, String.class);
        }
        if (mHistoryKeyword != null && mHistoryKeyword.size() > 0) {
            rv_history.setSearchHistoryTagList(mHistoryKeyword);
            layout_history.setVisibility(View.VISIBLE);
        } else {
            layout_history.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the in-memory list in place and removes the stored key, so the next
     * loadHistoryKeyword finds nothing and keeps the section hidden.
     */
    private void deleteHistoryKeyword() {
        if (mHistoryKeyword != null) {
            mHistoryKeyword.clear();
        }
        SharedPreferencesUtils.remove(KEY_HISTORY_KEYWORD);
        layout_history.setVisibility(View.GONE);
    }

    private void saveHistoryKeyword(String keyword) {
        if (mHistoryKeyword == null) {
            mHistoryKeyword = new ArrayList<>();
        }
        // The new keyword is appended at the end, which keeps the list oldest first.
        mHistoryKeyword.add(keyword);

        // distinct
        Set<String> set = new LinkedHashSet<>(mHistoryKeyword);
        mHistoryKeyword.clear();
        mHistoryKeyword.addAll(set);

        // 最多保留20条搜索记录
        if (mHistoryKeyword.size() > 20) {
            mHistoryKeyword.remove(0);
        }
        // save data
        String json = JSONUtils.toJSONString(mHistoryKeyword);
        // The whole list is rewritten as JSON each time, replacing the stored value.
        SharedPreferencesUtils.putString(KEY_HISTORY_KEYWORD, json);
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every keystroke, so each change sends its own suggestion request.
            httpRequestSearch(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private class HistoryAdapter extends BaseRecyclerAdapter<String> {

        public HistoryAdapter(Context context) {
            super(context);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_history_item;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String value) {
            TextView tv_content = (TextView) holder.getConvertView();
            tv_content.setText(value);
        }

    }
}
