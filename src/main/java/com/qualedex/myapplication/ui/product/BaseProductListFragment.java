/*
 * Base for fragment screens that list products in a two-column grid with a divider decoration. An
 * item tap opens the product detail. A child-view tap toggles follow through a request when a user
 * is logged in, and opens login otherwise. App-scope view models drive refreshes: a non-null
 * login-state value reloads the list, and any follow change rebinds every row. On a successful
 * follow request, the product's flag is flipped in place and the product is broadcast through
 * AppDataSyncManager.
 */
package com.qualedex.myapplication.ui.product;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.WfcUIKit;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.base.BaseListFragment;
import com.qualedex.myapplication.ui.user.UserViewModel;
import com.qualedex.myapplication.ui.viewmodel.AppDataSyncManager;
import com.qualedex.myapplication.widget.ProductDividerItemDecorationExt;

public abstract class BaseProductListFragment extends BaseListFragment<Product> {

    /**
     * App-scope instances, shared with every other screen that observes them.
     */
    private ProductViewModel mProductViewModel;
    private UserViewModel mUserViewModel;

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new ProductListAdapter(getActivity());
    }

    @Override
    protected void initView() {
        super.initView();
        // The two-column grid is set here, after the base set-up in super.initView has run.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new ProductDividerItemDecorationExt(getActivity(), 8));

        mUserViewModel = WfcUIKit.getAppScopeViewModel(UserViewModel.class);
        mUserViewModel.userLoginStateUpdateLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object aBoolean) {
                // Only non-null values reload, whatever their content.
                if (aBoolean != null) {
                    onListPullReload();
                }
            }
        });

        mProductViewModel = WfcUIKit.getAppScopeViewModel(ProductViewModel.class);
        mProductViewModel.followLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object aBoolean) {
                if (mRecyclerAdapter != null) {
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
        // Without a login, the login screen opens instead of sending a request.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            Product data = mRecyclerAdapter.getItem(position);
            httpRequestFollow(data);
        } else {
            AppController.startUserLoginActivity(getActivity());
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Product data = mRecyclerAdapter.getItem(position);
        AppController.startProductDetailActivity(getActivity(), data.getId());
    }

    private void httpRequestFollow(final Product data) {
        // -1 asks to unfollow a followed product, 1 to follow an unfollowed one.
        int follow = data.isFollow() ? -1 : 1;
        ProductTask.ProductFollowTask task = new ProductTask.ProductFollowTask(data.getId(), follow);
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
            public void onFailure(int errCode, String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                // Reads the flag again when the reply arrives, flips it, and shows the matching
                // toast before broadcasting the product.
                if (data.isFollow()) {
                    showToast("取消成功");
                    data.setFollow(false);
                } else {
                    showToast("收藏成功");
                    data.setFollow(true);
                }
                AppDataSyncManager.Instance().sendProductUpdateBroadcast(data);
            }
        });
        task.sendPost(this);
    }
}
