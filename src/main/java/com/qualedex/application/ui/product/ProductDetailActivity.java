/*
 * Shows the detail screen for one product. It reads a product id from the launching intent,
 * fetches the product, caches it in the local database, then fetches its merchant and fills an
 * introduction fragment and a four-tab pager of sub-fragments. Scrolling the upper scroll view
 * cross-fades a transparent header over the pictures into an opaque action bar, and a slide layout
 * switches between the introduction and the tabbed pages. Bottom buttons open the shop, toggle
 * follow, list contact options, publish, or order, and follow state is kept in step with a
 * follow-state broadcast that this screen sends and also listens for.
 */
package com.qualedex.application.ui.product;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.widget.StatusLayout;
import com.qualedex.component.widget.observable.ObservableScrollView;
import com.qualedex.component.widget.observable.ObservableScrollViewCallbacks;
import com.qualedex.component.widget.observable.ScrollState;
import com.qualedex.component.widget.observable.ScrollUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.db.ProductDbHelper;
import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.MerchantTask;
import com.qualedex.application.http.task.OrderTask;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.http.task.WebPageTask;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.adapter.FragmentStatePagerAdapter;
import com.qualedex.application.ui.base.BaseReceiverActivity;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.ui.dialog.DaifaDialog;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.ui.dialog.PublishDialog;
import com.qualedex.application.ui.dialog.ShareDialog;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.util.StatusBarUtil;
import com.qualedex.application.view.ActionBarLayout;
import com.qualedex.application.widget.PagerSlidingTabStrip;
import com.qualedex.application.widget.SlideDetailsLayout;
import com.qualedex.application.widget.ToolbarMenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseReceiverActivity implements View.OnClickListener {

    private TextView tv_loaded;

    private TextView btn_shop, btn_follow, btn_contact;

    private Button btn_publish, btn_daifa;

    private ActionBarLayout mActionBarLayout;

    private StatusLayout status_layout;

    private SlideDetailsLayout mSlideDetailsLayout;

    private ObservableScrollView mObservableScrollView;

    private View mViewActionbarBg;

    private ProductIntroductionFragment mIntroDetailFragment;

    private FragmentStatePagerAdapter mAdapter;

    private ViewPager mViewPager;

    private PagerSlidingTabStrip mIndicator;

    private ProductImagesFragment mImagesFragment;

    private Fragment mParamsFragment;

    private Fragment mDownloadLogFragment;

    private Fragment mComplaintErrorFragment;

    /**
     * Tab titles for the pager. Their order must match the fragment list built in updateUI, so
     * title i labels page i.
     */
    private static final String[] SUB_FRAGMENT = {"详情图片", "商品参数", "下载记录", "投诉报错"};

    /**
     * Stays null until the product detail request succeeds. The share, follow and click handlers
     * all check it before use.
     */
    private Product mProduct;

    /**
     * Stays null until the merchant request succeeds. While it is null, onClick ignores every
     * button except back.
     */
    private Merchant mMerchant;

    private String mProductId;

    /**
     * Index of the last selected tab, starting at the first. updateUI reapplies it whenever it
     * rebuilds the pager.
     */
    private int mCurrentSubFragmentSeq = 0;

    @Override
    protected List<String> broadcastFilter() {
        List<String> actions = new ArrayList<>();
        // Subscribes to follow-state changes, so the follow button also updates when the product's
        // follow state changes after a broadcast.
        actions.add("com.qualedex.k3.product_follow_state_changed");
        return actions;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "com.qualedex.k3.product_follow_state_changed": {
                if (mProduct != null) {
                    // The product manager's state decides the flag: 0 keeps the current flag, 1
                    // marks the product followed, and any other nonzero value such as -1 marks it
                    // not followed.
                    int state = K3Application.getInstance().getProductManager().getFollowState(mProduct.getId());
                    if (state != 0) {
                        mProduct.setFollow(state == 1);
                    }
                    // The button is redrawn even when the state is 0 and the flag is unchanged.
                    updateFollowState();
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the product id across recreation, so the requests can be repeated without the
        // original intent.
        outState.putSerializable("id", mProductId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so the saved id replaces whatever initData
        // read from the intent.
        mProductId = savedInstanceState.getString("id");
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initData() {
        mProductId = getIntent().getStringExtra("product_id");
        // Every request is keyed by this id, so a missing or empty id closes the screen.
        if (TextUtils.isEmpty(mProductId)) {
            finish();
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setLightMode(getActivity());
        // The translucent status bar lets the header over the pictures draw under the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mViewActionbarBg = findViewById(R.id.layout_actionbar_bg);
        mViewActionbarBg.findViewById(R.id.btn_back).setOnClickListener(this);
        mViewActionbarBg.findViewById(R.id.btn_share).setOnClickListener(this);
        mViewActionbarBg.findViewById(R.id.btn_more).setOnClickListener(this);

        mActionBarLayout = findViewById(R.id.layout_actionbar);
        mActionBarLayout.setTitle("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBarLayout.getActionbarTitle().setTextSize(16);
        // The action bar starts fully transparent; onScrollChanged fades it in as the content
        // scrolls up.
        mActionBarLayout.setAlpha(0f);
        mActionBarLayout.setRightImage2Icon(R.drawable.icon_nav_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing does nothing until the product has loaded.
                if (mProduct == null) {
                    return;
                }

                // The share title is filled from the brand, the article number and the price
                // formatted by K3Utils.
                String title = getString(R.string.share_product, mProduct.getBrand(), mProduct.getArticle_number(), K3Utils.getProductPrice(mProduct.getPrice()));
                String text = mProduct.getShare_text();
                String img = mProduct.getIndex_image();
                String url = mProduct.getLink();
                ShareDialog dialog = new ShareDialog(getActivity(), title, text, url, img, null);
                dialog.show();
            }
        });
        mActionBarLayout.setRightImageIcon(R.drawable.icon_nav_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolbarMenuPopupWindow popupWindow = new ToolbarMenuPopupWindow(getActivity());
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // Gives the popup a background drawable, which PopupWindow needs on older Android
                // versions for outside touches to dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // The y offset of -30 pulls the popup 30 pixels up over its anchor.
                popupWindow.showAsDropDown(v, 0, -30);
            }
        });

        mSlideDetailsLayout = findViewById(R.id.scrollLayout);
        mSlideDetailsLayout.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatusChanged(SlideDetailsLayout.Status status) {
                // The hint text follows the slide state: OPEN shows the text for pulling back
                // down, and CLOSE shows the text for pulling up to the detail images.
                switch (status) {
                    case OPEN:
                        tv_loaded.setText("下拉查看商品详情");
                        break;

                    case CLOSE:
                        tv_loaded.setText("上拉加载详情图");
                        break;

                    default:
                        break;
                }
            }
        });

        mObservableScrollView = findViewById(R.id.observableScrollView);
        mObservableScrollView.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {

            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                // Past 720 pixels of scroll, goOnPlayOnPause is called on the introduction
                // fragment on every scroll event, not just the first.
                if (scrollY > 720) {
                    mIntroDetailFragment.goOnPlayOnPause();
                }

                float start = 0;
                float end = 1f;
                // Progress is scrollY / 180, clamped to the range 0 to 1. For example, scrollY 90
                // gives 0.5, so the header and the action bar are both half visible; scrollY 360
                // gives 1, so the header is hidden and the bar is opaque.
                float progress = ScrollUtils.getFloat((float) scrollY / 180, start, end);
                mViewActionbarBg.setAlpha((float) 1 - progress);
                // Progress is already clamped, so this second clamp leaves the value unchanged.
                mActionBarLayout.setAlpha(ScrollUtils.getFloat(progress, start, end));
            }

            @Override
            public void onDownMotionEvent() {
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
            }
        });

        // The introduction fragment is declared in the layout, so it exists once the layout is
        // inflated. The scroll callback, updateUI, the merchant callback and onBackPressed all
        // call it.
        mIntroDetailFragment = (ProductIntroductionFragment) getSupportFragmentManager().findFragmentById(R.id.introDetailFragment);

        status_layout = findViewById(R.id.status_layout);
        // Retry sends both requests. The merchant request returns at once while mProduct is null,
        // and in that case it is reached again from the product request's success.
        status_layout.setErrorButtonClickListener("重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                httpRequestMerchantDetail();
                httpRequestProductDetail();
            }
        });

        tv_loaded = findViewById(R.id.tv_loaded);

        btn_shop = findViewById(R.id.btn_shop);
        btn_follow = findViewById(R.id.btn_follow);
        btn_contact = findViewById(R.id.btn_contact);
        btn_publish = findViewById(R.id.btn_publish);
        btn_daifa = findViewById(R.id.btn_daifa);

        boolean daifaVisible = true;
        // Logged-in users of type 1 are treated as merchants. They get no publish or order
        // buttons, and those buttons get no click listener.
        boolean isMerchant = K3Application.getInstance().getUserManager().isLogin()
                && K3Application.getInstance().getUserManager().getUser().getType() == 1;
        if (isMerchant) {
            daifaVisible = false;
        }

        if (daifaVisible) {
            btn_publish.setVisibility(View.VISIBLE);
            btn_daifa.setVisibility(View.VISIBLE);

            btn_publish.setOnClickListener(this);
            btn_daifa.setOnClickListener(this);
        } else {
            btn_publish.setVisibility(View.GONE);
            btn_daifa.setVisibility(View.GONE);
        }

        btn_shop.setOnClickListener(this);
        btn_follow.setOnClickListener(this);
        btn_contact.setOnClickListener(this);
    }

    /**
     * Builds new instances of all four sub-fragments from the current product each time it runs.
     * It runs after every successful product load, so a retry replaces the pager's adapter.
     */
    private void updateUI() {
        mImagesFragment = ProductImagesFragment.newInstance(mProduct);
        mParamsFragment = ProductParamsFragment.newInstance(mProduct);
        mDownloadLogFragment = ProductDownloadLogFragment.newInstance(mProduct);
        mComplaintErrorFragment = ProductComplaintErrorFragment.newInstance(mProduct);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mImagesFragment);
        fragments.add(mParamsFragment);
        fragments.add(mDownloadLogFragment);
        fragments.add(mComplaintErrorFragment);
        // The fragment list and SUB_FRAGMENT are passed together, so their lengths and orders must
        // agree.
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(), fragments, SUB_FRAGMENT);
        mAdapter.setOnExtraPageChangeListener(new FragmentStatePagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {

            }
        });

        mViewPager = findViewById(R.id.viewPager);
        mViewPager.setAdapter(mAdapter);
        // Reopens the tab that was selected before the pager was rebuilt.
        mViewPager.setCurrentItem(mCurrentSubFragmentSeq);

        mIndicator = findViewById(R.id.indicator);
        mIndicator.setViewPager(mViewPager);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A tab change is mirrored into the slide layout, stored in mCurrentSubFragmentSeq
                // for later rebuilds, and passed on to the adapter.
                mSlideDetailsLayout.setViewPagerCurrent(position);
                mCurrentSubFragmentSeq = position;
                mAdapter.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The title joins brand and article number with "&", for example brand "A" and number "12"
        // give "A&12".
        mActionBarLayout.setTitle(mProduct.getBrand() + "&" + mProduct.getArticle_number());
        // 介绍
        mIntroDetailFragment.setProductData(mProduct);
        // 收藏状态
        updateFollowState();
    }

    @Override
    protected void initLoad() {
        // Only the product request starts here; the merchant request is chained from its success
        // because it needs the product's uid.
        httpRequestProductDetail();
    }

    private void httpRequestProductDetail() {
        ProductTask.ProductDetailTask task = new ProductTask.ProductDetailTask(mProductId);
        task.setCallback(new HttpResponseHandler<Product>() {
            @Override
            public void onStart() {
                super.onStart();
                // The status layout covers the content with a loading view until a response
                // arrives.
                status_layout.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                showToast(message);
                status_layout.setErrorMessage(message);
                status_layout.showError();
            }

            @Override
            public void onSuccess(Product t) {
                status_layout.hide();
                // A null body hides the status layout but leaves mProduct unset, so the screen
                // shows no data and the buttons stay inert.
                if (t == null) {
                    return;
                }

                // The product is written to the local database before the screen uses it.
                ProductDbHelper.getImpl().insert(t);
                mProduct = t;

                // mProduct must be assigned before this call, because httpRequestMerchantDetail
                // reads mProduct.getUid() and returns early on null.
                httpRequestMerchantDetail();
                updateUI();
            }
        });
        task.sendPost(this);
    }

    private void httpRequestMerchantDetail() {
        // Without a loaded product there is no uid to ask for, so nothing is sent.
        if (mProduct == null) {
            return;
        }

        MerchantTask.MerchantDetailTask task = new MerchantTask.MerchantDetailTask(mProduct.getUid());
        task.setCallback(new HttpResponseHandler<Merchant>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                // On failure mMerchant stays null, so every bottom button except back keeps doing
                // nothing until a later success.
                showToast(message);
            }

            @Override
            public void onSuccess(Merchant t) {
                if (t == null) {
                    return;
                }

                mMerchant = t;
                // Merchant data goes only to the introduction fragment; the contact and shop
                // buttons read mMerchant directly.
                mIntroDetailFragment.setMerchantData(t);
            }
        });
        task.sendPost(this);
    }

    private void httpRequestFollow(Product product) {
        if (product == null) {
            return;
        }

        // The requested state comes from the current flag: 1 to follow and -1 to unfollow. The
        // same value is later broadcast, and it matches the values the receiver interprets.
        int state = product.isFollow() ? -1 : 1;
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
            public void onFailure(int statusCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(String t) {
                // The flag is flipped by reading its value when the response arrives, not the
                // captured state. Both branches toggle it the same way, as long as nothing changed
                // the flag in between.
                if (product.isFollow()) {
                    showToast("取消成功");
                    product.setFollow(false);
                } else {
                    showToast("收藏成功");
                    product.setFollow(true);
                }
                updateFollowState();
                // The broadcast carries the product id and the requested state, and this screen's
                // receiver then re-reads the state from the product manager.
                AppController.sendFollowStateChangedBroadcast(getActivity(), product.getId(), state);
            }
        });
        task.sendPost(this);
    }

    private void updateFollowState() {
        if (mProduct == null) {
            return;
        }

        // Only the top drawable is set, so the icon sits above the button text.
        if (mProduct.isFollow()) {
            btn_follow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_product_followed_bottom, 0, 0);
        } else {
            btn_follow.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_product_follow_bottom, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Back is handled before the data checks, so it works even while loading or after a
        // failure.
        if (v.getId() == R.id.btn_back) {
            finish();
            return;
        }
        if (mProduct == null) {
            return;
        }

        if (mMerchant == null) {
            return;
        }
        switch (v.getId()) {
            // The header over the pictures holds the same share and more actions as the action bar.
            case R.id.btn_share:
                mActionBarLayout.findViewById(R.id.actionbar_right_img2).performClick();
                break;

            case R.id.btn_more:
                mActionBarLayout.findViewById(R.id.actionbar_right_img).performClick();
                break;

            case R.id.btn_shop:
                AppController.startMerchantDetailActivity(getActivity(), mProduct.getUid());
                break;

            case R.id.btn_follow: {
                // A user who is not logged in is sent to login instead, and no follow request is
                // made.
                if (K3Application.getInstance().getUserManager().isLogin()) {
                    httpRequestFollow(mProduct);
                } else {
                    AppController.startUserLoginActivity(getActivity());
                }
            }
            break;

            case R.id.btn_contact: {
                AnalyticsUtils.onEvent(getActivity(), "联系商家");
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity());

                // Each phone number becomes one dial entry. The click handler looks the number up
                // again through the which index it receives rather than capturing i.
                List<String> listPhone = mMerchant.getListPhone();
                if (listPhone != null) {
                    int size = listPhone.size();
                    for (int i = 0; i < size; i++) {
                        actionSheetDialog.addSheetItem("拨打电话:" + listPhone.get(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        ContextUtils.callSystemActionDial(getActivity(), mMerchant.getListPhone().get(which));
                                    }
                                }
                        );
                    }
                }

                // QQ and WeChat entries are added only when the value is not empty. Tapping one
                // copies it to the clipboard and shows a confirmation dialog whose OK handler is
                // empty.
                if (!TextUtils.isEmpty(mMerchant.getQq())) {
                    actionSheetDialog.addSheetItem("QQ:" + mMerchant.getQq(),
                            ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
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
                    actionSheetDialog.addSheetItem("微信:" + mMerchant.getWeixin(),
                            ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    K3Utils.copy(getActivity(), mMerchant.getWeixin());

                                    DialogUtils.createSimpleOkDialog(getActivity(), "好的", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }, "复制成功", "请前往手机微信中添加为好友联系商家").show();
                                }
                            });
                }
                // The sheet is shown even when the merchant has no phone, QQ or WeChat entries.
                actionSheetDialog.show();
            }
            break;

            case R.id.btn_publish: {
                // Login is checked before the dialog opens, and again inside onComplete.
                if (!K3Application.getInstance().getUserManager().isLogin()) {
                    AppController.startUserLoginActivity(getActivity());
                    return;
                }
                AnalyticsUtils.onEvent(getActivity(), "share_send");

                List<Product.PublishBean> publishs = mProduct.getPublish();
                List<Product.PublishBean> list = new ArrayList<>();
                // The fixed entry always sits at index 0, which onComplete treats as the in-app
                // moments publisher; the product's own publish entries follow from index 1.
                list.add(new Product.PublishBean("", "朋友圈", "", R.drawable.ic_publish));
                // A product with no publish list offers only the Moments entry.
                if (publishs != null) {
                    list.addAll(publishs);
                }
                PublishDialog dialog = new PublishDialog(getActivity());
                dialog.setPlatformActionListener(new PublishDialog.PlatformActionListener() {
                    @Override
                    public void onComplete(int which, Product.PublishBean bean) {
                        if (!K3Application.getInstance().getUserManager().isLogin()) {
                            AppController.startUserLoginActivity(getActivity());
                            return;
                        }

                        // Any index other than 0 opens the entry's link as a web page with the
                        // product id. Index 0 starts PublishWechatMomentsActivity with the id,
                        // share text and images.
                        if (which != 0) {
                            clickOpenWebPage(bean.getLink(), mProductId);
                        } else {
                            Intent intent = new Intent(getActivity(), PublishWechatMomentsActivity.class);
                            intent.putExtra("id", mProductId);
                            intent.putExtra("content", mProduct.getShare_text());
                            intent.putStringArrayListExtra("images", (ArrayList<String>) mProduct.getWeixin_images());
                            startActivity(intent);
                        }
                    }
                });
                dialog.show(list);
            }
            break;

            case R.id.btn_daifa: {
                // Ordering needs at least one size and one color. If either list is null or empty,
                // a dialog toast is shown and no order dialog opens.
                if (mProduct.getSize() == null || mProduct.getSize().size() == 0
                        || mProduct.getColor() == null || mProduct.getColor().size() == 0) {
                    showDialogToast("请先联系供货商完善商品颜色尺码");
                    return;
                }

                DaifaDialog dialog = new DaifaDialog(getActivity());
                dialog.setPlatformActionListener(new DaifaDialog.PlatformActionListener() {
                    @Override
                    public void onComplete(int which) {
                        if (!K3Application.getInstance().getUserManager().isLogin()) {
                            AppController.startUserLoginActivity(getActivity());
                            return;
                        }

                        // Choice 1 adds an order through OrderAddTask behind a progress dialog,
                        // choice 2 opens the order-submit web page, and any other value does
                        // nothing.
                        if (which == 1) {
                            AnalyticsUtils.onEvent(getActivity(), "share_Order");
                            OrderTask.OrderAddTask task = new OrderTask.OrderAddTask(mProductId);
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
                                public void onFailure(int statusCode, String message) {
                                    showToast(message);
                                }

                                @Override
                                public void onSuccess(String t) {
                                    showToast("加订单成功");
                                }
                            });
                            task.sendPost(this);
                        } else if (which == 2) {
                            AnalyticsUtils.onEvent(getActivity(), "share_take");
                            clickOpenWebPage(HttpClientApi.URL_OrderSubmit, mProductId);
                        }
                    }
                });
                dialog.show();
            }
            break;

            default:
                break;
        }
    }

    /**
     * Opens the link in a web view with the product id as the "id" parameter, or sends a user who
     * is not logged in to login instead.
     */
    private void clickOpenWebPage(String link, String productId) {
        if (K3Application.getInstance().getUserManager().isLogin()) {
            WebPageTask task = new WebPageTask();
            task.setHttpUrl(link);
            task.setParam("id", productId);
            task.sendWebView(getActivity());
        } else {
            AppController.startUserLoginActivity(getActivity());
        }
    }

    @Override
    public void onBackPressed() {
        // The introduction fragment gets the back press first, and a true result stops the
        // activity from closing.
        if (mIntroDetailFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
