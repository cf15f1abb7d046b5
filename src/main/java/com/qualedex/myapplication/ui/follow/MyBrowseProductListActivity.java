/*
 * Shows the browsing history stored in the local product database as a three-column grid with one
 * section per day, and offers actions on each product. initLoad reads every stored product,
 * productToUiProduct groups them by yyyy-MM-dd date, and the sorted groups go to
 * CountSectionAdapter. Tapping a product opens its detail screen. The handle action first fetches
 * fresh product detail from the server and then opens a bottom dialog. In that dialog, follow
 * toggles the follow state through httpRequestFollow, and delete removes the record from the
 * database and rebuilds the whole list.
 */
package com.qualedex.myapplication.ui.follow;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.DatetimeUtils;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.db.ProductDbHelper;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.base.BaseActivity;
import com.qualedex.myapplication.ui.dialog.CommonBottomDialog;
import com.qualedex.myapplication.ui.follow.adapter.CountSectionAdapter;
import com.qualedex.myapplication.ui.follow.model.UIProduct;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBrowseProductListActivity extends BaseActivity {

    /**
     * Holds the day groups; the click callbacks and httpRequestSellerInfo refill it from the
     * database.
     */
    private CountSectionAdapter mPublishAdapter;

    private StatusLayout pageLoadingView;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initView() {
        setActionBarTitle("我的足迹");

        pageLoadingView = findViewById(R.id.pageLoadingView);
        // The loading view stays hidden because the data comes from the local database, not from a
        // paged request.
        pageLoadingView.hide();

        mPublishAdapter = new CountSectionAdapter(this);
        mPublishAdapter.setOnProductClickListener(new CountSectionAdapter.OnProductClickListener() {
            @Override
            public void productClick(Product product) {
                AppController.startProductDetailActivity(getActivity(), product.getId());
            }

            @Override
            public void productHandleClick(final Product product) {
                // Fetches the product detail before showing the dialog, so the follow or unfollow
                // label matches the server's current state rather than the stored record.
                httpRequestProductDetail(product.getId());
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(mPublishAdapter);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        // Lets the sectioned adapter decide span sizes, so section rows can span all three columns
        // while each product fills one cell.
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(mPublishAdapter, manager));
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        httpRequestSellerInfo();
    }

    /**
     * Despite its name, this reads the local database with no network call. It rebuilds every
     * group from scratch and redraws the whole adapter, which is why the delete action calls it
     * again.
     */
    private void httpRequestSellerInfo() {
        List<Product> list = ProductDbHelper.getImpl().query();
        List<UIProduct> uiProducts = productToUiProduct(list);
        // The HashMap in productToUiProduct returns groups in no fixed order, so they are sorted
        // here using UIProduct's own ordering.
        Collections.sort(uiProducts);
        mPublishAdapter.setList(uiProducts);
        mPublishAdapter.notifyDataSetChanged();
    }

    private void httpRequestProductDetail(final String productId) {
        ProductTask.ProductDetailTask task = new ProductTask.ProductDetailTask(productId);
        task.setCallback(new HttpResponseHandler<Product>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog is tied to onStart and onFinish, so it shows for the whole
                // request whatever the outcome.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onSuccess(final Product response) {
                // A new dialog and view are built on each success, so each listener below captures
                // this response and this productId.
                final View popupContentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_product_handle, null);
                final CommonBottomDialog dialog = new CommonBottomDialog(getActivity(), popupContentView);
                final TextView tvFollow = (TextView) popupContentView.findViewById(R.id.tv_follow);
                tvFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is dismissed before the follow request starts;
                        // httpRequestFollow shows only toasts, not a progress dialog.
                        httpRequestFollow(response);
                    }
                });

                if (response.isFollow()) {
                    tvFollow.setText("取消收藏");
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_product_followed_bottom, 0, 0);
                } else {
                    tvFollow.setText("收藏");
                    tvFollow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_product_follow_bottom, 0, 0);
                }

                TextView tvDelete = (TextView) popupContentView.findViewById(R.id.tv_delete);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Deletes by the productId passed to this method, which is the id the
                        // detail request was made for.
                        ProductDbHelper.getImpl().delete(productId);

                        httpRequestSellerInfo();
                    }
                });

                Button btnCancel = (Button) popupContentView.findViewById(R.id.btn_cancel);
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
        task.sendPost(this);
    }

    /**
     * A null product is ignored, so a follow request is never sent without an id.
     */
    private void httpRequestFollow(final Product response) {
        if (response == null) return;

        // Requests the opposite of the current state: -1 when the product is already followed
        // (unfollow) and 1 when it is not (follow).
        final int follow = (response.isFollow()) ? -1 : 1;
        ProductTask.ProductFollowTask task = new ProductTask.ProductFollowTask(response.getId(), follow);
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
            public void onFailure(int statusCode, String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onSuccess(String content) {
                // The product's isFollow has not changed since follow was computed, so this branch
                // matches the request that was sent. The flag is then flipped so the product
                // object reflects the new state.
                if (response.isFollow()) {
                    showToast("已取消收藏");
                    response.setFollow(false);
                } else {
                    showToast("收藏成功");
                    response.setFollow(true);
                }

                // 发送关注状态数据更新广播
                AppController.sendFollowStateChangedBroadcast(getActivity(), response.getId(), follow);
            }
        });
        task.sendPost(this);
    }

    /**
     * Groups products by the day of their create_time. Each day gets one UIProduct, which holds
     * its products in query order and a sort value giving the order in which that day first
     * appeared. For example, products dated A, B, A give group A with sort 0 and two products, and
     * group B with sort 1 and one product. An empty list gives an empty result.
     */
    private List<UIProduct> productToUiProduct(List<Product> products) {
        Map<String, UIProduct> map = new HashMap<>();
        int sort = 0;
        for (Product product : products) {
            // Formatting to yyyy-MM-dd makes two timestamps on the same calendar day share one map
            // key and so one section.
            String date = DatetimeUtils.formatTimestampToSdate(product.getCreate_time(), "yyyy-MM-dd");
            UIProduct uiProduct = map.get(date);
            if (uiProduct == null) {
                uiProduct = new UIProduct();
                uiProduct.setList(new ArrayList<Product>());
                uiProduct.setDate(date);
                uiProduct.setSort(sort);
                map.put(date, uiProduct);
                // sort is increased only when a new day is found, so sort values are consecutive
                // from 0, one per group.
                sort++;
            }
            uiProduct.getList().add(product);
        }
        return new ArrayList<>(map.values());
    }
}
