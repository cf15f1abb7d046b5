/*
 * Builds the home screen: an action bar with search, QR scanning and a popup menu, an
 * auto-scrolling banner pager, a grid of function tags and a paged recommended-product list.
 * initLoad starts five independent HTTP requests plus one native-ad load, and each callback fills
 * its own part of the screen. The banner request stores grouped banner and promoted-item wrappers
 * in mProductListAdapter, and the product-list callback reads them back to splice them between
 * products on its first three pages. mPageIndex is shared by the refresh, load-more and product
 * callbacks. The native ad view can be shown as page 0 of the banner pager through a placeholder
 * Advertisement.
 */
package com.qualedex.application.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.king.zxing.CameraScan;
import com.qualedex.application.K3Application;
import com.qualedex.application.K3Config;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.databinding.FragmentHome2Binding;
import com.qualedex.application.databinding.LayoutHomeBannerBinding;
import com.qualedex.application.databinding.LayoutHomeFunctionBinding;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.model.AdvInfoResponse;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.http.task.SearchTask;
import com.qualedex.application.http.task.WebPageTask;
import com.qualedex.application.model.AdvChannelInfo;
import com.qualedex.application.model.Advertisement;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.IcoItems;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductAdvert;
import com.qualedex.application.model.UtilsScanner;
import com.qualedex.application.ui.base.BaseBindingFragment;
import com.qualedex.application.ui.express.ExpressListActivity;
import com.qualedex.application.ui.product.adapter.HomeProductAdapter;
import com.qualedex.application.ui.product.adapter.HomeProductWrapper;
import com.qualedex.application.ui.qrcode.QRCodeScanActivity;
import com.qualedex.application.ui.search.SearchCameraActivity;
import com.qualedex.application.ui.viewmodel.AppDataSyncManager;
import com.qualedex.application.ui.viewmodel.ProductViewModel;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.view.TagGridView;
import com.qualedex.application.view.TagGridView.Tag;
import com.qualedex.application.widget.HomeProductItemDecoration;
import com.qualedex.application.widget.ToolbarMenuPopupWindow;
import com.qualedex.component.app.LaraFragment;
import com.qualedex.component.babybus.BabyBus;
import com.qualedex.component.babybus.BabyResult;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment2 extends BaseBindingFragment<FragmentHome2Binding> {

    /**
     * Next product page to request, starting at 1. pullReload resets it, and onListPullLoadSuccess
     * advances it only when the server reports more products than the list already holds.
     */
    private int mPageIndex = 1;

    /**
     * Bound to the banner and function layouts inside the collapsing header in initView. Later
     * code reaches those views through these bindings.
     */
    private LayoutHomeBannerBinding bannerBinding;
    private LayoutHomeFunctionBinding functionBinding;
    private UltraPagerView mUltraViewPagerAdv;
    /**
     * Adapter for mUltraViewPagerAdv. Both the advertisement request and the native-ad render
     * callback mutate its list directly, so the two must stay in step.
     */
    private UltraPagerAdvAdapter mAdvAdapter;
    private TagGridView mTagGridView;
    private HomeProductAdapter mProductListAdapter;
    /**
     * Created in initData so it exists before the scan button, set up in initView, can start
     * QRCodeScanActivity and route its result back here.
     */
    private BabyBus mBabyBus;
    /**
     * App-scoped view model, so follow-state changes posted from other screens reach this
     * fragment's observer.
     */
    private ProductViewModel mProductViewModel;

    @Override
    protected FragmentHome2Binding onViewBinding() {
        return FragmentHome2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void initData() {
        // Only the result bus is made here. All views are set up later in initView, which needs
        // the binding to be inflated first.
        mBabyBus = new BabyBus(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // The banner and function layouts live inside the toolbar header, so they are bound from
        // views found there rather than taken from the root binding.
        bannerBinding = LayoutHomeBannerBinding.bind(binding.toolbarHeaderContainer.findViewById(R.id.bannerLayout));
        functionBinding = LayoutHomeFunctionBinding.bind(binding.toolbarHeaderContainer.findViewById(R.id.functionLayout));

        // 搜索
        binding.actionbar.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsUtils.onEvent(getLifecycleActivity(), "head_sou");
                AppController.startSearchActivity(getLifecycleActivity(), "");
            }
        });
        // 扫一扫
        binding.actionbar.setLeftImageIcon(R.mipmap.icon_nav_qrcode, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner opens only after the camera permission is granted. On denial a toast
                // is shown and nothing is launched.
                checkRequestPermissions(new String[]{Manifest.permission.CAMERA}, new LaraFragment.PermissionCheckCallback() {
                    @Override
                    public void onPermissionsGranted(String[] permissions) {
                        AnalyticsUtils.onEvent(getLifecycleActivity(), "head_sao");
                        // Results go through mBabyBus, which calls the BabyResult callback with
                        // the scan activity's result code and Intent.
                        mBabyBus.startActivityForResult(QRCodeScanActivity.class, new BabyResult() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    // Only a RESULT_OK return is parsed. Cancelling the scan does
                                    // nothing, and the decoded text is sent to the server to
                                    // decide where it leads.
                                    String s = CameraScan.parseScanResult(data);
                                    Logger.d(TAG, "扫码结果：" + s);
                                    httpRequestScannerResult(s);
                                }
                            }
                        });
                    }

                    @Override
                    public void onPermissionDenied(String[] permissions) {
                        showToast("缺少必要权限，功能暂无法使用");
                    }
                });
            }
        });

        // 打开菜单
        binding.actionbar.setRightImageIcon(R.mipmap.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap. Focusable plus outside-touchable with a
                // background drawable lets a tap outside dismiss it, and hideHomeTab hides the
                // entry for this screen.
                ToolbarMenuPopupWindow popupWindow = new ToolbarMenuPopupWindow(getLifecycleActivity());
                popupWindow.setFocusable(true);
                popupWindow.hideHomeTab();
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAsDropDown(view, 0, -30);
            }
        });

        // Load-more starts disabled, so the placeholder rows cannot trigger paging.
        // onListPullLoadSuccess turns it on once the server reports more products.
        binding.homeRefreshLayout.setEnableLoadMore(false).setEnableAutoLoadMore(false);
        binding.homeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pullReload();
            }
        });
        binding.homeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pullLoadMore();
            }
        });

        // verticalOffset is 0 when the header is fully open and grows negative as it collapses.
        // Once it reaches 500 px in either sign the action bar switches to expand() and the
        // scroll-to-top button appears; below that it switches back.
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 折叠状态
                if (Math.abs(verticalOffset) >= 500) {
                    binding.actionbar.expand();
                    binding.btnScrollTop.setVisibility(View.VISIBLE);
                } else {
                    binding.actionbar.reduce();
                    binding.btnScrollTop.setVisibility(View.GONE);
                }
            }
        });

        // 广告
        bannerBinding.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (UIUtils.getDisplayWidth() / 2.7f)));
        // The banner height is display width / 2.7, matching the pager ratios of 2.7 set below.
        // For example, a 1080 px wide screen gives a 400 px tall banner.
        mAdvAdapter = new UltraPagerAdvAdapter(getLifecycleActivity());
        mUltraViewPagerAdv = bannerBinding.ultraviewpager;
        // Orientation is set both before and after the indicator is built. The indicator has its
        // own orientation, set in its builder chain.
        mUltraViewPagerAdv.setOrientation(1);
        mUltraViewPagerAdv.setAdapter(mAdvAdapter);
        mUltraViewPagerAdv.initIndicator().setOrientation(1).setFocusColor(Color.GRAY).setNormalColor(Color.WHITE)
                .setIndicatorPadding(12)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()))
                .setGravity(Gravity.CENTER | Gravity.BOTTOM).setMargin(0, 0, 0, 16).build();
        // The pager loops forever and moves pages every 5000 ms. onPause stops this and onResume
        // restarts it with the same interval.
        mUltraViewPagerAdv.setInfiniteLoop(true);
        mUltraViewPagerAdv.setAutoScroll(5000);
        mUltraViewPagerAdv.setOrientation(1);
        mUltraViewPagerAdv.setItemRatio(2.7f);
        mUltraViewPagerAdv.setRatio(2.7f);
        mUltraViewPagerAdv.setScrollTime(2000);

        // 功能区
        mTagGridView = functionBinding.tagGridView;
        // Until httpRequestCategory answers, the grid shows the ten blank placeholder tags from
        // initFuncList.
        mTagGridView.setBackgroundColor(ContextCompat.getColor(getLifecycleActivity(), R.color.white));
        mTagGridView.setAdapterToList(initFuncList());
        // Every tag needs a logged-in user, and a logged-out tap opens login instead. The tag's
        // type picks the destination, with its data passed on as an id, URL or mini-program path.
        mTagGridView.setOnTagClickListener(new TagGridView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, TagGridView.Tag tag) {
                // A negative position is only reported to analytics. Execution still goes on to
                // getTagItem with that position.
                if (position < 0) AnalyticsUtils.reportError(UIUtils.getContext(), "首页功能区点击异常:错误的position:" + position);

                if (!K3Application.getInstance().getUserManager().isLogin()) {
                    AppController.startUserLoginActivity(getLifecycleActivity());
                    return;
                }

                // Tags without a type, such as the placeholders from initFuncList, are ignored
                // after the login check.
                Tag selectItem = mTagGridView.getTagItem(position);
                if (selectItem != null && selectItem.type != null) {
                    AnalyticsUtils.onEvent(getLifecycleActivity(), "indexfunction", selectItem.title);

                    switch (selectItem.type) {
                        case "product": // 商品列表
                            AppController.startProductListActivity(getLifecycleActivity(), selectItem.title, selectItem.data);
                            break;
                        case "link": // H5链接
                            if (K3Application.getInstance().getUserManager().isLogin()) {
                                WebPageTask task = new WebPageTask();
                                task.setHttpUrl(selectItem.data);
                                task.openWebView(getLifecycleActivity());
                            } else {
                                AppController.startUserLoginActivity(getLifecycleActivity());
                            }
                            break;
                        case "express": // 快递
                            startActivity(new Intent(getLifecycleActivity(), ExpressListActivity.class));
                            break;
                        case "imgSearch": // 拍照找货
                            // Camera search asks for camera and both storage permissions together.
                            // On denial it shows the same toast as the scanner.
                            checkRequestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new LaraFragment.PermissionCheckCallback() {
                                @Override
                                public void onPermissionsGranted(String[] permissions) {
                                    startActivity(new Intent(getLifecycleActivity(), SearchCameraActivity.class));
                                }

                                @Override
                                public void onPermissionDenied(String[] permissions) {
                                    showToast("缺少必要权限，功能暂无法使用");
                                }
                            });
                            break;
                        case "daifa": // 代发空间
                            AppController.startDaifaActivity(getLifecycleActivity());
                            break;
                        case "sheying": // 商品摄影
                            AppController.startPhotographyActivity(getLifecycleActivity());
                            break;
                        case "xcx": // 微信小程序
                            // The tag data is passed as the mini-program argument with a null
                            // third argument. The banner's mini-program case passes the advert URL
                            // there instead.
                            K3Utils.openWXMiniProgram(getLifecycleActivity(), selectItem.data, null);
                            break;
                        default:
                            // Any unknown type falls back to opening the tag's data as a web page.
                            AppController.startWebViewActivity(getLifecycleActivity(), selectItem.data);
                            break;
                    }
                }
            }
        });

        // 返回顶部
        binding.btnScrollTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.appbarLayout.setExpanded(true, true);
            }
        });

        // 推荐商品
        mProductListAdapter = new HomeProductAdapter();
        // Starts with eight placeholder products. The first successful page-1 load replaces them
        // because it uses setList.
        mProductListAdapter.setList(initRecommendProductList());
        // Only product rows open a detail page. Taps on banner, keyword or promoted rows are
        // ignored here.
        mProductListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeProductWrapper wrapper = mProductListAdapter.getItem(position);
                if (wrapper.getType() == HomeProductWrapper.TYPE_PRODUCT) {
                    clickProductDetail(wrapper.getProduct());
                }
            }
        });
        // Child clicks inside a product row toggle its follow state. Child clicks on other row
        // types are ignored.
        mProductListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HomeProductWrapper wrapper = mProductListAdapter.getItem(position);
                if (wrapper.getType() == HomeProductWrapper.TYPE_PRODUCT) {
                    clickProductFollow(wrapper.getProduct(), false);
                }
            }
        });
        // Product rows take one grid span each, while every other wrapper type fills the whole
        // row. With a span count of 2, products sit two per row and the spliced rows sit between
        // them.
        mProductListAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                HomeProductWrapper wrapper = mProductListAdapter.getItem(position);
                if (wrapper.getType() == HomeProductWrapper.TYPE_PRODUCT) {
                    return 1;
                } else {
                    return gridLayoutManager.getSpanCount();
                }
            }
        });
        binding.recyclerView.setAdapter(mProductListAdapter);
        int padding = UIUtils.dipToPx(4);
        binding.recyclerView.setPadding(padding, padding, padding, 0);
        // The 4 dp list padding on the left, top and right is paired with the item decoration set
        // up with 4, spacing the grid cells.
        binding.recyclerView.addItemDecoration(new HomeProductItemDecoration(getLifecycleActivity(), 4));

        // 关注产品状态改变
        mProductViewModel = K3UIKit.getAppScopeViewModel(ProductViewModel.class);
        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed. Any
        // non-null value redraws the whole list so follow icons match the shared state.
        mProductViewModel.followLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null && mProductListAdapter!=null) {
                    mProductListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initLoad() {
        // The five requests run independently and can finish in any order. The product list's
        // splicing reads whatever banner, promoted and keyword data exists when its own response
        // arrives.
        httpRequestAdvertisement();
        httpRequestBanner();
        httpRequestCategory();
        httpRequestHotKeyword();
        httpRequestProductList();

        // The native ad loads only here, not in pullReload, so pulling to refresh keeps the
        // current ad view.
        loadAd();
    }

    private void pullReload() {
        // Resetting the page first makes the product callback take the setList path, replacing the
        // list instead of appending to it.
        mPageIndex = 1;
        httpRequestAdvertisement();
        httpRequestBanner();
        httpRequestCategory();
        httpRequestHotKeyword();
        httpRequestProductList();
    }

    /**
     * Asks for mPageIndex, which the last successful load already moved to the next page. After a
     * failure the index is unchanged, so the same page is retried.
     */
    private void pullLoadMore() {
        httpRequestProductList();
    }

    /**
     * Ten blank tags with a shared icon, no type and no data. The click handler ignores them until
     * real categories arrive.
     */
    private List<Tag> initFuncList() {
        List<Tag> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            items.add(new Tag(R.mipmap.icon_func_info, ""));
        }
        return items;
    }

    /**
     * Eight products with "-" for brand and article number fill the grid as placeholders. They
     * carry no id.
     */
    private List<HomeProductWrapper> initRecommendProductList() {
        List<HomeProductWrapper> items = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Product item = new Product();
            item.setBrand("-");
            item.setArticle_number("-");
            items.add(new HomeProductWrapper(HomeProductWrapper.TYPE_PRODUCT, item, null, null));
        }
        return items;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both lifecycle hooks check for null because the pager is only assigned in initView.
        if (mUltraViewPagerAdv != null) {
            mUltraViewPagerAdv.setAutoScroll(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mUltraViewPagerAdv != null) {
            mUltraViewPagerAdv.disableAutoScroll();
        }
    }


    /**
     * A logged-out user is sent to login instead of toggling follow. The isOnClick flag does not
     * change the outcome.
     */
    private void clickProductFollow(final Product item, final boolean isOnClick) {
        if (K3Application.getInstance().getUserManager().isLogin()) {
            httpRequestFollow(item);
        } else {
            AppController.startUserLoginActivity(getLifecycleActivity());
        }
    }

    private void clickProductDetail(final Product item) {
        // Only the product id is passed, and the detail screen loads the rest itself.
        AppController.startProductDetailActivity(getLifecycleActivity(), item.getId());
    }

    // Http Request

    /**
     * 获取首页分类
     */
    private void httpRequestCategory() {
        SearchTask.HomeIcoItems task = new SearchTask.HomeIcoItems();
        task.setCallback(new HttpResponseHandler<List<IcoItems>>() {
            @Override
            public void onSuccess(List<IcoItems> result) {
                // Each server icon item becomes a Tag carrying title, picture, type and data. Type
                // and data drive the click switch in initView.
                List<Tag> items = new ArrayList<>();
                int size = result.size();
                for (int i = 0; i < size; i++) {
                    IcoItems remoteItem = result.get(i);
                    Tag tag = new Tag(remoteItem.getTitle(), remoteItem.getPicture());
                    tag.type = remoteItem.getType();
                    tag.data = remoteItem.getData();
                    items.add(tag);
                }
                // Replaces the placeholder tags. On failure the placeholders stay and remain
                // unclickable.
                mTagGridView.setAdapterToList(items);
            }

            @Override
            public void onFailure(int statusCode, String content) {
            }
        });
        task.sendGet(this);
    }

    /**
     * 请求广告条数据
     */
    private void httpRequestAdvertisement() {
        // Any failure, or a success with an empty or null list, hides the banner pager.
        CommonTask.AdvertisementTask task = new CommonTask.AdvertisementTask(CommonTask.AdvertisementTask.HOMEPAGE);
        task.setCallback(new HttpResponseHandler<List<Advertisement>>() {

            @Override
            public void onFailure(int statusCode, String content) {
                mUltraViewPagerAdv.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<Advertisement> items) {
                if (items != null && items.size() > 0) {
                    // A placeholder is put at index 0 only when the native ad view exists and is
                    // not already shown in a page. Otherwise onRenderSuccess adds it once the ad
                    // renders, which keeps one ad page when either callback finishes first.
                    if (mNativeExpressAD != null && mNativeExpressADView != null && mNativeExpressADView.getParent() == null) {
                        items.add(0, new Advertisement());
                    }
                    mUltraViewPagerAdv.setVisibility(View.VISIBLE);
                    // The adapter keeps this very list. Later inserts from onRenderSuccess
                    // therefore change the same list the pager reads.
                    mAdvAdapter.setAdvertisementList(items);
                    mAdvAdapter.notifyDataSetChanged();
                } else {
                    mUltraViewPagerAdv.setVisibility(View.GONE);
                }
            }
        });
        task.sendGet(this);
    }

    /**
     * 请求热门搜索
     */
    private void httpRequestHotKeyword() {
        SearchTask.SearchKeywordTask task = new SearchTask.SearchKeywordTask();
        task.setCallback(new HttpResponseHandler<List<String>>() {

            @Override
            public void onSuccess(List<String> items) {
                // The keywords are only stored. The product callback reads them at step 4 of its
                // first page to build the hot-keyword row, so that row reflects whatever was
                // stored when the product response arrived.
                K3Application.getInstance().getSettingConfigManager().setKeywordList(items);
            }

            @Override
            public void onFailure(int statusCode, String content) {
            }
        });
        task.sendGet(TAG);
    }

    /**
     * 查询广告
     */
    private void httpRequestBanner() {

        // Three ad channels are requested in one POST, each with its own count. The response
        // fields ADBANNER, AD_APPQ and AD_APPRS hold their results.
        final List<AdvChannelInfo> channels = new ArrayList<>();
        channels.add(new AdvChannelInfo("AD_BANNER", 8));
        channels.add(new AdvChannelInfo("AD_APPQ", 100));
        channels.add(new AdvChannelInfo("AD_APPRS", 100));

        CommonTask.GetAdvListTask task = new CommonTask.GetAdvListTask(channels);
        task.setCallback(new HttpResponseHandler<AdvInfoResponse>() {

            @Override
            public void onFailure(int statusCode, String content) {

            }

            @Override
            public void onSuccess(AdvInfoResponse result) {
                // Banner adverts are cut into groups of seven, one TYPE_BANNER wrapper per group,
                // with a shorter final group for the remainder. For example, 16 items give 16 / 7
                // = 2 full groups, [0,7) and [7,14), plus a last group [14,16).
                List<HomeProductWrapper> bannerList = new ArrayList<>();
                if (result.ADBANNER != null) {
                    channels.clear();
                    List<ProductAdvert> items = result.ADBANNER.items;
                    int groupNum = items.size() / 7;
                    int lastGroupSize = items.size() % 7;
                    for (int i = 0; i < groupNum; i++) {
                        // subList returns a view backed by the response list, so each wrapper
                        // shares storage with result.ADBANNER.items.
                        List<ProductAdvert> subItems = items.subList(i * 7, (i + 1) * 7);
                        bannerList.add(productAdvToHomeUIProduct(subItems));
                    }
                    if (lastGroupSize > 0) {
                        List<ProductAdvert> subItems = items.subList(groupNum * 7, groupNum * 7 + lastGroupSize);
                        bannerList.add(productAdvToHomeUIProduct(subItems));
                    }
                }

                // A missing AD_APPQ or AD_APPRS channel is passed on as a null list.
                List<HomeProductWrapper> productList = productAdvToHomeUIProduct(
                        result.AD_APPQ != null ? result.AD_APPQ.items : null,
                        result.AD_APPRS != null ? result.AD_APPRS.items : null);
                // Hands both lists to the adapter, where httpRequestProductList later reads them
                // through getAdv and getQz. A failure leaves the previous lists in place.
                mProductListAdapter.setProductAdvList(bannerList, productList);
            }
        });
        task.sendPost(this);
    }

    /**
     * 获取产品列表
     */
    private void httpRequestProductList() {
        // Requests page mPageIndex of the default product list with no extra filters.
        ProductTask.ProductListTask task = new ProductTask.ProductListTask(ProductTask.ProductListTask.DEFAULT, mPageIndex, null, null);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {

            @Override
            public void onFailure(int statusCode, String content) {
                onListPullLoadFailure(content);
            }

            @Override
            public void onSuccess(Group<Product> result) {
                final List<HomeProductWrapper> productList = productToHomeUIProduct(result.getList());
                // Pages 1 to 3 get extra rows mixed in, and later pages hold products only. Step i
                // runs over page-wide slots startOffset to endOffset - 1, so page 1 covers 0–9,
                // page 2 covers 10–19 and page 3 covers 20–29.
                if (mPageIndex < 4) {
                    int offset = 0;
                    int startOffset = (mPageIndex - 1) * 10;
                    int endOffset = (mPageIndex) * 10;
                    // 推荐商品
                    for (int i = startOffset; i < endOffset; i++) {
                        HomeProductWrapper homeProduct = null;
                        HomeProductWrapper advItem = null;
                        // Banner group k goes before slot 2k, so slots 0, 2, 4, ... show
                        // getAdv(0), getAdv(1), getAdv(2), and so on. A null return from getAdv
                        // means no row is added.
                        if (i == 0) {
                            advItem = mProductListAdapter.getAdv(i);
                        } else if (i % 2 == 0) {
                            advItem = mProductListAdapter.getAdv(i / 2);
                        }
                        if (advItem != null) {
                            // Each slot stands for two products of this page. An insert lands
                            // before product 2 * (i - startOffset), moved right by offset for each
                            // row already added. On page 1, slot 2 with one earlier insert lands
                            // at 2*2 + 1 = 5.
                            productList.add((i - startOffset) * 2 + offset, advItem);
                            offset++;
                        }

                        // Slot 4 holds the single hot-keyword row, placed after the banner for
                        // that slot and before any promoted row.
                        if (i == 4) {
                            homeProduct = productkeywordToHomeUIProduct(K3Application.getInstance().getSettingConfigManager().getKeywordList());
                            productList.add((i - startOffset) * 2 + offset, homeProduct);
                            offset++;
                        }

                        if (i >= 4) {
                            advItem = null;
                            // Promoted row k appears at slot 4 + 3k, so slots 4, 7, 10, 13 ... use
                            // getQz(0), getQz(1), getQz(2), getQz(3). Like getAdv, a null result
                            // adds nothing.
                            int qzIndex = (i - 4);
                            if (qzIndex == 0) {
                                advItem = mProductListAdapter.getQz(qzIndex);
                            } else if (qzIndex % 3 == 0) {
                                advItem = mProductListAdapter.getQz(qzIndex / 3);
                            }
                            if (advItem != null) {
                                productList.add((i - startOffset) * 2 + offset, advItem);
                                offset++;
                            }
                        }
                    }
                }
                // The total comes from the server and counts products only. The spliced rows do
                // not count toward it.
                onListPullLoadSuccess(productList, result.getTotalSize());
            }
        });
        task.sendGet(this);
    }

    // 更新follow状态
    private void httpRequestFollow(final Product item) {
        // The request sends -1 to unfollow a followed product and 1 to follow one. The local flag
        // flips only after the server confirms.
        int status = item.isFollow() ? -1 : 1;
        ProductTask.ProductFollowTask task = new ProductTask.ProductFollowTask(item.getId(), status);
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
            public void onFailure(int statusCode, String content) {
                showToast(content);
            }

            @Override
            public void onSuccess(String result) {
                // isFollow still holds the pre-request state here, which decides both the message
                // and the new value.
                if (item.isFollow()) {
                    showToast("取消成功");
                    item.setFollow(false);
                } else {
                    showToast("收藏成功");
                    item.setFollow(true);
                }
                // 发送收藏改变的消息通知
                AppDataSyncManager.Instance().sendProductFollowStateBroadcast(item.getId());
            }
        });
        task.sendPost(this);
    }

    // 判断扫描出来的类型进行下一步操作
    private void httpRequestScannerResult(String code) {
        // The scanned text is sent as-is. The server's reply gives a type and data, and
        // AppController maps them to a screen.
        CommonTask.UtilsScannerTask task = new CommonTask.UtilsScannerTask(code);
        task.setCallback(new HttpResponseHandler<UtilsScanner>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog covers the lookup from onStart to onFinish, so it is
                // dismissed on both success and failure.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                UIUtils.showToast(content);
            }

            @Override
            public void onSuccess(UtilsScanner result) {
                AppController.startPageActivity(getLifecycleActivity(), result.getType(), result.getData());
            }
        });
        task.sendPost(this);
    }

    /**
     * 商品信息转UI数据模型
     */
    private List<HomeProductWrapper> productToHomeUIProduct(List<Product> list) {
        // Wraps each product as TYPE_PRODUCT in server order. A null list from the response would
        // throw in the loop.
        List<HomeProductWrapper> items = new ArrayList<>();
        for (Product item : list) {
            items.add(new HomeProductWrapper(HomeProductWrapper.TYPE_PRODUCT, item, null, null));
        }
        return items;
    }

    /**
     * 商品广告转UI数据模型
     */
    private HomeProductWrapper productAdvToHomeUIProduct(List<ProductAdvert> list) {
        // Overloaded by argument count. This form builds one banner row from a group of up to
        // seven adverts.
        return new HomeProductWrapper(HomeProductWrapper.TYPE_BANNER, null, list, null);
    }

    /**
     * 热门搜索
     */
    private HomeProductWrapper productkeywordToHomeUIProduct(List<String> list) {
        // Builds the single keyword row spliced at slot 4 of page 1.
        return new HomeProductWrapper(HomeProductWrapper.TYPE_KEYWORD, null, null, list);
    }

    /**
     * 推广产品数据处理
     */
    private List<HomeProductWrapper> productAdvToHomeUIProduct(List<ProductAdvert> productAdvertQzList, List<ProductAdvert> productAdvertRsList) {
        // Pairs up to two AD_APPQ adverts with up to three AD_APPRS adverts per TYPE_QZ row. The
        // row count is the larger of qz size / 2 and rs size / 3, both rounded down.
        List<HomeProductWrapper> items = new ArrayList<>();
        final int AD_APPQ_MAX = 2;
        final int AD_APPRS_MAX = 3;
        int qzItemsSize = productAdvertQzList != null ? productAdvertQzList.size() : 0;
        int rsItemsSize = productAdvertRsList != null ? productAdvertRsList.size() : 0;
        // For example, 5 qz and 4 rs items give qzCount 2 and rsCount 1, so two rows. Row 0 takes
        // qz[0,1] and rs[0,1,2], and row 1 takes qz[2,3] and rs[3], while qz[4] is not used.
        int qzCount = qzItemsSize == 0 ? 0 : qzItemsSize / AD_APPQ_MAX;
        int rsCount = rsItemsSize == 0 ? 0 : rsItemsSize / AD_APPRS_MAX;
        int maxCount = Math.max(qzCount, rsCount);
        for (int i = 0; i < maxCount; i++) {
            // AD_APPQ
            List<ProductAdvert> qzPairs = new ArrayList<>();
            // Once one list runs out before maxCount, its side of the remaining rows is an empty
            // list rather than null.
            int qzStart = i * AD_APPQ_MAX;
            if (qzStart < qzItemsSize) {
                qzPairs.add(productAdvertQzList.get(qzStart));
                qzStart++;
                if (qzStart < qzItemsSize) {
                    qzPairs.add(productAdvertQzList.get(qzStart));
                }
            }

            // AD_APPRS
            List<ProductAdvert> rsPairs = new ArrayList<>();
            int rsStart = i * AD_APPRS_MAX;
            if (rsStart < rsItemsSize) {
                rsPairs.add(productAdvertRsList.get(rsStart));
                rsStart++;
                if (rsStart < rsItemsSize) {
                    rsPairs.add(productAdvertRsList.get(rsStart));
                    rsStart++;
                    if (rsStart < rsItemsSize) {
                        rsPairs.add(productAdvertRsList.get(rsStart));
                    }
                }
            }
            // Rows are read back by index through getQz, matching the slot numbering in
            // httpRequestProductList.
            items.add(new HomeProductWrapper(HomeProductWrapper.TYPE_QZ, qzPairs, rsPairs));
        }
        return items;
    }

    /**
     * 数据加载失败回调
     */
    private void onListPullLoadFailure(String errorMsg) {
        // Shows the server message and ends both refresh and load-more as failed. mPageIndex is
        // not touched.
        showToast(errorMsg);
        binding.homeRefreshLayout.finishRefresh(false);
        binding.homeRefreshLayout.finishLoadMore(false);
    }

    /**
     * 数据加载完成回调
     */
    private void onListPullLoadSuccess(List<HomeProductWrapper> items, int totalSize) {
        // A null list is treated as an empty page, so the page-1 branch still clears old rows.
        if (items == null) {
            items = new ArrayList<>();
        }
        // Page 1 replaces everything, including the startup placeholders. Later pages are
        // appended.
        if (mPageIndex == 1) {
            mProductListAdapter.setList(items);
        } else {
            mProductListAdapter.addData(items);
        }

        // The page index is only advanced when more data is expected, so the next load-more asks
        // for the following page. Only product rows are counted against the server's total.
        int productCount = 0;
        for (HomeProductWrapper wrapper : mProductListAdapter.getData()) {
            if (wrapper.getType() == HomeProductWrapper.TYPE_PRODUCT) {
                productCount++;
            }
        }
        // For example, with totalSize 45 and 20 products shown, 20 < 45 advances to the next page
        // and keeps load-more on. At 45 of 45 load-more is turned off.
        if (productCount < totalSize) {
            mPageIndex++;
            binding.homeRefreshLayout.setEnableLoadMore(true);
        } else { // 没有更多数据了，禁止上拉加载
            binding.homeRefreshLayout.setEnableLoadMore(false);
        }
        // Both indicators are ended, because this path serves both refresh and load-more.
        binding.homeRefreshLayout.finishRefresh(true);
        binding.homeRefreshLayout.finishLoadMore(true);
    }

    // '首页'顶部广告Adapter
    class UltraPagerAdvAdapter extends PagerAdapter {

        /**
         * Creates one FrameLayout page per advertisement. An entry with an empty or null picture
         * hosts the shared native ad view, and any other entry shows a cropped image that
         * redirects on tap.
         */
        private Context mContext;
        private List<Advertisement> mAdvertisementList;

        public UltraPagerAdvAdapter(Context context) {
            mContext = context;
        }

        /**
         * Stores the caller's list without copying it. The native-ad callback inserts into it
         * later.
         */
        public void setAdvertisementList(List<Advertisement> items) {
            mAdvertisementList = items;
        }

        @Override
        public int getCount() {
            // An empty count hides nothing by itself, but httpRequestAdvertisement already sets
            // the pager to GONE in that case.
            return mAdvertisementList == null ? 0 : mAdvertisementList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged. That is needed
         * because inserting the ad placeholder at 0 shifts every page.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String resourcePath = mAdvertisementList.get(position).getPicture();
            FrameLayout frameLayout = new FrameLayout(mContext);
            // The native ad view can sit in only one parent. Its previous host frame is emptied
            // first, then it is rendered again and added here.
            if (TextUtils.isEmpty(resourcePath)) {
                // 空图片的占位项显示信息流广告
                if (mNativeExpressAD != null && mNativeExpressADView != null) {
                    ViewGroup p = (ViewGroup) mNativeExpressADView.getParent();
                    if (p != null) {
                        p.removeAllViews();
                    }
                    mNativeExpressADView.render();
                    frameLayout.addView(mNativeExpressADView);
                }
            } else {
                ImageView imageView = new ImageView(mContext);
                FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each click reads the advertisement again by position when tapped, not when the
                // page was built. A redirect type outside the four cases opens its URL only when
                // one is present.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsUtils.onEvent(mContext, "indexbanner");
                        Advertisement object = mAdvertisementList.get(position);
                        switch (object.getRedirect_type()) {
                            case "product": // 商品
                                AppController.startProductDetailActivity(getLifecycleActivity(), object.getRedirect_value());
                                break;
                            case "link": // 链接
                                AppController.startWebViewActivity(getLifecycleActivity(), object.getRedirect_value());
                                break;
                            case "supplier": // 供应商
                                AppController.startMerchantDetailActivity(getLifecycleActivity(), object.getRedirect_value());
                                break;
                            case "xcx": // 小程序
                                K3Utils.openWXMiniProgram(getLifecycleActivity(), object.getRedirect_value(), object.getUrl());
                                break;
                            default:
                                if (!TextUtils.isEmpty(object.getUrl())) {
                                    // This branch casts mContext to Activity. The adapter is built
                                    // with getLifecycleActivity(), which satisfies that.
                                    AppController.startWebViewActivity((Activity) mContext, "", object.getUrl(), true);
                                }
                                break;
                        }
                    }
                });
                frameLayout.addView(imageView, imageLayoutParams);
                ImageLoader.load(mContext, imageView, resourcePath);
            }
            // The page is added to the container here and also returned as the key, which
            // isViewFromObject compares by identity.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(frameLayout, layoutParams);
            return frameLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Clearing the frame before dropping it detaches the native ad view, so a later
            // instantiateItem can attach it elsewhere.
            FrameLayout frameLayout = (FrameLayout) object;
            frameLayout.removeAllViews();
            container.removeView(frameLayout);
        }
    }

    // 广告SDK----------------------------------------------------------------------------
    private NativeExpressAD mNativeExpressAD;
    /**
     * Set in onADLoaded and cleared by destroyAd. The pager and advertisement callbacks check it
     * for null before use.
     */
    private NativeExpressADView mNativeExpressADView;

    // 加载广告
    private void loadAd() {
        // Releases any earlier ad view before a new request, so only one view is held at a time.
        destroyAd();
        String posId = K3Config.AD_HF_POST_ID;
        // The ad size is full display width by width / 2.6, both converted from pixels to dip.
        ADSize adSize = new ADSize(UIUtils.pxToDip(UIUtils.getDisplayWidth()), UIUtils.pxToDip(UIUtils.getDisplayWidth() / 2.6f));
        mNativeExpressAD = new NativeExpressAD(requireContext(), adSize, posId, new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Logger.d(TAG, "广告加载成功");
                if (mNativeExpressADView != null) {
                    mNativeExpressADView.destroy();
                }
                // Only the first returned view is used, matching the single ad asked for by
                // loadAD(1). A previously held view is destroyed before it is replaced.
                mNativeExpressADView = adList.get(0);
                if (mNativeExpressADView.getBoundData().getAdPatternType() == 2) {
                    mNativeExpressADView.setMediaListener(null);
                }
                mNativeExpressADView.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Logger.d(TAG, "广告渲染失败: " + mNativeExpressADView);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Logger.d(TAG, "广告渲染成功");
                // Adds the placeholder only when banners exist and index 0 is still a picture
                // advert. That prevents a second placeholder when httpRequestAdvertisement already
                // added one.
                if (mAdvAdapter.mAdvertisementList != null && mAdvAdapter.mAdvertisementList.size() > 0
                        && !TextUtils.isEmpty(mAdvAdapter.mAdvertisementList.get(0).getPicture())) {
                    mAdvAdapter.mAdvertisementList.add(0, new Advertisement());
                    mAdvAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Logger.d(TAG, "广告渲染关闭");
                // The view is destroyed and the field cleared.
                destroyAd();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
            }

            @Override
            public void onNoAD(AdError error) {
                Logger.d(TAG, "没有广告数据：" + error.getErrorMsg());
            }
        });
        // Requests one ad. Results arrive through the listener above.
        mNativeExpressAD.loadAD(1);
    }

    // 销毁广告
    private void destroyAd() {
        // Safe to call repeatedly, since the field is cleared after destroy and a second call does
        // nothing.
        if (mNativeExpressADView != null) {
            mNativeExpressADView.destroy();
            mNativeExpressADView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The ad view is released with the fragment's views.
        destroyAd();
    }
}
