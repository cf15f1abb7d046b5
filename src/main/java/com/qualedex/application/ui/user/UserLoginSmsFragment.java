/*
 * Implements login by phone number and SMS code. Requesting a code checks that the phone is 11
 * characters long, disables the code button, and posts a verify-code request with the "login"
 * scene. On success a 60-second countdown starts on MyHandler; error code 9999 instead opens a
 * dialog that collects a check code and repeats the request with it. Login checks the phone and
 * code, posts an SMS login task, and handles success the same way as the password fragment: store
 * the user, then broadcast or show the bind-mobile prompt. The handler is created in initLoad, and
 * its pending ticks are removed in onDestroyView.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.qualedex.application.ui.dialog.CheckCodeTipsDialog;

public class UserLoginSmsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Serves both as the countdown message's what value and as the type passed through
     * httpRequestGetCode.
     */
    private final int REQUEST_CODE_TYPE_MSG = 1;

    private EditText etPhone, etSmsCode;
    private Button btnSmsCode;
    private Handler mHandler;
    /**
     * Seconds left before a new code may be requested. It is decremented before display, so the
     * first tick shows 59, and it is reset to 60 when the countdown ends.
     */
    private int mRetryTime = 60;

    public UserLoginSmsFragment() {
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_user_login_sms;
    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.etPhone);
        etSmsCode = findViewById(R.id.etSmsCode);
        btnSmsCode = findViewById(R.id.btnSmsCode);

        findViewById(R.id.btnSmsCode).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_login_sms).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.btn_forget).setOnClickListener(this);
    }

    @Override
    protected void initData() { }

    @Override
    protected void initLoad() {
        // Created here so that onSuccess of the code request can start the countdown on it.
        mHandler = new MyHandler();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSmsCode:
                clickGetCheckCode();
                break;
            case R.id.btn_login:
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
                    // Message code 0 with "pwd" tells the host to switch back to password login.
                    mOnFragmentMessageListener.onFragmentSendMessage(0, "pwd");
                }
                break;
            case R.id.btn_register:
                AppDifferenceController.selectRegisterType(getLifecycleActivity());
                break;
        }
    }

    private void clickGetCheckCode() {
        final String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        // The phone must be exactly 11 characters; a 10-digit entry shows a toast and sends
        // nothing. The first request carries a null check code.
        if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, null);
    }

    /**
     * type and mobile are captured by the callback, so a retry from the check-code dialog reuses
     * them with only graphCode changed.
     */
    private void httpRequestGetCode(final int type, final String mobile, final String graphCode) {
        UserTask.UserGetVerifyCodeTask task = new UserTask.UserGetVerifyCodeTask(mobile, "login", graphCode);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The button is disabled as soon as the request starts, so it cannot be tapped
                // again while a request is in flight.
                btnSmsCode.setEnabled(false);
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                showToast("验证码已发送，请注意查收");
                if (mHandler != null) {
                    // Sending the type message immediately triggers the first countdown tick.
                    mHandler.sendEmptyMessage(type);
                } else {
                    mHandler = new Handler();
                    mHandler.sendEmptyMessage(type);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Dialogs and button updates are skipped when the activity is gone or finishing.
                if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
                    // Error code 9999 shows CheckCodeTipsDialog. The code entered there is sent
                    // back through httpRequestGetCode, which repeats this whole flow, including
                    // another failure path.
                    if (errorCode == 9999) {
                        CheckCodeTipsDialog checkCodeTipsDialog = new CheckCodeTipsDialog(getLifecycleActivity());
                        checkCodeTipsDialog.setPlatformActionListener(new CheckCodeTipsDialog.CodeSubmitClickListener() {
                            @Override
                            public void code(String imCheckCode) {
                                httpRequestGetCode(type, mobile, imCheckCode);
                            }
                        });
                        checkCodeTipsDialog.show();
                    } else {
                        showToast(msg);
                    }
                    // On any failure the button is re-enabled and its label restored, because no
                    // countdown was started.
                    btnSmsCode.setEnabled(true);
                    btnSmsCode.setText(R.string.register_check_code);
                }
            }
        });
        task.sendPost(this);
    }

    /**
     * Login checks only that the phone is non-empty, not its length, and that the code has at
     * least 4 characters. For example, "123" shows a toast and stops.
     */
    private void httpRequestLogin() {
        final String phone = etPhone.getText().toString();
        final String smsCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入验证码");
            return;
        }
        if (smsCode.length() < 4) {
            showToast("请输入正确的验证码");
            return;
        }
        UserTask.SmsCodeLogin task = new UserTask.SmsCodeLogin(phone, smsCode);
        task.setCallback(new HttpResponseHandler<User>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(User user) {
                loginSuccess(user);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
        task.sendPost(this);
    }

    /**
     * Same handling as the password fragment: store the user, and if the manager reports a login,
     * either broadcast now or, for an unverified mobile, broadcast when the bind dialog's action
     * opens BindMobileActivity.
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

    /**
     * Each REQUEST_CODE_TYPE_MSG tick decrements mRetryTime. While the value is above zero, the
     * button shows the seconds plus the retry label and the next tick is scheduled 1000 ms later.
     * When the value reaches 0, the count resets to 60 and the button is re-enabled. Tracing from
     * 60, the ticks show 59 down to 1, and the 60th tick restores the button.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == REQUEST_CODE_TYPE_MSG) {
                mRetryTime--;
                if (mRetryTime <= 0) {
                    mRetryTime = 60;
                    btnSmsCode.setEnabled(true);
                    btnSmsCode.setText(R.string.register_check_code);
                } else {
                    btnSmsCode.setEnabled(false);
                    btnSmsCode.setText(mRetryTime + getResources().getString(R.string.register_retry_code));
                    sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000);
                }
            }
        }
    }

    //设置Fragment消息监听
    public void setOnFragmentMessageListener(OnFragmentMessageListener onFragmentMessageListener) {
        // Lets the host receive the switch-to-password request sent from onClick.
        this.mOnFragmentMessageListener = onFragmentMessageListener;
    }

    @Override
    public void onDestroyView() {
        // Pending countdown ticks are removed and the handler cleared before the view goes away,
        // so no later tick updates btnSmsCode.
        if (mHandler != null) {
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroyView();
    }
}
