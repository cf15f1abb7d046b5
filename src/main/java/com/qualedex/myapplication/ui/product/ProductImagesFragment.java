/*
 * Shows a product's detail description as an optional header followed by its detail images, all
 * taken from the product passed in the arguments. initData restores the product, initView builds
 * the list from it, and no request is made, so initLoad does nothing. Tapping an image opens the
 * image browser with the whole image list and the tapped position.
 */
package com.qualedex.myapplication.ui.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.base.BaseFragment;
import com.qualedex.myapplication.ui.product.holder.ImagesTextHeaderHolder;
import com.qualedex.myapplication.ui.product.model.ImagesTextHeaderValue;

import java.util.ArrayList;

/**
 * 详情图片
 */
public class ProductImagesFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private ProductImagesAdapter mImagesAdapter;
    private Product mProduct;

    /**
     * The key "product" must match the one initData reads.
     */
    public static ProductImagesFragment newInstance(Product product) {
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        ProductImagesFragment fragment = new ProductImagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        mProduct = (Product) getArguments().getSerializable("product");
    }

    @Override
    protected void initLoad() {
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product_detail_img;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mImagesAdapter = new ProductImagesAdapter(getActivity());
        // The text header is added only when the description is non-empty, so the images may or
        // may not be preceded by a header row.
        if (!TextUtils.isEmpty(mProduct.getDetail_txt())) {
            mImagesAdapter.addHeaderViewHolder(ImagesTextHeaderHolder.class, new ImagesTextHeaderValue(mProduct.getDetail_txt()));
        }
        // The adapter takes the product's image URL list directly; each entry becomes one row.
        mImagesAdapter.setList(mProduct.getDetail_images());
        mImagesAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position counts from the first image, past the text header, so it opens the
                // browser at the matching index of the full image list.
                ArrayList<String> images = new ArrayList<>();
                // A new ArrayList is built on every tap from the product's current images.
                images.addAll(mProduct.getDetail_images());
                AppController.startImageBrowseActivity(getActivity(), images, position);
            }
        });
        mRecyclerView.setAdapter(mImagesAdapter);
    }

    /**
     * Both lifecycle overrides only forward to the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
