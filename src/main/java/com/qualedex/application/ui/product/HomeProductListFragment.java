/*
 * Home-screen feed that mixes advert rows with a paged grid of products, all held as HomeListData
 * entries. Loading page 1 fires an advert request alongside the product request. Adverts are
 * grouped into TYPE_ADV rows and TYPE_BANNER chunks and handed to the adapter with
 * setProductAdvList. Products are wrapped as TYPE_PRODUCT entries and passed to the list base
 * through onListPullLoadSuccess. The first 8 products of page 1 are removed and every reported
 * total is reduced by 8. Pull-to-refresh is disabled, but a login-state change still reloads.
 * Follow toggling works as on the other product lists.
 */
package com.qualedex.application.ui.product;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.K3Application;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.model.AdvInfoResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.AdvChannelInfo;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductAdvert;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.ui.product.model.HomeListData;
import com.qualedex.application.ui.viewmodel.AppDataSyncManager;
import com.qualedex.application.ui.viewmodel.ProductViewModel;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.qualedex.application.widget.HomeProductItemDecoration;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeProductListFragment extends BaseListFragment<HomeListData> {

    private UserViewModel mUserViewModel;
    private ProductViewModel mProductViewModel;
    /**
     * This is the same object returned by onListCreateAdapter, kept with its concrete type so
     * setProductAdvList and the typed getItem can be called.
     */
    private HomeProductListAdapter mProductListAdapter;

    @Override
    protected RecyclerViewAdapter onListCreateAdapter() {
        mProductListAdapter = new HomeProductListAdapter(getLifecycleActivity());
        return mProductListAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager onListLayoutManager() {
        return new GridLayoutManager(getLifecycleActivity(), 2);
    }

    @Override
    protected void initView() {
        super.initView();
        // The pull gesture is off. A reload still happens through onListPullReload when the login
        // state changes.
        refreshLayout.setEnableRefresh(false);
        final int padding = UIUtils.dipToPx(4.0F);
        // The padding is 4dp on the left, top and right, with none at the bottom.
        recyclerView.setPadding(padding, padding, padding, 0);
        recyclerView.addItemDecoration(new HomeProductItemDecoration(getLifecycleActivity(), 4));

        mUserViewModel = K3UIKit.getAppScopeViewModel(UserViewModel.class);
        mUserViewModel.getUserLoginStateLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    onListPullReload();
                }
            }
        });

        mProductViewModel = K3UIKit.getAppScopeViewModel(ProductViewModel.class);
        mProductViewModel.followLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null && mProductListAdapter != null) {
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
        // Adverts are fetched only with the first page, so later pages leave the advert rows as
        // they are. The two requests run independently and neither waits for the other.
        if (page == 1) {
            httpRequestAdvertList();
        }
        ProductTask.ProductListTask task = new ProductTask.ProductListTask(ProductTask.ProductListTask.DEFAULT, page, null, null);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {

            @Override
            public void onFailure(int statusCode, String responseMessage) {
                onListPullLoadFailure(responseMessage);
            }

            @Override
            public void onSuccess(Group<Product> group) {
                List<Product> productList = group.getList();
                List<HomeListData> datas;
                if (page == 1) {
                    // the first page skips its first 8 products (the recommended ones above), so the feed's total is 8 less
                    productList = productList.subList(Math.min(8, productList.size()), productList.size());
                    datas = productToHomeUIProduct(productList);
                } else {
                    datas = productToHomeUIProduct(group.getList());
                }
                // The 8 is subtracted on every page, not only the first, so the total always
                // matches the trimmed feed. For example, a totalSize of 48 is reported as 40.
                onListPullLoadSuccess(datas, group.getTotalSize() - 8);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        task.sendGet(this);
    }

    private void httpRequestAdvertList() {
        List<AdvChannelInfo> channels = new ArrayList<>();
        channels.add(new AdvChannelInfo("AD_APPQ", 100));
        channels.add(new AdvChannelInfo("AD_APPRS", 100));
        CommonTask.GetAdvListTask task = new CommonTask.GetAdvListTask(channels);
        task.setCallback(new HttpResponseHandler<AdvInfoResponse>() {
            @Override
            public void onFailure(int statusCode, String responseMessage) {

            }

            @Override
            public void onSuccess(AdvInfoResponse responseInfo) {
                // A missing channel section is passed as null, which the two-list overload counts
                // as size 0.
                List<HomeListData> datas = productAdvToHomeUIProduct(
                        responseInfo.AD_APPQ != null ? responseInfo.AD_APPQ.items : null,
                        responseInfo.AD_APPRS != null ? responseInfo.AD_APPRS.items : null);
                // Banner adverts are cut into chunks of 7, each appended as one TYPE_BANNER entry
                // after the advert rows. For example, 16 items give 16 / 7 = 2 full chunks, [0,7)
                // and [7,14), plus the remainder 2 as [14,16).
                if (responseInfo.ADBANNER != null) {
                    List<ProductAdvert> items = responseInfo.ADBANNER.items;
                    int step = 7;
                    int size = items.size() / step;
                    int m = items.size() % step;
                    for (int i = 0; i < size; i++) {
                        List<ProductAdvert> list = items.subList(i * step, (i + 1) * step);
                        datas.add(productAdvToHomeUIProduct(list));
                    }
                    if (m > 0) {
                        List<ProductAdvert> list = items.subList(size * step, size * step + m);
                        datas.add(productAdvToHomeUIProduct(list));
                    }
                }
                // The advert entries go to the adapter separately from the paged product data held
                // by the list base.
                mProductListAdapter.setProductAdvList(datas);
            }
        });
        task.sendPost(this);
    }

    @Override
    protected void initData() {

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
        // Only product rows open the detail screen. Taps on advert or banner rows do nothing here.
        HomeListData item = mProductListAdapter.getItem(position);
        // 商品详情
        if (item.getType() == HomeListData.TYPE_PRODUCT) {
            AppController.startProductDetailActivity(getLifecycleActivity(), item.getProduct().getId());
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        if (K3Application.getInstance().getUserManager().isLogin()) {
            // The tapped entry's Product is followed. Without a login, the tap opens the login
            // screen instead.
            httpRequestFollow(mRecyclerAdapter.getItem(position).getProduct());
        } else {
            AppController.startUserLoginActivity(getLifecycleActivity());
        }
    }

    //商品收藏
    private void httpRequestFollow(final Product product) {
        // The action comes from the flag before the request: -1 removes the follow and 1 adds it.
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
                // On failure, only the message is shown and the flag stays as it was.
                showToast(responseMessage);
            }

            @Override
            public void onSuccess(String result) {
                // The flag is unchanged until this point, so the branch matches the action sent.
                // It is then flipped and broadcast by product id.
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

    /**
     * Each product becomes one TYPE_PRODUCT entry, in the same order. An empty list gives an empty
     * result.
     */
    private List<HomeListData> productToHomeUIProduct(List<Product> products) {
        List<HomeListData> datas = new ArrayList<>();
        for (Product product : products) {
            datas.add(new HomeListData(HomeListData.TYPE_PRODUCT, product));
        }
        return datas;
    }

    /**
     * The whole chunk becomes a single TYPE_BANNER entry.
     */
    private HomeListData productAdvToHomeUIProduct(List<ProductAdvert> advLists) {
        return new HomeListData(HomeListData.TYPE_BANNER, advLists);
    }

    /**
     * Builds rows holding up to 2 qz and up to 3 rs adverts each. The row count is the larger of
     * qzSize / 2 and rsSize / 3 using integer division. For example, qz 5 and rs 7 give max(2, 2)
     * = 2 rows using qz 0 to 3 and rs 0 to 5, so qz 4 and rs 6 are left out.
     */
    private List<HomeListData> productAdvToHomeUIProduct(List<ProductAdvert> qz, List<ProductAdvert> rs) {
        List<HomeListData> datas = new ArrayList<>();

        int qzSize = (qz != null ? qz.size() : 0);
        int rsSize = (rs != null ? rs.size() : 0);
        //最大size
        int maxSize = Math.max((qzSize == 0 ? 0 : qzSize / 2), (rsSize == 0 ? 0 : rsSize / 3));
        for (int i = 0; i < maxSize; i++) {
            List<ProductAdvert> qzAdvList = new ArrayList<>();
            List<ProductAdvert> rsAdvList = new ArrayList<>();

            //缺省情况下2个精选
            int m0 = i * 2;
            // The shorter list runs out first. For example, qz 2 and rs 9 give 3 rows, and rows 1
            // and 2 get an empty qz list.
            if (m0 < qzSize) {
                qzAdvList.add(qz.get(m0));
                if (++m0 < qzSize) {
                    qzAdvList.add(qz.get(m0));
                }
            }
            //缺省情况下3个热手
            int m1 = i * 3;
            // The same bounded walk is applied to rs, taking up to three adverts starting at index
            // i * 3.
            if (m1 < rsSize) {
                rsAdvList.add(rs.get(m1));
                if (++m1 < rsSize) {
                    rsAdvList.add(rs.get(m1));
                    if (++m1 < rsSize) {
                        rsAdvList.add(rs.get(m1));
                    }
                }
            }
            // Each row is added as a TYPE_ADV entry even when one of its two lists is empty.
            datas.add(new HomeListData(HomeListData.TYPE_ADV, qzAdvList, rsAdvList));
        }
        return datas;
    }
}
