/*
 * Handles username and password login: it checks the inputs, sends UserTask.LoginTask and, on
 * success, stores the User. Before broadcasting the login it may ask the user to bind a mobile
 * number. Other buttons open password recovery or registration, or ask the host, through the
 * message listener, to switch to SMS login. An eye icon toggles whether the password is visible.
 */
package com.qualedex.myapplication.ui.user;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.controller.AppDifferenceController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.UserTask;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.base.BaseFragment;
import com.qualedex.myapplication.ui.dialog.BandMobileTipsDialog;

public class UserLoginPwdFragment extends BaseFragment implements View.OnClickListener {

    private EditText et_username;
    private EditText et_password;
    private ImageView iv_seePassword;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_user_login_pwd;
    }

    @Override
    protected void initView() {
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        iv_seePassword = findViewById(R.id.iv_seePassword);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_forget).setOnClickListener(this);
        findViewById(R.id.btn_login_sms).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.iv_seePassword).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
    }

    /**
     * Starts false, so the first tap on the eye icon reveals the password.
     */
    private boolean isShowPassword;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                httpRequestLogin();
                break;

            case R.id.btn_forget:
                startActivity(new Intent(getActivity(), PasswordForgetAccountActivity.class));
                break;

            case R.id.btn_register:
                AppDifferenceController.selectRegisterType(getActivity());
                break;

            case R.id.btn_login_sms:
                // The host swaps in SMS login on receiving "sms"; nothing is sent if no listener
                // has been set.
                if (mOnFragmentMessageListener != null) {
                    mOnFragmentMessageListener.onFragmentSendMessage(0, "sms");
                }
                break;

            case R.id.iv_seePassword:
                clickMakeCursorEnd();
                break;
        }
    }

    private void clickMakeCursorEnd() {
        // Switching the input type toggles between hidden and visible characters, and the icon is
        // switched to match the new state.
        if (isShowPassword) {
            isShowPassword = false;
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            iv_seePassword.setImageResource(R.drawable.icon_close_eye);
        } else {
            isShowPassword = true;
            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            iv_seePassword.setImageResource(R.drawable.icon_eye);
        }

        // The caret is moved to the end after the input type changes; with an empty field there is
        // nothing to select, so that step is skipped.
        String password = et_password.getText().toString();
        if (!TextUtils.isEmpty(password)) {
            et_password.setSelection(password.length());
        }
    }

    private void httpRequestLogin() {
        String username = et_username.getText().toString();
        String password = et_password.getText().toString();

        // Checks run in order and stop at the first failure, so only one toast appears.
        if (TextUtils.isEmpty(username)) {
            showToast("请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }

        // Any password shorter than six characters is rejected before a request is sent; for
        // example "abc12" (length 5) stops here.
        if (password.length() < 6) {
            showToast("密码不能小于6位");
            return;
        }

        UserTask.LoginTask task = new UserTask.LoginTask(username, password);
        task.setCallback(new HttpResponseHandler<User>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int httpCode, String resultMsg) {
                // Shows the server's own failure message as the toast.
                showToast(resultMsg);
            }

            @Override
            public void onSuccess(User value) {
                loginSuccess(value);
            }
        });
        task.sendPost(this);
    }

    private void loginSuccess(User user) {
        K3Application.getInstance().getUserManager().setUser(user);

        // The broadcast and dialog follow only if the user manager reports a login after storing
        // the user; otherwise nothing further happens.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            // 检查绑定手机号
            if (user != null && !user.isMobileVerified()) {
                BandMobileTipsDialog dialog = new BandMobileTipsDialog(getActivity());
                // Choosing to bind opens BindMobileActivity and also sends the login broadcast, so
                // the user counts as logged in either way. Nothing is sent unless this click
                // handler runs.
                dialog.setPlatformActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), BindMobileActivity.class));
                        AppController.sendLoginBroadcast(getActivity());
                    }
                });
                dialog.show();
            } else {
                AppController.sendLoginBroadcast(getActivity());
            }
        }
    }

    /**
     * Stores the listener in the field inherited from BaseFragment, which the SMS button uses.
     */
    public void setOnFragmentMessageListener(OnFragmentMessageListener listener) {
        this.mOnFragmentMessageListener = listener;
    }
}
