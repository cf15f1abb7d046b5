/*
 * Shows recommended products as a two-column grid. init builds a RecyclerView in code with a
 * ProductListAdapter and spacing decoration, and setData hands the list to both this view and the
 * adapter. Taps are turned back into Product objects by indexing the list held here, so
 * mProductList and the adapter's list must stay in step. Whole-item taps go to click, and
 * child-view taps go to clickFollow.
 */
package com.qualedex.myapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.product.ProductListAdapter;
import com.qualedex.myapplication.widget.ProductDividerItemDecorationExt;

import java.util.List;

public class ProductRecommendView extends FrameLayout {
    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Kept alongside the adapter so that click positions can be mapped to products; only setData
     * assigns it.
     */
    private List<Product> mProductList;
    private ProductListAdapter mProductListAdapter;
    private OnItemClickListener mOnItemClickListener;


    public ProductRecommendView(Context context) {
        super(context);
        init(context);
    }

    public ProductRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        mProductListAdapter = new ProductListAdapter(context);
        mProductListAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores the tap if there is no listener, no data yet, or a position past the end
                // of the list, for example a tap arriving after setData shrank the list.
                if (mOnItemClickListener != null && mProductList != null && mProductList.size() > position) {
                    mOnItemClickListener.click(mProductList.get(position));
                }
            }
        });
        mProductListAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                if (mOnItemClickListener != null && mProductList != null && mProductList.size() > position) {
                    mOnItemClickListener.clickFollow(mProductList.get(position));
                }
            }
        });

        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new ProductDividerItemDecorationExt(context, 8));
        mRecyclerView.setAdapter(mProductListAdapter);
        // Full width, with the height wrapping the grid's content.
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<Product> data) {
        this.mProductList = data;
        mProductListAdapter.setList(data);
        mProductListAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws all items without replacing the list, for products changed in place, such as their
     * follow state.
     */
    public void updateUI() {
        mProductListAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void click(Product data);

        void clickFollow(Product data);
    }
}
