/*
 * Last step of password recovery: it reads the "username" and "mobile" extras, checks that the new
 * password is 6 to 15 characters and typed the same twice, then posts the reset. A successful
 * reset is chained straight into a login with the same mobile and new password. A successful login
 * stores the returned user, sends the login broadcast and finishes the open screens through
 * AppController. A failure of either request only shows the server message and leaves the user
 * here, and the state-changed broadcast closes the screen as in the first step.
 */
package com.qualedex.application.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseReceiverActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 找回密码3
 */

public class PasswordForgetModifyActivity extends BaseReceiverActivity implements View.OnClickListener {

    private EditText et_password;
    private EditText et_again_password;

    /**
     * Filled once in initData from the intent; mMobile is the number confirmed by the verification
     * screen and is the account used for both requests.
     */
    private String mUsername;
    private String mMobile;

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {
        // getStringExtra yields null for an extra the previous screen did not put.
        mUsername = getIntent().getStringExtra("username");
        mMobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void initView() {
        setActionBarTitle("重置密码");

        setContentView(R.layout.activity_password_forget_modify);

        et_password = findViewById(R.id.etPassword);
        et_again_password = findViewById(R.id.et_again_password);

        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected List<String> broadcastFilter() {
        List<String> actions = new ArrayList<>();
        // Same single action as the first step, so one broadcast closes every recovery screen
        // still open.
        actions.add("com.qualedex.k3.state_changed");
        return actions;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.qualedex.k3.state_changed".equals(action)) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_login_sms:
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;
            case R.id.btnSubmit:
                clickSubmit();
                break;
        }
    }

    private void clickSubmit() {
        String password = et_password.getText().toString();
        String againPassword = et_again_password.getText().toString();
        // Checks stop at the first failure, so the user sees one prompt at a time in field order.
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }
        // Only the first entry is length-checked; the repeat must then equal it exactly. Example:
        // "abc12" has 5 characters and gets the 6-15 prompt before the repeat is looked at.
        if (password.length() < 6 || password.length() > 15) {
            showToast("请输入6-15位新密码");
            return;
        }
        if (TextUtils.isEmpty(againPassword)) {
            showToast("请再次输入密码");
            return;
        }
        if (!againPassword.equals(password)) {
            showToast("两次密码输入不一致");
            return;
        }

        // The verify code goes as an empty string; the SMS code was already checked by the
        // verification screen before this one opened.
        httpRequest(mMobile, password, "");
    }

    private void httpRequest(final String mobile, final String password, final String verifyCode) {
        UserTask.ForgetPassword task = new UserTask.ForgetPassword(mobile, password, verifyCode);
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
            public void onSuccess(String data) {
                showToast("密码修改成功");
                // mobile and password are the final parameters captured by this callback, so the
                // login uses exactly the values that were just reset.
                httpRequestLogin(mobile, password);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }
        });
        task.sendPost(this);
    }

    private void httpRequestLogin(String username, String password) {
        // Runs only after a successful reset; its own callback shows and hides the progress dialog
        // for the login request.
        UserTask.LoginTask task = new UserTask.LoginTask(username, password);
        task.setCallback(new HttpResponseHandler<User>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(User data) {
                loginSuccess(data);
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

    private void loginSuccess(User user) {
        // The user is stored before the broadcast is sent, so anything reacting to the broadcast
        // finds it already set.
        K3Application.getInstance().getUserManager().setUser(user);
        //通知登录状态变化
        AppController.sendLoginBroadcast(this);
        //结束当前所有界面
        AppController.finish(this);
    }
}
