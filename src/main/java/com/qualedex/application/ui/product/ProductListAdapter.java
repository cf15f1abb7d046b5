/*
 * Adapter for product lists that renders each product as either a horizontal preview item or a
 * regular item view, chosen by the preview flag. Views are built in code by getItemView instead of
 * from a layout, and each bind refreshes the product's follow flag from the product manager before
 * handing the product to the view.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.view.ProductItemHorizontalView;
import com.qualedex.application.view.ProductItemView;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class ProductListAdapter extends BaseRecyclerAdapter<Product> {

    /**
     * Decides both which view class getItemView creates and which class onBindItemViewData casts
     * to, so it should be set before items are created.
     */
    private boolean mPreview;
    
    private boolean mShowMainRecommend;

    public ProductListAdapter(Context context) {
        super(context);
    }

    public void setPreview(boolean preview) {
        this.mPreview = preview;
    }

    @Override
    protected int onBindItemViewResId() {
        // No layout id is used; getItemView supplies the item views.
        return 0;
    }

    @Override
    protected View getItemView(int position, ViewGroup parent) {
        return mPreview ? new ProductItemHorizontalView(mContext) : new ProductItemView(mContext);
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, final Product item) {

        // A state of 0 keeps the product's own follow flag; 1 sets it true and any other value
        // sets it false, e.g. 2 gives false.
        int state = K3Application.getInstance().getProductManager().getFollowState(item.getId());
        // 收藏状态
        if (state != 0) {
            item.setFollow(state == 1 ? true : false);
        }

        if (mPreview) {

            ProductItemHorizontalView view = (ProductItemHorizontalView) holder.getConvertView();
            view.setData(item);
        } else {

            ProductItemView view = (ProductItemView) holder.getConvertView();
            view.setData(item);
        }

        // Both item view classes are looked up here for a view with id iv_follow, which is
        // registered with this holder.
        bindItemChildClickListener(holder.getView(R.id.iv_follow), holder);
    }

}
