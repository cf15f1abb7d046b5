/*
 * Offers the same login choices as UserLoginActivity but as a fragment with its own toolbar, using
 * the child fragment manager to swap password and SMS login inside ll_content. It registers itself
 * as the message listener of both child fragments, so their "sms" or other messages switch the
 * shown form. A WeChat or QQ tap reuses a stored ShareSDK authorization when it has a user id, or
 * otherwise starts a new one. The resulting profile is checked with UserTask.Isbind, which leads
 * either to storing the User and broadcasting login, or to storing the ShareUser and opening
 * LoginPlatformAuthActivity.
 */
package com.qualedex.myapplication.ui.user;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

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
import com.qualedex.myapplication.util.K3Utils;
import com.qualedex.myapplication.util.ShareSDKUtils;
import com.qualedex.myapplication.widget.TitleCenterToolbar;

import java.util.HashMap;

public class UserLoginFragment extends BaseFragment implements BaseFragment.OnFragmentMessageListener, View.OnClickListener {

    private TitleCenterToolbar mToolbar;
    /**
     * These hold concrete fragment types so that initLoad can call setOnFragmentMessageListener on
     * them.
     */
    private UserLoginPwdFragment mUserLoginPwdFragment;
    private UserLoginSmsFragment mUserLoginSmsFragment;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.menu_service);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                AppController.startContactUs(getActivity());
                return false;
            }
        });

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

        // Without these calls the child fragments would have no listener, and the password
        // fragment's SMS button would send nothing here.
        mUserLoginPwdFragment.setOnFragmentMessageListener(this);
        mUserLoginSmsFragment.setOnFragmentMessageListener(this);

        // Uses the child fragment manager because ll_content belongs to this fragment's own
        // layout.
        getChildFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginPwdFragment).commit();
    }

    @Override
    public void onFragmentChange(int procedure, int state) {

    }

    @Override
    public void onFragmentSendMessage(int what, String value) {
        // Only the exact value "sms" shows SMS login; any other value, null included, returns to
        // password login.
        if ("sms".equals(value)) {
            getChildFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginSmsFragment).commit();
        } else {
            getChildFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginPwdFragment).commit();
        }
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
        if (ShareSDKUtils.TYPE_WEIXIN.equals(platformType) && !K3Utils.isWeixinInstalled(getActivity())) {
            showToast("未安装微信客户端");
            return;
        }
        if (ShareSDKUtils.TYPE_QQ.equals(platformType) && !K3Utils.isQQInstalled(getActivity())) {
            showToast("未安装QQ客户端");
            return;
        }

        // The platform lookup comes before the progress dialog, so a missing SDK ends with just a
        // toast.
        final Platform platform = ShareSDK.getPlatform(platformType);
        if (platform == null) {
            showToast("未安装SDK");
            return;
        }

        showProgressDialog("请求中，请稍等...");

        platform.isClientValid();
        // The stored profile is used only if the authorization is valid and a user id is stored.
        // For example, a valid authorization with a null user id falls through to a fresh
        // authorization instead.
        if (platform.isAuthValid() && platform.getDb().getUserId() != null) {
            ShareUser shareUser = new ShareUser();
            shareUser.setUserGender(platform.getDb().getUserGender());
            shareUser.setUserIcon(platform.getDb().getUserIcon());
            shareUser.setUserName(platform.getDb().getUserName());
            shareUser.setUserId(platform.getDb().getUserId());
            httpRequestIsBind(platform.getName(), shareUser);
        } else {
            // The listener is set only on the fresh-authorization path. Each callback runs through
            // UIUtils.runOnUiThread and ends by dismissing the dialog or by handing off to
            // httpRequestIsBind.
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(final Platform platform1, int i, HashMap<String, Object> hashMap) {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (platform1 != null) {
                                ShareUser shareUser = new ShareUser();
                                shareUser.setUserGender(platform1.getDb().getUserGender());
                                shareUser.setUserIcon(platform1.getDb().getUserIcon());
                                shareUser.setUserName(platform1.getDb().getUserName());
                                shareUser.setUserId(platform1.getDb().getUserId());
                                httpRequestIsBind(platform1.getName(), shareUser);
                            } else {
                                // A completion with no platform still closes the dialog shown
                                // above, so the screen is not left blocked.
                                showToast("登录获取数据失败");
                                dismissProgressDialog();
                            }
                        }
                    });
                }

                @Override
                public void onError(Platform platform2, int i, final Throwable throwable) {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // Appends the SDK's error message to the toast so the cause is shown
                            // to the user.
                            showToast("登录失败：" + throwable.getMessage());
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
            // Configured only after the listener is attached, then showUser(null) starts the
            // authorization whose result the listener receives.
            platform.SSOSetting(false);
            platform.showUser(null);
        }
    }

    private void httpRequestIsBind(final String platformName, final ShareUser shareUser) {
        final String platform;
        // Only ShareSDKUtils.TYPE_WEIXIN maps to "weixin"; every other platform name is sent as
        // "qq".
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

                // Shows the dialog for the network request; onFinish dismisses it on both success
                // and failure.
                showProgressDialog("请求中，请稍等...");
            }

            @Override
            public void onFinish() {
                super.onFinish();

                dismissProgressDialog();
            }

            @Override
            public void onFailure(int httpCode, String resultMsg) {
                // A failed bind check leads to account linking: the ShareUser is tagged with its
                // platform name and stored in the user manager before the auth screen opens.
                shareUser.setPlatformName(platformName);
                K3Application.getInstance().getUserManager().setShareUser(shareUser);

                // Skips navigation if the host activity is gone or destroyed by the time the
                // request ends.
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
        // Stores the bound account as the current user, then announces the login through
        // AppController.
        K3Application.getInstance().getUserManager().setUser(user);
        AppController.sendLoginBroadcast(getActivity());
    }
}
