/*
 * Runs the launch screen: it clears this app's notifications, starts the push SDK, and fires
 * background requests. These store product categories, two filter menus and, for a logged-in user,
 * fresh user info in application-wide managers. Each onStart starts the location service and asks
 * for permissions; granted or denied, displaySplash then saves the device id, asks the server
 * which splash ad to use, and schedules a 3-second fallback. A "gdt" reply shows the SDK splash
 * ad; anything else loads the app's own ad, with its own timer, skip and click handling. Every
 * path leaves through displayNextPage, which does nothing once the activity is finishing.
 */
package com.qualedex.application.ui.splash;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.igexin.sdk.PushManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.qualedex.component.app.LaraActivity;
import com.qualedex.component.helper.NotificationHelper;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.K3Config;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.databinding.ActivitySplashBinding;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.http.task.SearchTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.map.MapLocationService;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.ProductCategory;
import com.qualedex.application.model.SplashAdv;
import com.qualedex.application.model.User;
import com.qualedex.application.service.GtPushIntentService;
import com.qualedex.application.service.GtPushService;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;

public class SplashActivity extends BaseBindingActivity<ActivitySplashBinding> implements View.OnClickListener, SplashADListener {

    /**
     * Set only in displaySplashAdv; onClick reads its id and redirect fields when the ad image or
     * detail view is tapped.
     */
    private SplashAdv mSplashAdv;

    // 开屏广告显示中：由广告计时跳转
    private boolean isAdvShowing;

    @NonNull
    @Override
    protected ActivitySplashBinding onViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        binding.vwAdvSkip.setOnClickListener(this);
        binding.vwAdvImg.setOnClickListener(this);
        binding.vwAdvDetail.setOnClickListener(this);

        NotificationHelper.createNotificationChannel(getApplicationContext());

        K3Utils.setStatusBarTranslucent(this, true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the notifications this app has posted, so opening the app clears them.
        notificationManager.cancelAll();

        //个推
        PushManager.getInstance().initialize(getApplicationContext(), GtPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GtPushIntentService.class);
    }

    @Override
    protected void initLoad() {
        // The three requests run independently, none of them blocks navigation, and their failures
        // are ignored.
        httpRequestCategory();
        httpRequestFilterMenu();
        httpRequestUserInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startService(new Intent(getActivity(), MapLocationService.class));
        // Both callbacks call displaySplash, so a denial only adds a toast. Because onStart runs
        // each time the activity becomes visible, displaySplash and its timer can run more than
        // once; the isFinishing check in displayNextPage absorbs the later calls.
        checkRequestPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, new LaraActivity.PermissionCheckCallback() {
            @Override
            public void onPermissionsGranted(String[] permissions) {
                displaySplash();
            }

            @Override
            public void onPermissionDenied(String[] permissions) {
                showToast("缺少必要权限，部分功能暂无法使用");
                displaySplash();
            }
        });
    }

    /**
     * 分类列表
     */
    private void httpRequestCategory() {
        ProductTask.ProductCategoryTask httpTask = new ProductTask.ProductCategoryTask();
        httpTask.setCallback(new HttpResponseHandler<Group<ProductCategory>>() {
            @Override
            public void onSuccess(Group<ProductCategory> data) {
                // Replaces the stored category list with the list from this response.
                K3Application.getInstance().getSettingConfigManager().setProductCategories(data.getList());
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        httpTask.sendPost(this);
    }

    /**
     * 获取筛选列表
     */
    private void httpRequestFilterMenu() {
        // Product and supplier filter menus are fetched as two separate requests and stored in
        // separate slots of the settings manager.
        SearchTask.SearchFilterMenuTask task = new SearchTask.SearchFilterMenuTask(SearchTask.SearchFilterMenuTask.TYPE_PRODUCT);
        task.setCallback(new HttpResponseHandler<FilterMenu>() {
            @Override
            public void onSuccess(FilterMenu data) {
                K3Application.getInstance().getSettingConfigManager().setProductFilterMenu(data);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        task.sendPost(TAG);

        SearchTask.SearchFilterMenuTask  task2 = new SearchTask.SearchFilterMenuTask(SearchTask.SearchFilterMenuTask.TYPE_SUPPLIER);
        task2.setCallback(new HttpResponseHandler<FilterMenu>() {
            @Override
            public void onSuccess(FilterMenu data) {
                K3Application.getInstance().getSettingConfigManager().setMerchantFilterMenu(data);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        task2.sendPost(TAG);
    }

    /**
     * 更新用户信息
     */
    private void httpRequestUserInfo() {
        // Guests have no user info to refresh, so nothing is sent.
        if (!K3Application.getInstance().getUserManager().isLogin()) {
            return;
        }

        UserTask.UserInfoTask userInfoTask = new UserTask.UserInfoTask();
        userInfoTask.setCallback(new HttpResponseHandler<User>() {
            @Override
            public void onSuccess(User user) {
                K3Application.getInstance().getUserManager().setUser(user);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        userInfoTask.sendPost(this);
    }

    private void displaySplash() {
        //更新设备标识
        String udid = ContextUtils.getDeviceID(getActivity());
        K3Application.getInstance().getUserManager().setUDID(udid);

        // The ad config request and the 3000 ms fallback start together, and the fallback advances
        // only if no ad has set isAdvShowing by then. Example: if the config reply arrives after 3
        // s, the fallback has already advanced, and the own-ad path drops its result through
        // isFinishing.
        httpRequestAdvConfig();
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAdvShowing) {
                    displayNextPage();
                }
            }
        }, 3000);
    }

    /**
     * 开屏广告配置：gdt 为广点通广告，否则为自有广告
     */
    private void httpRequestAdvConfig() {
        CommonTask.GetAdvConfigTask task = new CommonTask.GetAdvConfigTask();
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onSuccess(String data) {
                // Only the exact string "gdt" selects the SDK ad; any other value, null included,
                // goes to the own ad. On failure nothing happens here, and the fallback timer
                // moves on.
                if ("gdt".equals(data)) {
                    // onADPresent sets isAdvShowing to block the fallback, and onADDismissed
                    // advances. When no ad comes, onNoAD does nothing, and the fallback still
                    // advances.
                    new SplashAD(getActivity(), K3Config.AD_SPLASH_POST_ID, SplashActivity.this, 3000).fetchAndShowIn(binding.adContainer);
                } else {
                    httpRequestSplashAdv();
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        task.sendPost(this);
    }

    /**
     * 自有开屏广告
     */
    private void httpRequestSplashAdv() {
        CommonTask.GetAdvSplashTask task = new CommonTask.GetAdvSplashTask();
        task.setCallback(new HttpResponseHandler<SplashAdv>() {
            @Override
            public void onSuccess(SplashAdv data) {
                // 无图片即无广告；已进入下一页则不再显示
                if (isFinishing() || data == null || TextUtils.isEmpty(data.getPicture())) {
                    return;
                }
                displaySplashAdv(data);
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        task.sendPost(this);
    }

    private void displaySplashAdv(SplashAdv adv) {
        mSplashAdv = adv;
        // Blocks the 3-second fallback if it has not fired yet; from here on, this ad's own timer
        // decides when to advance.
        isAdvShowing = true;
        binding.vwAdvLayout.setVisibility(View.VISIBLE);
        ImageLoader.load(getActivity(), binding.vwAdvImg, adv.getPicture());
        AnalyticsUtils.onEvent(getActivity(), AnalyticsUtils.EventTag.adv_open_screen_advertising);

        // Auto-advances after show_time seconds, counted from display. For example, a show_time of
        // 5 gives 5 * 1000L = 5000 ms, and the long literal keeps the product in long.
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skip or a click may already have left the page, in which case the timer does
                // nothing.
                if (!isFinishing()) {
                    AnalyticsUtils.onEvent(getActivity(), AnalyticsUtils.EventTag.adv_auto2jump);
                    displayNextPage();
                }
            }
        }, adv.getShow_time() * 1000L);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vwAdvSkip: // 跳过
                AnalyticsUtils.onEvent(getActivity(), AnalyticsUtils.EventTag.adv_open_click2view);
                displayNextPage();
                break;
            case R.id.vwAdvImg:
            case R.id.vwAdvDetail: // 查看广告
                // Reports the click, then starts the next page first and only after that the ad's
                // target page.
                CommonTask.AdvertisementClickTask task = new CommonTask.AdvertisementClickTask(mSplashAdv.getId());
                task.sendPost(TAG);
                AnalyticsUtils.onEvent(getActivity(), AnalyticsUtils.EventTag.adv_click2jump);
                displayNextPage();
                AppController.startPageActivity(this, mSplashAdv.getRedirect_type(), mSplashAdv.getRedirect_value());
                break;
        }
    }

    /**
     * The SDK splash ad became visible; from now on its dismissal, not the fallback timer, moves
     * on.
     */
    @Override
    public void onADPresent() {
        isAdvShowing = true;
    }

    @Override
    public void onADDismissed() {
        displayNextPage();
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
    }

    private void displayNextPage() {
        if (isFinishing()) {
            return;
        }
        // A new version goes through the guide before main, otherwise straight to main; the splash
        // is finished in both cases.
        boolean isNewVersion = K3Application.getInstance().isNewVersion();
        if (isNewVersion) {
            AppController.startGuideAndMainActivity(this);
            AppController.finish(getActivity());
        } else {
            AppController.startMainActivity(this);
            AppController.finish(getActivity());
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Fades out on exit in place of the default transition.
        overridePendingTransition(R.anim.none, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
