/*
 * Wraps an infinite, auto-scrolling pager whose adapter is created once in init. setData swaps the
 * adapter's advert list, refreshes it, and hides the banner layout when the list is null or empty.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.qualedex.application.databinding.LayoutProductBannerItemBinding;
import com.qualedex.application.model.ProductAdvert;
import com.qualedex.application.ui.adapter.UltraPagerProductAdvAdapter;

import java.util.List;

/**
 * Banner row of the product grid: a looping, auto-scrolling pager of advert images. It is hidden
 * while there are no adverts.
 */
public class ProductBannerItemView extends LinearLayout {

    private LayoutProductBannerItemBinding mBinding;
    private UltraPagerProductAdvAdapter mAdapter;

    public ProductBannerItemView(Context context) {
        super(context);
        init();
    }

    public ProductBannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mBinding = LayoutProductBannerItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mAdapter = new UltraPagerProductAdvAdapter(getContext());
        mBinding.ultraViewpagerAdv.setAdapter(mAdapter);
        mBinding.ultraViewpagerAdv.setInfiniteLoop(true);
        // 3000 ms pass between automatic page turns.
        mBinding.ultraViewpagerAdv.setAutoScroll(3000);
    }

    public void setData(List<ProductAdvert> banner) {
        mAdapter.setAdvertisementList(banner);
        mAdapter.notifyDataSetChanged();
        // The adapter gets the list even when it is null or empty; only the visibility hides the
        // banner.
        mBinding.bannerAdvLayout.setVisibility(banner == null || banner.isEmpty() ? GONE : VISIBLE);
    }
}
