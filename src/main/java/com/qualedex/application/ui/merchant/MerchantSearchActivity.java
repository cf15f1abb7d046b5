/*
 * Lists the merchants that match a keyword plus optional filters, on top of the paged list in
 * BaseMerchantListActivity. Filter terms live in mHashMap and the sort order in mSort. The keyword
 * from the intent seeds the "key" entry, and both the action-bar search button and the filter
 * toolbar update these values and then call onListPullReloadOfClean. Each page load joins the map
 * into a where string with K3Utils.whereKeyConcat and sends it, with the page and the sort, in a
 * merchant list task.
 */
package com.qualedex.application.ui.merchant;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.MerchantTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.view.ActionBarEditTextLayout;
import com.qualedex.application.view.MerchantListFilterToolbar;

import java.util.HashMap;
import java.util.Map;

public class MerchantSearchActivity extends BaseMerchantListActivity {

    @BindView(R.id.merchantListFilterToolbar)
    MerchantListFilterToolbar merchantListFilterToolbar;

    ActionBarEditTextLayout mActionBarEditTextLayout;
    private String mKeyword;
    private String mSort;
    /**
     * The keys written here are "key", "district" and "supplier_type".
     */
    private Map<String, String> mHashMap = new HashMap<>();

    @Override
    protected void initData() {
        mKeyword = getIntent().getStringExtra("p_keyword");
        // The intent keyword may be null; it is stored as-is and is also put into the search box
        // below.
        mHashMap.put("key", mKeyword);
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);

        // search
        mActionBarEditTextLayout = new ActionBarEditTextLayout(this);
        mActionBarEditTextLayout.setLeftImageIcon(R.drawable.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBarEditTextLayout.setRightButton("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = mActionBarEditTextLayout.getEditText();
                // An empty box only shows a toast: the previous keyword stays in the map and no
                // reload happens.
                if (!TextUtils.isEmpty(keyword)) {
                    mHashMap.put("key", keyword);
                    onListPullReloadOfClean();
                } else {
                    showToast("请输入搜索关键字");
                }
            }
        });
        mActionBarEditTextLayout.setEditText(mKeyword);
        // The watcher does nothing, so typing alone never changes the search; the right button is
        // what applies the text.
        mActionBarEditTextLayout.setKeywordChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        setActionBarLayout(mActionBarEditTextLayout);

        merchantListFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().
                getMerchantFilterMenu());
        merchantListFilterToolbar.setOnSelectClickListener(new MerchantListFilterToolbar.OnSelectedListener() {
            @Override
            public void onSelectedClick(int filterIndex, KeyValue filterValue) {
                // Only indices 1 to 3 change state; any other index leaves the filters alone but
                // still triggers the reload below.
                switch (filterIndex) {
                    case 1:
                        if (filterValue != null && !TextUtils.isEmpty(filterValue.getKey())) {
                            // District is stored as the key and name joined by a colon, so key
                            // "12" with name "Center" gives "12:Center"; a null value or an empty
                            // key removes the district term instead.
                            mHashMap.put("district", filterValue.getKey() + ":" + filterValue.getName());
                        } else {
                            mHashMap.remove("district");
                        }
                        break;
                    case 2:
                        // The sort is not placed in the where map; it goes to the list task as its
                        // own argument.
                        mSort = filterValue.getKey();
                        break;
                    case 3:
                        mHashMap.put("supplier_type", filterValue.getKey());
                        break;
                }
                onListPullReloadOfClean();
            }

            @Override
            public void onChanged(boolean isPreview) {
                // Switching preview re-renders the rows already loaded without sending a new
                // request.
                mMerchantListAdapter.setPreview(isPreview);
                mMerchantListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onListPullLoad(int page) {
        // The where string is rebuilt from the map for every page, so later pages use the same
        // filters as the first unless a filter changed in between.
        String where = K3Utils.whereKeyConcat(mHashMap);

        MerchantTask.MerchantListTask task = new MerchantTask.MerchantListTask(page, where, mSort);
        task.setCallback(new HttpResponseHandler<Group<Merchant>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                onListPullLoadFailure(strMsg);
            }

            @Override
            public void onSuccess(Group<Merchant> data) {
                onListPullLoadSuccess(data.getList(), data.getTotalSize());
            }
        });
        task.sendPost(this);
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_merchant_search;
    }
}
