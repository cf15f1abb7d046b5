/*
 * Implements password login: the user enters a username and password, the input is checked
 * locally, and a login request is posted to the server. On success the returned user is stored in
 * the application's user manager. Then either a login broadcast is sent, or a bind-mobile prompt
 * appears first when the account's mobile number is not verified. The other buttons open the
 * forgot-password screen, start register-type selection, or ask the host through the fragment
 * message listener to switch to SMS login. The eye icon toggles password visibility using the
 * isShowPassword flag.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.controller.AppDifferenceController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.dialog.BandMobileTipsDialog;

public class UserLoginPwdFragment extends BaseFragment implements View.OnClickListener {

    private EditText et_username;
    private EditText etPassword;
    private ImageView ivSeePassword;
    /**
     * True while the password is shown as plain text. It starts false and is flipped only by
     * clickMakeCursorEnd.
     */
    private boolean isShowPassword;

    public UserLoginPwdFragment() {
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_user_login_pwd;
    }

    @Override
    protected void initView() {
        et_username = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.etPassword);
        ivSeePassword = findViewById(R.id.ivSeePassword);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_forget).setOnClickListener(this);
        findViewById(R.id.btn_login_sms).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.ivSeePassword).setOnClickListener(this);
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
                // Login proceeds only when the shared K3UIKit.isAgreement flag is set. Otherwise
                // the agreement tip is shown as a dialog toast and no request is made.
                if (K3UIKit.isAgreement) {
                    httpRequestLogin();
                } else {
                    showDialogToast(getString(R.string.login_agreement_tips));
                }
                break;
            case R.id.btn_forget:
                startActivity(new Intent(getLifecycleActivity(), PasswordForgetAccountActivity.class));
                break;
            case R.id.btn_login_sms:
                if (mOnFragmentMessageListener != null) {
                    // Message code 0 with "sms" tells the host to switch to SMS login. Nothing
                    // happens when no listener has been set.
                    mOnFragmentMessageListener.onFragmentSendMessage(0, "sms");
                }
                break;
            case R.id.btn_register:
                AppDifferenceController.selectRegisterType(getLifecycleActivity());
                break;
            case R.id.ivSeePassword:
                clickMakeCursorEnd();
                break;
        }
    }

    /**
     * Masking uses TYPE_CLASS_TEXT combined with the password variation, while plain
     * TYPE_CLASS_TEXT shows the characters. The icon is swapped to match the new state.
     */
    private void clickMakeCursorEnd() {
        if (isShowPassword) {
            isShowPassword = false;
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivSeePassword.setImageResource(R.mipmap.icon_close_eye);
        } else {
            isShowPassword = true;
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            ivSeePassword.setImageResource(R.mipmap.icon_eye);
        }
        //设置光标位置
        String string = etPassword.getText().toString();
        // After the input type changes, the selection is placed after the last character so typing
        // continues at the end. An empty field is skipped.
        if (!TextUtils.isEmpty(string)) {
            etPassword.setSelection(string.length());
        }
    }

    /**
     * The checks run in order (username empty, password empty, password under 6 characters), and
     * the first failure shows a toast and returns without sending a request. For example, the
     * password "12345" has length 5, which is less than 6, so it stops here.
     */
    private void httpRequestLogin() {
        final String mobile = et_username.getText().toString();
        final String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        if (password.length() < 6) {
            showToast("密码不能小于6位");
            return;
        }

        UserTask.LoginTask task = new UserTask.LoginTask(mobile, password);
        // The progress dialog is shown on start and dismissed on finish. A failure only shows the
        // server's message, so the user can edit the fields and retry.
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
            public void onSuccess(User user) {
                loginSuccess(user);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showToast(msg);
            }
        });
        task.sendPost(this);
    }

    /**
     * The user is stored first, and isLogin is checked afterwards; if the manager does not report
     * a login, nothing further happens. A non-null user with an unverified mobile gets the bind
     * dialog. In that case the broadcast is sent only when the dialog's action is clicked,
     * alongside opening BindMobileActivity. Every other case broadcasts immediately.
     */
    private void loginSuccess(User user) {
        K3Application.getInstance().getUserManager().setUser(user);
        if (K3Application.getInstance().getUserManager().isLogin()) {
            if (user != null && !user.isMobileVerified()) {
                BandMobileTipsDialog dialog = new BandMobileTipsDialog(getLifecycleActivity());
                dialog.setPlatformActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

    //设置Fragment消息监听
    public void setOnFragmentMessageListener(OnFragmentMessageListener onFragmentMessageListener) {
        // Lets the host receive the switch-to-SMS request sent from onClick.
        this.mOnFragmentMessageListener = onFragmentMessageListener;
    }
}
