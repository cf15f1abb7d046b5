/*
 * Shows one merchant's storefront: a profile header filled from a merchant-detail request, plus a
 * two-column product grid loaded page by page from a product-list request that is filtered and
 * sorted by the header toolbar. Both requests are keyed on the merchant id taken from the
 * launching intent. Once the detail response is stored in mMerchant, it unlocks the profile,
 * sold-out, notice, contact, navigation, search and follow actions. App-wide broadcasts either
 * reload the grid from page one or only redraw it. Paging state lives in mPageIndex, which the
 * scroll, filter, refresh and broadcast paths all change before calling the list request.
 */
package com.qualedex.application.ui.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qualedex.component.widget.recyclerview.XRecyclerView;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.MerchantTask;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.base.BaseReceiverActivity;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.ui.product.ProductListAdapter;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.view.MerchantProductFilterToolbar;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.application.widget.ProductDividerItemDecoration;
import com.qualedex.application.widget.TitleCenterToolbar;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家详情
 */
public class MerchantDetailActivity extends BaseReceiverActivity implements View.OnClickListener {

    /**
     * Intent extra key holding the merchant id; without a non-empty value the screen closes in
     * initData.
     */
    public static final String EXTRA_MERCHANT_ID = "merchant_id";

    private TitleCenterToolbar mToolbar;
    private StatusLayout status_layout;
    private TextView btn_follow;

    private View ll_profile;
    private ImageView iv_merchant_logo;
    private ImageView rb_merchant_level;
    private TextView tv_merchant_address;
    private TagCloudView tg_list;
    private Button btn_merchant_sold_out;
    private Button btn_merchant_notice;
    private Button btn_merchant_contact;
    private Button btn_merchant_navigation;
    private MerchantProductFilterToolbar mMerchantHeaderSortView;
    private TextView mNoneView;
    private XRecyclerView mRecyclerView;

    /**
     * One-based page of the product list to request next; 1 means the response replaces the grid
     * instead of appending to it.
     */
    private int mPageIndex = 1;
    private String mMerchantId;
    /**
     * Sort key chosen in the toolbar's second group; it stays null until the user picks one and is
     * sent as-is with every list request.
     */
    private String mSort;
    /**
     * Holds the chosen category under "category_id"; the map is joined into the request's where
     * clause on each list load.
     */
    private Map<String, String> mHashMap = new HashMap<>();//搜索参数

    /**
     * Null until the detail request succeeds, and replaced by each later success; every merchant
     * action checks it first.
     */
    private Merchant mMerchant;
    private ProductListAdapter mProductListAdapter;

    @Override
    protected List<String> broadcastFilter() {
        // Two actions are subscribed: a general state change, which reloads the grid, and a
        // product follow change, which only redraws it.
        List<String> actions = new ArrayList<>();
        actions.add("com.qualedex.k3.product_follow_state_changed");
        actions.add("com.qualedex.k3.state_changed");
        return actions;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        // A state change starts over at page one so the grid is rebuilt with fresh data rather
        // than appended to.
        switch (intent.getAction()) {
            case "com.qualedex.k3.state_changed":
                mPageIndex = 1;
                httpRequestProductList();
                break;
            case "com.qualedex.k3.product_follow_state_changed":
                // The adapter is only created in initView, so this guard covers a broadcast
                // arriving before that.
                if (mProductListAdapter != null) {
                    mProductListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the id is kept across recreation; the merchant and the loaded products are fetched
        // again.
        outState.putSerializable("id", mMerchantId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mMerchantId = savedInstanceState.getString("id");
    }

    @Override
    protected void initData() {
        mMerchantId = getIntent().getStringExtra(EXTRA_MERCHANT_ID);
        // Every request is keyed on this id, so the screen closes when the intent carries none.
        if (TextUtils.isEmpty(mMerchantId)) {
            finish();
        }
    }

    @Override
    protected void initView() {

        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        // The title starts empty and is replaced with the merchant's name in updateUI once the
        // detail arrives.
        setToolbarTitle("", R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.menu.menu_more_home, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_home:
                        AppController.startMainActivity(getActivity());
                        break;
                    case R.id.nav_msg:
                        AppController.startMessageManageActivity(getActivity());
                        break;
                    case R.id.nav_service:
                        AppController.startContactUs(getActivity());
                        break;
                }
                // Returning false reports the menu click as not consumed, after the chosen screen
                // has been started.
                return false;
            }
        });

        btn_follow = findViewById(R.id.btn_follow);
        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following a shop needs a logged-in user; otherwise the login screen opens and no
                // request is sent.
                if (K3Application.getInstance().getUserManager().isLogin()) {
                    httpRequestFollow();
                } else {
                    AppController.startUserLoginActivity(MerchantDetailActivity.this);
                }
            }
        });
        ll_profile = findViewById(R.id.ll_profile);
        iv_merchant_logo = findViewById(R.id.iv_merchant_logo);
        rb_merchant_level = findViewById(R.id.rb_merchant_level);
        tv_merchant_address = findViewById(R.id.tv_merchant_address);
        tg_list = findViewById(R.id.tgList);
        btn_merchant_sold_out = findViewById(R.id.btn_merchant_sold_out);
        btn_merchant_notice = findViewById(R.id.btn_merchant_notice);
        btn_merchant_contact = findViewById(R.id.btn_merchant_contact);
        btn_merchant_navigation = findViewById(R.id.btn_merchant_navigation);

        ll_profile.setOnClickListener(this);
        btn_merchant_sold_out.setOnClickListener(this);
        btn_merchant_notice.setOnClickListener(this);
        btn_merchant_contact.setOnClickListener(this);
        btn_merchant_navigation.setOnClickListener(this);

        mMerchantHeaderSortView = findViewById(R.id.merchant_header_sort_view);
        // The filter groups come from the app's stored settings, not from this merchant's data.
        mMerchantHeaderSortView.setFilterMenu(K3Application.getInstance().getSettingConfigManager().getProductFilterMenu());
        mMerchantHeaderSortView.setOnItemSelectedListener(new MerchantProductFilterToolbar.OnItemSelectedListener() {
            @Override
            public void onSelectedClick(int groupNo, KeyValue keyValue) {
                // Group 1 sets the category filter and group 2 sets the sort; any other group
                // changes neither, but the list still reloads below.
                switch (groupNo) {
                    case 1:
                        mHashMap.put("category_id", keyValue.getKey());
                        break;
                    case 2:
                        mSort = keyValue.getKey();
                        break;
                }
                // A new filter or sort always restarts from page one, so the old results are
                // replaced rather than appended to.
                mPageIndex = 1;
                httpRequestProductList();
            }

            @Override
            public void onChanged(boolean visible) {

            }

            @Override
            public void onSearch() {
                // Search needs the whole merchant object passed to the next screen, so it does
                // nothing until the detail has loaded.
                if(mMerchant == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MerchantProductSearchActivity.class);
                intent.putExtra("merchant", mMerchant);
                getActivity().startActivity(intent);
            }
        });

        // One footer row serves as both the "no data" notice and the "no more products" notice; it
        // starts hidden and the list response decides its text and visibility.
        View footerView = LayoutInflater.from(this).inflate(R.layout.adapter_text_item, null);
        mNoneView = footerView.findViewById(R.id.tv_content);
        mNoneView.setVisibility(View.GONE);
        mNoneView.setText("暂无数据");

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.addFooterView(footerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Pull-to-refresh is turned off and load-more starts disabled; the list response turns
        // load-more on only while more products remain.
        mRecyclerView.setPullRefreshEnable(false);
        mRecyclerView.setPullLoadEnable(false);
        mRecyclerView.setPullLoadAutoEnable(true);
        mRecyclerView.addItemDecoration(new ProductDividerItemDecoration(this, 8));
        mRecyclerView.setXRecyclerViewListener(new XRecyclerView.XRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPageIndex = 1;
                httpRequestProductList();
            }

            @Override
            public void onLoadMore() {
                // The page index is bumped before the request and is rolled back if that request
                // fails, so the next scroll asks for the same page again.
                mPageIndex++;
                httpRequestProductList();
            }
        });

        mProductListAdapter = new ProductListAdapter(this);
        mProductListAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Product product = mProductListAdapter.getItem(position);
                AppController.startProductDetailActivity(getActivity(), product.getId());
            }
        });

        mProductListAdapter.setOnItemChildClickListener(new RecyclerViewAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, int position) {
                Product product = mProductListAdapter.getItem(position);
                clickProductFollow(product);
            }
        });
        // Tells the adapter how many header views the recycler view already holds, so item
        // positions reported to the click listeners can be matched to products.
        mProductListAdapter.setExternalHeaderViewsCount(mRecyclerView.getHeaderViewsCount());
        mRecyclerView.setAdapter(mProductListAdapter);

        status_layout = findViewById(R.id.status_layout);
        // Retry sends both requests again, because the error state can come from the detail
        // request failing.
        status_layout.setErrorButtonClickListener("重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpRequestMerchantDetail();
                httpRequestProductList();
            }
        });
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_merchant_detail;
    }

    @Override
    protected void initLoad() {
        httpRequestMerchantDetail();
        httpRequestProductList();
    }

    @Override
    public void onClick(View v) {
        // Every action here reads the merchant's uid or contact data, so clicks are ignored until
        // the detail request has succeeded.
        if (mMerchant == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_profile:
                Intent intent = new Intent(getActivity(), MerchantProfileActivity.class);
                intent.putExtra("id", mMerchant.getUid());
                getActivity().startActivity(intent);
                break;
            case R.id.btn_merchant_sold_out:
                Intent soldOutIntent = new Intent(getActivity(), SoldOutActivity.class);
                soldOutIntent.putExtra("merchant_id", mMerchant.getUid());
                getActivity().startActivity(soldOutIntent);
                break;
            case R.id.btn_merchant_notice:
                Intent noticeIntent = new Intent(getActivity(), NoticeActivity.class);
                noticeIntent.putExtra("id", mMerchant.getUid());
                getActivity().startActivity(noticeIntent);
                break;
            case R.id.btn_merchant_contact:
                // The contact sheet lists each phone number, then QQ and WeChat when present; an
                // item is added only for data that exists.
                AnalyticsUtils.onEvent(getActivity(), "contactseller");

                final ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
                List<String> phones = mMerchant.getListPhone();
                if (phones != null) {
                    for (int i = 0, size = phones.size(); i < size; i++) {
                        dialog.addSheetItem("电话:" + phones.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The number is looked up by the index the dialog reports, not by
                                // the loop variable; phone items are added before the QQ and
                                // WeChat items, so they fill the front of the sheet.
                                ContextUtils.callSystemActionDial(getActivity(), mMerchant.getListPhone().get(which));
                            }
                        });
                    }
                }
                // QQ and WeChat entries are copied to the clipboard instead of dialed, and a
                // confirmation dialog tells the user where to paste them.
                if (!TextUtils.isEmpty(mMerchant.getQq())) {
                    dialog.addSheetItem("QQ:" + mMerchant.getQq(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            K3Utils.copy(getActivity(), mMerchant.getQq());
                            DialogUtils.createSimpleOkDialog(getActivity(), "好的", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }, "复制成功", "请前往手机QQ中加为QQ好友联系商家").show();
                        }
                    });
                }
                if (!TextUtils.isEmpty(mMerchant.getWeixin())) {
                    dialog.addSheetItem("微信:" + mMerchant.getWeixin(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            K3Utils.copy(getActivity(), mMerchant.getWeixin());
                            DialogUtils.createSimpleOkDialog(getActivity(), "好的", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {}
                            }, "复制成功", "请前往手机微信中添加为好友联系商家").show();
                        }
                    });
                }
                dialog.show();
                break;
            case R.id.btn_merchant_navigation:
                AppController.startMerchantMapRouteActivity(getActivity(), mMerchant);
                break;
            default:
                break;
        }
    }

    private void httpRequestMerchantDetail() {
        // Loads the header data; its success is what sets mMerchant and enables the merchant
        // actions.
        MerchantTask.MerchantDetailTask task = new MerchantTask.MerchantDetailTask(mMerchantId);
        task.setCallback(new HttpResponseHandler<Merchant>() {

            @Override
            public void onStart() {
                super.onStart();
                // Only this request shows the blocking progress dialog; list loads rely on the
                // recycler view's own load indicators.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
                // The failure message goes both into a toast and into the status layout, whose
                // retry button reissues both requests.
                status_layout.setErrorMessage(msg);
            }

            @Override
            public void onSuccess(Merchant data) {
                // The status layout is hidden on any success, even when the body is null and the
                // header is left unchanged.
                status_layout.hide();
                if (data == null) {
                    return;
                }
                updateUI(data);
            }
        });
        task.sendPost(this);
    }

    /**
     * 加载列表视图数据
     */
    private void httpRequestProductList() {
        // Category filter and sort are read fresh on each call, so a call made right after a
        // toolbar selection already uses the new values.
        String where = K3Utils.whereKeyConcat(mHashMap);

        // Captures the page this request is for, so the failure callback can tell whether
        // mPageIndex has moved on since it was sent.
        final int page = mPageIndex;
        ProductTask.ProductListTask task = new ProductTask.ProductListTask(ProductTask.ProductListTask.HOMEPAGE, mPageIndex, where, mSort, mMerchantId);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
                // Rolls back only a load-more page that is still current: if page 3 fails while
                // mPageIndex is still 3, it drops to 2, but if a filter reset it to 1 meanwhile,
                // nothing changes; page 1 failures never decrement.
                if (page > 1 && mPageIndex == page) {
                    mPageIndex--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are stopped whichever way the request ends, so a failed
                // load-more does not leave the spinner running.
                mRecyclerView.onRefreshComplete();
                mRecyclerView.onLoadMoreComplete();
            }

            @Override
            public void onSuccess(Group<Product> data) {
                if (data.getTotalSize() > 0) {
                    mNoneView.setVisibility(View.GONE);
                } else {
                    mNoneView.setVisibility(View.VISIBLE);
                }

                // Page one replaces the adapter's list; later pages are appended to it.
                if (mPageIndex == 1) {
                    mProductListAdapter.setList(data.getList());
                } else {
                    mProductListAdapter.addList(data.getList());
                }

                // Compares products held against the server's total: with 25 in total and 20
                // loaded, load-more stays on; after the next page adds 5, 25 is not below 25, so
                // the end notice shows and load-more is switched off.
                if (mProductListAdapter.getList().size() < data.getTotalSize()) {
                    mRecyclerView.setPullLoadEnable(true);
                } else {
                    mNoneView.setText("没有更多产品了");
                    mNoneView.setVisibility(View.VISIBLE);
                    mRecyclerView.setPullLoadEnable(false);
                }
            }
        });
        task.sendPost(this);
    }


    /**
     * 请求店铺关注操作
     */
    private void httpRequestFollow() {
        if (mMerchant == null) {
            return;
        }
        // The direction is fixed when the request is sent: -1 unfollows a followed shop and 1
        // follows one that is not followed.
        final int state = mMerchant.isFollow() ? -1 : 1;

        MerchantTask.MerchantFollowTask task = new MerchantTask.MerchantFollowTask(mMerchantId, state);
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
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String data) {
                // On success the local flag is flipped from its current value rather than from the
                // sent state, and the button text is refreshed to match.
                if (mMerchant.isFollow()) {
                    showToast("取消关注成功");
                    mMerchant.setFollow(false);
                } else {
                    showToast("关注店铺成功");
                    mMerchant.setFollow(true);
                }
                updateFollowUI(mMerchant);
            }
        });
        task.sendPost(this);
    }

    /**
     * 请求产品关注操作
     */
    private void httpRequestFollow(final Product product) {
        // Same follow toggle as for the shop, but for one product: -1 unfollows and 1 follows,
        // decided before the request.
        final int state = product.isFollow() ? -1 : 1;

        ProductTask.ProductFollowTask task = new ProductTask.ProductFollowTask(product.getId(), state);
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
            public void onFailure(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String data) {
                // The product object held by the adapter is changed in place, so the redraw below
                // shows the new follow state without reloading.
                if (product.isFollow()) {
                    showToast("取消成功");
                    product.setFollow(false);
                } else {
                    showToast("关注店铺成功");
                    product.setFollow(true);
                }
                mProductListAdapter.notifyDataSetChanged();
                // Announces the change with the state that was sent, so other screens listening
                // for product follow changes can update.
                AppController.sendFollowStateChangedBroadcast(getActivity(), product.getId(), state);
            }
        });
        task.sendPost(this);
    }

    /**
     * 请求产品点击关注
     */
    private void clickProductFollow(final Product product) {
        // Same login check as the shop follow button; a logged-out user is sent to login and no
        // request is sent.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            httpRequestFollow(product);
        } else {
            AppController.startUserLoginActivity(MerchantDetailActivity.this);
        }
    }

    /**
     * 更新界面
     */
    private void updateUI(Merchant data) {
        // Storing the merchant here is what enables the merchant actions and search, which all
        // check mMerchant for null.
        mMerchant = data;

        mToolbar.setTitle(data.getTitle());
        ImageLoader.load(getActivity(), iv_merchant_logo, data.getAvatar(), R.drawable.global_default);
        // Unlike the logo, the level badge is loaded without a placeholder image.
        ImageLoader.load(getActivity(), rb_merchant_level, data.getLevel_pic());
        tg_list.setMerchantCenterTagList(data.getList_tags());
        tv_merchant_address.setText("地址：" + data.getFirstAddress());
        updateFollowUI(data);
    }

    /**
     * 更新关注状态文本
     */
    private void updateFollowUI(Merchant data) {
        // The button text comes only from the merchant's follow flag, so it must be called again
        // after each follow toggle.
        if (data.isFollow()) {
            btn_follow.setText("已关注");
        } else {
            btn_follow.setText("+ 关注");
        }
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // 通过反射让溢出菜单显示图标
        if (menu != null && menu.getClass().getSimpleName().equals("MenuBuilder")) {
            try {
                // Asks the menu builder to show item icons in the overflow menu; a missing method
                // is silently ignored, while any other reflection error is rethrown as a
                // RuntimeException.
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (NoSuchMethodException e) {
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return super.onMenuOpened(featureId, menu);
    }
}
