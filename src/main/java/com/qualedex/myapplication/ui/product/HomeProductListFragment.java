/*
 * Shows home products in a two-column grid, with paging handled by BaseListFragment and
 * pull-to-refresh turned off. Each page load fetches products through ProductListTask. On page 1
 * it also fetches adverts, which go to the adapter separately, and it drops the first eight
 * products of that page. Login-state updates reload the list, and follow updates from the
 * app-scoped ProductViewModel redraw it. A child click toggles follow for a logged-in user and
 * then broadcasts the changed product.
 */
package com.qualedex.myapplication.ui.product;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.model.ProductAdvertListResponse;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.model.ProductAdvert;
import com.qualedex.myapplication.ui.WfcUIKit;
import com.qualedex.myapplication.ui.base.BaseListFragment;
import com.qualedex.myapplication.ui.product.model.HomeListData;
import com.qualedex.myapplication.ui.user.UserViewModel;
import com.qualedex.myapplication.ui.viewmodel.AppDataSyncManager;
import com.qualedex.myapplication.widget.HomeProductItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeProductListFragment extends BaseListFragment<HomeListData> {

    /**
     * Built in onListCreateAdapter and kept so the advert callback and the follow observer can
     * reach it; the follow observer null-checks it before use.
     */
    private HomeProductListAdapter mProductListAdapter;

    private UserViewModel mUserViewModel;
    private ProductViewModel mProductViewModel;

    @Override
    protected void initData() {

    }

    @Override
    protected RecyclerViewAdapter onListCreateAdapter() {
        mProductListAdapter = new HomeProductListAdapter(getActivity());
        return mProductListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager onListLayoutManager() {
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected void initView() {
        super.initView();

        // Pull-down refresh is off, so the list is reloaded only by the login-state observer
        // below.
        refreshLayout.setEnableRefresh(false);

        // Adds 4dp padding on the left, top and right, and leaves the bottom at 0.
        int padding = UIUtils.dipToPx(4);
        recyclerView.setPadding(padding, padding, padding, 0);

        recyclerView.addItemDecoration(new HomeProductItemDecoration(getActivity(), 4));

        mUserViewModel = WfcUIKit.getAppScopeViewModel(UserViewModel.class);
        // Every login-state update reloads the list through the base class.
        mUserViewModel.userLoginStateUpdateLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                onListPullReload();
            }
        });

        mProductViewModel = WfcUIKit.getAppScopeViewModel(ProductViewModel.class);
        // A follow change only redraws the rows; no product data is fetched again.
        mProductViewModel.followLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (mProductListAdapter != null) {
                    mProductListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initLoad() {
        super.initLoad();
    }

    @Override
    protected void onListPullLoad(int page) {
        // The advert request goes out only with the first page; later pages fetch products alone.
        if (page == 1) {
            httpRequestAdvertList();
        }

        // The page number is passed through unchanged; the result is a Group that carries the
        // product list and the total size.
        ProductTask.ProductListTask productTask = new ProductTask.ProductListTask(1, page, null, null);
        productTask.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Group<Product> group) {
                // Math.min keeps subList in range. With 20 products it takes subList(8, 20), which
                // is 12 items. With 5 products it takes subList(5, 5), an empty list, so a short
                // first page does not throw.
                if (page == 1) {
                    // the first page skips its first 8 products
                    List<Product> list = group.getList().subList(Math.min(8, group.getList().size()), group.getList().size());
                    List<HomeListData> listData = productToHomeUIProduct(list);
                    onListPullLoadSuccess(listData, group.getTotalSize());
                } else
                    {
                    List<HomeListData> listData = productToHomeUIProduct(group.getList());
                    onListPullLoadSuccess(listData, group.getTotalSize());
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // The error message is passed to the base class, which handles the failed page.
                onListPullLoadFailure(errorMsg);
            }
        });
        productTask.sendPost(this);
    }

    /**
     * Requests adverts in two lists, getQz and getRs, and pairs them into rows with
     * productAdvToHomeUIProduct. The rows are set on the adapter apart from the paged product
     * data. The failure callback does nothing.
     */
    private void httpRequestAdvertList() {
        ProductTask.ProductAdvertListTask task = new ProductTask.ProductAdvertListTask();
        task.setCallback(new HttpResponseHandler<ProductAdvertListResponse>() {
            @Override
            public void onSuccess(ProductAdvertListResponse response) {
                List<HomeListData> list = productAdvToHomeUIProduct(response.getQz(), response.getRs());
                mProductListAdapter.setProductAdvList(list);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {

            }
        });
        task.sendGet(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only type-0 rows, which wrap a Product, open the detail screen; clicks on type-1 advert
        // rows do nothing here.
        HomeListData data = mRecyclerAdapter.getItem(position);
        if (data.getType() == 0) {
            AppController.startProductDetailActivity(getActivity(), data.getProduct().getId());
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        // Following needs a login; without one the login screen opens and no request is sent.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            Product product = mRecyclerAdapter.getItem(position).getProduct();
            httpRequestFollow(product);
        } else {
            AppController.startUserLoginActivity(getActivity());
        }
    }

    private void httpRequestFollow(Product product) {
        // Sends -1 for a product that is already followed and 1 for one that is not.
        int action = (product.isFollow() ? -1 : 1);
        ProductTask.ProductFollowTask followTask = new ProductTask.ProductFollowTask(product.getId(), action);
        followTask.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String s) {
                // isFollow still holds the value from before the request, so it picks the toast
                // and is then flipped. The broadcast passes the updated product to
                // AppDataSyncManager.
                if (product.isFollow()) {
                    showToast("取消成功");
                    product.setFollow(false);
                } else {
                    showToast("收藏成功");
                    product.setFollow(true);
                }
                AppDataSyncManager.Instance().sendProductUpdateBroadcast(product);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
        followTask.sendPost(this);
    }

    /**
     * Wraps each product as a type-0 row, keeping the server order.
     */
    private List<HomeListData> productToHomeUIProduct(List<Product> list) {
        List<HomeListData> resultList = new ArrayList<>();
        for (Product p : list) {
            resultList.add(new HomeListData(0, p));
        }

        return resultList;
    }

    /**
     * Builds type-1 rows that each hold up to two adverts from list1 and up to three from list2,
     * taken in order. The row count is the larger of length1/2 and length2/3, using integer
     * division. Example: 5 and 7 adverts give c1=2 and c2=2, so two rows, [0,1]+[0,1,2] and
     * [2,3]+[3,4,5]; list1[4] and list2[6] are left out.
     */
    private List<HomeListData> productAdvToHomeUIProduct(List<ProductAdvert> list1, List<ProductAdvert> list2) {
        List<HomeListData> resultList = new ArrayList<>();

        int length1 = (list1 == null ? 0 : list1.size());
        int length2 = (list2 == null ? 0 : list2.size());

        int c1 = (length1 == 0 ? 0 : length1 / 2);
        int c2 = (length2 == 0 ? 0 : length2 / 3);

        int count = (c1 > c2 ? c1 : c2);
        for (int i = 0; i < count; i++) {
            List<ProductAdvert> list = new ArrayList<>();
            // When one source runs out before count rows are built, its list in the later rows is
            // empty. For example, lengths 6 and 3 give three rows, and only the first has list2
            // adverts.
            if (i * 2 < length1) {
                list.add(list1.get(i * 2));

                if (i * 2 + 1 < length1) {
                    list.add(list1.get(i * 2 + 1));
                }
            }
            List<ProductAdvert> list3 = new ArrayList<>();
            if (i * 3 < length2) {
                list3.add(list2.get(i * 3));
                if (i * 3 + 1 < length2) {
                    list3.add(list2.get(i * 3 + 1));
                    if (i * 3 + 2 < length2) {
                        list3.add(list2.get(i * 3 + 2));
                    }
                }
            }
            resultList.add(new HomeListData(1, list, list3));
        }

        return resultList;
    }
}
