/*
 * Shows paged product search results for a keyword, optionally limited to one merchant, and
 * reloads them whenever the keyword or a filter changes. Intent extras seed the keyword and
 * merchant id. After that, the action-bar text field and the filter toolbar update mKeyword, mSort
 * and mHashMap, and each change calls the base list's clean reload. The base class calls
 * onListPullLoad with a page index, which builds one ProductSearchTask from all the current filter
 * state and reports the page back through onListPullLoadSuccess or onListPullLoadFailure.
 */
package com.qualedex.myapplication.ui.search;

import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.KeyValue;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.product.BaseProductListActivity;
import com.qualedex.myapplication.view.ActionBarEditTextLayout;
import com.qualedex.myapplication.view.ProductListFilterToolbar;
import com.qualedex.myapplication.widget.ToolbarMenuPopupWindow;

import java.util.HashMap;
import java.util.Map;

public class SearchResultActivity extends BaseProductListActivity {

    /**
     * These intent keys are read in initData. A missing extra leaves its field null, and that null
     * goes into the search as is.
     */
    public static final String EXTRA_KEYWORD = "p_keyword";
    public static final String EXTRA_MERCHANT_ID = "p_merchant_id";

    @BindView(R.id.productListFilterToolbar)
    ProductListFilterToolbar productListFilterToolbar;

    ActionBarEditTextLayout mEditTextLayout;

    private String mKeyword;
    private String mMerchantId;
    private String mSort;
    /**
     * Holds filter values under district, prop and category_id, the only keys onListPullLoad
     * reads. A category selection may add other keys, which stay in the map unused.
     */
    private Map<String, String> mHashMap = new HashMap<>();

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_product_search;
    }

    @Override
    protected void initData() {
        // mKeyword must be set before initView fills the search field with it.
        mKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        mMerchantId = getIntent().getStringExtra(EXTRA_MERCHANT_ID);
    }

    @Override
    protected void initView() {
        super.initView();

        mEditTextLayout = new ActionBarEditTextLayout(this);
        mEditTextLayout.setLeftImageIcon(R.drawable.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEditTextLayout.setRightImageIcon(R.drawable.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarMenuPopupWindow popupWindow = new ToolbarMenuPopupWindow(getActivity());
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // The popup drops below the tapped icon, shifted up by 30 pixels.
                popupWindow.showAsDropDown(v, 0, -30);
            }
        });

        mEditTextLayout.setEditText(mKeyword);
        mEditTextLayout.setKeywordChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is copied to mKeyword, but only non-empty text triggers a reload.
                // Clearing the field stores an empty keyword, which the next page load sends.
                mKeyword = s.toString();
                if (!TextUtils.isEmpty(mKeyword)) {
                    SearchResultActivity.this.onListPullReloadOfClean();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setActionBarLayout(mEditTextLayout);

        productListFilterToolbar.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getProductFilterMenu());
        productListFilterToolbar.setOnItemSelectedListener(new ProductListFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(int position, KeyValue item) {
                switch (position) {
                    case 1: // city
                        if (item != null && !TextUtils.isEmpty(item.getKey())) {
                            // Key and name are joined with a colon, so key 12 and name Centre give
                            // "12:Centre". A null item or an empty key removes the district
                            // instead.
                            mHashMap.put("district", item.getKey() + ":" + item.getName());
                        } else {
                            mHashMap.remove("district");
                        }
                        break;
                    case 2: // sort
                        // Sort and property take the item's key directly. They are only ever
                        // replaced by a later selection, never removed.
                        mSort = item.getKey();
                        break;
                    case 3: // property
                        mHashMap.put("prop", item.getKey());
                        break;
                }
                // Every position, including any not handled above, ends in a fresh reload.
                SearchResultActivity.this.onListPullReloadOfClean();
            }

            @Override
            public void onSelectedClick(int position, HashMap<String, String> categoryMap) {
                // putAll merges the category selection: keys in the new map overwrite old values,
                // and earlier keys absent from it remain.
                mHashMap.putAll(categoryMap);
                SearchResultActivity.this.onListPullReloadOfClean();
            }
        });
    }

    @Override
    protected void onListPullLoad(int pageIndex) {
        // A filter that was never set comes back from the map as null and is passed to the task as
        // null.
        String categoryId = mHashMap.get("category_id");
        String prop = mHashMap.get("prop");
        String district = mHashMap.get("district");
        ProductTask.ProductSearchTask task = new ProductTask.ProductSearchTask(pageIndex, mMerchantId, mKeyword, mSort, categoryId, prop, district);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onFailure(int statusCode, String errMessage) {
                SearchResultActivity.this.onListPullLoadFailure(errMessage);
            }

            @Override
            public void onSuccess(Group<Product> responseBean) {
                // Passes the page's products and the server's total size to the base list.
                SearchResultActivity.this.onListPullLoadSuccess(responseBean.getList(), responseBean.getTotalSize());
            }
        });
        task.sendPost(this);
    }

}
