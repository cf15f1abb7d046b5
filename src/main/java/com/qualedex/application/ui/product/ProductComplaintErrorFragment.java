/*
 * Lets a user report an error on a product: it shows the product's brand and article number, loads
 * a list of error types from the server into a three-column selectable grid, and posts the chosen
 * type together with a typed description. The product arrives through the fragment arguments and
 * is read in initData before initView uses it. The error-type adapter is created only when the
 * type request succeeds, and submission does nothing until then. Submitting also requires a
 * logged-in user; otherwise a dialog offers to open the login screen.
 */
package com.qualedex.application.ui.product;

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

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

/**
 * 商品纠错
 */
public class ProductComplaintErrorFragment extends BaseFragment {

    private TextView tv_product_name;
    private RecyclerView mRecyclerView;
    private EditText et_error_content;

    private Button btnSubmit;

    /**
     * Product passed in through newInstance; read back in initData and used by both the title and
     * the submit request.
     */
    private Product mProduct;

    /**
     * Stays null until the error-type request succeeds with a non-null list, and submit returns
     * early while it is null.
     */
    private ErrorTypeAdapter mErrorTypeAdapter;

    /**
     * Stores the product under the "product" key, the same key initData reads, so the two must
     * stay in step.
     */
    public static Fragment newInstance(Product product) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("product", product);
        Fragment fragment = new ProductComplaintErrorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mProduct = getArguments().getParcelable("product");
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product_complaint_error;
    }

    @Override
    protected void initView() {
        tv_product_name = findViewById(R.id.tv_product_name);
        // Joins brand and article number with an ampersand, e.g. brand X and number 123 show as
        // X&123; mProduct must already be set by initData.
        tv_product_name.setText(mProduct.getBrand() + "&" + mProduct.getArticle_number());

        mRecyclerView = findViewById(R.id.recyclerView);
        et_error_content = findViewById(R.id.et_content);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in users submit; anyone else gets an OK/cancel dialog whose OK
                // button opens the login screen and whose cancel button has no listener.
                if (K3Application.getInstance().getUserManager().isLogin()) {
                    // 已登录
                    httpRequestSubmit();

                } else {
                    DialogUtils.createSimpleOkCancelDialog(getLifecycleActivity(), "", "您需要先登录才能做此操作，是否去登录", R.string.ensure, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 去登录
                            AppController.startUserLoginActivity(getLifecycleActivity());
                        }
                    }, R.string.cancel, null).show();
                }
            }
        });
    }

    @Override
    protected void initLoad() {
        // Error types are requested when the fragment loads, and the grid is built only after they
        // arrive.
        httpRequestErrorType();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void httpRequestErrorType() {
        ProductTask.ProductComplainTypeTask task = new ProductTask.ProductComplainTypeTask();
        task.setCallback(new HttpResponseHandler<Group<String>>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog opened here is closed in onFinish.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                showToast("获取错误类型失败");
            }

            @Override
            public void onSuccess(Group<String> data) {
                // A null response or null list leaves the grid empty and mErrorTypeAdapter null,
                // which later blocks submission.
                if (data != null && data.getList() != null) {
                    mErrorTypeAdapter = new ErrorTypeAdapter(getLifecycleActivity());

                    mErrorTypeAdapter.setList(data.getList());
                    mErrorTypeAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Selection is a single index; tapping stores it and redraws every
                            // item so the previous choice loses its highlight.
                            mErrorTypeAdapter.setSelected(position);
                            mErrorTypeAdapter.notifyDataSetChanged();
                        }
                    });
                    // Three columns; SpacesItemDecoration adds 4dp on every side of each cell, so
                    // neighbouring cells end up 8dp apart.
                    mRecyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 3));
                    mRecyclerView.addItemDecoration(new SpacesItemDecoration(UIUtils.dipToPx(4)));

                    mRecyclerView.setAdapter(mErrorTypeAdapter);
                }
            }
        });
        task.sendGet(this);
    }

    private void httpRequestSubmit() {
        // Checks run in order: an empty description shows a prompt, then a missing product or type
        // list returns without any message.
        String content = et_error_content.getText().toString();

        if (TextUtils.isEmpty(content)) {
            showToast("请输入问题描述");
            return;
        }

        if (mProduct == null) {
            return;
        }

        if (mErrorTypeAdapter == null) {
            return;
        }

        // The complaint carries the product id, the text of the selected type (index 0, the first
        // type, unless another was tapped) and the description.
        ProductTask.ProductComplainTask task = new ProductTask.ProductComplainTask(mProduct.getId(), mErrorTypeAdapter.getItem(mErrorTypeAdapter.getSelected()), content);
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
            public void onFailure(int statusCode, String errorMessage) {
                // The server's error message is shown as is.
                showToast(errorMessage);
            }

            @Override
            public void onSuccess(String data) {
                showToast("提交成功");

                // Only the description is cleared after success; the chosen type stays selected.
                et_error_content.setText("");
            }
        });
        task.sendPost(this);
    }

    private class ErrorTypeAdapter extends BaseRecyclerAdapter<String> {

        /**
         * Index of the highlighted type; it starts at 0, so the first type is preselected.
         */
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
        protected int onBindItemViewResId() {
            return R.layout.adapter_complaint_error_type;
        }

        @Override
        protected void onBindItemViewData(RecyclerViewHolder holder, String title) {
            holder.setText(R.id.tv_content, title);

            // Compares with the holder's adapter position, giving the selected cell theme colours
            // and every other cell gray ones.
            final boolean isSelected = (mSelected == holder.getAdapterPosition());
            if (isSelected) {
                holder.setTextColorRes(R.id.tv_content, R.color.common_theme);
                holder.setBackgroundRes(R.id.tv_content, R.drawable.bg_corner_theme_border_white);
            } else {
                holder.setTextColorRes(R.id.tv_content, R.color.gray_4c4c4c);
                holder.setBackgroundRes(R.id.tv_content, R.drawable.bg_corner_gray_border_white);
            }
        }
    }

    /**
     * Applies the same offset to all four sides of every item.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }

}
