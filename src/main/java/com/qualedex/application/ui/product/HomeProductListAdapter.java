/*
 * Mixes the entries passed to setProductAdvList into the product list of a grid RecyclerView. One
 * entry heads each block of SPAN_COUNT positions until those entries run out, and products then
 * follow back to back. getItemCount and getItem share this arithmetic, and view type, span lookup
 * and binding all go through getItem, so every position maps to the same item. Products fill one
 * grid column each, while the other types span the full row.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.product.model.HomeListData;
import com.qualedex.application.view.ProductAdvItemView;
import com.qualedex.application.view.ProductBannerItemView;
import com.qualedex.application.view.ProductItemView;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

public class HomeProductListAdapter extends RecyclerViewAdapter<HomeListData> {

    private int mAdvCount;
    private List<HomeListData> mProductAdvList; //精选，热手商品数据
    private static final int SPAN_COUNT = 5;

    public HomeProductListAdapter(Context context) {
        super(context);
    }

    public void setProductAdvList(List<HomeListData> productAdvList) {
        mProductAdvList = productAdvList;
        // Reads size() straight away, so a null list throws here.
        mAdvCount = mProductAdvList.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // one ad leads each block of up to SPAN_COUNT - 1 products, as getItem places them
        int count0 = (getDataCount() + SPAN_COUNT - 2) / (SPAN_COUNT - 1);
        // Only as many leading entries as are available are inserted; with 10 products count0 is
        // 3, so 2 entries give 12 items.
        if (count0 > mAdvCount) {
            return getDataCount() + mAdvCount;
        }
        return getDataCount() + count0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public HomeListData getItem(int position) {
        // With no entries set, positions map directly onto the products.
        if (mAdvCount == 0) {
            return super.getItem(position);
        }
        int n = position % SPAN_COUNT;
        int m = position / SPAN_COUNT;
        // Every position divisible by SPAN_COUNT holds entry m while entries remain. With 2
        // entries, position 0 is entry 0 and 5 is entry 1.
        if (n == 0 && m < mAdvCount) {
            return mProductAdvList.get(m);
        } else {
            int i;
            if (mAdvCount > m) {
                // m + 1 entries sit before this position, so position 6 maps to product 4.
                i = position - m - 1;
            } else {
                // Once the entries are used up, only mAdvCount positions are skipped, so position
                // 10 maps to product 8.
                i = position - mAdvCount;
            }
            return super.getItem(i);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is only installed for grid layouts; other managers lay items out
        // unchanged.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItem(position).getType() == HomeListData.TYPE_PRODUCT ? 1 : gridManager.getSpanCount());
                }
            });
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HomeListData.TYPE_PRODUCT) {
            RecyclerViewHolder holder = new RecyclerViewHolder(mContext, new ProductItemView(mContext));
            // Only product views get an item click listener; banner and other views get none.
            bindItemViewClickListener(holder.getConvertView(), holder);
            return holder;
        } else if (viewType == HomeListData.TYPE_BANNER) {
            return new RecyclerViewHolder(mContext, new ProductBannerItemView(mContext));
        }
        return new RecyclerViewHolder(mContext, new ProductAdvItemView(mContext));
    }

    @Override
    protected int onBindItemViewResId() {
        return 0;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, HomeListData item) {
        if (item.getType() == HomeListData.TYPE_PRODUCT) {
            Product product = item.getProduct();
            int followState = K3Application.getInstance().getProductManager().getFollowState(product.getId());
            // A state of 0 keeps the product's own follow flag. A state of 1 marks it followed,
            // and any other value marks it unfollowed.
            if (followState != 0) {
                product.setFollow(followState == 1);
            }
            ProductItemView view = (ProductItemView) holder.getConvertView();
            view.setData(item.getProduct());
            // Clicks on the follow icon are routed through the holder, so the listener sees which
            // position was tapped.
            bindItemChildClickListener(holder.getView(R.id.iv_follow), holder);
        } else if (item.getType() == HomeListData.TYPE_BANNER) {
            ProductBannerItemView view = (ProductBannerItemView) holder.getConvertView();
            view.setData(item.getBanner());
        } else {
            ProductAdvItemView view = (ProductAdvItemView) holder.getConvertView();
            view.setData(item.getQz(), item.getRs());
        }
    }
}
