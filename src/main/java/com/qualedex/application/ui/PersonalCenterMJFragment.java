/*
 * Shows the seller's personal center: a toolbar with message and settings entries, a profile
 * header, follow and browse counters, three four-column grids of web-page shortcuts, and a banner
 * ad. initView wires the views, grids and listeners, starts the ad load, and observes the
 * app-scoped user LiveData so that any non-null user refreshes the header. onResume refreshes the
 * browse count from the local product database and the seller counters from the server, at most
 * once every 30 seconds. Tapping the avatar runs a chain: storage permission, single-image picker,
 * square crop to a temp file, fetch an upload URL, upload the image, then send the new avatar URL,
 * after which the header image reloads. The progress dialog stays up across the network steps of
 * that chain and is closed by its last request or by a failure step.
 */
package com.qualedex.application.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.K3Application;
import com.qualedex.application.K3Config;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.controller.AppDifferenceController;
import com.qualedex.application.db.ProductDbHelper;
import com.qualedex.application.helper.PathConfigurationHelper;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.SellerTask;
import com.qualedex.application.http.task.UploadTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.http.task.WebPageTask;
import com.qualedex.application.model.ItemsBean;
import com.qualedex.application.model.SellerInfo;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.adapter.MoreAppAdapter;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.follow.MyBrowseProductListActivity;
import com.qualedex.application.ui.follow.MyFollowMerchantListActivity;
import com.qualedex.application.ui.follow.MyFollowProductListActivity;
import com.qualedex.application.ui.message.MessageManageActivity;
import com.qualedex.application.ui.setting.PublishMoreActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.user.MySettingActivity;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.widget.TitleCenterToolbar;
import com.qualedex.component.app.LaraFragment;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.ucrop.UCrop;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.GridItemDecoration;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the header and counter views, and as the banner ad listener, of
 * whose callbacks only onNoAD does anything.
 */
public class PersonalCenterMJFragment extends BaseFragment implements View.OnClickListener, UnifiedBannerADListener {
    /**
     * Passed to the media picker and matched in onActivityResult to tell the picker's result apart
     * from the crop result, which comes back with UCrop.REQUEST_CROP instead.
     */
    private static final int REQUEST_CODE_MODIFY_PHOTO = 123;

    private TitleCenterToolbar mToolbar;

    private TextView tvFollowProduct;
    private TextView tvFollowMerchant;
    private TextView tvBandNum;
    private TextView tvBrowseNum;
    private TextView tvOfficialQQ;
    private TextView tv_user_type;
    private ImageView iv_headimg;
    private TextView tv_user_name;
    private ProgressBar progressBar;

    /**
     * Holds a fixed list of four entries added in initView, each opened with
     * AppController.startOpenWebPage.
     */
    private MoreAppAdapter mDaifaAdapter;
    /**
     * Starts empty and is filled from the items of the seller-info response.
     */
    private MoreAppAdapter mPublishAdapter;
    /**
     * Built by AppDifferenceController rather than here; its entries open with
     * AppController.startWebActivity.
     */
    private MoreAppAdapter mMoreAppAdapter;

    // 广告
    private FrameLayout mAdContainer;
    /**
     * Reassigned on every getBanner call, which also adds a new view to the container.
     */
    private UnifiedBannerView bv;

    /**
     * Stays null until the first successful seller-info response, so the copy button ignores taps
     * until then.
     */
    private SellerInfo sellerInfo;

    /**
     * Millisecond time of the last onResume refresh; starting at 0 makes the first check after
     * login always pass.
     */
    private long updateTime = 0;

    private UserViewModel mUserViewModel;

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setImageTitle(R.mipmap.logo3);
        mToolbar.inflateMenu(R.menu.menu_my_mj);
        // Returns false for every item, including the two it handles.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_msg:
                        AnalyticsUtils.onEvent(getLifecycleActivity(), "sellercentermsg");
                        startActivity(new Intent(getLifecycleActivity(), MessageManageActivity.class));
                        break;

                    case R.id.nav_setting:
                        startActivity(new Intent(getLifecycleActivity(), SettingActivity.class));
                        break;
                }
                return false;
            }
        });

        tvFollowProduct = findViewById(R.id.tv_follow_product);
        tvFollowMerchant = findViewById(R.id.tv_follow_merchant);
        tvBandNum = findViewById(R.id.tv_band_num);
        tvBrowseNum = findViewById(R.id.tv_browse_num);
        tvOfficialQQ = findViewById(R.id.tvOfficialQQ);
        iv_headimg = findViewById(R.id.iv_headimg);
        tv_user_name = findViewById(R.id.tv_user_name);
        tv_user_type = findViewById(R.id.tv_user_type);
        progressBar = findViewById(R.id.progressBar);

        // Each of these views routes its tap to onClick, which branches on the view id.
        findViewById(R.id.btn_myprofile).setOnClickListener(this);
        findViewById(R.id.iv_headimg).setOnClickListener(this);
        findViewById(R.id.ll_follow_product).setOnClickListener(this);
        findViewById(R.id.ll_follow_merchant).setOnClickListener(this);
        findViewById(R.id.ll_band).setOnClickListener(this);
        findViewById(R.id.ll_browse).setOnClickListener(this);
        findViewById(R.id.btn_daifa).setOnClickListener(this);
        findViewById(R.id.btn_publish).setOnClickListener(this);
        findViewById(R.id.btnCopyOfficialQQ).setOnClickListener(this);

        mDaifaAdapter = new MoreAppAdapter(getLifecycleActivity());
        mDaifaAdapter.addItem(new ItemsBean("订单管理", R.mipmap.ic_my_df3, "https://service.example/other/order/order_list.html"));
        mDaifaAdapter.addItem(new ItemsBean("导入订单", R.mipmap.ic_my_df4, "https://service.example/other/order/taobao_user.html"));
        mDaifaAdapter.addItem(new ItemsBean("发货单", R.mipmap.ic_my_df2, "https://service.example/other/order/dispatch_bill.html"));
        mDaifaAdapter.addItem(new ItemsBean("充值提现", R.mipmap.ic_my_df1, "https://service.example/other/order/voucher.html"));
        mDaifaAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ItemsBean itemsBean = mDaifaAdapter.getItem(position);
                AppController.startOpenWebPage(getLifecycleActivity(), itemsBean.getUrl());
            }
        });

        RecyclerView recyclerViewDaifa = findViewById(R.id.recyclerViewDaifa);
        recyclerViewDaifa.setHasFixedSize(true);
        recyclerViewDaifa.setNestedScrollingEnabled(false);
        recyclerViewDaifa.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 4));
        recyclerViewDaifa.addItemDecoration(new GridItemDecoration(getLifecycleActivity(), 4, 8, false));
        recyclerViewDaifa.setAdapter(mDaifaAdapter);

        // Filled later by httpRequestSellerInfo; its taps go through clickOpenWebPage, unlike the
        // other two grids.
        mPublishAdapter = new MoreAppAdapter(getLifecycleActivity());
        mPublishAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ItemsBean itemsBean = mPublishAdapter.getItem(position);
                clickOpenWebPage(itemsBean.getUrl());
            }
        });

        RecyclerView recyclerViewPublish = findViewById(R.id.recyclerViewPublish);
        recyclerViewPublish.setHasFixedSize(true);
        recyclerViewPublish.setNestedScrollingEnabled(false);
        recyclerViewPublish.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 4));
        recyclerViewPublish.addItemDecoration(new GridItemDecoration(getLifecycleActivity(), 4, 8, false));
        recyclerViewPublish.setAdapter(mPublishAdapter);

        mMoreAppAdapter = AppDifferenceController.createMoreAppAdapter(getContext());
        mMoreAppAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ItemsBean itemsBean = mMoreAppAdapter.getItem(position);
                AppController.startWebActivity(getLifecycleActivity(), itemsBean.getUrl());
            }
        });

        RecyclerView recyclerViewMoreApp = findViewById(R.id.recyclerViewMoreApp);
        recyclerViewMoreApp.setHasFixedSize(true);
        recyclerViewMoreApp.setNestedScrollingEnabled(false);
        recyclerViewMoreApp.setLayoutManager(new GridLayoutManager(getLifecycleActivity(), 4));
        recyclerViewMoreApp.addItemDecoration(new GridItemDecoration(getLifecycleActivity(), 4, 8, false));
        recyclerViewMoreApp.setAdapter(mMoreAppAdapter);

        // Must be assigned before getBanner runs, because getBanner adds the banner view to this
        // container.
        mAdContainer = findViewById(R.id.adContainerLayout);
        getBanner().loadAD();

        // Observed with the fragment as lifecycle owner; a null user is ignored, and updateView
        // reads the user from UserManager rather than from the emitted value.
        mUserViewModel = K3UIKit.getAppScopeViewModel(UserViewModel.class);
        mUserViewModel.getUserInfoLiveData().observe(this, (user) -> {
            if (user != null) {
                updateView();
            }
        });
    }

    @Override
    protected void initLoad() {
        // Fills the header from whatever user is current when loading starts, without waiting for
        // the LiveData.
        updateView();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_personal_center_mj;
    }

    private UnifiedBannerView getBanner() {
        // Registers this fragment as listener so that onNoAD can hide the container.
        bv = new UnifiedBannerView(getLifecycleActivity(), K3Config.AD_BANNER_POST_ID, this);
        int width = UIUtils.getDisplayWidth();
        // The height keeps a 6.4:1 ratio to the screen width, for example 1080 px wide gives 1080
        // / 6.40 = 168.75, rounded to 169 px.
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(width, Math.round(width / 6.40f));
        mAdContainer.addView(bv, params);
        return bv;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is refreshed for a logged-out user, and updateTime is left unchanged.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            long time = System.currentTimeMillis();
            // Throttles refreshes to once per 30 seconds: a resume 20 s after the last refresh is
            // skipped, while one 31 s after it reloads both counters.
            if ((time - updateTime) > 30000) {
                // The time is recorded before the request is sent, so a failed request still waits
                // out the full 30 seconds before the next try.
                updateTime = time;
                // 浏览记录
                tvBrowseNum.setText(String.valueOf(ProductDbHelper.getImpl().queryCount()));
                // 用户信息
                httpRequestSellerInfo();
            }
        }
    }

    /**
     * 初始化信息
     */
    private void updateView() {
        // A null user leaves the header as it was; the user-type label is always set to the same
        // fixed text.
        User user = K3Application.getInstance().getUserManager().getUser();
        if (user != null) {
            ImageLoader.load(getLifecycleActivity(), iv_headimg, user.getAvatar());
            tv_user_name.setVisibility(View.VISIBLE);
            tv_user_name.setText(user.getUsername());
            tv_user_type.setText("网销卖家");
        }
    }

    /**
     * 更新头像
     */
    private void updateAvatar() {
        // Reloads only the avatar image; name and type are left untouched.
        User user = K3Application.getInstance().getUserManager().getUser();
        if (user != null) {
            ImageLoader.load(getLifecycleActivity(), iv_headimg, user.getAvatar());
        }
    }

    /**
     * 请求卖家信息
     */
    private void httpRequestSellerInfo() {
        // Loads the counters, the group number and the publish grid items for the logged-in
        // seller.
        SellerTask.SellerInfoTask task = new SellerTask.SellerInfoTask();
        task.setCallback(new HttpResponseHandler<SellerInfo>() {
            @Override
            public void onStart() {
                super.onStart();
                // Shown here and dismissed in onFinish, so the dialog covers the whole request.
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // On failure the counters keep their previous text and the progress bar stays
                // visible.
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(SellerInfo info) {
                sellerInfo = info;
                // The progress bar is hidden only on success.
                progressBar.setVisibility(View.GONE);
                // Concatenating with an empty string turns the numeric counts into text for
                // setText.
                tvFollowMerchant.setText(info.getFollowing_supplier_num() + "");
                tvFollowProduct.setText(info.getFollowing_product_num() + "");
                tvBandNum.setText(info.getOauth_shop_num() + "");
                // Formats the group number into the string resource's placeholder.
                tvOfficialQQ.setText(getString(R.string.official_buyer_group_qq, info.getQq_qun_num()));

                // With no items in the response, the publish grid keeps its previous list.
                if (info.getItems() == null) {
                    return;
                }
                mPublishAdapter.setList(info.getItems());
            }
        });
        task.sendGet(this);
    }

    /**
     * 请求上传图片路径
     *
     * @param imageFile file
     */
    private void httpRequestGetUploadImgUrl(final String imageFile) {
        // First step of the avatar upload chain; imageFile is the local path of the cropped image.
        UploadTask.GetUploadUrlTask task = new UploadTask.GetUploadUrlTask();
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                // The dialog is not dismissed here, so it stays up while the next request in the
                // chain runs.
                super.onFinish();
            }

            @Override
            public void onSuccess(String url) {
                // Passes the returned upload address and the same file on to the upload step.
                httpRequestUploadImg(url, imageFile);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // A failure ends the chain here, so this step has to close the dialog itself.
                dismissProgressDialog();
                showToast(errorMsg);
            }
        });
        task.sendGet(this);
    }

    /**
     * 上传图片
     *
     * @param url       上传地址
     * @param imageFile file
     */
    private void httpRequestUploadImg(String url, String imageFile) {
        // Second step: posts the image file to the address returned by the first step.
        UploadTask.UploadImageTask task = new UploadTask.UploadImageTask(url, imageFile);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // optInt returns 0 when "error" is missing or not a number, so a response
                    // without that key is treated as success.
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optInt("error") == 0) {
                        String path = jsonObject.optString("img");
                        String imgUrl = jsonObject.optString("url");
                        // The "img" value is stored on the cached user before the server confirms
                        // the change; updateAvatar later loads this value, while the "url" value
                        // is what gets sent to the server.
                        K3Application.getInstance().getUserManager().getUser().setAvatar(path);
                        httpRequestModifyAvatar(imgUrl);
                    } else {
                        // A non-zero error code ends the chain, so the dialog is closed here.
                        dismissProgressDialog();
                        showToast("上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    showToast("上传失败");
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // A transport failure closes the dialog without showing a message.
                dismissProgressDialog();
            }
        });
        task.sendPost(this);
    }

    /**
     * 请求修改头像
     *
     * @param imageUrl url
     */
    private void httpRequestModifyAvatar(final String imageUrl) {
        // Final step: sends the uploaded image URL as the user's new avatar.
        UserTask.UserModifyAvatarTask task = new UserTask.UserModifyAvatarTask(imageUrl);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissing on finish closes the dialog that the earlier steps left open.
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                showToast("头像修改成功");
                // Reloads the header image from the path stored during the upload step.
                updateAvatar();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // On failure the header keeps its old image, although the cached user already
                // holds the new path.
                showToast(errorMsg);
            }
        });
        task.sendPost(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCopyOfficialQQ:
                // Copies only once seller info has loaded; before that the tap does nothing.
                if (sellerInfo != null) {
                    UIUtils.copyTextToClip(sellerInfo.getQq_qun_num());
                    showToast(R.string.copy_to_clip);
                }
                break;

            case R.id.iv_headimg:
                AnalyticsUtils.onEvent(getLifecycleActivity(), "logo");
                // Both storage permissions must be granted before the picker opens; a denial only
                // shows a toast.
                checkRequestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, new LaraFragment.PermissionCheckCallback() {
                    @Override
                    public void onPermissionsGranted(String[] permissions) {
                        // Asks for a single item, whose result returns to onActivityResult with
                        // REQUEST_CODE_MODIFY_PHOTO.
                        AppController.startPickMediaActivity(PersonalCenterMJFragment.this, 1, REQUEST_CODE_MODIFY_PHOTO);
                    }

                    @Override
                    public void onPermissionDenied(String[] permissions) {
                        showToast("缺少相册读取权限");
                    }
                });
                break;

            case R.id.btn_myprofile:
                startActivity(new Intent(getLifecycleActivity(), MySettingActivity.class));
                break;

            case R.id.ll_follow_product:// 已收藏宝贝
                startActivity(new Intent(getLifecycleActivity(), MyFollowProductListActivity.class));
                break;

            case R.id.ll_follow_merchant:// 已关注商家
                startActivity(new Intent(getLifecycleActivity(), MyFollowMerchantListActivity.class));
                break;

            // Opens the authorized-shops page through clickOpenWebPage, the same path used by the
            // publish grid.
            case R.id.ll_band: {// 授权店铺
                String url = "https://service.example/android/User/AuthList";
                clickOpenWebPage(url);
                break;
            }

            case R.id.ll_browse:// 浏览记录
                startActivity(new Intent(getLifecycleActivity(), MyBrowseProductListActivity.class));
                break;

            case R.id.btn_daifa: {// 订单管理
                String url2 = "https://service.example/android/Order/OrderList";
                clickOpenWebPage(url2);
                break;
            }

            case R.id.btn_publish:// 发布产品
                startActivity(new Intent(getLifecycleActivity(), PublishMoreActivity.class));
                break;
        }
    }

    /**
     * Wraps the URL in a WebPageTask that opens it in a web view, a different path from the
     * AppController methods used by the other two grids.
     */
    private void clickOpenWebPage(String url) {
        WebPageTask task = new WebPageTask();
        task.setHttpUrl(url);
        task.openWebView(getLifecycleActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker result; a cancelled pick matches neither branch and is ignored.
        if (requestCode == REQUEST_CODE_MODIFY_PHOTO && resultCode == Activity.RESULT_OK) {
            List<Uri> mSelected = MediaPicker.obtainResult(data);
            // A null result from the picker stops here, before any crop starts.
            if (mSelected == null) {
                return;
            }
            // Only the first selection is used, matching the single-item count requested in
            // onClick.
            Uri selectedUri = mSelected.get(0);
            startCrop(selectedUri);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                // Passes the cropped file's path, not the Uri, to the upload chain.
                httpRequestGetUploadImgUrl(resultUri.getPath());
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                // A crop error is only logged; the user sees no message.
                Logger.d(TAG, cropError);
            }
        }
    }

    /**
     * Sets up a square crop with a circular dimmed overlay, no frame or grid, and hidden bottom
     * controls, so the user only moves and scales the image.
     */
    protected void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarWidgetColor(UIUtils.getColor(R.color.common_theme));
        options.setStatusBarColor(UIUtils.getColor(R.color.common_theme));
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);

        // A fixed file name means each crop overwrites the previous temp file.
        String destinationFileName = "pickup.jpg";
        File file = new File(PathConfigurationHelper.getTempFile(destinationFileName));

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(file));
        uCrop.withOptions(options);
        uCrop.withAspectRatio(1, 1);
        // Starting with the fragment as target sends the result to this fragment's
        // onActivityResult.
        uCrop.start(getLifecycleActivity(), this);
    }

    @Override
    public void onNoAD(AdError adError) {
        // Hides the container when no ad loads, so its space collapses.
        mAdContainer.setVisibility(View.GONE);
    }

    /**
     * The remaining ad callbacks are required by the listener interface and do nothing here.
     */
    @Override
    public void onADReceive() {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADLeftApplication() {
    }

}
