/*
 * Shows the download history for one product as a vertical list with a fixed header row and
 * dividers. The product comes from the fragment arguments; initView builds the empty adapter with
 * its header, and initLoad then requests the log entries by product id and fills the list when
 * they arrive.
 */
package com.qualedex.application.ui.product;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductDownloadLog;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.product.holder.ProductDownloadHeaderHolder;
import com.qualedex.application.widget.DividerItemDecoration;
import com.qualedex.component.widget.recyclerview.HeaderFooterValue;

import java.util.List;

/**
 * 商品数据下载日志
 */
public class ProductDownloadLogFragment extends BaseFragment {

    private Product mProduct;
    private ProductDownloadLogAdapter mProductDownloadLogAdapter;

    public static Fragment newInstance(Product product) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("product", product);
        Fragment fragment = new ProductDownloadLogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // mProduct is set here and later supplies the id for the log request.
        mProduct = getArguments().getParcelable("product");
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product_download_log;
    }

    @Override
    protected void initView() {

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getLifecycleActivity(), 8));

        mProductDownloadLogAdapter = new ProductDownloadLogAdapter(getLifecycleActivity());
        // The header is added before any data, so it shows even while the log is empty or the
        // request fails.
        mProductDownloadLogAdapter.addHeaderViewHolder(ProductDownloadHeaderHolder.class, new HeaderFooterValue());

        recyclerView.setAdapter(mProductDownloadLogAdapter);
    }

    @Override
    protected void initLoad() {
        httpRequestDownload();
    }

    private void httpRequestDownload() {
        // Needs mProduct from initData; the request is keyed only by the product id.
        ProductTask.ProductDownloadLogTask task = new ProductTask.ProductDownloadLogTask(mProduct.getId());
        task.setCallback(new HttpResponseHandler<List<ProductDownloadLog>>() {
            @Override
            public void onFailure(int statusCode, String errorMessage) {
            }

            @Override
            public void onSuccess(List<ProductDownloadLog> data) {
                // Replaces the whole list with the response, then refreshes every row.
                mProductDownloadLogAdapter.setList(data);
                mProductDownloadLogAdapter.notifyDataSetChanged();
            }
        });
        task.sendGet(this);
    }
}
