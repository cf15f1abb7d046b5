/*
 * Recycler adapter for product cards that builds each item view in code instead of inflating a
 * layout: a horizontal card in preview mode, a regular card otherwise. On each bind it applies any
 * follow state stored by the product manager, hands the product to the card and routes taps on the
 * follow icon to the child-click listener.
 */
package com.qualedex.myapplication.ui.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.view.ProductItemHorizontalView;
import com.qualedex.myapplication.view.ProductItemView;

public class ProductListAdapter extends BaseRecyclerAdapter<Product> {

    /**
     * Should be set before views are created, since onBindItemViewData casts the view to the class
     * this flag selects.
     */
    private boolean mPreview;

    public ProductListAdapter(Context context) {
        super(context);
    }

    public void setPreview(boolean preview) {
        this.mPreview = preview;
    }

    @Override
    protected int onBindItemViewResId() {
        // No layout resource; getItemView supplies the views.
        return 0;
    }

    @Override
    protected View getItemView(int viewType, ViewGroup parent) {
        if (mPreview) {
            return new ProductItemHorizontalView(mContext);
        } else {
            return new ProductItemView(mContext);
        }
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Product item) {

        int state = K3Application.getInstance().getProductManager().getFollowState(item.getId());
        // 0 means no recorded state and keeps the product's own flag; 1 marks it followed, any
        // other value unfollowed.
        if (state != 0) {
            item.setFollow(state == 1);
        }

        if (mPreview) {
            ((ProductItemHorizontalView) holder.getConvertView()).setData(item);
        } else {
            ((ProductItemView) holder.getConvertView()).setData(item);
        }
        // The follow icon must exist with id iv_follow inside both card views.
        bindItemChildClickListener(holder.getView(R.id.iv_follow), holder);
    }

}
