/*
 * Second step of password recovery: it shows the account from the "username" extra, pre-fills the
 * number field from "mobile", sends an SMS code to the number in that field and checks the entered
 * code with the server. Asking for a code disables the button, and once the server confirms the
 * send, mHandler runs a once-a-second countdown on the button until it is enabled again. When a
 * code request fails with error 9999, a CheckCodeTipsDialog collects a code and the request is
 * repeated with it. A confirmed SMS code opens the reset screen with the username and the checked
 * number, and this screen finishes; onDestroy stops the countdown.
 */
package com.qualedex.myapplication.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualedex.component.utils.RegexUtils;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.UserTask;
import com.qualedex.myapplication.ui.base.BaseActivity;
import com.qualedex.myapplication.ui.dialog.CheckCodeTipsDialog;

/**
 * 找回密码2
 */

public class PasswordForgetVifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The what of each countdown message; also passed as type to httpRequestGetCode and sent back
     * to mHandler when the send succeeds.
     */
    private final int REQUEST_CODE_TYPE_MSG = 1;
    /**
     * Seconds left before another code may be requested; counts down from 60 and is reset to 60
     * when it reaches 0.
     */
    private int mRetryTime = 60;

    private TextView tv_username;
    private EditText et_smscode;
    private EditText et_new_mobile;
    private Button btn_sms_code;
    private Button btn_submit;

    private String mUsername;
    private String mMobile;

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {
        mUsername = getIntent().getStringExtra("username");
        mMobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void initView() {
        setActionBarTitle("验证身份");

        setContentView(R.layout.activity_password_forget_vify);

        tv_username = findViewById(R.id.tv_username);
        et_new_mobile = findViewById(R.id.et_new_mobile);
        et_smscode = findViewById(R.id.et_smscode);
        btn_sms_code = findViewById(R.id.btn_sms_code);
        btn_submit = findViewById(R.id.btn_submit);

        tv_username.setText("用户名：" + mUsername);
        // The field stays editable, so the user may replace the bound number; both the code
        // request and the check use its current text.
        et_new_mobile.setText(mMobile);

        findViewById(R.id.btn_sms_code).setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    protected void initLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sms_code:
                clickGetCheckCode();
                break;
            case R.id.btn_submit:
                clickSubmit();
                break;
        }
    }

    private void clickGetCheckCode() {
        String phone = et_new_mobile.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }
        // Only the length is checked before sending a code, while submit uses RegexUtils.isMobile.
        // Example: a 10-digit entry is rejected here, and any 11 characters pass.
        if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        // null means no extra code on the first try; the 9999 path supplies one.
        httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, null);
    }

    private void httpRequestGetCode(final int type, final String phone, String checkCode) {
        // The "change" argument is the same for every code request sent from this screen.
        UserTask.UserGetVerifyCodeTask task = new UserTask.UserGetVerifyCodeTask(phone, "change", checkCode);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Disabled when the request starts so repeat taps do nothing while it is in
                // flight; only onFailure or the end of the countdown enable it again.
                btn_sms_code.setEnabled(false);
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String data) {
                showToast("验证码已发送，请注意查收");
                // mHandler is null after onDestroy, so a reply that arrives after the screen
                // closed starts no countdown. The first tick is sent at once, so the button shows
                // 59 right away.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(type);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                //需要输入图形验证码
                if (errorCode == 9999) {
                    CheckCodeTipsDialog dialog = new CheckCodeTipsDialog(getActivity());
                    dialog.setPlatformActionListener(new CheckCodeTipsDialog.CodeSubmitClickListener() {
                        @Override
                        public void code(String code) {
                            // Repeats the request with the same phone and the dialog's code; the
                            // button enabled below is disabled again by this request's onStart.
                            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, code);
                        }
                    });
                    dialog.show();
                } else {
                    showToast(message);
                }
                // Runs on every failure, the 9999 case included, so the button is usable again and
                // gets its original label back.
                btn_sms_code.setEnabled(true);
                btn_sms_code.setText(getResources().getText(R.string.register_check_code));
            }
        });
        task.sendPost(this);
    }

    private void httpRequestVerifyCode(final String mobile, final String smsCode) {
        UserTask.UserCheckVerifyCodeTask task = new UserTask.UserCheckVerifyCodeTask(mobile, smsCode);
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
                Intent intent = new Intent(getActivity(), PasswordForgetModifyActivity.class);
                intent.putExtra("username", mUsername);
                // Passes the number that was checked, which differs from mMobile if the user
                // edited the field.
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }
        });
        task.sendPost(this);
    }

    private void clickSubmit() {
        String mobile = et_new_mobile.getText().toString();
        String smsCode = et_smscode.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        // The format rule comes from RegexUtils.isMobile, not the 11-character test used when
        // asking for a code, so the two paths can accept different input.
        if (!RegexUtils.isMobile(mobile)) {
            showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return;
        }

        httpRequestVerifyCode(mobile, smsCode);
    }

    /**
     * Each tick decrements, then either reposts itself after 1000 ms with the seconds left on the
     * button or, at 0, resets the count and enables the button. From 60, the first tick shows 59
     * and the 60th, about 59 seconds later, reaches 0 and restores the label.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_CODE_TYPE_MSG:
                    --mRetryTime;
                    if (mRetryTime <= 0) {
                        mRetryTime = 60;
                        btn_sms_code.setEnabled(true);
                        btn_sms_code.setText(getResources().getText(R.string.register_check_code));
                    } else {
                        btn_sms_code.setEnabled(false);
                        btn_sms_code.setText("" + mRetryTime + getResources().getText(R.string.register_retry_code));
                        sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removing pending ticks stops the countdown from touching views of the destroyed
            // activity, and nulling the field makes the onSuccess check skip any late start.
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroy();
    }
}
