/*
 * Lets the user report an error on a product passed in the fragment arguments. It shows the brand
 * and article number, loads complaint types into a three-column grid where one can be selected,
 * and posts the selected type with the typed description. newInstance stores the Product as a
 * Serializable under "product", and initData reads it back under the same key. The type grid and
 * its adapter exist only after the type request succeeds; until then submitting does nothing.
 */
package com.qualedex.myapplication.ui.product;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.base.BaseFragment;

public class ProductComplaintErrorFragment extends BaseFragment {

    private TextView tv_product_name;
    private RecyclerView mRecyclerView;
    private ErrorTypeAdapter mErrorTypeAdapter;

    private Button btn_submit;
    private EditText et_error_content;

    private Product mProduct;

    public static Fragment newInstance(Product product) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        Fragment fragment = new ProductComplaintErrorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product_complaint_error;
    }

    @Override
    protected void initData() {
        // Needs the arguments that newInstance sets; without them getArguments() returns null.
        mProduct = (Product) getArguments().getSerializable("product");
    }

    @Override
    protected void initView() {
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        // Shows the brand and article number joined by "&".
        tv_product_name.setText(mProduct.getBrand() + "&" + mProduct.getArticle_number());

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        et_error_content = (EditText) findViewById(R.id.et_content);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpRequestSubmit();
            }
        });
    }

    @Override
    protected void initLoad() {
        httpRequestErrorType();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void httpRequestErrorType() {
        ProductTask.ProductComplainTypeTask task = new ProductTask.ProductComplainTypeTask();
        // The adapter, layout manager and spacing are set up only here, on success. A null group
        // or list leaves mErrorTypeAdapter null, which also stops httpRequestSubmit.
        task.setCallback(new HttpResponseHandler<Group<String>>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {
                showToast("获取错误类型失败");
            }

            @Override
            public void onSuccess(Group<String> group) {
                if (group == null || group.getList() == null)
                    return;

                mErrorTypeAdapter = new ErrorTypeAdapter(getActivity());
                mErrorTypeAdapter.setList(group.getList());
                mErrorTypeAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The selection is one index, and a full redraw recolours both the old and
                        // the new choice.
                        mErrorTypeAdapter.setSelected(position);
                        mErrorTypeAdapter.notifyDataSetChanged();
                    }
                });

                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                // Each cell gets 4dp on all four sides, so neighbouring cells end up 8dp apart.
                mRecyclerView.addItemDecoration(new SpacesItemDecoration(UIUtils.dipToPx(4)));
                mRecyclerView.setAdapter(mErrorTypeAdapter);
            }
        });
        task.sendPost(this);
    }

    /**
     * The checks run in order: an empty description shows a prompt, and a missing product or type
     * list returns without any message.
     */
    private void httpRequestSubmit() {
        String detail = et_error_content.getText().toString();
        if (TextUtils.isEmpty(detail)) {
            showToast("请输入问题描述");
            return;
        }
        if (mProduct == null)
            return;
        if (mErrorTypeAdapter == null)
            return;

        // Sends the type at the selected index, which starts at 0, so the first type is used
        // unless another is tapped.
        ProductTask.ProductComplainTask task = new ProductTask.ProductComplainTask(mProduct.getId(), mErrorTypeAdapter.getItem(mErrorTypeAdapter.getSelected()), detail);
        // The progress dialog spans the request. On success only the description is cleared; the
        // selected type stays.
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                showToast("提交成功");
                et_error_content.setText("");
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
        task.sendPost(this);
    }

    /**
     * Keeps one selected position. Binding compares it with the holder's adapter position to
     * choose the theme or gray text and border.
     */
    private class ErrorTypeAdapter extends BaseRecyclerAdapter<String> {

        private int mSelected = 0;

        public ErrorTypeAdapter(Context context) {
            super(context);
        }

        public void setSelected(int position) {
            mSelected = position;
        }

        public int getSelected() {
            return mSelected;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String item) {
            holder.setText(R.id.tv_content, item);
            int position = holder.getAdapterPosition();
            if (mSelected == position) {
                holder.setTextColorRes(R.id.tv_content, R.color.common_theme);
                holder.setBackgroundRes(R.id.tv_content, R.drawable.bg_corner_theme_border_white);
            } else {
                holder.setTextColorRes(R.id.tv_content, R.color.gray_4c4c4c);
                holder.setBackgroundRes(R.id.tv_content, R.drawable.bg_corner_gray_border_white);
            }
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_complaint_error_type;
        }
    }

    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        /**
         * Every item gets the same offset on all four sides.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }
}
