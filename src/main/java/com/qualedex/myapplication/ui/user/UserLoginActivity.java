/*
 * Runs the login screen as an activity: password login and SMS login fragments take turns in
 * ll_content, and WeChat or QQ buttons start a ShareSDK third-party login. For a third-party
 * login, the platform profile (from an existing authorization or a new one) goes into a ShareUser.
 * UserTask.Isbind then asks whether that account is bound. On success the returned User is stored
 * and a login broadcast is sent; on failure the ShareUser is stored in the user manager and
 * LoginPlatformAuthActivity is opened. The activity closes itself when the state-changed broadcast
 * arrives, and it slides in and out from the bottom.
 */
package com.qualedex.myapplication.ui.user;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.UserTask;
import com.qualedex.myapplication.model.ShareUser;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.base.BaseFragment;
import com.qualedex.myapplication.ui.base.BaseReceiverActivity;
import com.qualedex.myapplication.util.K3Utils;
import com.qualedex.myapplication.util.ShareSDKUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserLoginActivity extends BaseReceiverActivity implements BaseFragment.OnFragmentMessageListener, View.OnClickListener {

    /**
     * Both fragments are created once in initLoad, and these same instances are swapped in and out
     * of ll_content, so each keeps its object state between swaps.
     */
    private Fragment mUserLoginPwdFragment;
    private Fragment mUserLoginSmsFragment;

    @Override
    protected List<String> broadcastFilter() {
        // Only this one action is registered, and broadcastReceiver reacts to it by finishing the
        // activity.
        List<String> filter = new ArrayList<>();
        filter.add("com.qualedex.k3.state_changed");
        return filter;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case "com.qualedex.k3.state_changed": {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing "change" extra gives 0; the value is passed on as the state, always with
            // procedure 0.
            int change = intent.getIntExtra("change", 0);
            onFragmentChange(0, change);
        }
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setToolbarTitle("", R.drawable.ic_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, R.menu.menu_service, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                AppController.startContactUs(getActivity());
                return false;
            }
        });

        // Pairs with finish(): the screen slides up from the bottom on open and back down on
        // close, while the screen underneath uses the "none" animation.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.none);

        findViewById(R.id.btn_weixin).setOnClickListener(this);
        findViewById(R.id.btn_qq).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        mUserLoginPwdFragment = new UserLoginPwdFragment();
        mUserLoginSmsFragment = new UserLoginSmsFragment();
        // Password login is shown first; onFragmentSendMessage later swaps the same container.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginPwdFragment).commit();
    }

    @Override
    public void onFragmentChange(int procedure, int state) {

    }

    @Override
    public void onFragmentSendMessage(int what, String value) {
        // Only the exact value "sms" selects SMS login; any other value, null included, brings
        // back password login.
        if ("sms".equals(value)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginSmsFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginPwdFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();

        // Called after super.finish() so the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.none, R.anim.slide_out_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_weixin:
                clickOtherLogin(ShareSDKUtils.TYPE_WEIXIN);
                break;

            case R.id.btn_qq:
                clickOtherLogin(ShareSDKUtils.TYPE_QQ);
                break;
        }
    }

    // 点击第三方登录
    private void clickOtherLogin(String platformType) {
        // Each platform checks for its own client app first; if the app is missing, the method
        // ends with a toast and no progress dialog.
        if (ShareSDKUtils.TYPE_WEIXIN.equals(platformType) && !K3Utils.isWeixinInstalled(getActivity())) {
            showToast("未安装微信客户端");
            return;
        }
        if (ShareSDKUtils.TYPE_QQ.equals(platformType) && !K3Utils.isQQInstalled(getActivity())) {
            showToast("未安装QQ客户端");
            return;
        }

        // This dialog is dismissed by the onError or onCancel callbacks, or by the bind request's
        // onFinish.
        showProgressDialog("请求中，请稍等...");

        final Platform platform = ShareSDK.getPlatform(platformType);
        if (platform == null) {
            showToast("未安装SDK");
            return;
        }
        platform.SSOSetting(false);
        // The listener is registered before the auth check so it is already in place when showUser
        // starts authorization. Each callback does its work inside UIUtils.runOnUiThread before
        // touching dialogs or toasts.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform1, int i, HashMap<String, Object> hashMap) {
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Copies the profile the platform stored after authorization into a
                        // ShareUser, then continues the same way as the already-authorized path
                        // below.
                        if (platform1 != null) {
                            ShareUser shareUser = new ShareUser();
                            shareUser.setUserGender(platform1.getDb().getUserGender());
                            shareUser.setUserIcon(platform1.getDb().getUserIcon());
                            shareUser.setUserName(platform1.getDb().getUserName());
                            shareUser.setUserId(platform1.getDb().getUserId());
                            httpRequestIsBind(platform1.getName(), shareUser);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform2, int i, Throwable throwable) {
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        showToast("登录失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform3, int i) {
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        showToast("登录取消");
                    }
                });
            }
        });
        platform.isClientValid();
        // If an authorization is already valid, the stored profile is used right away and no
        // authorization screen appears. Otherwise showUser(null) starts one, and its result
        // arrives in onComplete, onError or onCancel.
        if (platform.isAuthValid()) {
            ShareUser shareUser = new ShareUser();
            shareUser.setUserGender(platform.getDb().getUserGender());
            shareUser.setUserIcon(platform.getDb().getUserIcon());
            shareUser.setUserName(platform.getDb().getUserName());
            shareUser.setUserId(platform.getDb().getUserId());
            httpRequestIsBind(platform.getName(), shareUser);
        } else {
            platform.showUser(null);
        }
    }

    private void httpRequestIsBind(final String platformName, final ShareUser shareUser) {
        final String platform;
        // Only ShareSDKUtils.TYPE_WEIXIN maps to "weixin"; every other platform name is sent to
        // the server as "qq".
        if (platformName.equals(ShareSDKUtils.TYPE_WEIXIN)) {
            platform = "weixin";
        } else {
            platform = "qq";
        }
        UserTask.Isbind task = new UserTask.Isbind(shareUser.getUserId(), platform);
        task.setCallback(new HttpResponseHandler<User>() {
            @Override
            public void onStart() {
                super.onStart();

                // Shows the dialog again for the network request; onFinish dismisses it whatever
                // the outcome.
                showProgressDialog("请求中，请稍等...");
            }

            @Override
            public void onFinish() {
                super.onFinish();

                dismissProgressDialog();
            }

            @Override
            public void onFailure(int httpCode, String resultMsg) {
                // A failed bind check is treated as an account that still needs linking: the
                // ShareUser is tagged with its platform name and stored in the user manager, then
                // the platform auth screen is opened.
                shareUser.setPlatformName(platformName);
                K3Application.getInstance().getUserManager().setShareUser(shareUser);

                // Skips navigation if the activity is gone or was destroyed while the request was
                // in flight.
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    startActivity(new Intent(getActivity(), LoginPlatformAuthActivity.class));
                }
            }

            @Override
            public void onSuccess(User value) {
                loginSuccess(value);
            }
        });
        task.sendPost(this);
    }

    // 登录成功
    private void loginSuccess(User user) {
        // Stores the returned account as the current user, then announces the login through
        // AppController.
        K3Application.getInstance().getUserManager().setUser(user);
        AppController.sendLoginBroadcast(getActivity());
    }
}
