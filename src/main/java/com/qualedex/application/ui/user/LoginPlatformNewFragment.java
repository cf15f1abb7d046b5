/*
 * Shows the third-party account held by the user manager (name and avatar) and, on submit, logs
 * that account in on the server. The platform name picks the QQ login task or the WeChat login
 * task. Both share the same callback: a progress dialog while the request runs, a toast with the
 * server message on failure, and loginSuccess on success. loginSuccess stores the returned user,
 * then either offers to bind a mobile or sends the login broadcast straight away.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.ShareUser;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.dialog.BandMobileTipsDialog;
import com.qualedex.application.util.ShareSDKUtils;
import com.qualedex.component.imageloader.ImageLoader;

public class LoginPlatformNewFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_login_platform_new;
    }

    @Override
    protected void initView() {
        ImageView ivHeadImg = findViewById(R.id.iv_headimg);
        TextView tvUsername = findViewById(R.id.tv_username);

        // The share user is read again at submit time rather than kept from here. If it is null,
        // the name and avatar views keep whatever the layout gives them.
        ShareUser shareUser = K3Application.getInstance().getUserManager().getShareUser();
        if (shareUser != null) {
            tvUsername.setText(shareUser.getUserName());
            // The ic_head_img resource is passed to the loader as request options for the avatar
            // request.
            ImageLoader.load(getLifecycleActivity(), ivHeadImg, shareUser.getUserIcon(), ImageLoader.getRequestOptions(R.mipmap.ic_head_img));
        }

        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                httpRequestThirdLogin();
                break;
        }
    }

    /**
     * 第三方账号登录
     */
    private void httpRequestThirdLogin() {
        // Read fresh on each click, so a share user set or cleared after the view was built is the
        // one that gets sent.
        ShareUser shareUser = K3Application.getInstance().getUserManager().getShareUser();
        if (shareUser == null) {
            showToast("未获取到第三方账号授权信息，无法登录");
            return;
        }

        // Only an exact match on the QQ type takes this branch; any other platform name, including
        // an unknown one, falls through to the WeChat login. The platform name must be non-null
        // for equals to be called.
        if (shareUser.getPlatformName().equals(ShareSDKUtils.TYPE_QQ)) {
            UserTask.QQLogin task = new UserTask.QQLogin(shareUser.getUserId(), shareUser.getUserName(),
                    shareUser.getUserGender(), shareUser.getUserIcon(),
                    null, null
            );
            // onStart and onFinish pair the progress dialog, so it is dismissed on success and on
            // failure alike.
            task.setCallback(new HttpResponseHandler<User>() {
                @Override
                public void onStart() {
                    showProgressDialog("登录中，请稍后...");
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(User user) {
                    loginSuccess(user);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    showToast(errorMessage);
                }
            });
            task.sendPost(this);
        } else {
            UserTask.WeixinLogin task = new UserTask.WeixinLogin(shareUser.getUserId(), shareUser.getUserName(),
                    shareUser.getUserGender(), shareUser.getUserIcon(),
                    null, null
            );
            task.setCallback(new HttpResponseHandler<User>() {
                @Override
                public void onStart() {
                    showProgressDialog("登录中，请稍后...");
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(User user) {
                    loginSuccess(user);
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    showToast(errorMessage);
                }
            });
            task.sendPost(this);
        }
    }

    /**
     * 登录成功
     */
    private void loginSuccess(User user) {
        // The user is stored before isLogin is asked, because isLogin reads the manager's state
        // after this update.
        K3Application.getInstance().getUserManager().setUser(user);
        if (K3Application.getInstance().getUserManager().isLogin()) {
            // A logged-in account without a verified mobile is offered the bind-mobile dialog.
            if (user != null && !user.isMobileVerified()) {
                // 请先绑定您的手机号
                BandMobileTipsDialog dialog = new BandMobileTipsDialog(getLifecycleActivity());
                // The login broadcast for an unverified account is sent only from this click,
                // after BindMobileActivity is started. Closing the dialog another way sends no
                // broadcast from this code.
                dialog.setPlatformActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 到绑定手机页面, 账号没有手机时
                        startActivity(new Intent(getLifecycleActivity(), BindMobileActivity.class));
                        AppController.sendLoginBroadcast();
                    }
                });
                dialog.show();
            } else {
                AppController.sendLoginBroadcast();
            }
        }
    }

}
