/*
 * Lists a product's parameters as name and value rows in a vertical list. newInstance stores the
 * product as a serializable argument, initData reads it back, and initLoad builds the adapter from
 * its props. An empty props list gets one placeholder row, and with no product or null props no
 * adapter is set.
 */
package com.qualedex.myapplication.ui.product;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.base.BaseFragment;

public class ProductParamsFragment extends BaseFragment {

    private Product mProduct;
    private RecyclerView recyclerView;
    private MyAdapter mMyAdapter;

    public static Fragment newInstance(Product product) {
        Bundle bundle = new Bundle();
        // Stored under the "product" key that initData reads back.
        bundle.putSerializable("product", product);
        ProductParamsFragment fragment = new ProductParamsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product_params;
    }

    @Override
    protected void initData() {
        mProduct = (Product) getArguments().getSerializable("product");
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        // The spacing argument is passed straight to getItemOffsets and so is in pixels, not dp.
        recyclerView.addItemDecoration(new SpacesItemDecoration(16));
    }

    @Override
    protected void initLoad() {
        if (mProduct != null && mProduct.getProps() != null) {
            mMyAdapter = new MyAdapter(getActivity());
            mMyAdapter.setList(mProduct.getProps());
            if (mProduct.getProps().size() == 0) {
                // Empty name makes MyAdapter show the placeholder text in the title cell with
                // blank content.
                Product.PropsBean bean = new Product.PropsBean();
                bean.setPname("");
                bean.setVname("暂无数据");
                mMyAdapter.addItem(bean);
            }
            recyclerView.setAdapter(mMyAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Only replaces the field; initData assigns it from the arguments whenever it runs.
     */
    public void setProduct(Product product) {
        this.mProduct = product;
    }

    private final class MyAdapter extends BaseRecyclerAdapter<Product.PropsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, Product.PropsBean item) {
            // Named rows show the name with a trailing full-width colon, then the value; unnamed
            // rows put the value in the title cell and clear the content cell.
            if (!TextUtils.isEmpty(item.getPname())) {
                holder.setText(R.id.tv_title, item.getPname() + "：");
                holder.setText(R.id.tv_content, item.getVname());
            } else {
                holder.setText(R.id.tv_title, item.getVname());
                holder.setText(R.id.tv_content, "");
            }
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_product_param_item;
        }

    }

    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // The first row gets space above and below, every other row only below, so gaps
            // between rows stay equal and the list gains a top margin.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.bottom = space;
                outRect.top = space;
            } else {
                outRect.bottom = space;
            }
        }
    }
}
