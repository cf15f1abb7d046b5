package com.qualedex.application.ui.splash;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.qualedex.component.app.LaraActivity;
import com.qualedex.component.helper.NotificationHelper;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.http.task.SearchTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.map.MapLocationService;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.ProductCategory;
import com.qualedex.application.model.User;
import com.qualedex.application.service.GtPushIntentService;
import com.qualedex.application.service.GtPushService;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.util.K3Utils;

public class SplashActivity extends BaseActivity {

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        NotificationHelper.createNotificationChannel(getApplicationContext());

        K3Utils.setStatusBarTranslucent(this, true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        //个推
        PushManager.getInstance().initialize(getApplicationContext(), GtPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GtPushIntentService.class);
    }

    @Override
    protected void initLoad() {
        httpRequestCategory();
        httpRequestFilterMenu();
        httpRequestUserInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startService(new Intent(getActivity(), MapLocationService.class));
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
        SearchTask.SearchFilterMenuTask task = new SearchTask.SearchFilterMenuTask(1);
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

        SearchTask.SearchFilterMenuTask  task2 = new SearchTask.SearchFilterMenuTask(2);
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

        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                displayNextPage();
            }
        }, 3000);
    }

    private void displayNextPage() {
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
        overridePendingTransition(R.anim.none, R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
