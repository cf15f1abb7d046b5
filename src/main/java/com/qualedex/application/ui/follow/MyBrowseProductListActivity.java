/*
 * Shows the products kept in the local product database as a three-column grid, split into one
 * section per creation day. initLoad reads the stored list, productToUiProduct buckets it into
 * UIProduct groups keyed by a yyyy-MM-dd string, and the sorted groups replace the list in
 * CountSectionAdapter. Tapping a product opens its detail screen. The handle action first fetches
 * fresh detail from the server, then opens a bottom sheet to follow or unfollow the product or to
 * delete its local record. A delete re-reads the database so the grid rebuilds.
 */
package com.qualedex.application.ui.follow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.db.ProductDbHelper;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.CommonBottomDialog;
import com.qualedex.application.ui.follow.adapter.CountSectionAdapter;
import com.qualedex.application.ui.follow.model.UIProduct;
import com.qualedex.component.utils.DatetimeUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.StatusLayout;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBrowseProductListActivity extends BaseActivity {

    private StatusLayout pageLoadingView;
    /**
     * Shared by the click listener, the span lookup and every reload, so it has to be created
     * before the RecyclerView and GridLayoutManager are wired to it.
     */
    private CountSectionAdapter mPublishAdapter;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initView() {
        setActionBarTitle("\u6211\u7684\u8db3\u8ff9");

        pageLoadingView = (StatusLayout) findViewById(R.id.pageLoadingView);
        // The loading overlay is hidden at once because the list is read from the local database,
        // not loaded over the network.
        pageLoadingView.hide();

        mPublishAdapter = new CountSectionAdapter(this);
        // productClick only navigates, while productHandleClick goes to the server first so the
        // sheet reflects the server's follow state rather than the stored copy's.
        mPublishAdapter.setOnProductClickListener(new CountSectionAdapter.OnProductClickListener() {
            @Override
            public void productClick(Product product) {
                AppController.startProductDetailActivity(getActivity(), product.getId());
            }

            @Override
            public void productHandleClick(Product product) {
                httpRequestProductDetail(product.getId());
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(mPublishAdapter);
        recyclerView.setPadding(UIUtils.dipToPx(4), 0, UIUtils.dipToPx(4), 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Without this lookup every row, section headers included, would take a single one of the
        // three columns; with it the adapter's section rows can span the full width.
        gridLayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(mPublishAdapter, gridLayoutManager));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        httpRequestSellerInfo();
    }

    /**
     * 从本地数据库读取浏览记录并按日期分组显示
     */
    private void httpRequestSellerInfo() {
        // Read synchronously, with no network call. Each call rebuilds the whole adapter list and
        // redraws it, which is why the delete action reuses this method to refresh.
        List<Product> productList = ProductDbHelper.getImpl().query();
        List<UIProduct> productByDate = productToUiProduct(productList);
        // HashMap.values() has no defined order, so the groups are put in UIProduct's natural
        // order here before display.
        Collections.sort(productByDate);
        mPublishAdapter.setList(productByDate);
        mPublishAdapter.notifyDataSetChanged();
    }

    /**
     * http 请求商品详情
     */
    private void httpRequestProductDetail(final String productId) {
        // GET request for one product. A progress dialog is shown in onStart and hidden in
        // onFinish, and a failure only shows the server message as a toast.
        ProductTask.ProductDetailTask task = new ProductTask.ProductDetailTask(productId);
        task.setCallback(new HttpResponseHandler<Product>() {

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
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(final Product product) {
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_product_handle, null);
                final CommonBottomDialog dialog = new CommonBottomDialog(getActivity(), dialogView);
                TextView tvFollow = dialogView.findViewById(R.id.tv_follow);
                tvFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is closed first, then the product just fetched is passed on,
                        // so the follow toggle starts from the server's current state.
                        httpRequestFollow(product);
                    }
                });
                // 是否收藏
                if (product.isFollow()) {
                    // The label and top icon mirror the fetched follow flag, so the same view
                    // offers either follow or unfollow.
                    tvFollow.setText("\u53d6\u6d88\u6536\u85cf");
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_product_followed_bottom, 0, 0);
                } else {
                    tvFollow.setText("\u6536\u85cf");
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_product_follow_bottom, 0, 0);
                }
                TextView tvDelete = dialogView.findViewById(R.id.tv_delete);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Deletes by the id the request was made for, then re-reads the database.
                        // A date left with no products simply produces no group, so its section
                        // vanishes.
                        ProductDbHelper.getImpl().delete(productId);
                        httpRequestSellerInfo();
                    }
                });
                Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        task.sendGet(this);
    }

    /**
     * 请求收藏/取消收藏
     */
    private void httpRequestFollow(final Product product) {
        // A null product does nothing and sends no request.
        if (product == null) {
            return;
        }
        // -1 unfollows a followed product and 1 follows an unfollowed one. The value is captured
        // before the request so the broadcast sends the same state that was posted.
        final int state = product.isFollow() ? -1 : 1;
        ProductTask.ProductFollowTask task = new ProductTask.ProductFollowTask(product.getId(), state);
        task.setCallback(new HttpResponseHandler<String>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String data) {
                // The flag is flipped only after the server accepts, so here it still holds the
                // pre-request value and the branch matches the state that was sent.
                if (product.isFollow()) {
                    showToast("\u5df2\u53d6\u6d88\u6536\u85cf");
                    product.setFollow(false);
                } else {
                    showToast("\u6536\u85cf\u6210\u529f");
                    product.setFollow(true);
                }
                // Other screens are told the product id and the same state value, e.g. -1 after an
                // unfollow.
                AppController.sendProductFollowStateChangeBroadcast(product.getId(), state);
            }
        });
        task.sendPost(this);
    }

    /**
     * 将 products 按照日期分组
     */
    private List<UIProduct> productToUiProduct(List<Product> products) {
        Map<String, UIProduct> productMap = new HashMap<>();
        int sort = 0;
        for (Product product : products) {
            // Formatting to day precision makes every product from one calendar day share a key.
            String createDate = DatetimeUtils.formatTimestampToSdate(product.getCreate_time(), "yyyy-MM-dd");
            UIProduct uiModel = productMap.get(createDate);
            if (uiModel == null) {
                uiModel = new UIProduct();
                uiModel.setList(new ArrayList<Product>());
                uiModel.setDate(createDate);
                // sort records the order in which each date was first met, starting at 0. For
                // example, products A and B on one day and C on a later one give two groups: sort
                // 0 holding A and B in input order, and sort 1 holding C.
                uiModel.setSort(sort);
                productMap.put(createDate, uiModel);
                sort = sort + 1;
            }
            uiModel.getList().add(product);
        }
        return new ArrayList<>(productMap.values());
    }
}
