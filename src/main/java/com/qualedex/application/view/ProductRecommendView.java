/*
 * A two-column grid of products, built in code as a RecyclerView inside this frame and driven by a
 * shared `ProductListAdapter`. `setData` hands the same list to both this view and the adapter.
 * The adapter's item and child click events are mapped back to the `Product` at that position and
 * passed to one listener as `click` or `clickFollow`.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.model.Product;
import com.qualedex.application.ui.product.ProductListAdapter;
import com.qualedex.application.widget.ProductDividerItemDecorationExt;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.List;

public class ProductRecommendView extends FrameLayout {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private ProductListAdapter mProductListAdapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The same list reference given to the adapter, used to turn a clicked position back into a
     * product.
     */
    private List<Product> mProductList;

    /**
     * Callback for taps on a whole item and on an item's child view.
     */
    public interface OnItemClickListener {
        void click(Product product);

        void clickFollow(Product product);
    }

    public ProductRecommendView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ProductRecommendView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductRecommendView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mProductListAdapter = new ProductListAdapter(context);
        mProductListAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Ignored when no listener is set, no list was given, or the position lies past
                // the end of the list.
                if (mOnItemClickListener != null
                        && mProductList != null
                        && mProductList.size() > position) {
                    mOnItemClickListener.click(mProductList.get(position));
                }
            }
        });
        // The adapter reports child clicks here, and they are forwarded as follow taps.
        mProductListAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View itemView, int position) {
                if (mOnItemClickListener != null
                        && mProductList != null
                        && mProductList.size() > position) {
                    mOnItemClickListener.clickFollow(mProductList.get(position));
                }
            }
        });
        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Spacing decoration for the grid with an argument of 8.
        mRecyclerView.addItemDecoration(new ProductDividerItemDecorationExt(context, 8));
        mRecyclerView.setAdapter(mProductListAdapter);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the grid grows to fit its
        // items.
        addView(mRecyclerView, new LayoutParams(-1, -2));
    }

    /**
     * Keeps the caller's list without copying, so changes the caller makes later are seen by both
     * the adapter and the click mapping.
     */
    public void setData(List<Product> list) {
        mProductList = list;
        mProductListAdapter.setList(list);
        mProductListAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws all items without changing the list, for example after a product's follow state
     * changed in place.
     */
    public void updateUI() {
        mProductListAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
