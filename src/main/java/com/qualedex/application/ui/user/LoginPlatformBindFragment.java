/*
 * Lets a user who authorised through a third-party platform link that authorisation to an existing
 * account with a username and password. initView reads the ShareUser from the user manager to show
 * its name, avatar and platform label. Login validates the fields, then sends QQLogin for QQ and
 * WeixinLogin for any other platform, each with the same profile fields and credentials. On
 * success the returned User is stored. If the manager reports a login, an unverified phone gets a
 * prompt leading to BindMobileActivity; otherwise the login broadcast is sent straight away.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

/**
 * 第三方登录-绑定已有账号
 */
public class LoginPlatformBindFragment extends BaseFragment implements View.OnClickListener {

    private EditText et_username;
    private EditText etPassword;
    private ImageView ivSeePassword;
    /**
     * Tracks the visibility toggle; each tap flips it and sets the matching input type.
     */
    private boolean isShowPassword;

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_login_platform_bind;
    }

    @Override
    protected void initView() {
        ImageView ivHeadImg = findViewById(R.id.iv_headimg);
        TextView tvUsername = findViewById(R.id.tv_username);
        TextView tvBind = findViewById(R.id.tv_bind);
        ShareUser shareUser = K3Application.getInstance().getUserManager().getShareUser();
        // Without a ShareUser the header stays empty, and httpRequestThirdLogin shows a message
        // instead of sending a request.
        if (shareUser != null) {
            tvUsername.setText(shareUser.getUserName());
            ImageLoader.load(getLifecycleActivity(), ivHeadImg, shareUser.getUserIcon(), ImageLoader.getRequestOptions(R.mipmap.ic_head_img));

            // Any platform other than QQ gets the weixin label. getPlatformName must not return
            // null here, or equals throws.
            if (shareUser.getPlatformName().equals(ShareSDKUtils.TYPE_QQ)) {
                tvBind.setText(R.string.login_platform_bind_qq);
            } else {
                tvBind.setText(R.string.login_platform_bind_weixin);
            }
            tvBind.setVisibility(View.VISIBLE);
        }

        et_username = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.etPassword);
        ivSeePassword = findViewById(R.id.ivSeePassword);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.ivSeePassword).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_login) {
            httpRequestLogin();
        } else if (vId == R.id.ivSeePassword) {
            clickMakeCursorEnd();
        }
    }

    /**
     * 点击切换密码是否可见
     */
    private void clickMakeCursorEnd() {
        if (isShowPassword) {
            isShowPassword = false;
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 隐藏密码
            ivSeePassword.setImageResource(R.mipmap.icon_close_eye);
        } else {
            isShowPassword = true;
            // Plain TYPE_CLASS_TEXT without the password variation shows the characters.
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT);// 显示密码
            ivSeePassword.setImageResource(R.mipmap.icon_eye);
        }
        // After the type change the cursor is placed at the end of the text; empty text is
        // skipped.
        String text = etPassword.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            etPassword.setSelection(text.length());
        }
    }

    private void httpRequestLogin() {
        String username = et_username.getText().toString();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("请输入用户名或手机号");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if (password.length() < 6) {
            showToast("密码不能小于6位");
        } else {
            httpRequestThirdLogin(username, password);
        }
    }

    private void httpRequestThirdLogin(String username, String password) {
        // ShareUser is read again here instead of reusing the one from initView, so an
        // authorisation cleared in the meantime is caught before sending.
        ShareUser shareUser = K3Application.getInstance().getUserManager().getShareUser();
        if (shareUser == null) {
            showToast("授权信息已失效，请重新授权登录");
            return;
        }
        // Same rule as initView: QQ sends QQLogin, and every other platform sends WeixinLogin with
        // identical arguments.
        if (shareUser.getPlatformName().equals(ShareSDKUtils.TYPE_QQ)) {
            UserTask.QQLogin task = new UserTask.QQLogin(shareUser.getUserId(), shareUser.getUserName(), shareUser.getUserGender(), shareUser.getUserIcon(), username, password);
            task.setCallback(new HttpResponseHandler<User>() {

                @Override
                public void onStart() {
                    showProgressDialog("登录中，请稍后...");
                }

                @Override
                public void onSuccess(User user) {
                    loginSuccess(user);
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    showToast(message);
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
            task.sendPost(this);
        } else {
            UserTask.WeixinLogin task = new UserTask.WeixinLogin(shareUser.getUserId(), shareUser.getUserName(), shareUser.getUserGender(), shareUser.getUserIcon(), username, password);
            task.setCallback(new HttpResponseHandler<User>() {

                @Override
                public void onStart() {
                    showProgressDialog("登录中，请稍后...");
                }

                @Override
                public void onSuccess(User user) {
                    loginSuccess(user);
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    showToast(message);
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
            task.sendPost(this);
        }
    }

    private void loginSuccess(User user) {
        // The User is stored first, and the manager's isLogin then decides whether anything else
        // happens.
        K3Application.getInstance().getUserManager().setUser(user);
        if (K3Application.getInstance().getUserManager().isLogin()) {
            // For an unverified phone the broadcast is sent only from the prompt's listener, after
            // BindMobileActivity has been started.
            if (user != null && !user.isMobileVerified()) {
                BandMobileTipsDialog ad = new BandMobileTipsDialog(getLifecycleActivity());
                ad.setPlatformActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getLifecycleActivity(), BindMobileActivity.class);
                        startActivity(intent);
                        // The broadcast follows starting BindMobileActivity, so the account counts
                        // as logged in while the phone is still unbound.
                        AppController.sendLoginBroadcast();
                    }
                });
                ad.show();
            } else {
                AppController.sendLoginBroadcast();
            }
        }
    }
}
