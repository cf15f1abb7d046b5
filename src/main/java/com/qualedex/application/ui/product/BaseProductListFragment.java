/*
 * Abstract base fragment with the same product-grid behaviour as the activity version. It sets the
 * two-column GridLayoutManager directly in initView after super.initView() instead of through a
 * layout-manager hook. Item taps open product detail, and child taps toggle follow for logged-in
 * users or send others to login. A login-state change triggers onListPullReload, and a
 * follow-state change redraws the loaded rows. Page loading is left to subclasses.
 */
package com.qualedex.application.ui.product;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualedex.application.K3Application;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.ui.viewmodel.AppDataSyncManager;
import com.qualedex.application.ui.viewmodel.ProductViewModel;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.qualedex.application.widget.ProductDividerItemDecorationExt;

public abstract class BaseProductListFragment extends BaseListFragment<Product> {

    private UserViewModel mUserViewModel;
    private ProductViewModel mProductViewModel;

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new ProductListAdapter(getLifecycleActivity());
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout manager is set after super.initView(), so it replaces whatever the base
        // fragment may have installed.
        recyclerView.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 2));
        recyclerView.addItemDecoration(new ProductDividerItemDecorationExt(getLifecycleActivity(), 8));

        mUserViewModel = K3UIKit.getAppScopeViewModel(UserViewModel.class);
        mUserViewModel.getUserLoginStateLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Any non-null login-state value reloads the list so that user-dependent fields
                // are refreshed, and null is ignored.
                if (o != null) {
                    onListPullReload();
                }
            }
        });

        mProductViewModel = K3UIKit.getAppScopeViewModel(ProductViewModel.class);
        mProductViewModel.followLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // This only triggers a redraw of existing rows. The adapter may still be null if a
                // value arrives early, hence the check.
                if (o != null && mRecyclerAdapter != null) {
                    mRecyclerAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Without a login, the tap opens the login screen and no follow request is made.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            httpRequestFollow(mRecyclerAdapter.getItem(position));
        } else {
            AppController.startUserLoginActivity(getLifecycleActivity());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Product product = mRecyclerAdapter.getItem(position);
        AppController.startProductDetailActivity(getLifecycleActivity(), product.getId());
    }

    //商品收藏
    private void httpRequestFollow(final Product product) {
        // The flag before the request decides the action: true sends -1 (remove the follow) and
        // false sends 1 (add it).
        int action = product.isFollow() ? -1 : 1;
        ProductTask.ProductFollowTask task = new ProductTask.ProductFollowTask(product.getId(), action);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, String responseMessage) {
                // On failure, the server message is shown and the product keeps its current flag.
                showToast(responseMessage);
            }

            @Override
            public void onSuccess(String result) {
                // The flag has not changed yet, so the branch mirrors the action sent. After
                // flipping it, the broadcast with the product id notifies other observers.
                if (product.isFollow()) {
                    showToast("取消成功");
                    product.setFollow(false);
                } else {
                    showToast("收藏成功");
                    product.setFollow(true);
                }
                AppDataSyncManager.Instance().sendProductFollowStateBroadcast(product.getId());
            }
        });
        task.sendPost(this);
    }
}
