/*
 * Shows one product's download records in a vertical list under a fixed header row. The product
 * arrives in the fragment arguments under the key "product". initData reads it back, initView
 * builds the list with its adapter and header, and initLoad posts a request for that product's
 * records. The success callback swaps in the returned list and redraws it. initLoad needs initData
 * to have set mProduct first, since the request reads its id.
 */
package com.qualedex.myapplication.ui.product;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.widget.recyclerview.HeaderFooterValue;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.model.ProductDownloadLog;
import com.qualedex.myapplication.ui.base.BaseFragment;
import com.qualedex.myapplication.ui.product.holder.ProductDownloadHeaderHolder;
import com.qualedex.myapplication.widget.DividerItemDecoration;

import java.util.List;

/**
 * 软件下载记录
 */
public class ProductDownloadLogFragment extends BaseFragment {

    private ProductDownloadLogAdapter mProductDownloadLogAdapter;
    private Product mProduct;

    /**
     * Stores the product as a Serializable under "product", the key initData reads back, so it is
     * kept with the fragment's arguments when the fragment is recreated.
     */
    public static Fragment newInstance(Product product) {
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        Fragment fragment = new ProductDownloadLogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mProduct = (Product) getArguments().getSerializable("product");
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product_download_log;
    }

    @Override
    protected void initView() {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 8));
        mProductDownloadLogAdapter = new ProductDownloadLogAdapter(getActivity());
        // The header holder gets an empty HeaderFooterValue and is added unconditionally, so it
        // sits above the records even before any load.
        mProductDownloadLogAdapter.addHeaderViewHolder(ProductDownloadHeaderHolder.class, new HeaderFooterValue());
        mRecyclerView.setAdapter(mProductDownloadLogAdapter);
    }

    @Override
    protected void initLoad() {
        httpRequestDownload();
    }

    private void httpRequestDownload() {
        ProductTask.ProductDownloadLogTask task = new ProductTask.ProductDownloadLogTask(mProduct.getId());
        task.setCallback(new HttpResponseHandler<List<ProductDownloadLog>>() {
            @Override
            public void onSuccess(List<ProductDownloadLog> list) {
                // The list is replaced, not appended, so a repeated load shows only the latest
                // response.
                mProductDownloadLogAdapter.setList(list);
                mProductDownloadLogAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, String failureMsg) {
            }
        });
        task.sendPost(this);
    }

}
