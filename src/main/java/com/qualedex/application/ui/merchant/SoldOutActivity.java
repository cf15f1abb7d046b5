/*
 * Lists the products of one merchant, taken from the merchant_id extra, in a vertical list with
 * pull-to-refresh turned off. Each page load sends a product search for that page and merchant.
 * The product list and total size go back to the paged list in BaseProductListActivity.
 */
package com.qualedex.application.ui.merchant;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.product.BaseProductListActivity;
import com.qualedex.application.ui.product.ProductListAdapter;

public class SoldOutActivity extends BaseProductListActivity {

    public static final String EXTRA_MERCHANT_ID = "merchant_id";

    private String mMerchantId;

    /**
     * Kept as a field as well as returned, because onListCreateAdapter creates it with preview
     * mode on.
     */
    private ProductListAdapter mProductListAdapter;

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        mProductListAdapter = new ProductListAdapter(this);
        mProductListAdapter.setPreview(true);
        return mProductListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager onListLayoutManager() {
        return new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initData() {
        mMerchantId = getIntent().getStringExtra(EXTRA_MERCHANT_ID);
    }

    @Override
    protected void initView() {
        super.initView();

        setToolbarTitle("下架商品");
        // Only pull-to-refresh is disabled; loading by page still goes through onListPullLoad.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onListPullLoad(int page) {
        // The page from the base list is passed through, with the merchant id and fixed values of
        // "" and 0 for the other two arguments.
        ProductTask.ProductSearchTask task = new ProductTask.ProductSearchTask(page,mMerchantId,"",0);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                onListPullLoadFailure(errorMsg);
            }

            @Override
            public void onSuccess(Group<Product> data) {
                // getTotalSize is passed where the notice list passes a page total; it becomes the
                // second argument to onListPullLoadSuccess.
                onListPullLoadSuccess(data.getList(),data.getTotalSize());
            }
        });
        task.sendGet(this);
    }
}
