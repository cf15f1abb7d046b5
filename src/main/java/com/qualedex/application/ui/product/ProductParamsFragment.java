/*
 * Lists a product's properties as title and value rows. The product comes from the fragment
 * arguments or from setProduct; initView only sets up the list, and initLoad fills it from the
 * product's props, adding one placeholder row when that list is empty. When props is null no
 * adapter is set and the list stays blank.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

/**
 * 商品参数
 */
public class ProductParamsFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private MyAdapter mMyAdapter;

    private Product mProduct;

    public static Fragment newInstance(Product product) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("product", product);
        ProductParamsFragment fragment = new ProductParamsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mProduct = getArguments().getParcelable("product");
    }

    /**
     * Replaces the product; it only shows in the list if called before initLoad, the one place
     * props are read.
     */
    public void setProduct(Product product) {
        this.mProduct = product;
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product_params;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));

        // 16 is passed straight through as pixels, not converted from dp.
        recyclerView.addItemDecoration(new SpacesItemDecoration(16));
    }

    @Override
    protected void initLoad() {
        // Uses recyclerView, so initView must have run first.
        if (mProduct != null && mProduct.getProps() != null) {
            mMyAdapter = new MyAdapter(getLifecycleActivity());
            mMyAdapter.setList(mProduct.getProps());

            // An empty props list gets one row with an empty name and a no-data message as value,
            // which MyAdapter renders through its empty-name branch.
            if (mProduct.getProps().size() == 0) {
                Product.PropsBean propsBean = new Product.PropsBean();
                propsBean.setPname("");
                propsBean.setVname("暂无数据");
                mMyAdapter.addItem(propsBean);
            }
            recyclerView.setAdapter(mMyAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private final class MyAdapter extends BaseRecyclerAdapter<Product.PropsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_product_param_item;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, Product.PropsBean item) {
            // A non-empty name shows as the name plus a full-width colon with the value beside it,
            // e.g. Color and Red show as Color： and Red; an empty name puts the value in the title
            // and blanks the content.
            if (!TextUtils.isEmpty(item.getPname())) {
                holder.setText(R.id.tv_title, item.getPname() + "：");
                holder.setText(R.id.tv_content, item.getVname());
            } else {
                holder.setText(R.id.tv_title, item.getVname());
                holder.setText(R.id.tv_content, "");
            }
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
            // The first row gets space above and below, every other row only below, so rows sit 16
            // pixels apart with 16 at the top.
            if (parent.getChildLayoutPosition(view) == 0) {

                outRect.bottom = space;
                outRect.top = space;
            } else {
                outRect.bottom = space;
            }
        }
    }

}
