/*
 * Runs a supplier's personal center screen: it registers the fragment as click listener for its
 * buttons and panels, loads a banner ad, and fills the header, counters and notice panels from a
 * supplier-detail request. While logged in, onResume runs at most once per 30 seconds. It picks
 * between the identity-notice panel and the function grid from the cached user and an online-info
 * request, then reloads supplier details. A non-null value from the app-wide user LiveData also
 * triggers that reload. Avatar changes form a chain: storage permission, media picker, 1:1
 * circular crop, fetch an upload URL, upload the file, then post the returned URL. The progress
 * dialog stays up across the upload steps, and supplierInfo and updateTime carry state between
 * callbacks.
 */
package com.qualedex.application.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.qualedex.application.K3Application;
import com.qualedex.application.K3Config;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.controller.AppDifferenceController;
import com.qualedex.application.helper.PathConfigurationHelper;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.SupplierTask;
import com.qualedex.application.http.task.UploadTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.http.task.WebPageTask;
import com.qualedex.application.model.OnlineInfo;
import com.qualedex.application.model.SupplierInfo;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.ui.follow.MyFollowMerchantListActivity;
import com.qualedex.application.ui.follow.MyFollowProductListActivity;
import com.qualedex.application.ui.manage.ActiveSellerActivity;
import com.qualedex.application.ui.merchant.MerchantProfileActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.user.BindMobileActivity;
import com.qualedex.application.ui.user.MerchantIdentityAuthActivity;
import com.qualedex.application.ui.user.MerchantUpdateIdentityAuthActivity;
import com.qualedex.application.ui.user.MyProfileActivity;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.qualedex.application.util.SpanUtils;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.application.widget.TitleCenterToolbar;
import com.qualedex.component.app.LaraFragment;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.ucrop.UCrop;
import com.qualedex.component.utils.DatetimeUtils;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.qualedex.component.utils.UIUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class PersonalCenterCJFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Passed to the media picker and matched in onActivityResult to tell a picker result apart
     * from a crop result, which arrives with UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_CODE_MODIFY_PHOTO = 123;

    private TitleCenterToolbar mToolbar;
    private ImageView iv_merchant_logo;
    private ImageView rb_merchant_level;
    private TextView tv_merchant_name;
    private TagCloudView tg_list;
    private TextView tv_merchant_phone;
    private TextView tv_merchant_qq;
    private TextView tv_merchant_address;
    private LinearLayout layoutHeader;
    private TextView tvOfficialQQ;
    private TextView tv_daifa_num;
    private TextView tv_publish_product_num;
    private TextView tv_active_num;
    private TextView tv_follow_num;
    private TextView btn_bandmobile;
    private TextView btnSourceManage;
    private LinearLayout noIdentityLayout;
    private LinearLayout functionLayout;
    private TextView tvIdentityTitle;
    private Button btn_sure;
    /**
     * App-scoped view model taken in initView; each non-null emission of its user LiveData reloads
     * supplier details.
     */
    private UserViewModel mUserViewModel;

    /**
     * Last supplier info from a successful detail request; null until then, which is why the
     * copy-group-number click checks it before reading it.
     */
    private SupplierInfo supplierInfo;
    private LinearLayout serviceFeeLayout;
    private TextView tvServiceFee;

    /**
     * Wall-clock milliseconds of the last refresh in onResume; starting at 0 lets the first resume
     * always pass the 30-second gap.
     */
    private long updateTime = 0;
    /**
     * Banner view created in getBanner and attached to mAdContainer there.
     */
    private UnifiedBannerView bv;
    private FrameLayout mAdContainer;

    /**
     * @return The layout resource ID for onBindLayout method
     */
    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_personal_center_cj;
    }

    /**
     * Initialize content view
     */
    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setImageTitle(R.mipmap.logo3);

        iv_merchant_logo = findViewById(R.id.iv_merchant_logo);
        rb_merchant_level = findViewById(R.id.rb_merchant_level);
        tv_merchant_name = findViewById(R.id.tv_merchant_name);
        tg_list = findViewById(R.id.tg_list);
        tv_merchant_phone = findViewById(R.id.tv_merchant_phone);
        tv_merchant_qq = findViewById(R.id.tv_merchant_qq);
        tv_merchant_address = findViewById(R.id.tv_merchant_address);
        layoutHeader = findViewById(R.id.layoutHeader);
        tvOfficialQQ = findViewById(R.id.tvOfficialQQ);
        findViewById(R.id.ll_profile).setOnClickListener(this);

        findViewById(R.id.iv_merchant_logo).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_product).setOnClickListener(this);
        findViewById(R.id.btn_order_adv).setOnClickListener(this);
        findViewById(R.id.btn_setting_adv).setOnClickListener(this);
        findViewById(R.id.btn_coupon).setOnClickListener(this);
        findViewById(R.id.btn_follow).setOnClickListener(this);
        findViewById(R.id.btn_active_manage).setOnClickListener(this);

        tv_daifa_num = findViewById(R.id.tv_daifa_num);
        tv_publish_product_num = findViewById(R.id.tv_publish_product_num);
        tv_active_num = findViewById(R.id.tv_active_num);
        tv_follow_num = findViewById(R.id.tv_follow_num);
        btn_bandmobile = findViewById(R.id.btn_bandmobile);
        btnSourceManage = findViewById(R.id.btnSourceManage);
        findViewById(R.id.layout_daifa).setOnClickListener(this);
        findViewById(R.id.layout_active).setOnClickListener(this);
        findViewById(R.id.layout_publish_product).setOnClickListener(this);
        findViewById(R.id.layout_follow).setOnClickListener(this);

        btnSourceManage.setOnClickListener(this);
        findViewById(R.id.btn_modify_password).setOnClickListener(this);
        findViewById(R.id.btn_bandmobile).setOnClickListener(this);
        findViewById(R.id.btn_myprofile).setOnClickListener(this);
        findViewById(R.id.btn_setting).setOnClickListener(this);
        findViewById(R.id.btn_message).setOnClickListener(this);
        findViewById(R.id.btnCopyOfficialQQ).setOnClickListener(this);
        findViewById(R.id.btnRestManage).setOnClickListener(this);

        noIdentityLayout = findViewById(R.id.noIdentityLayout);
        tvIdentityTitle = findViewById(R.id.tvIdentityTitle);
        functionLayout = findViewById(R.id.functionLayout);
        btn_sure = findViewById(R.id.btn_sure);
        serviceFeeLayout = findViewById(R.id.serviceFeeLayout);
        // Hidden from the start; only updateUI makes it visible, when the supplier carries a
        // service-fee reminder.
        serviceFeeLayout.setVisibility(View.GONE);
        tvServiceFee = findViewById(R.id.tvServiceFee);

        mAdContainer = findViewById(R.id.adContainerLayout);
        // getBanner already adds the view to the container; loadAD starts the request, and only
        // onNoAD hides the container again.
        getBanner().loadAD();

        mUserViewModel = K3UIKit.getAppScopeViewModel(UserViewModel.class);
        // Observed with this fragment as lifecycle owner, so LiveData delivers values only while
        // the fragment is active. A reload here can overlap with the one onResume starts.
        mUserViewModel.getUserInfoLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    httpRequestMerchantDetail();
                }
            }
        });
    }

    @Override
    protected void initLoad() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing refreshes when no user is logged in.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            long currentTime = System.currentTimeMillis();
            // Example: updateTime 80000 and a resume at 100000 gives a 20000 ms gap, so it is
            // skipped. A resume at 111000 gives 31000 ms, so it passes and updateTime becomes
            // 111000. The time is stored before the requests run, so a failed request still waits
            // out the next 30 seconds.
            if (currentTime - updateTime > 30 * 1000) {
                updateTime = currentTime;
                // 判断是否认证状态
                User user = K3Application.getInstance().getUserManager().getUser();
                // Certified users get the function grid at once and request online info only when
                // showIdentityAuthEnable() is true. Uncertified users always request it, and its
                // response decides which panel shows.
                if (user != null && user.isCertifiedState()) {
                    noIdentityLayout.setVisibility(View.GONE);
                    functionLayout.setVisibility(View.VISIBLE);
                    if (AppDifferenceController.showIdentityAuthEnable()) {
                        //获取保存的身份认证客服联系方式
                        httpRequestIdentityInfo();
                    }
                } else {
                    //获取认证用户信息 判断是否开启了 认证通道
                    httpRequestIdentityInfo();
                }

                // Supplier details reload on every resume that passes the throttle, whatever the
                // certification state.
                httpRequestMerchantDetail();
            }
        }
    }

    /*
     * 设置页面内显示广告，需要传入Activity的实例，广告ID
     */
    private UnifiedBannerView getBanner() {
        // Builds a new banner on each call. Only onNoAD changes the UI, by hiding the container;
        // the other callbacks just log.
        bv = new UnifiedBannerView(getLifecycleActivity(), K3Config.AD_BANNER_POST_ID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Logger.d(TAG, "onNoAD");
                mAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onADReceive() {
                Logger.d(TAG, "onADReceive");
            }

            @Override
            public void onADExposure() {
                Logger.d(TAG, "onADExposure");
            }

            @Override
            public void onADClosed() {
                Logger.d(TAG, "onADClosed");
            }

            @Override
            public void onADClicked() {
                Logger.d(TAG, "onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                Logger.d(TAG, "onADLeftApplication");
            }
        });
        // Keeps a 6.4:1 width-to-height ratio at full display width; a 1080 px width gives 168.75,
        // rounded to 169.
        int width = UIUtils.getDisplayWidth();
        float height = width / 6.4f;
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(width, Math.round(height));
        mAdContainer.addView(bv, bannerParams);

        return bv;
    }

    /**
     * A success response means no identity issue and maps to code 0, which shows the functions.
     * Issues arrive as a failure body whose JSON holds code, msg and data, and those go to
     * showIdentityInfoTips.
     */
    private void httpRequestIdentityInfo() {
        CommonTask.GetOnlineInfoTask task = new CommonTask.GetOnlineInfoTask();
        task.setCallback(new HttpResponseHandler<OnlineInfo>() {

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
            public void onFailureResponseBody(int statusCode, String responseBody) {
                super.onFailureResponseBody(statusCode, responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // If data does not parse into an OnlineInfo, no tips are shown and the panels
                    // keep their state. A body that is not valid JSON is only logged.
                    OnlineInfo onlineInfo = JSONUtils.parseObject(jsonObject.optString("data"), OnlineInfo.class);
                    if (onlineInfo != null) {
                        showIdentityInfoTips(code, msg, onlineInfo.getQq(), onlineInfo.getMobile());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(OnlineInfo onlineInfo) {
                showIdentityInfoTips(0, null, null, null);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
        task.sendGet(this);
    }

    /**
     * Called from the refresh button shown for identity code 1, to check whether certification has
     * since been granted.
     */
    private void httpRequestRefreshUserInfo() {
        UserTask.UserInfoTask task = new UserTask.UserInfoTask();
        task.setCallback(new HttpResponseHandler<User>() {

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Dismissal is delayed 2000 ms, so the dialog stays up two seconds past the
                // response.
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                    }
                }, 2000);
            }

            // Replaces the cached user. The notice panel is hidden only when the new user is
            // certified; otherwise the screen is left as it was.
            @Override
            public void onSuccess(User user) {
                // 刷新用户信息
                K3Application.getInstance().getUserManager().setUser(user);
                if (user.isCertifiedState()) {
                    noIdentityLayout.setVisibility(View.GONE);
                    functionLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }
        });
        task.sendGet(this);
    }

    /**
     * 查询商户信息
     */
    private void httpRequestMerchantDetail() {
        // A null success body is ignored; a failure shows the server message as a toast.
        SupplierTask.SupplierInfoTask task = new SupplierTask.SupplierInfoTask();
        task.setCallback(new HttpResponseHandler<SupplierInfo>() {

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
            public void onFailure(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(SupplierInfo supplierInfo) {
                if (supplierInfo == null) {
                    return;
                }
                updateUI(supplierInfo);
            }
        });
        task.sendGet(this);
    }

    /**
     * First upload step. onFinish leaves the progress dialog up so it carries into the upload
     * request, and only onFailure dismisses it.
     */
    private void httpRequestGetUploadImgUrl(final String imageFile) {
        UploadTask.GetUploadUrlTask task = new UploadTask.GetUploadUrlTask();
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
            public void onSuccess(String s) {
                // The returned string is the upload endpoint, posted together with the local
                // cropped file path.
                httpRequestUploadImg(s, imageFile);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
            }
        });
        task.sendGet(this);
    }

    /**
     * Second upload step. onFinish again keeps the dialog; it is dismissed here only on an error,
     * and otherwise by the modify-avatar request that follows.
     */
    private void httpRequestUploadImg(String requestUrl, String imgPath) {
        UploadTask.UploadImageTask task = new UploadTask.UploadImageTask(requestUrl, imgPath);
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
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int error = jsonObject.optInt("error");
                    // An error field of 0 marks success. The img value is cached as the user's
                    // avatar, and url is sent to the server as the new avatar.
                    if (error == 0) {
                        String img = jsonObject.optString("img");
                        String url = jsonObject.optString("url");
                        // The cached avatar is set before the modify request runs, so updateAvatar
                        // later loads this img value.
                        K3Application.getInstance().getUserManager().getUser().setAvatar(img);
                        httpRequestModifyAvatar(url);
                    } else {
                        dismissProgressDialog();
                        showToast("上传失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    showToast("上传失败");
                }
            }

            // A network failure only dismisses the dialog, with no toast.
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
        task.sendPost(this);
    }

    /**
     * Last upload step. onFinish dismisses the dialog, ending the chain; on success the logo is
     * reloaded from the cached user.
     */
    private void httpRequestModifyAvatar(String avatar) {
        UserTask.UserModifyAvatarTask task = new UserTask.UserModifyAvatarTask(avatar);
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
            public void onSuccess(String s) {
                showToast("头像修改成功");
                updateAvatar();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
        task.sendPost(this);
    }

    /**
     * Keeps the info for later clicks, then sets the header background and tags, the contact
     * lines, the counters, the mobile button label, the optional fee panel and the optional
     * ID-card prompt, in that order.
     */
    private void updateUI(SupplierInfo supplierInfo) {
        this.supplierInfo = supplierInfo;

        // An is_supply of 0 swaps in the stop-sale background and a one-item tag list in place of
        // the server tags; any other value uses the server tags.
        if (supplierInfo.getIs_supply() == 0) {
            layoutHeader.setBackgroundResource(R.mipmap.bg_stop_sale);
            List<String> list = new ArrayList<>();
            list.add("暂停供货");
            tg_list.setMyMerchantTagList(list);
        } else {
            layoutHeader.setBackgroundResource(R.mipmap.bg_cj);
            tg_list.setMyMerchantTagList(supplierInfo.getList_tags());
        }

        // An is_inside of 2 hides the source-management button; every other value shows it.
        if (supplierInfo.getIs_inside() == 2) {
            btnSourceManage.setVisibility(View.GONE);
        } else {
            btnSourceManage.setVisibility(View.VISIBLE);
        }

        // The logo falls back to the global_default placeholder; the level image has none.
        ImageLoader.load(getLifecycleActivity(), iv_merchant_logo, supplierInfo.getAvatar(), R.mipmap.global_default);
        ImageLoader.load(getLifecycleActivity(), rb_merchant_level, supplierInfo.getLevel_pic());

        tv_merchant_name.setText(supplierInfo.getTitle());
        tv_merchant_phone.setText("电话：" + supplierInfo.getPhone());
        tv_merchant_qq.setText("QQ：" + supplierInfo.getQq());
        tv_merchant_address.setText("地址：" + supplierInfo.getAddress());
        tvOfficialQQ.setText(getString(R.string.official_merchant_group_qq, supplierInfo.getQq_qun_num()));

        // A count equal to "0" shows as "--". TextUtils.equals is null-safe, so a null count does
        // not match and is set as the text directly.
        if (TextUtils.equals(supplierInfo.getDaifaNum(), "0")) {
            tv_daifa_num.setText("--");
        } else {
            tv_daifa_num.setText(supplierInfo.getDaifaNum());
        }
        if (TextUtils.equals(supplierInfo.getProductNum(), "0")) {
            tv_publish_product_num.setText("--");
        } else {
            tv_publish_product_num.setText(supplierInfo.getProductNum());
        }
        if (TextUtils.equals(supplierInfo.getSellerNum(), "0")) {
            tv_active_num.setText("--");
        } else {
            tv_active_num.setText(supplierInfo.getSellerNum());
        }
        if (TextUtils.equals(supplierInfo.getFollowNum(), "0")) {
            tv_follow_num.setText("--");
        } else {
            tv_follow_num.setText(supplierInfo.getFollowNum());
        }

        // Copies the supplier's read-only-address flag into the user manager.
        K3Application.getInstance().getUserManager().setAddress_is_readonly(supplierInfo.isAddress_is_readonly());

        // Reads the cached user without a null check, so this expects a logged-in user to be
        // cached.
        User user = K3Application.getInstance().getUserManager().getUser();
        if (user.isMobileVerified()) {
            btn_bandmobile.setText("换绑手机");
        } else {
            btn_bandmobile.setText("绑定手机");
        }

        // 服务费提醒
        if (supplierInfo.isService_fee_reminder()) {
            // A fee reminder hides both the identity-notice panel and the function grid,
            // overriding what onResume chose. The text is reminder1, then reminder3 with the
            // amount in bold red, a newline, and reminder2.
            noIdentityLayout.setVisibility(View.GONE);
            functionLayout.setVisibility(View.GONE);

            serviceFeeLayout.setVisibility(View.VISIBLE);

            SpanUtils.with(tvServiceFee)
                    .append(getString(R.string.service_fee_reminder1))
                    .append(getString(R.string.service_fee_reminder3, supplierInfo.getNeed_service_fee()))
                    .setForegroundColor(ContextCompat.getColor(getLifecycleActivity(), R.color.red))
                    .setBold()
                    .append("\n")
                    .append(getString(R.string.service_fee_reminder2))
                    .create();
        }

        // A value of 0 means no prompt, 1 gives the expiring-soon message, and any other non-zero
        // value gives the invalid message.
        if (supplierInfo.getId_card_is_expired() != 0) {
            // The key holds the last date, as yyyy-MM-dd, on which this user saw the prompt. When
            // it equals today's string the prompt is skipped, so it shows at most once a day per
            // user on this device. The date is written before the dialog opens.
            String mCurrentDate = SharedPreferencesUtils.getString("card_is_expired_tips" + user.getUser_id(), "");
            String currentDate = DatetimeUtils.getCurrentSdate("yyyy-MM-dd");
            if (!mCurrentDate.equals(currentDate)) {
                SharedPreferencesUtils.putString("card_is_expired_tips" + user.getUser_id(), currentDate);

                int message;
                if (supplierInfo.getId_card_is_expired() == 1) {
                    message = R.string.identity_expiring_soon_tips;
                } else {
                    message = R.string.identity_invalid_tips;
                }
                DialogUtils.createSimpleOkCancelDialog(getLifecycleActivity(), R.string.tips, message,
                        R.string.go_upload, (v) -> {
                            Intent intent = new Intent(getLifecycleActivity(), MerchantUpdateIdentityAuthActivity.class);
                            startActivity(intent);
                        },
                        R.string.cancel, null
                ).show();
            }
        }
    }

    /**
     * Loads the logo from the cached user's avatar, which httpRequestUploadImg has already set.
     */
    private void updateAvatar() {
        User user = K3Application.getInstance().getUserManager().getUser();
        ImageLoader.load(getLifecycleActivity(), iv_merchant_logo, user.getAvatar());
    }

    // 显示身份问题提示信息
    private void showIdentityInfoTips(int code, String title, String qq, String phone) {
        // Code 0 shows the functions. Codes 1 and 2 show the notice with the title, contacts and
        // copy buttons; for code 2 the button opens identity upload, for code 1 it refreshes user
        // info. Code 3 shows the title in an OK dialog and leaves the panels alone; other codes do
        // nothing.
        switch (code) {
            case 0:
                noIdentityLayout.setVisibility(View.GONE);
                functionLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                noIdentityLayout.setVisibility(View.VISIBLE);
                functionLayout.setVisibility(View.GONE);

                tvIdentityTitle.setText(title);
                // Looked up on each call. The copy listeners are replaced each time, so they copy
                // the contacts from the latest response.
                TextView mTvQQ = findViewById(R.id.tv_qq);
                mTvQQ.setText("QQ：" + qq);
                TextView mTvPhone = findViewById(R.id.tv_phone);
                mTvPhone.setText("联系电话：" + phone);

                findViewById(R.id.btnCopyQQ).setOnClickListener((v) -> {
                    UIUtils.copyTextToClip(qq);
                    showToast(R.string.copy_to_clip);
                });

                findViewById(R.id.btnCopyPhone).setOnClickListener((v) -> {
                    UIUtils.copyTextToClip(phone);
                    showToast(R.string.copy_to_clip);
                });

                if (code == 2) {
                    btn_sure.setText(R.string.upload_profile);
                    btn_sure.setOnClickListener((v) -> {
                        Intent intent = new Intent(getLifecycleActivity(), MerchantIdentityAuthActivity.class);
                        startActivity(intent);
                    });
                } else {
                    btn_sure.setText(R.string.refresh);
                    btn_sure.setOnClickListener((v) -> {
                        httpRequestRefreshUserInfo();
                    });
                }
                break;
            case 3:
                // 弹窗提示
                DialogUtils.createSimpleOkDialog(getLifecycleActivity(), "提示", title, R.string.ensure, null).show();
                break;
        }
    }

    /**
     * One switch over view ids serves every view registered in initView. Web entries go either
     * through clickOpenWebPage or through AppController.startWebActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_profile:
                // 商户资料
                Intent intent = new Intent(getLifecycleActivity(), MerchantProfileActivity.class);
                intent.putExtra("id", K3Application.getInstance().getUserManager().getUser().getUser_id());
                getLifecycleActivity().startActivity(intent);
                break;

            // Needs both storage permissions before the picker opens for one item under
            // REQUEST_CODE_MODIFY_PHOTO; a denial only shows a toast.
            case R.id.iv_merchant_logo:
                // 点击修改头像
                checkRequestPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        new LaraFragment.PermissionCheckCallback() {
                            @Override
                            public void onPermissionsGranted(String[] permissions) {
                                AppController.startPickMediaActivity(PersonalCenterCJFragment.this, 1, REQUEST_CODE_MODIFY_PHOTO);
                            }

                            @Override
                            public void onPermissionDenied(String[] permissions) {
                                showToast("缺少相册读取权限");
                            }
                        });
                break;
            case R.id.btn_home:
                User user = K3Application.getInstance().getUserManager().getUser();
                AppController.startMerchantDetailActivity(getLifecycleActivity(), user.getUser_id());
                break;
            // Opens the same product-list page as the publish-product counter below.
            case R.id.btn_product:
                clickOpenWebPage("https://api.example/android/User/ProductList");
                break;
            case R.id.btn_order_adv:
                clickOpenWebPage("https://api.example/android/Advert/Order");
                break;
            case R.id.btn_setting_adv:
                clickOpenWebPage("https://api.example/android/Advert/ItemList");
                break;
            case R.id.btn_coupon:
                clickOpenWebPage("https://api.example/android/Advert/Coupon");
                break;
            case R.id.btn_follow:
                // The two sheet items open the followed-merchant list and the saved-product list.
                ActionSheetDialog shareDialog = new ActionSheetDialog(getLifecycleActivity());
                shareDialog.setTitle("请选择商家还是产品");
                shareDialog.addSheetItem("关注的商家", new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        startActivity(new Intent(getLifecycleActivity(), MyFollowMerchantListActivity.class));
                    }
                });
                shareDialog.addSheetItem("收藏的产品", new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        startActivity(new Intent(getLifecycleActivity(), MyFollowProductListActivity.class));
                    }
                });
                shareDialog.show();
                break;
            case R.id.btn_bandmobile:
                startActivity(new Intent(getLifecycleActivity(), BindMobileActivity.class));
                break;
            case R.id.btn_modify_password:
                // 修改密码
                AppController.startPasswordModifyActivity(getLifecycleActivity());
                break;
            case R.id.btn_myprofile:
                startActivity(new Intent(getLifecycleActivity(), MyProfileActivity.class));
                break;
            case R.id.btn_setting:
                // 设置
                startActivity(new Intent(getLifecycleActivity(), SettingActivity.class));
                break;

            case R.id.btn_message:
                AppController.startMessageManageActivity(getLifecycleActivity());
                break;

            case R.id.layout_daifa:
                // 代发清单
                clickOpenWebPage("https://api.example/android/User/OrderNotice");
                break;
            case R.id.layout_publish_product:
                // 产品管理
                clickOpenWebPage("https://api.example/android/User/ProductList");
                break;
            case R.id.layout_active:
                // 活动管理
                Intent intentActivity = new Intent(getLifecycleActivity(), ActiveSellerActivity.class);
                startActivity(intentActivity);
                break;
            case R.id.btnSourceManage:
                AppController.startWebActivity(getLifecycleActivity(), "https://api.example/android/Wuliao/alipay_card");
                break;
            case R.id.btnCopyOfficialQQ:
                // Copies only after a detail request has succeeded; before that the tap does
                // nothing.
                if (supplierInfo != null) {
                    UIUtils.copyTextToClip(supplierInfo.getQq_qun_num());
                    showToast("已复制到剪贴板");
                }
                break;
            case R.id.btn_active_manage:
                // 活动管理
                clickOpenWebPage("https://api.example/android/Advert/Activity");
                break;
            case R.id.btnRestManage:
                // 休假管理
                AppController.startWebActivity(getLifecycleActivity(), "https://api.example/android/User/supplier_holiday");
                break;
        }
    }

    /**
     * Routes the URL through WebPageTask, which opens it in a web view from the host activity.
     */
    private void clickOpenWebPage(String url) {
        WebPageTask task = new WebPageTask();
        task.setHttpUrl(url);
        task.openWebView(getLifecycleActivity());
    }

    /**
     * Handles a two-stage result: the picker result leads to a crop, and the crop result leads to
     * the upload chain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null picker result stops here; otherwise the first selected URI goes to the crop.
        if (requestCode == REQUEST_CODE_MODIFY_PHOTO && resultCode == Activity.RESULT_OK) {
            List<Uri> selected = MediaPicker.obtainResult(data);
            if (selected == null) {
                return;
            }
            // 圆形裁切
            startCrop(selected.get(0));
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // A successful crop uploads the output file's path. A crop error is only logged, and a
            // cancel does nothing.
            if (resultCode == Activity.RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                httpRequestGetUploadImgUrl(resultUri.getPath());
            } else if (resultCode == UCrop.RESULT_ERROR) {
                Throwable throwable = UCrop.getError(data);
                Logger.d(TAG, throwable);
            }
        }
    }

    /**
     * Sets up a square crop shown under a circular dimmed overlay with no grid, frame or bottom
     * controls. The output goes to a temp file named pickup.jpg from PathConfigurationHelper.
     */
    protected void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarWidgetColor(UIUtils.getColor(R.color.common_theme));// 顶部图标颜色
        options.setStatusBarColor(UIUtils.getColor(R.color.common_theme));//状态栏颜色
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(true);
        options.setShowCropGrid(false);
        options.setShowCropFrame(false);
        String destinationFileName = PathConfigurationHelper.getTempFile("pickup.jpg");
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(destinationFileName)));
        uCrop.withOptions(options);
        uCrop.withAspectRatio(1, 1);
        // Started with this fragment, so the crop result comes back to this fragment's
        // onActivityResult under UCrop.REQUEST_CROP.
        uCrop.start(getLifecycleActivity(), this);
    }
}
