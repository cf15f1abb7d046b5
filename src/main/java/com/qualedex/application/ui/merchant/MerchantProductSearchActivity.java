/*
 * Searches the products inside one merchant's store and shows the matches in a paged list supplied
 * by BaseProductListActivity. A keyword entered in MerchantProductSearchLayout is kept in mKeyword
 * and triggers a reload, which reaches onListPullLoad with a page number. That method sends a
 * search task for the merchant's uid and the keyword, then feeds the result and its total count
 * back to the base list. The merchant is saved to and restored from the instance state under the
 * same key as the intent extra.
 */
package com.qualedex.application.ui.merchant;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.product.BaseProductListActivity;
import com.qualedex.application.ui.product.ProductListAdapter;
import com.qualedex.application.view.MerchantProductSearchLayout;

public class MerchantProductSearchActivity extends BaseProductListActivity {

    public static final String EXTRA_MERCHANT = "merchant";

    @BindView(R.id.merchantProductSearchLayout)
    MerchantProductSearchLayout merchantProductSearchLayout;

    private String mKeyword;

    private Merchant mMerchant;

    private ProductListAdapter mProductListAdapter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeping the merchant in the saved state lets onListPullLoad still read its uid after the
        // activity is recreated.
        outState.putParcelable(EXTRA_MERCHANT, mMerchant);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mMerchant = savedInstanceState.getParcelable(EXTRA_MERCHANT);
    }

    @Override
    protected void initData() {
        mMerchant = getIntent().getParcelableExtra(EXTRA_MERCHANT);
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding has to happen before merchantProductSearchLayout is first used just below, and
        // after super.initView.
        ButterKnife.bind(this);

        setToolbarTitle("搜索店内商品");

        merchantProductSearchLayout.setData(mMerchant);
        merchantProductSearchLayout.setOnSearchListener(new MerchantProductSearchLayout.OnSearchListener() {
            @Override
            public void onSearch(String keyword) {
                mKeyword = keyword;
                merchantProductSearchLayout.setSearchResult("搜索中");
                onListPullReload();
            }
        });

        // Pull-to-refresh is off and initLoad sends nothing, so the list stays empty until the
        // search listener triggers the first reload.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        mProductListAdapter = new ProductListAdapter(this);
        // Preview mode is set on the adapter before the adapter is handed to the base list.
        mProductListAdapter.setPreview(true);
        return mProductListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager onListLayoutManager() {
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void onListPullLoad(int page) {
        // mKeyword is null until the first search; the page number comes from the base list.
        ProductTask.ProductSearchTask task =
                new ProductTask.ProductSearchTask(page, mMerchant.getUid(), mKeyword);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                onListPullLoadFailure(strMsg);
            }

            @Override
            public void onSuccess(Group<Product> data) {
                // The result line and the list paging both use data.getTotalSize(); for example, a
                // total of 12 gives a result line counting 12 products.
                merchantProductSearchLayout.setSearchResult("共查找到" + data.getTotalSize() + "款产品");
                onListPullLoadSuccess(data.getList(), data.getTotalSize());
            }
        });
        task.sendPost(this);
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_merchant_product_search;
    }
}
