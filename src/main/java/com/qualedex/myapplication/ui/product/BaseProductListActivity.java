/*
 * Base for activity screens that show products in a two-column grid with a divider decoration.
 * Tapping an item opens the product detail. Tapping an item's child view sends a follow toggle
 * request, or opens login when no user is logged in. Two app-scope view models are observed for
 * the activity's lifetime: a login-state change triggers a pull reload, and a follow change makes
 * the adapter rebind every row. A successful follow request updates the product in place and
 * broadcasts it through AppDataSyncManager.
 */
package com.qualedex.myapplication.ui.product;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.WfcUIKit;
import com.qualedex.myapplication.ui.adapter.base.BaseRecyclerAdapter;
import com.qualedex.myapplication.ui.base.BaseListActivity;
import com.qualedex.myapplication.ui.user.UserViewModel;
import com.qualedex.myapplication.ui.viewmodel.AppDataSyncManager;
import com.qualedex.myapplication.widget.ProductDividerItemDecorationExt;

public abstract class BaseProductListActivity extends BaseListActivity<Product> {

    /**
     * Both are app-scope instances, so changes made on other screens reach this one.
     */
    private ProductViewModel mProductViewModel;
    private UserViewModel mUserViewModel;

    @Override
    protected BaseRecyclerAdapter onListCreateAdapter() {
        return new ProductListAdapter(getActivity());
    }

    @Override
    protected RecyclerView.LayoutManager onListLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected void initView() {
        super.initView();

        recyclerView.addItemDecoration(new ProductDividerItemDecorationExt(getActivity(), 8));

        mUserViewModel = WfcUIKit.getAppScopeViewModel(UserViewModel.class);
        // Any non-null value, whatever it holds, triggers a pull reload; null emissions are
        // ignored.
        mUserViewModel.userLoginStateUpdateLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object aBoolean) {
                if (aBoolean != null) {
                    onListPullReload();
                }
            }
        });

        mProductViewModel = WfcUIKit.getAppScopeViewModel(ProductViewModel.class);
        // The emitted value is ignored; each emission rebinds all rows so follow flags redraw.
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
        // Following needs a login; otherwise the login screen opens and no request is sent.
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
        // The product's current flag picks the direction: -1 unfollows a followed product and 1
        // follows an unfollowed one.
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
                // The flag is read again at success time, flipped, and the matching toast shown;
                // the broadcast then passes the updated product on.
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
