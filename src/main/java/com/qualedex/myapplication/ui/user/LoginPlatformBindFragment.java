/*
 * Lets a user who authorized through QQ or Weixin link that platform identity to an existing
 * account by signing in with a username and password. initView shows the cached platform user's
 * name and avatar plus a hint for that platform, then wires up the login and show-password
 * buttons. Login validates the fields, sends a QQLogin or WeixinLogin request carrying the
 * platform user's data together with the credentials, and passes the returned user to
 * loginSuccess. loginSuccess stores that user and either sends the login broadcast at once or
 * first offers to open BindMobileActivity.
 */
package com.qualedex.myapplication.ui.user;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.UserTask;
import com.qualedex.myapplication.model.ShareUser;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.base.BaseFragment;
import com.qualedex.myapplication.ui.dialog.BandMobileTipsDialog;
import com.qualedex.myapplication.util.ShareSDKUtils;

/**
 * 绑定账号 fragment
 */
public class LoginPlatformBindFragment extends BaseFragment implements View.OnClickListener {

    private EditText et_username;

    private EditText et_password;

    private ImageView iv_seePassword;

    /**
     * Starts false. Each tap on the eye icon flips it together with the input type and the icon.
     */
    private boolean isShowPassword;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_login_platform_bind;
    }

    @Override
    protected void initView() {
        ImageView iv_headImg = findViewById(R.id.iv_headimg);
        TextView tv_username = findViewById(R.id.tv_username);
        TextView tv_bind = findViewById(R.id.tv_bind);
        ShareUser shareUser = K3Application.getInstance().getUserManager().getShareUser();
        // Without a cached platform user the header is left as laid out and tv_bind is not made
        // visible.
        if (shareUser != null) {
            tv_username.setText(shareUser.getUserName());
            ImageLoader.load(getActivity(), iv_headImg, shareUser.getUserIcon(), ImageLoader.getRequestOptions(R.drawable.ic_head_img));

            // Any platform name other than TYPE_QQ gets the Weixin hint.
            if (shareUser.getPlatformName().equals(ShareSDKUtils.TYPE_QQ)) {
                tv_bind.setText(R.string.login_platform_bind_qq);
            } else {
                tv_bind.setText(R.string.login_platform_bind_weixin);
            }
            tv_bind.setVisibility(View.VISIBLE);
        }
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        iv_seePassword = findViewById(R.id.iv_seePassword);

        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.iv_seePassword).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                httpRequestLogin();
                break;
            case R.id.iv_seePassword:
                // 切换是否明文显示密码
                clickMakeCursorEnd();
                break;
        }
    }

    /**
     * 切换是否明文显示密码
     */
    private void clickMakeCursorEnd() {
        // Input type and icon follow the flag: shown means plain text with icon_eye, and hidden
        // means password input with icon_close_eye.
        if (isShowPassword) {
            isShowPassword = false;
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            iv_seePassword.setImageResource(R.drawable.icon_close_eye);
        } else {
            isShowPassword = true;
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            iv_seePassword.setImageResource(R.drawable.icon_eye);
        }
        // Puts the caret after the last character once the type has changed; for example, a
        // 6-character password gets selection 6. An empty field is skipped.
        String pwd = et_password.getText().toString();
        if (!TextUtils.isEmpty(pwd)) {
            et_password.setSelection(pwd.length());
        }
    }

    /***
     * 登录
     */
    private void httpRequestLogin() {
        String username = et_username.getText().toString();
        String password = et_password.getText().toString();

        if (TextUtils.isEmpty(username)) {
            showToast("请输入用户名或手机号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        // The password length is checked locally: 5 characters are rejected and 6 are accepted.
        if (password.length() < 6) {
            showToast("密码不能小于6位");
            return;
        }
        httpRequestThirdLogin(username, password);
    }

    /***
     * 请求登录接口
     *
     * @param username
     * @param password
     */
    private void httpRequestThirdLogin(String username, String password) {
        // Without a platform user, as initView also allows, a message is shown and nothing is sent.
        ShareUser shareUser = K3Application.getInstance().getUserManager().getShareUser();
        if (shareUser == null) {
            showToast("授权信息已失效，请重新授权登录");
            return;
        }
        // Uses the same platform test as initView: TYPE_QQ sends QQLogin and anything else sends
        // WeixinLogin. Both send the platform id, name, gender and icon with the typed
        // credentials, and both use identical callbacks.
        if (shareUser.getPlatformName().equals(ShareSDKUtils.TYPE_QQ)) {
            UserTask.QQLogin task = new UserTask.QQLogin(
                    shareUser.getUserId(),
                    shareUser.getUserName(),
                    shareUser.getUserGender(),
                    shareUser.getUserIcon(),
                    username,
                    password);
            task.setCallback(new HttpResponseHandler<User>() {
                @Override
                public void onStart() {
                    // The progress dialog shows from onStart and is dismissed in onFinish.
                    showProgressDialog("登录中，请稍后...");
                }

                @Override
                public void onSuccess(User data) {
                    loginSuccess(data);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    showToast(errorMsg);
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
            task.sendPost(this);
        } else {
            UserTask.WeixinLogin task = new UserTask.WeixinLogin(
                    shareUser.getUserId(),
                    shareUser.getUserName(),
                    shareUser.getUserGender(),
                    shareUser.getUserIcon(),
                    username,
                    password);
            task.setCallback(new HttpResponseHandler<User>() {
                @Override
                public void onStart() {
                    showProgressDialog("登录中，请稍后...");
                }

                @Override
                public void onSuccess(User data) {
                    loginSuccess(data);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    showToast(errorMsg);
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
        // The user is stored before isLogin is read, so the check applies to this response; if it
        // reports false, no dialog or broadcast follows.
        K3Application.getInstance().getUserManager().setUser(user);
        if (K3Application.getInstance().getUserManager().isLogin()) {
            // A logged-in user without a verified mobile is sent to bind one first. The login
            // broadcast then goes out only when the dialog's action is tapped.
            if (user != null && !user.isMobileVerified()) {
                BandMobileTipsDialog mDialog = new BandMobileTipsDialog(getActivity());
                mDialog.setPlatformActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bind screen is started before the login broadcast goes out.
                        startActivity(new Intent(getActivity(), BindMobileActivity.class));
                        AppController.sendLoginBroadcast(getActivity());
                    }
                });
                mDialog.show();
            } else {
                // 登录成功后发送登录广播
                AppController.sendLoginBroadcast(getActivity());
            }
        }
    }
}
