/*
 * Shows a product's detail images in a vertical list, preceded by a text header when the product
 * has detail text. All content comes from the product in the fragment arguments, so nothing is
 * fetched in initLoad. Tapping an image opens the full-screen image browser over the whole
 * detail-image list at the tapped position.
 */
package com.qualedex.application.ui.product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.product.holder.ImagesTextHeaderHolder;
import com.qualedex.application.ui.product.model.ImagesTextHeaderValue;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.ArrayList;

public class ProductImagesFragment extends BaseFragment {

    private RecyclerView mRecyclerView;

    private ProductImagesAdapter mImagesAdapter;

    private Product mProduct;

    public static ProductImagesFragment newInstance(Product product) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("product", product);
        ProductImagesFragment fragment = new ProductImagesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // mProduct is read here, before initView builds the header and image list from it.
        mProduct = getArguments().getParcelable("product");
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product_detail_img;
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));

        mImagesAdapter = new ProductImagesAdapter(getLifecycleActivity());
        // The header is added only for non-empty detail text, so products without it start
        // directly with images.
        if (!TextUtils.isEmpty(mProduct.getDetail_txt())) {
            mImagesAdapter.addHeaderViewHolder(ImagesTextHeaderHolder.class, new ImagesTextHeaderValue(mProduct.getDetail_txt()));
        }
        mImagesAdapter.setList(mProduct.getDetail_images());
        mImagesAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position counts from the first image, past the text header, so it is the
                // browser index in the full image list.
                // 查看原始比例大图
                ArrayList<String> images = new ArrayList<>();
                // The browser receives its own ArrayList filled from the detail images rather than
                // the product's list object.
                images.addAll(mProduct.getDetail_images());
                AppController.startImageBrowseActivity(getLifecycleActivity(), images, position);
            }
        });

        mRecyclerView.setAdapter(mImagesAdapter);
    }

    /**
     * Empty because the images and text are already in the product passed to newInstance.
     */
    @Override
    protected void initLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
