/*
 * Shows a paged product list for a keyword and an optional merchant id taken from the intent,
 * letting the user edit the keyword in the action bar and narrow results through the filter
 * toolbar. Keyword edits and filter choices update activity state (mKeyword, mSort and the
 * mHashMap filter map) and then call onListPullReloadOfClean. onListPullLoad, an override from the
 * base list activity, reads that state for the requested page, builds a ProductSearchTask and
 * reports the reply through onListPullLoadSuccess or onListPullLoadFailure.
 */
package com.qualedex.application.ui.search;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.product.BaseProductListActivity;
import com.qualedex.application.view.ActionBarEditTextLayout;
import com.qualedex.application.view.ProductListFilterToolbar;
import com.qualedex.application.widget.ToolbarMenuPopupWindow;

import java.util.HashMap;
import java.util.Map;

public class SearchResultActivity extends BaseProductListActivity {

    public static final String EXTRA_KEYWORD = "p_keyword";
    public static final String EXTRA_MERCHANT_ID = "p_merchant_id";

    ActionBarEditTextLayout mEditTextLayout;
    ProductListFilterToolbar productListFilterToolbar;
    private String mMerchantId;
    private String mKeyword;
    private String mSort;
    /**
     * Filter values keyed by request field; area and attribute choices write single keys, and the
     * map-based toolbar callback merges whole maps, the only shown source of category_id and
     * price_range.
     */
    private Map<String, String> mHashMap = new HashMap<>();

    /**
     * Time of the last keyword-triggered reload, 0 at start so the first non-empty edit reloads at
     * once.
     */
    private long searchTime;
    /**
     * Posted for edits inside the one-second window; it reloads with mKeyword as it stands when it
     * runs.
     */
    private final Runnable mReloadRunnable = new Runnable() {
        @Override
        public void run() {
            searchTime = System.currentTimeMillis();
            onListPullReloadOfClean();
        }
    };

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_product_search;
    }

    @Override
    protected void initData() {
        mKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        mMerchantId = getIntent().getStringExtra(EXTRA_MERCHANT_ID);
    }

    @Override
    protected void initView() {
        super.initView();

        productListFilterToolbar = (ProductListFilterToolbar) findViewById(R.id.productListFilterToolbar);

        mEditTextLayout = new ActionBarEditTextLayout(this);
        mEditTextLayout.setLeftImageIcon(R.mipmap.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEditTextLayout.setRightImageIcon(R.mipmap.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarMenuPopupWindow window = new ToolbarMenuPopupWindow(getActivity());
                window.setFocusable(true);
                window.setOutsideTouchable(true);
                // PopupWindow needs a background for outside touches to dismiss it on older
                // platform versions; the y offset of -30 moves it 30 pixels up toward the anchor.
                window.setBackgroundDrawable(new BitmapDrawable());
                window.showAsDropDown(v, 0, -30);
            }
        });
        // The initial keyword is set before the watcher is attached, so it does not trigger a
        // reload of its own.
        mEditTextLayout.setEditText(mKeyword);
        mEditTextLayout.setKeywordChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mKeyword = s.toString();
                // A queued reload is cancelled on every edit, including one that empties the
                // field.
                mEditTextLayout.removeCallbacks(mReloadRunnable);
                // Empty text stores an empty mKeyword and reloads nothing; a later filter change
                // then searches with that empty keyword.
                if (!TextUtils.isEmpty(mKeyword)) {
                    long time = System.currentTimeMillis();
                    // Reloads at most once per second. An edit made inside that window reloads
                    // when the window ends, so the last keyword is the one searched.
                    if (time - searchTime > 1000L) {
                        searchTime = time;
                        onListPullReloadOfClean();
                    } else {
                        // Example: last reload at 5000 ms and an edit at 5400 ms posts the
                        // runnable for 600 ms, so it reloads at 6000 ms.
                        mEditTextLayout.postDelayed(mReloadRunnable, 1000L - (time - searchTime));
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setActionBarLayout(mEditTextLayout);

        statusLayout.setEmptyMessage(getString(R.string.empty_content_product));

        productListFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getProductFilterMenu());
        productListFilterToolbar.setOnItemSelectedListener(new ProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(int index, KeyValue item) {
                switch (index) {
                    case ProductListFilterToolbar.TYPE_AREA: // 地区
                        if (item != null && !TextUtils.isEmpty(item.getKey())) {
                            // District is sent as key and name joined by a colon; a null item or
                            // an empty key clears it instead.
                            mHashMap.put("district", item.getKey() + ":" + item.getName());
                        } else {
                            mHashMap.remove("district");
                        }
                        break;
                    case ProductListFilterToolbar.TYPE_SORT: // 排序
                        // The sort key replaces the previous one; it is kept apart from mHashMap
                        // and passed as its own task argument.
                        mSort = item.getKey();
                        break;
                    case ProductListFilterToolbar.TYPE_ATTRIBUTE:
                        // A new attribute choice replaces any earlier prop value.
                        mHashMap.put("prop", item.getKey());
                        break;
                }
                // Every single-item toolbar choice reloads the list from the start.
                onListPullReloadOfClean();
            }

            @Override
            public void onSelectedClick(int index, HashMap<String, String> map) {
                // putAll merges, so keys absent from map keep their old values.
                mHashMap.putAll(map);
                onListPullReloadOfClean();
            }
        });
    }

    @Override
    protected void onListPullLoad(final int pageNo) {
        String cid = mHashMap.get("category_id");
        String prop = mHashMap.get("prop");
        String district = mHashMap.get("district");
        String price = mHashMap.get("price_range");
        // Price joins prop: prop a and price 10-20 give a|price:10-20; with no prop it becomes
        // price:10-20, and with no price prop is sent unchanged.
        if (!TextUtils.isEmpty(prop) && !TextUtils.isEmpty(price)) {
            prop += "|price:" + mHashMap.get("price_range");
        } else if (!TextUtils.isEmpty(price)) {
            prop = "price:" + mHashMap.get("price_range");
        }

        // A new task is built per page; null cid, prop, district or mSort values are passed on as
        // they are.
        ProductTask.ProductSearchTask task = new ProductTask.ProductSearchTask(pageNo, mMerchantId, mKeyword, mSort, cid, prop, district);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onSuccess(Group<Product> items) {
                // The page items and the total size go to onListPullLoadSuccess; a failure passes
                // only the message to onListPullLoadFailure.
                onListPullLoadSuccess(items.getList(), items.getTotalSize());
            }
            @Override
            public void onFailure(int errorNo, String errorMsg) {
                onListPullLoadFailure(errorMsg);
            }
        });
        task.sendGet(this);
    }
}
