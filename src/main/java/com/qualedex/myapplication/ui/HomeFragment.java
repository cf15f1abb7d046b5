/*
 * Builds the home screen: a collapsing header holding an advertisement banner pager, a
 * function-icon grid, a recommended-product strip and a hot-keyword cloud, sitting above a child
 * product-list fragment. initView wires the views and listeners and fills the grid and strip with
 * placeholder entries so they have layout before any data arrives. initLoad then attaches the
 * child fragment and fires four HTTP requests whose callbacks replace that content.
 * Pull-to-refresh repeats the same four requests and tells the child list to reload. Banner
 * auto-scroll is started on resume and stopped on pause.
 */
package com.qualedex.myapplication.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qualedex.component.app.LaraFragment;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.ToolbarHeaderContainer;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.CommonTask;
import com.qualedex.myapplication.http.task.ProductTask;
import com.qualedex.myapplication.http.task.SearchTask;
import com.qualedex.myapplication.http.task.WebPageTask;
import com.qualedex.myapplication.model.Advertisement;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.IcoItems;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.base.BaseFragment;
import com.qualedex.myapplication.ui.daifa.DaifaActivity;
import com.qualedex.myapplication.ui.express.ExpressListActivity;
import com.qualedex.myapplication.ui.photography.PhotographyActivity;
import com.qualedex.myapplication.ui.product.HomeProductListFragment;
import com.qualedex.myapplication.ui.scan.QRCodeCaptureActivity;
import com.qualedex.myapplication.ui.search.SearchCameraActivity;
import com.qualedex.myapplication.util.AnalyticsUtils;
import com.qualedex.myapplication.view.ActionBarHomeTitleLayout;
import com.qualedex.myapplication.view.ProductRecommendView;
import com.qualedex.myapplication.view.TagGridKeywordView;
import com.qualedex.myapplication.view.TagGridView;
import com.qualedex.myapplication.widget.ToolbarMenuPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Views assigned by ButterKnife when initView calls bind; they are null before that and after
     * the generated binding unbinds.
     */
    @BindView(R.id.actionbar)
    ActionBarHomeTitleLayout actionbar;
    @BindView(R.id.statusLayout)
    StatusLayout statusLayout;
    @BindView(R.id.btn_scroll_top)
    ImageView btn_scroll_top;
    @BindView(R.id.homeRefreshLayout)
    SmartRefreshLayout homeRefreshLayout;

    @BindView(R.id.appbarLayout)
    AppBarLayout appbarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar_header_container)
    ToolbarHeaderContainer toolbarHeaderContainer;

    /**
     * The four header section containers; initView looks up each one's child widget with
     * findViewById.
     */
    @BindView(R.id.bannerLayout)
    View bannerLayout;
    @BindView(R.id.functionLayout)
    View functionLayout;
    @BindView(R.id.recommendLayout)
    View recommendLayout;
    @BindView(R.id.keywordLayout)
    View keywordLayout;

    private UltraPagerView mUltraViewPager;
    /**
     * Backs the banner; its advertisement list stays null until the advertisement request
     * succeeds, so the pager starts with zero pages.
     */
    private UltraPagerAdapter mAdapter;
    private TagGridView mTagGridView;
    private ProductRecommendView mProductRecommendView;

    private TagGridKeywordView mTagCloudView;
    /**
     * Created in initLoad, not initView; pullReload relies on initLoad having already set it.
     */
    private HomeProductListFragment mHomeProductListFragment;

    @Override
    protected void initView() {
        // Binding must come first, since every @BindView field used below is null until it runs.
        ButterKnife.bind(this, mRootView);
        actionbar.setSearchListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(getActivity(), "head_sou");
                // An empty string opens the search screen with no preset query.
                AppController.startSearchActivity(getActivity(), "");
            }
        });

        actionbar.setLeftImageIcon(R.drawable.icon_nav_qrcode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(getActivity(), "head_sao");
                startActivity(new Intent(getActivity(), QRCodeCaptureActivity.class));
            }
        });

        actionbar.setRightImageIcon(R.drawable.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap; focusable plus outside-touchable with a
                // background drawable let a tap outside close it, and the -30 y offset lifts it 30
                // pixels toward the anchor.
                ToolbarMenuPopupWindow mMenuWindow = new ToolbarMenuPopupWindow(getActivity());
                mMenuWindow.setFocusable(true);
                mMenuWindow.hideHomeTab();
                mMenuWindow.setOutsideTouchable(true);
                mMenuWindow.setBackgroundDrawable(new BitmapDrawable());
                mMenuWindow.showAsDropDown(v, 0, -30);
            }
        });

        // Load-more is turned off, so this layout only drives pull-down refresh.
        homeRefreshLayout.setEnableLoadMore(false);
        homeRefreshLayout.setEnableAutoLoadMore(false);
        homeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullReload();
            }
        });

        // i is the app bar's vertical offset, zero when fully expanded and negative as it
        // collapses; e.g. -620 passes the 500 threshold, switching the title bar to expanded style
        // and showing the scroll-to-top button, while -200 reverts both.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (Math.abs(i) >= 500) {
                    actionbar.expand();
                    btn_scroll_top.setVisibility(View.VISIBLE);
                } else {
                    actionbar.reduce();
                    btn_scroll_top.setVisibility(View.GONE);
                }
            }
        });

        // Banner height is screen width divided by 2.7, e.g. 1080 px wide gives 400 px, matching
        // the 2.7 ratios set on the pager below.
        final int width = UIUtils.getDisplayWidth();
        int height = (int) (width / 2.7f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        bannerLayout.setLayoutParams(lp);
        mAdapter = new UltraPagerAdapter(getActivity());
        mUltraViewPager = bannerLayout.findViewById(R.id.ultraviewpager);

        mUltraViewPager.setOrientation(1);
        //设置适配器
        mUltraViewPager.setAdapter(mAdapter);
        //内置indicator初始化
        mUltraViewPager.initIndicator();
        //内置indicator设置
        mUltraViewPager.getIndicator().setOrientation(1)
                .setFocusColor(0xFF888888)
                .setNormalColor(0xFFFFFFFF)
                .setRadius((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())));

        mUltraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM).setMargin(0, 0, 0, 12);

        //设置indicator
        mUltraViewPager.getIndicator().build();
        //设置循环
        mUltraViewPager.setInfiniteLoop(false);
        //设置自动滚动
        mUltraViewPager.setAutoScroll(5000);
        mUltraViewPager.setOrientation(1);
        // Item and pager ratios are both 2.7, the same ratio used for the banner height above.
        mUltraViewPager.setItemRatio(2.7f);
        mUltraViewPager.setRatio(2.7f);
        // Pages slide over 2000 ms; the 5000 ms auto-scroll interval set above is re-applied in
        // onResume and disabled in onPause.
        mUltraViewPager.setScrollTime(2000);

        // The grid starts with ten placeholder icons from initFuncList; httpRequestCategory later
        // replaces them with server items, which carry the type and data read in the click
        // handler.
        mTagGridView = functionLayout.findViewById(R.id.tagGridView);
        mTagGridView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        mTagGridView.setAdapterToList(initFuncList());
        mTagGridView.setOnTagClickListener(new TagGridView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, TagGridView.Tag tag) {
                // A negative position is reported but not returned on; getTagItem is still called
                // with it.
                if (position < 0) {
                    AnalyticsUtils.reportError(UIUtils.getContext(), "首页功能区点击异常:错误的position:" + position);
                }
                TagGridView.Tag tagInfo = mTagGridView.getTagItem(position);
                // Taps on tags with no type stop here, before the analytics event is logged.
                if (tagInfo == null || tagInfo.type == null) return;
                AnalyticsUtils.onEvent(getActivity(), "indexfunction", tagInfo.title);
                // The server-supplied type picks the destination; data is passed to the product
                // list for "product" and used as the page address for "link" and for any unmatched
                // type, which falls to the web view.
                switch (tagInfo.type) {
                    case "product":     // 商品分类
                        AppController.startProductListActivity(getActivity(), tagInfo.title, tagInfo.data);
                        break;
                    case "daifa":       // 下单代发
                        startActivity(new Intent(getActivity(), DaifaActivity.class));
                        break;
                    case "sheying":     // 拍摄
                        startActivity(new Intent(getActivity(), PhotographyActivity.class));
                        break;
                    case "express":     // 快递
                        startActivity(new Intent(getActivity(), ExpressListActivity.class));
                        break;
                    case "imgSearch":   // 找同款
                        // Camera search opens only once both camera and storage permissions are
                        // granted; a denial does nothing.
                        checkRequestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new LaraFragment.PermissionCheckCallback() {
                            @Override
                            public void onPermissionsGranted(String[] permission) {
                                startActivity(new Intent(getActivity(), SearchCameraActivity.class));
                            }
                            @Override
                            public void onPermissionDenied(String[] permission) {
                            }
                        });
                        break;
                    case "link": // 需要登录的H5页面
                        // This page type opens only for logged-in users; others are sent to login,
                        // and this code does not reopen the page afterwards.
                        if (K3Application.getInstance().getUserManager().isLogin()) {
                            WebPageTask task = new WebPageTask();
                            task.setHttpUrl(tagInfo.data);
                            task.sendWebView(getActivity());
                        } else {
                            AppController.startUserLoginActivity(getActivity());
                        }
                        break;
                    default:            // web加载H5
                        AppController.startWebViewActivity(getActivity(), tagInfo.data);
                        break;
                }
            }
        });

        // Eight blank products fill the strip until httpRequestRecommendList delivers its list.
        List<Product> productList = initRecommendProductList();
        mProductRecommendView = recommendLayout.findViewById(R.id.productRecommendView);
        mProductRecommendView.setData(productList);
        mProductRecommendView.setOnItemClickListener(new ProductRecommendView.OnItemClickListener() {
            @Override
            public void click(Product product) {
                clickProductDetail(product);
            }
            @Override
            public void clickFollow(Product product) {
                // Passing false makes a successful follow toggle call updateUI on this
                // recommendation view.
                clickProductFollow(product, false);
            }
        });

        mTagCloudView = keywordLayout.findViewById(R.id.tag_cloud);
        // The cloud first shows the keyword list cached by the last successful hot-keyword
        // request, so it has content before the network answers.
        List<String> tempList = K3Application.getInstance().getSettingConfigManager().getKeywordList();
        mTagCloudView.setTagList(tempList);
        mTagCloudView.setOnTagClickListener(new TagGridKeywordView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String keyword) {
                AnalyticsUtils.onEvent(getActivity(), "searchgood", "搜索关键词");
                AppController.startSearchResultActivity(getActivity(), keyword);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initLoad() {
        // replace into the container means each initLoad swaps in a fresh list fragment rather
        // than stacking another.
        mHomeProductListFragment = new HomeProductListFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, mHomeProductListFragment).commit();
        httpRequestAdvertisement();
        httpRequestCategory();
        httpRequestRecommendList();
        httpRequestHotKeyword();
    }

    // 下拉刷新
    private void pullReload() {
        // Same four requests as initLoad plus a clean reload of the child list; the refresh
        // spinner is ended only by the hot-keyword callback, on success or failure.
        httpRequestAdvertisement();
        httpRequestCategory();
        httpRequestRecommendList();
        httpRequestHotKeyword();
        mHomeProductListFragment.onListPullReloadOfClean();
    }

    /**
     * Pages are plain ImageViews created on demand, one per advertisement; setAdvertisementList
     * only swaps the list reference, so notifyDataSetChanged must follow for the pager to rebuild
     * its pages.
     */
    class UltraPagerAdapter extends PagerAdapter {

        private Context mContext;
        private List<Advertisement> mAdvertisementList;

        public UltraPagerAdapter(Context context) {
            mContext = context;
        }

        public void setAdvertisementList(List<Advertisement> advertisementList) {
            this.mAdvertisementList = advertisementList;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager is empty until the first successful
            // request.
            return mAdvertisementList == null ? 0 : mAdvertisementList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Clicks on ads with an empty url do nothing; others open a web view with an empty
            // title, and the Activity cast holds because the adapter is built with getActivity().
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsUtils.onEvent(mContext, "indexbanner");
                    Advertisement advertisement = mAdvertisementList.get(position);
                    if (!TextUtils.isEmpty(advertisement.getUrl())) {
                        AppController.startWebViewActivity((Activity) mContext, "", advertisement.getUrl(), true);
                    }
                }
            });
            ImageLoader.load(mContext, imageView, mAdvertisementList.get(position).getPicture());
            // The view is added to the container and also returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same ImageView that instantiateItem returned as the key.
            container.removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers calls before initView has built the pager; restarting here and
        // stopping in onPause keeps the banner from advancing while off screen.
        if (mUltraViewPager != null) {
            mUltraViewPager.setAutoScroll(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mUltraViewPager != null) {
            mUltraViewPager.disableAutoScroll();
        }
    }

    /**
     * Wired to btn_scroll_top by the generated binding; expanding the app bar with animation
     * brings the offset back under 500, so the offset listener then hides this button.
     */
    @OnClick(R.id.btn_scroll_top)
    public void onViewClicked() {
        appbarLayout.setExpanded(true, true);
    }

    /**
     * Login is checked before any request; logged-out users go to the login screen and the follow
     * state stays as it was.
     */
    private void clickProductFollow(final Product product, boolean itemNotify) {
        if (K3Application.getInstance().getUserManager().isLogin()) {
            httpRequestFollow(product, itemNotify);
        } else {
            AppController.startUserLoginActivity(getActivity());
        }
    }

    private void clickProductDetail(Product product) {
        AppController.startProductDetailActivity(getActivity(), product.getId());
    }

    /**
     * Ten identical placeholder icons with empty titles, shown until httpRequestCategory replaces
     * them.
     */
    private List<TagGridView.Tag> initFuncList() {
        List<TagGridView.Tag> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new TagGridView.Tag(R.drawable.icon_func_info, ""));
        }
        return list;
    }

    /**
     * Eight blank products as placeholders for the recommendation strip.
     */
    private List<Product> initRecommendProductList() {
        List<Product> productList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            productList.add(new Product());
        }
        return productList;
    }

    /**
     * 首页banner  获取广告数据  H5推荐页面
     */
    private void httpRequestAdvertisement() {
        CommonTask.AdvertisementTask task = new CommonTask.AdvertisementTask(1);
        // A failure or a null or empty list hides the banner; a non-empty list shows it and
        // rebuilds the adapter's pages.
        task.setCallback(new HttpResponseHandler<List<Advertisement>>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                mUltraViewPager.setVisibility(View.GONE);
            }
            @Override
            public void onSuccess(List<Advertisement> result) {
                if (result != null && result.size() > 0) {
                    mUltraViewPager.setVisibility(View.VISIBLE);
                    mAdapter.setAdvertisementList(result);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mUltraViewPager.setVisibility(View.GONE);
                }
            }
        });
        task.sendPost(this);
    }

    /**
     * 请求首页功能区分类加载
     */
    private void httpRequestCategory() {
        SearchTask.HomeIcoItems task = new SearchTask.HomeIcoItems();
        // Each icon item becomes a Tag with title, picture, type and data, and the whole grid is
        // replaced at once; a failure leaves the current grid as shown.
        task.setCallback(new HttpResponseHandler<List<IcoItems>>() {
            @Override
            public void onSuccess(List<IcoItems> result) {
                List<TagGridView.Tag> list = new ArrayList<>();
                for (int i = 0, size = result.size(); i < size; i++) {
                    IcoItems item = result.get(i);
                    TagGridView.Tag tag = new TagGridView.Tag(item.getTitle(), item.getPicture());
                    tag.type = item.getType();
                    tag.data = item.getData();
                    list.add(tag);
                }
                mTagGridView.setAdapterToList(list);
            }
            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
        task.sendPost(this);
    }

    private void httpRequestRecommendList() {
        ProductTask.ProductListTask task = new ProductTask.ProductListTask(1, 1, 8);
        // A successful result replaces the shown products with result.getList(); a failure keeps
        // whatever is shown.
        task.setCallback(new HttpResponseHandler<Group<Product>>() {
            @Override
            public void onSuccess(Group<Product> result) {
                List<Product> data = result.getList();
                mProductRecommendView.setData(data);
            }
            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
        task.sendPost(this);
    }

    // 搜索热词
    private void httpRequestHotKeyword() {
        SearchTask.SearchKeywordTask task = new SearchTask.SearchKeywordTask();
        // Both branches end the pull-to-refresh animation, since this is the request pullReload
        // relies on to stop it.
        task.setCallback(new HttpResponseHandler<List<String>>() {
            @Override
            public void onFailure(int code, String errorMsg) {
                homeRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(List<String> result) {
                homeRefreshLayout.finishRefresh();
                // Caching the list here is what lets the next initView show keywords before its
                // own request returns.
                K3Application.getInstance().getSettingConfigManager().setKeywordList(result);
                mTagCloudView.setTagList(result);
            }
        });
        task.sendPost(TAG);
    }
    /**
     * 产品收藏
     * @param product 产品数据
     * @param refreshUI 为 false 时刷新推荐列表界面
     */
    private void httpRequestFollow(final Product product, final boolean refreshUI) {
        // The request asks for the opposite of the current state, e.g. an already followed product
        // sends -1 and an unfollowed one sends 1.
        int type = product.isFollow() ? -1 : 1;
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
            public void onFailure(int code, String errorMsg) {
                showToast(errorMsg);
            }
            @Override
            public void onSuccess(String result) {
                // isFollow is read before it is flipped, so the toast names the action just
                // performed; the local flag changes only after the server succeeds.
                if (product.isFollow()) {
                    showToast("取消成功");
                    product.setFollow(false);
                } else {
                    showToast("收藏成功");
                    product.setFollow(true);
                }
                // The only call path passes false, so a successful toggle always redraws the
                // recommendation view.
                if (!refreshUI) {
                    mProductRecommendView.updateUI();
                }
            }
        });
        task.sendPost(this);
    }
}
