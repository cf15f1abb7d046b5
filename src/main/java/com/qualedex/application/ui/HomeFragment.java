/*
 * Builds the home screen: a toolbar with search, QR scanning and a menu, then a collapsing header
 * with an image banner, a wide product-advert pager, a grid of function tiles, recommended
 * products and a keyword cloud, all above a child product list fragment. initView binds the header
 * sections, wires listeners and fills them with placeholder data. initLoad then attaches the child
 * list, sends the HTTP requests and loads one native express ad. Pull-to-refresh repeats the HTTP
 * requests and cleans the child list. The banner list is shared by the HTTP callback and the ad
 * render callback; either may insert an empty Advertisement at index 0, which the inner adapter
 * shows as the ad view instead of an image. The single ad view is destroyed and its field cleared
 * on reload, close and view destruction.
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

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.king.zxing.CameraScan;
import com.qualedex.application.K3Application;
import com.qualedex.application.K3Config;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.controller.AppDifferenceController;
import com.qualedex.application.databinding.FragmentHomeBinding;
import com.qualedex.application.databinding.LayoutHomeBannerAdvBinding;
import com.qualedex.application.databinding.LayoutHomeBannerBinding;
import com.qualedex.application.databinding.LayoutHomeFunctionBinding;
import com.qualedex.application.databinding.LayoutHomeKeywordBinding;
import com.qualedex.application.databinding.LayoutHomeRecommendProductBinding;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.http.task.SearchTask;
import com.qualedex.application.http.task.WebPageTask;
import com.qualedex.application.model.Advertisement;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.IcoItems;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductAdvert;
import com.qualedex.application.model.UtilsScanner;
import com.qualedex.application.ui.adapter.UltraPagerProductAdvAdapter;
import com.qualedex.application.ui.base.BaseBindingFragment;
import com.qualedex.application.ui.express.ExpressListActivity;
import com.qualedex.application.ui.product.HomeProductListFragment;
import com.qualedex.application.ui.qrcode.QRCodeScanActivity;
import com.qualedex.application.ui.search.SearchCameraActivity;
import com.qualedex.application.ui.viewmodel.ProductViewModel;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.view.ProductRecommendView;
import com.qualedex.application.view.TagGridKeywordView;
import com.qualedex.application.view.TagGridView;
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *      desc   : 首页
 * </pre>
 */
public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> {

    /**
     * Bindings for the included header sections, bound in initView from views inside
     * toolbarHeaderContainer; they stay null until initView has run, and every request callback
     * below relies on them.
     */
    private LayoutHomeFunctionBinding functionBinding;
    private LayoutHomeKeywordBinding keywordBinding;
    private LayoutHomeBannerBinding bannerBinding;
    private LayoutHomeBannerAdvBinding bannerAdvBinding;
    private LayoutHomeRecommendProductBinding recommendProductBinding;

    /**
     * Main banner pager and its adapter; the adapter's list can hold one empty Advertisement at
     * index 0 as the slot for the native ad view.
     */
    private UltraPagerView mUltraViewPagerAdv;
    private UltraPagerAdvAdapter mAdvAdapter;
    private UltraPagerProductAdvAdapter mProductAdvAdapter;
    private TagGridView mTagGridView;
    private ProductRecommendView mProductRecommendView;
    private UltraPagerView mUltraViewpagerProductAdv;
    private TagGridKeywordView mTagCloudView;
    /**
     * Starts an activity and hands its result to a callback; it is created in initData and used by
     * the QR scan button.
     */
    private BabyBus mBabyBus;
    /**
     * Ad loader and the one loaded ad view; the view field is null before loading, after a close
     * and after destroyAd, and both the banner adapter and the banner request check it before use.
     */
    private NativeExpressAD mNativeExpressAD;
    private NativeExpressADView mNativeExpressADView;
    /**
     * App-scoped view model whose follow events redraw the recommend view.
     */
    private ProductViewModel mProductViewModel;
    /**
     * Assigned only in initLoad, which must run before pullReload calls onListPullReloadOfClean on
     * it.
     */
    private HomeProductListFragment mHomeProductListFragment;

    @Override
    protected FragmentHomeBinding onViewBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Created here, ahead of initView, so the scan button's result callback can use it.
        mBabyBus = new BabyBus(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // Each section is looked up by its id inside toolbarHeaderContainer, so fragment_home must
        // contain all five ids for these bind calls to work.
        functionBinding = LayoutHomeFunctionBinding.bind(binding.toolbarHeaderContainer.findViewById(R.id.functionLayout));
        keywordBinding = LayoutHomeKeywordBinding.bind(binding.toolbarHeaderContainer.findViewById(R.id.keywordLayout));
        bannerBinding = LayoutHomeBannerBinding.bind(binding.toolbarHeaderContainer.findViewById(R.id.bannerLayout));
        bannerAdvBinding = LayoutHomeBannerAdvBinding.bind(binding.toolbarHeaderContainer.findViewById(R.id.bannerAdvLayout));
        recommendProductBinding = LayoutHomeRecommendProductBinding.bind(binding.toolbarHeaderContainer.findViewById(R.id.recommendLayout));

        // 标题栏
        binding.actionbar.setSearchListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Logs an event, then opens the search screen with an empty query.
                AnalyticsUtils.onEvent(getLifecycleActivity(), "head_sou");
                AppController.startSearchActivity(getLifecycleActivity(), "");
            }
        });
        binding.actionbar.setLeftImageIcon(R.mipmap.icon_nav_qrcode, new View.OnClickListener() {
            public void onClick(View v) {
                // The camera permission is requested first. Only when it is granted does the scan
                // screen open, and only an OK result is parsed to a string and sent on to
                // httpRequestScannerResult.
                checkRequestPermissions(new String[]{Manifest.permission.CAMERA}, new LaraFragment.PermissionCheckCallback() {
                    @Override
                    public void onPermissionsGranted(String[] permissions) {
                        AnalyticsUtils.onEvent(getLifecycleActivity(), "head_sao");
                        mBabyBus.startActivityForResult(QRCodeScanActivity.class, new BabyResult() {
                            @Override
                            public void onActivityResult(int resultCode, Intent data) {
                                if (resultCode == Activity.RESULT_OK) {
                                    // 扫描结果
                                    String result = CameraScan.parseScanResult(data);
                                    Logger.d(TAG, "扫码结果：" + result);
                                    httpRequestScannerResult(result);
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
        binding.actionbar.setRightImageIcon(R.mipmap.icon_nav_more, new View.OnClickListener() {
            public void onClick(View v) {
                // A new popup is built on each tap with the home tab hidden. Outside-touchable
                // together with a background drawable lets a tap outside dismiss it, and the y
                // offset of -30 lifts it 30 px toward the anchor.
                ToolbarMenuPopupWindow popupWindow = new ToolbarMenuPopupWindow(getLifecycleActivity());
                popupWindow.setFocusable(true);
                popupWindow.hideHomeTab();
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAsDropDown(v, 0, -30);
            }
        });

        // 下拉刷新，关闭加载更多
        binding.homeRefreshLayout.setEnableLoadMore(false);
        binding.homeRefreshLayout.setEnableAutoLoadMore(false);
        // The refresh indicator ends only when the hot keyword request finishes, because that
        // callback is the only place finishRefresh is called.
        binding.homeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullReload();
            }
        });
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses. At -520, for example, the absolute value passes 500, so the
                // action bar expands and the scroll-to-top button appears; at -200 both revert.
                if (Math.abs(verticalOffset) >= 500) {
                    binding.actionbar.expand();
                    binding.btnScrollTop.setVisibility(View.VISIBLE);
                } else {
                    binding.actionbar.reduce();
                    binding.btnScrollTop.setVisibility(View.GONE);
                }
            }
        });

        // ultra banner
        bannerBinding.bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (UIUtils.getDisplayWidth() / 2.7f)));

        // banner
        mAdvAdapter = new UltraPagerAdvAdapter(getLifecycleActivity());
        mUltraViewPagerAdv = bannerBinding.ultraviewpager;
        // The earlier setLayoutParams fixed the banner height at display width / 2.7, so 1080 px
        // gives 400 px.
        mUltraViewPagerAdv.setOrientation(1);
        mUltraViewPagerAdv.setAdapter(mAdvAdapter);
        // Indicator dots use a 4 dp radius converted to pixels for the current density, gray for
        // the current page and white for the rest, centred at the bottom with a 16 bottom margin.
        mUltraViewPagerAdv.initIndicator().setOrientation(1)
                .setFocusColor(Color.GRAY).setNormalColor(Color.WHITE).setIndicatorPadding(12)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()))
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM).setMargin(0, 0, 0, 16).build();
        // Looping auto-scroll uses 5000, the same value onResume restores after onPause has
        // switched scrolling off.
        mUltraViewPagerAdv.setInfiniteLoop(true);
        mUltraViewPagerAdv.setAutoScroll(5000);
        mUltraViewPagerAdv.setOrientation(1);
        // The same 2.7 ratio used for the layout height is given to item and pager, so a page
        // fills the box sized above.
        mUltraViewPagerAdv.setItemRatio((float) 2.7);
        mUltraViewPagerAdv.setRatio((float) 2.7);
        mUltraViewPagerAdv.setScrollTime(2000);

        // 宽屏广告设置
        float ratio = AppDifferenceController.getHomeQZBannerRatio();
        // The wide advert height is width divided by a configured ratio; a ratio of 3 on a 1080 px
        // display gives 360 px. The same ratio is passed to this pager below.
        bannerAdvBinding.bannerAdvLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) (UIUtils.getDisplayWidth() / ratio)));

        // 宽屏广告
        mProductAdvAdapter = new UltraPagerProductAdvAdapter(getLifecycleActivity());
        mUltraViewpagerProductAdv = bannerAdvBinding.ultraViewpagerAdv;
        mUltraViewpagerProductAdv.setOrientation(1);
        mUltraViewpagerProductAdv.setAdapter(mProductAdvAdapter);
        mUltraViewpagerProductAdv.initIndicator().setOrientation(1)
                .setFocusColor(Color.GRAY).setNormalColor(Color.WHITE).setIndicatorPadding(12)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()))
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM).setMargin(0, 0, 0, 16).build();
        mUltraViewpagerProductAdv.setInfiniteLoop(true);
        // This pager scrolls every 3000 and, unlike the main banner, is not paused in onPause.
        mUltraViewpagerProductAdv.setAutoScroll(3000);
        mUltraViewpagerProductAdv.setOrientation(1);
        mUltraViewpagerProductAdv.setItemRatio(ratio);
        mUltraViewpagerProductAdv.setRatio(ratio);
        mUltraViewpagerProductAdv.setScrollTime(2000);

        // 功能菜单区
        mTagGridView = functionBinding.tagGridView;
        mTagGridView.setBackgroundColor(ContextCompat.getColor(getLifecycleActivity(), R.color.white));
        // Shows ten placeholder tiles until httpRequestCategory replaces the list.
        mTagGridView.setAdapterToList(initFuncList());
        mTagGridView.setOnTagClickListener(new TagGridView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, TagGridView.Tag tag) {
                // A negative position is only reported to analytics; handling still goes on to the
                // login check and the lookup below.
                if (position < 0) {
                    AnalyticsUtils.reportError(UIUtils.getContext(), "首页功能区点击异常:错误的position:" + position);
                }
                // Every tile needs a logged-in user; when logged out, a tap only opens the login
                // screen.
                if (!K3Application.getInstance().getUserManager().isLogin()) {
                    AppController.startUserLoginActivity(getLifecycleActivity());
                    return;
                }

                TagGridView.Tag mTag = mTagGridView.getTagItem(position);
                // Placeholder tiles from initFuncList have no type, so after the login check they
                // stop here.
                if (mTag == null || mTag.type == null) {
                    return;
                }

                AnalyticsUtils.onEvent(getLifecycleActivity(), "indexfunction", mTag.title);
                // type and data come from the server items set in httpRequestCategory; any type
                // not listed opens data as a web page.
                switch (mTag.type) {
                    case "product": // 商品列表
                        AppController.startProductListActivity(getLifecycleActivity(), mTag.title, mTag.data);
                        break;
                    case "express": // 快递
                        startActivity(new Intent(getLifecycleActivity(), ExpressListActivity.class));
                        break;
                    case "daifa": // 代发
                        AppController.startDaifaActivity(getLifecycleActivity());
                        break;
                    case "link":
                        // Login is checked once more before the link is opened through a
                        // WebPageTask.
                        if (K3Application.getInstance().getUserManager().isLogin()) {
                            // 网页链接
                            WebPageTask task = new WebPageTask();
                            task.setHttpUrl(mTag.data);
                            task.openWebView(getLifecycleActivity());
                        } else {
                            AppController.startUserLoginActivity(getLifecycleActivity());
                        }
                        break;
                    case "imgSearch": // 拍照搜索
                        // Image search opens only when camera and both storage permissions are
                        // granted together.
                        checkRequestPermissions(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE}, new LaraFragment.PermissionCheckCallback() {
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
                    case "sheying": // 摄影
                        AppController.startPhotographyActivity(getLifecycleActivity());
                        break;
                    case "xcx": // 小程序
                        // Passes the tile data with null as the second argument, whereas banner
                        // clicks pass the advert url there.
                        K3Utils.openWXMiniProgram(getLifecycleActivity(), mTag.data, null);
                        break;
                    default:
                        // webview
                        AppController.startWebViewActivity(getLifecycleActivity(), mTag.data);
                        break;
                }
            }
        });

        // 推荐产品
        mProductRecommendView = recommendProductBinding.productRecommendView;
        // Eight placeholder products show "-" until httpRequestRecommendList replaces them.
        mProductRecommendView.setData(initRecommendProductList());
        mProductRecommendView.setOnItemClickListener(new ProductRecommendView.OnItemClickListener() {
            @Override
            public void click(Product product) {
                clickProductDetail(product);
            }

            @Override
            public void clickFollow(Product product) {
                // false means the recommend view is redrawn after a successful follow toggle.
                clickProductFollow(product, false);
            }
        });

        // 关键词
        mTagCloudView = keywordBinding.tagCloud;
        // Starts from the keyword list saved in the settings config manager, so the cloud shows
        // the keywords from the last successful request before the network answers.
        mTagCloudView.setTagList(K3Application.getInstance().getSettingConfigManager().getKeywordList());
        mTagCloudView.setOnTagClickListener(new TagGridKeywordView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String keyword) {
                AnalyticsUtils.onEvent(getLifecycleActivity(), "searchgood", "搜索关键词");
                AppController.startSearchResultActivity(getLifecycleActivity(), keyword);
            }
        });

        // 返回顶部
        binding.btnScrollTop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Expanding the app bar with animation brings the header back; the offset listener
                // then hides this button once the offset drops below 500.
                binding.appbarLayout.setExpanded(true, true);
            }
        });

        // 收藏
        mProductViewModel = K3UIKit.getAppScopeViewModel(ProductViewModel.class);
        // Because the view model is app-scoped, follow changes posted from other screens reach
        // here too; any non-null value redraws the recommend view.
        mProductViewModel.followLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object object) {
                if (object != null) {
                    mProductRecommendView.updateUI();
                }
            }
        });
    }

    @Override
    protected void initLoad() {
        // Creates the child list and puts it into containerFrameLayout, replacing whatever was
        // there; pullReload later depends on this field.
        mHomeProductListFragment = new HomeProductListFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, mHomeProductListFragment).commit();
        httpRequestAdvertisement();
        httpRequestCategory();
        httpRequestRecommendList();
        httpRequestHotKeyword();
        // The ad is loaded only here; pullReload does not reload it.
        loadAd();
    }

    private void pullReload() {
        // 数据刷新
        httpRequestAdvertisement();
        httpRequestCategory();
        httpRequestRecommendList();
        httpRequestHotKeyword();
        mHomeProductListFragment.onListPullReloadOfClean();
    }

    private List<TagGridView.Tag> initFuncList() {
        List<TagGridView.Tag> tagList = new ArrayList<>();
        // Ten tiles with the default icon, an empty title and no type or data.
        for (int i = 0; i < 10; i++) {
            tagList.add(new TagGridView.Tag(R.mipmap.icon_func_info, ""));
        }
        return tagList;
    }

    private List<Product> initRecommendProductList() {
        List<Product> productList = new ArrayList<>();
        // Eight placeholders, the same count that httpRequestRecommendList asks for.
        for (int i = 0; i < 8; i++) {
            Product product = new Product();
            product.setBrand("-");
            product.setArticle_number("-");
            productList.add(product);
        }
        return productList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager is assigned in initView, so it is checked for null; scrolling restarts at the
        // 5000 used there.
        if (mUltraViewPagerAdv != null) {
            mUltraViewPagerAdv.setAutoScroll(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mUltraViewPagerAdv != null) {
            // Only the main banner stops scrolling while paused.
            mUltraViewPagerAdv.disableAutoScroll();
        }
    }

    private void clickProductFollow(Product product, boolean isCleanList) {
        K3Application application = K3Application.getInstance();
        // A logged-out user is sent to login and no follow request is sent.
        if (application.getUserManager().isLogin()) {
            httpRequestFollow(product, isCleanList);
        } else {
            AppController.startUserLoginActivity(getLifecycleActivity());
        }
    }

    private void clickProductDetail(Product product) {
        // Opens the detail screen by the product id alone.
        AppController.startProductDetailActivity(getLifecycleActivity(), product.getId());
    }

    private void httpRequestAdvertisement() {
        // 轮播广告
        CommonTask.AdvertisementTask task = new CommonTask.AdvertisementTask(CommonTask.AdvertisementTask.HOMEPAGE);
        task.setCallback(new HttpResponseHandler<List<Advertisement>>() {
            @Override
            public void onFailure(int errNo, String strMsg) {
                // On failure only the pager is hidden, whereas the wide advert request hides its
                // whole layout.
                mUltraViewPagerAdv.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<Advertisement> list) {
                if (list != null && list.size() > 0) {
                    // Adds the ad slot at index 0 only when an ad view exists and has no parent,
                    // meaning no banner page is showing it yet. The server list itself is changed
                    // and then handed to the adapter, so both share one list.
                    if (mNativeExpressAD != null && mNativeExpressADView != null && mNativeExpressADView.getParent() == null) {
                        // add ad first index
                        list.add(0, new Advertisement());
                    }
                    mUltraViewPagerAdv.setVisibility(View.VISIBLE);
                    mAdvAdapter.setAdvertisementList(list);
                    // The adapter returns POSITION_NONE, so this rebuilds every page from the new
                    // list.
                    mAdvAdapter.notifyDataSetChanged();
                } else {
                    mUltraViewPagerAdv.setVisibility(View.GONE);
                }
            }
        });
        task.sendGet(this);

        // 宽屏广告
        ProductTask.ProductBannerAdvertListTask advTask = new ProductTask.ProductBannerAdvertListTask();
        advTask.setCallback(new HttpResponseHandler<List<ProductAdvert>>() {
            @Override
            public void onFailure(int errNo, String strMsg) {
                // Failure and an empty or null list both hide the whole wide advert layout;
                // success shows it again after an earlier hide.
                bannerAdvBinding.bannerAdvLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<ProductAdvert> list) {
                if (list != null && list.size() > 0) {
                    bannerAdvBinding.bannerAdvLayout.setVisibility(View.VISIBLE);
                    mProductAdvAdapter.setAdvertisementList(list);
                    mProductAdvAdapter.notifyDataSetChanged();
                } else {
                    bannerAdvBinding.bannerAdvLayout.setVisibility(View.GONE);
                }
            }
        });
        advTask.sendGet(this);
    }

    private void httpRequestCategory() {
        // 首页button
        SearchTask.HomeIcoItems icoItemsTask = new SearchTask.HomeIcoItems();
        icoItemsTask.setCallback(new HttpResponseHandler<List<IcoItems>>() {
            @Override
            public void onSuccess(List<IcoItems> itemsList) {
                // Server items replace the placeholder tiles, copying title, picture, type and
                // data, which the click switch then uses. On failure the current tiles stay.
                List<TagGridView.Tag> dataList = new ArrayList<>();
                for (int i = 0, size = itemsList.size(); i < size; i++) {
                    IcoItems items = itemsList.get(i);
                    TagGridView.Tag tag = new TagGridView.Tag(items.getTitle(), items.getPicture());
                    tag.type = items.getType();
                    tag.data = items.getData();
                    dataList.add(tag);
                }
                mTagGridView.setAdapterToList(dataList);
            }

            @Override
            public void onFailure(int errNo, String msg) {
            }
        });
        icoItemsTask.sendGet(this);
    }

    private void httpRequestRecommendList() {
        // Asks with arguments 1 and 8, matching the eight placeholder products.
        ProductTask.ProductListTask task = new ProductTask.ProductListTask(ProductTask.ProductListTask.DEFAULT, 1, 8);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onSuccess(Group<Product> group) {
                // Replaces the placeholders; a failure leaves whatever was shown before.
                mProductRecommendView.setData(group.getList());
            }

            @Override
            public void onFailure(int errNo, String msg) {
            }
        });
        task.sendGet(this);
    }

    private void httpRequestHotKeyword() {
        SearchTask.SearchKeywordTask task = new SearchTask.SearchKeywordTask();
        task.setCallback(new HttpResponseHandler<List<String>>() {
            @Override
            public void onFailure(int errNo, String strMsg) {
                // Both paths end the pull-refresh indicator, whatever state the other requests are
                // in.
                binding.homeRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(List<String> list) {
                binding.homeRefreshLayout.finishRefresh();
                // Saves the list so the next initView starts with it. An empty list hides the
                // keyword section, and a later non-empty one shows it again.
                K3Application.getInstance().getSettingConfigManager().setKeywordList(list);
                if (list.isEmpty()) {
                    keywordBinding.keywordLayout.setVisibility(View.GONE);
                } else {
                    keywordBinding.keywordLayout.setVisibility(View.VISIBLE);
                    mTagCloudView.setTagList(list);
                }
            }
        });
        task.sendGet(TAG);
    }

    private void httpRequestFollow(final Product product, final boolean isCleanList) {
        // 1 asks to follow and -1 to unfollow; a product already followed sends -1.
        int type = 1;
        if (product.isFollow()) {
            type = -1;
        }
        ProductTask.ProductFollowTask task = new ProductTask.ProductFollowTask(product.getId(), type);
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
            public void onFailure(int errNo, String strMsg) {
                showToast(strMsg);
            }

            @Override
            public void onSuccess(String str) {
                // The local follow flag flips only after the server succeeds, so on failure the
                // shown state and the flag stay as they were.
                if (product.isFollow()) {
                    showToast("取消成功");
                    product.setFollow(false);
                } else {
                    showToast("收藏成功");
                    product.setFollow(true);
                }
                // When isCleanList is true the redraw is skipped.
                if (!isCleanList) {
                    mProductRecommendView.updateUI();
                }
            }
        });
        task.sendPost(this);
    }

    private void httpRequestScannerResult(String uuid) {
        CommonTask.UtilsScannerTask task = new CommonTask.UtilsScannerTask(uuid);
        task.setCallback(new HttpResponseHandler<UtilsScanner>() {
            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog stays up from start to finish of the request, whether it
                // succeeds or fails.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errNo, String strMsg) {
                UIUtils.showToast(strMsg);
            }

            @Override
            public void onSuccess(UtilsScanner utilsScanner) {
                // The server's type and data for the scanned string decide which page opens.
                AppController.startPageActivity(getLifecycleActivity(), utilsScanner.getType(), utilsScanner.getData());
            }
        });
        task.sendPost(this);
    }

    private void loadAd() {
        // Any earlier ad view is destroyed before a new loader is created.
        destroyAd();
        // Requested size in dp is the full display width by width / 2.6; on a 1080 px display that
        // is about 415 px before conversion, a little taller than the 2.7 banner.
        ADSize screenSize = new ADSize(UIUtils.pxToDip(UIUtils.getDisplayWidth()), UIUtils.pxToDip(UIUtils.getDisplayWidth() / 2.6f));
        mNativeExpressAD = new NativeExpressAD(requireContext(), screenSize, K3Config.AD_HF_POST_ID, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Logger.d(TAG, "广告加载成功");
                // A later load replaces the view, so the old one is destroyed first.
                if (mNativeExpressADView != null) {
                    mNativeExpressADView.destroy();
                }
                // loadAD is called with 1, so only the first entry of the list is used.
                mNativeExpressADView = adList.get(0);
                if (mNativeExpressADView.getBoundData().getAdPatternType() == 2) {
                    // 广告为视频广告
                    mNativeExpressADView.setMediaListener(null);
                }
                // The result of rendering comes back through onRenderSuccess or onRenderFail.
                mNativeExpressADView.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                // Nothing is added to the banner on this path.
                Logger.d(TAG, "广告渲染失败: " + mNativeExpressADView);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Logger.d(TAG, "广告渲染成功");
                // add ad first index
                if (mAdvAdapter.mAdvertisementList != null && mAdvAdapter.mAdvertisementList.size() > 0
                        && !TextUtils.isEmpty(mAdvAdapter.mAdvertisementList.get(0).getPicture())) {
                    // When the ad finishes rendering after the banner list has loaded, the
                    // placeholder is put at the front here instead, unless one is already there.
                    // If the list is still empty or unset, the request callback adds the slot later.
                    mAdvAdapter.mAdvertisementList.add(0, new Advertisement());
                    // Rebuilds all pages so page 0 can pick up the ad view.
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
                // The view is destroyed and the field cleared, so later checks against null skip it.
                destroyAd();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                Logger.d(TAG, "没有广告数据：" + adError.getErrorMsg());
            }
        });

        // 加载广告
        mNativeExpressAD.loadAD(1);
    }

    private void destroyAd() {
        // Clears the field after destroying it, so the banner request and the adapter stop
        // treating an ad as available; a second call does nothing.
        if (mNativeExpressADView != null) {
            mNativeExpressADView.destroy();
            mNativeExpressADView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ad view together with the fragment's views.
        destroyAd();
    }

    /**
     * Inner class so pages can reach the fragment's ad fields and start activities from
     * getLifecycleActivity.
     */
    class UltraPagerAdvAdapter extends PagerAdapter {
        private Context mContext;
        /**
         * Set by reference from the banner request; onRenderSuccess also inserts into it directly.
         */
        private List<Advertisement> mAdvertisementList;

        public UltraPagerAdvAdapter(Context context) {
            this.mContext = context;
        }

        public void setAdvertisementList(List<Advertisement> advertisementList) {
            this.mAdvertisementList = advertisementList;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // An empty picture marks the ad slot; every other item is shown as an image.
            String picture = mAdvertisementList.get(position).getPicture();
            FrameLayout frameLayout = new FrameLayout(mContext);
            if (TextUtils.isEmpty(picture)) { // 原生模板广告
                if (mNativeExpressAD != null && mNativeExpressADView != null) {
                    // A view can have only one parent, so the ad view is taken out of the frame
                    // that last held it before it joins this page.
                    if (mNativeExpressADView.getParent() != null) {
                        ((ViewGroup) mNativeExpressADView.getParent()).removeAllViews();
                    }
                    // Without an ad view, the slot page stays an empty frame.
                    mNativeExpressADView.render();
                    frameLayout.addView(mNativeExpressADView);
                }
            } else { // 图片广告
                ImageView imgView = new ImageView(mContext);
                imgView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imgView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        AnalyticsUtils.onEvent(mContext, "indexbanner");

                        // The item is read by the captured position when tapped, not when the page
                        // is built.
                        Advertisement advItem = mAdvertisementList.get(position);
                        switch (advItem.getRedirect_type()) {
                            case "supplier": // 商品所属供应商
                                AppController.startMerchantDetailActivity(getLifecycleActivity(), advItem.getRedirect_value());
                                break;
                            case "link": // 域名链接地址
                                AppController.startWebViewActivity(getLifecycleActivity(), advItem.getRedirect_value());
                                break;
                            case "product": // 商品ID
                                AppController.startProductDetailActivity(getLifecycleActivity(), advItem.getRedirect_value());
                                break;
                            case "xcx": // 小程序点击
                                K3Utils.openWXMiniProgram(getLifecycleActivity(), advItem.getRedirect_value(), advItem.getUrl());
                                break;
                            default:
                                if (!TextUtils.isEmpty(advItem.getUrl())) {
                                    // mContext is the activity passed to the constructor, so the
                                    // cast holds; an empty url does nothing.
                                    AppController.startWebViewActivity((Activity) mContext, "", advItem.getUrl(), true);
                                }
                                break;
                        }
                    }
                });
                frameLayout.addView(imgView, new FrameLayout.LayoutParams(-1, -1));
                // load image
                ImageLoader.load(mContext, imgView, picture);
            }
            // add ultra pager
            container.addView(frameLayout, new ViewGroup.LayoutParams(-1, -1));
            return frameLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            FrameLayout frameLayout = (FrameLayout) object;
            // Removing the children detaches the ad view, so a later page can add it again.
            frameLayout.removeAllViews();
            container.removeView(frameLayout);
        }

        @Override
        public int getCount() {
            // No pages until the first successful banner request sets the list.
            return mAdvertisementList == null ? 0 : mAdvertisementList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and recreate all pages, which
            // is how an index-0 insertion becomes visible.
            return POSITION_NONE;
        }
    }

}
