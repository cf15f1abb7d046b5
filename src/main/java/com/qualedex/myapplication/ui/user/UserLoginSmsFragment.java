/*
 * Lets a user log in with a phone number and a texted verification code. Tapping the code button
 * checks the phone field and posts a "login" UserGetVerifyCodeTask. On success, a message to
 * mHandler starts MyHandler, which counts mRetryTime down once a second and keeps the button
 * disabled until it reaches zero. Tapping login checks both fields and posts SmsCodeLogin, and the
 * returned User goes to loginSuccess, which stores it and then either asks for mobile binding or
 * sends the login broadcast. mHandler is created in initLoad and dropped in onDestroyView, which
 * also cancels any pending tick.
 */
package com.qualedex.myapplication.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.controller.AppDifferenceController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.UserTask;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.base.BaseFragment;
import com.qualedex.myapplication.ui.dialog.BandMobileTipsDialog;
import com.qualedex.myapplication.ui.dialog.CheckCodeTipsDialog;

/**
 * 短信验证码登录
 */
public class UserLoginSmsFragment extends BaseFragment implements View.OnClickListener {

    private EditText et_phone;
    private EditText et_smscode;
    private Button btn_sms_code;

    private Handler mHandler;
    /**
     * Used both as the Message.what that MyHandler reacts to and as the type passed to
     * httpRequestGetCode, so the two must stay equal.
     */
    private final int REQUEST_CODE_TYPE_MSG = 1;
    /**
     * Seconds left in the resend countdown. MyHandler decrements it before showing it and resets
     * it to 60 at zero, so the button shows 59 down to 1.
     */
    private int mRetryTime = 60;
    
    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_user_login_sms;
    }

    @Override
    protected void initView() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_smscode = (EditText) findViewById(R.id.et_smscode);
        btn_sms_code = (Button) findViewById(R.id.btn_sms_code);

        findViewById(R.id.btn_sms_code).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_login_sms).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.btn_forget).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLoad() {
        // MyHandler must exist before a code request succeeds, because onSuccess posts the first
        // countdown tick to mHandler.
        mHandler = new MyHandler();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forget:
                startActivity(new Intent(getActivity(), PasswordForgetAccountActivity.class));
                break;
            case R.id.btn_login:
                httpRequestLogin();
                break;
            case R.id.btn_login_sms:
                if (mOnFragmentMessageListener != null) {
                    // Only notifies the host through the inherited listener with 0 and "pwd";
                    // nothing happens when no listener was set.
                    mOnFragmentMessageListener.onFragmentSendMessage(0, "pwd");
                }
                break;
            case R.id.btn_register:
                AppDifferenceController.selectRegisterType(getActivity());
                break;
            case R.id.btn_sms_code:
                clickGetCheckCode();
                break;
        }
    }

    private void clickGetCheckCode() {
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
        } else {
            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, null);
        }
    }

    /**
     * captchaCode is null on the first request. When the reply has error code 9999, it is filled
     * from CheckCodeTipsDialog and the same phone is requested again through this method.
     */
    private void httpRequestGetCode(final int type, final String phone, String captchaCode) {
        UserTask.UserGetVerifyCodeTask task = new UserTask.UserGetVerifyCodeTask(phone, "login", captchaCode);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Disabled as the request starts so repeated taps send no second request.
                // onFailure re-enables it; after a success, only the countdown re-enables it.
                btn_sms_code.setEnabled(false);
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
                    // The first tick is sent without delay, so the button switches to the
                    // countdown text at once; later ticks follow every 1000 ms.
                    mHandler.sendEmptyMessage(type);
                } else {
                    mHandler = new Handler();
                    mHandler.sendEmptyMessage(type);
                }
            }

            @Override
            public void onFailure(final int errorCode, String message) {
                if(errorCode == 9999){
                    CheckCodeTipsDialog dialog = new CheckCodeTipsDialog(getActivity());
                    dialog.setPlatformActionListener(new CheckCodeTipsDialog.CodeSubmitClickListener() {
                        @Override
                        public void code(String code) {
                            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, code);
                        }
                    });
                    dialog.show();
                }else {
                    showToast(message);
                }
                // Runs on every failure, including 9999, so the button is usable again while the
                // captcha dialog is open.
                btn_sms_code.setEnabled(true);
                btn_sms_code.setText(R.string.register_check_code);
            }
        });
        task.sendPost(UserLoginSmsFragment.this);
    }

    private void httpRequestLogin() {
        String phone = et_phone.getText().toString();
        String smsCode = et_smscode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入验证码");
        } else if (smsCode.length() < 4) {
            showToast("请输入正确的验证码");
        } else {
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
                public void onFailure(int errorCode, String message) {
                    showToast(message);
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
            task.sendPost(UserLoginSmsFragment.this);
        }
    }

    /**
     * Stores the user first, then checks isLogin, so nothing more happens if the user manager does
     * not report a login for the stored user.
     */
    private void loginSuccess(User user) {
        //setting user info
        K3Application.getInstance().getUserManager().setUser(user);
        if (K3Application.getInstance().getUserManager().isLogin()) {
            // For a user whose mobile is not verified, the login broadcast is sent only when the
            // dialog's listener fires, together with opening BindMobileActivity. Every other
            // logged-in user gets the broadcast at once.
            if (user != null && !user.isMobileVerified()) {    //尚未绑定手机号码
                BandMobileTipsDialog dialog = new BandMobileTipsDialog(getActivity());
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
     * Sets the listener field inherited from BaseFragment, which the btn_login_sms click notifies.
     */
    public void setOnFragmentMessageListener(BaseFragment.OnFragmentMessageListener adapterListener) {
        this.mOnFragmentMessageListener = adapterListener;
    }

    @Override
    public void onDestroyView() {
        // Removing pending ticks and nulling mHandler stops the countdown from writing to
        // btn_sms_code after the view is gone.
        if (mHandler != null) {
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroyView();
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REQUEST_CODE_TYPE_MSG) {
                // Starting from 60, the first tick makes 59 and schedules the next. The tick that
                // takes 1 to 0 restores 60 and the default label, about 59 seconds after the first
                // tick.
                mRetryTime--;
                if (mRetryTime <= 0) {
                    mRetryTime = 60;
                    btn_sms_code.setEnabled(true);
                    btn_sms_code.setText(R.string.register_check_code);
                } else {
                    btn_sms_code.setEnabled(false);
                    // The label is the remaining seconds followed by the register_retry_code
                    // string, for example 59 plus that text.
                    btn_sms_code.setText(mRetryTime + getResources().getString(R.string.register_retry_code));
                    sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000);
                }
            }
        }
    }
}
