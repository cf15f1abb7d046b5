/*
 * Mixes products with advertisement entries for a home list. One ad leads each block of seven
 * positions until the ads run out, and after that only products follow. getItemCount and getItem
 * share the same block arithmetic, so they must change together. The view type, span lookup and
 * binding all read the entry's type: 0 builds a product view, any other type an ad view, and type
 * 1 spans a full grid row. Ads live in their own list, set through setProductAdvList, while
 * products come from the base adapter's data.
 */
package com.qualedex.myapplication.ui.product;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.product.model.HomeListData;
import com.qualedex.myapplication.view.ProductAdvItemView;
import com.qualedex.myapplication.view.ProductItemView;

import java.util.List;

public class HomeProductListAdapter extends RecyclerViewAdapter<HomeListData> {

    /**
     * Ads in display order; ad i sits at position 7 * i.
     */
    private List<HomeListData> mProductAdvList;
    private int mAdvCount;
    /**
     * Block size: one ad plus six products.
     */
    private static final int SPAN_COUNT = 7;

    public HomeProductListAdapter(Context context) {
        super(context);
    }

    public void setProductAdvList(List<HomeListData> productAdvList) {
        this.mProductAdvList = productAdvList;
        // Throws on a null list. The list view is told, as the counts and positions change.
        this.mAdvCount = productAdvList.size();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One ad leads each block of up to 6 products, capped at the number of ads. Example: 20
        // products and 5 ads give 20 + 4 = 24; 70 products and 2 ads give 72.
        int total = (getDataCount() + SPAN_COUNT - 2) / (SPAN_COUNT - 1);
        if (total > mAdvCount) {
            //每7个位置插入一条广告，广告不足时全部插入
            return getDataCount() + mAdvCount;
        } else {
            return getDataCount() + total;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public HomeListData getItem(int position) {
        // With no ads, positions map straight to products.
        if (mAdvCount == 0) {
            return super.getItem(position);
        } else {
            // Example with 2 ads: position 7 has mod 0 and index 1, so it is ad 1. Position 8 has
            // index 1 and maps to product 8 - 1 - 1 = 6. Position 14 has index 2, past the ads,
            // and maps to product 14 - 2 = 12.
            int mod = position % SPAN_COUNT;
            int index = position / SPAN_COUNT;
            if (mod == 0 && index < mAdvCount) {
                return mProductAdvList.get(index);
            } else if (mAdvCount > index) {
                return super.getItem(position - index - 1);
            } else {
                return super.getItem(position - mAdvCount);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Type 1 entries take the whole row; all others take one span.
                    return (getItem(position).getType() == 1) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only product views get the item click listener; ad views are built without it.
        if (viewType == 0) {
            RecyclerViewHolder holder = new RecyclerViewHolder(mContext, new ProductItemView(mContext));
            bindItemViewClickListener(holder.getConvertView(), holder);
            return holder;
        } else {
            return new RecyclerViewHolder(mContext, new ProductAdvItemView(mContext));
        }
    }

    @Override
    protected int onBindItemViewResId() {
        // Returns 0 because onCreateViewHolder builds both views in code.
        return 0;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, HomeListData data) {
        if (data.getType() == 0) {
            Product product = data.getProduct();
            // A follow state of 0 leaves the product's own flag alone. 1 marks it followed, and
            // any other nonzero value marks it unfollowed, so the product manager's state
            // overrides the loaded data.
            int followState = K3Application.getInstance().getProductManager().getFollowState(product.getId());
            if (followState != 0) {
                product.setFollow(followState == 1);
            }
            ProductItemView productItemView = (ProductItemView) holder.getConvertView();
            productItemView.setData(data.getProduct());
            // Rebound on each bind so the follow icon reports a child click for the holder's
            // current position.
            bindItemChildClickListener(holder.getView(R.id.iv_follow), holder);
        } else {
            ProductAdvItemView productAdvItemView = (ProductAdvItemView) holder.getConvertView();
            productAdvItemView.setData(data.getQz(), data.getRs());
        }
    }
}
