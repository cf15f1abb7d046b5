/*
 * Verification step before a password change, built like the forgotten-password check but
 * requesting the SMS code with type "reset". The mobile extra decides which layout shows. An empty
 * mobile hides the mobile form and submit button and shows the no-mobile layout instead. Both
 * password buttons jump to PasswordModifyActivity and finish this screen. A successful code check
 * opens PasswordForgetModifyActivity with the username and the mobile received in the intent. A
 * Handler countdown of up to 60 seconds keeps the code button disabled after a code is sent, and
 * onDestroy clears it.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.CheckCodeTipsDialog;
import com.qualedex.component.utils.RegexUtils;

public class PasswordModifyVifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serves as the countdown message's what value and as the type passed to httpRequestGetCode.
     */
    final private int REQUEST_CODE_TYPE_MSG = 1;

    private String mUsername, mMobile;
    /**
     * Countdown seconds. The handler decrements before showing, so the button reads 59 down to 1,
     * then resets to 60 and is re-enabled.
     */
    private int mRetryTime = 60;

    private TextView tv_username;
    private EditText et_new_mobile, etSmsCode;
    private Button btnSmsCode, btnSubmit, btn_pwd;

    /**
     * Built on the main thread with the activity, so its ticks update the button on the UI thread.
     */
    private Handler mHandler = new MyHandler();

    protected void initData() {
        mUsername = getIntent().getStringExtra("username");
        // The mobile extra is expected to be present, since initView calls isEmpty on it.
        mMobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void initView() {
        setActionBarTitle("修改密码");
        super.setContentView(R.layout.activity_password_modify_vify);

        tv_username = findViewById(R.id.tv_username);
        et_new_mobile = findViewById(R.id.et_new_mobile);
        etSmsCode = findViewById(R.id.etSmsCode);
        btnSmsCode = findViewById(R.id.btnSmsCode);
        btn_pwd = findViewById(R.id.btn_pwd);
        btnSubmit = findViewById(R.id.btnSubmit);

        tv_username.setText("用户名：" + mUsername);
        et_new_mobile.setText(mMobile);

        LinearLayout mobileLayout = findViewById(R.id.mobileLayout);
        LinearLayout noneMobileLayout = findViewById(R.id.noneMobileLayout);

        // An empty mobile means no SMS check is offered. The only way on is through the btn_pwd or
        // btn_pwd2 buttons, which stay wired below.
        if (mMobile.isEmpty()) {
            mobileLayout.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            noneMobileLayout.setVisibility(View.VISIBLE);
        } else {
            mobileLayout.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.VISIBLE);
            noneMobileLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.btnSmsCode).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);

        findViewById(R.id.btn_pwd).setOnClickListener(this);
        findViewById(R.id.btn_pwd2).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSmsCode:
                clickGetCheckCode();
                break;
            case R.id.btnSubmit:
                clickSubmit();
                break;
            // Both password buttons lead to the same screen. finish drops this verification step
            // from the back stack.
            case R.id.btn_pwd:
            case R.id.btn_pwd2:
                startActivity(new Intent(getActivity(), PasswordModifyActivity.class));
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     **/
    private void clickGetCheckCode() {
        // Only length 11 is required to request a code, while clickSubmit also requires
        // RegexUtils.isMobile to pass.
        String mobile = et_new_mobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
        } else if (mobile.length() != 11) {
            showToast("请输入正确的手机号码");
        } else {
            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, mobile, null);
        }
    }

    private void httpRequestGetCode(final int type, final String phone, String checkCode) {
        // The checkCode argument is null on the first request and holds the image code on a retry
        // from the dialog.
        UserTask.UserGetVerifyCodeTask task = new UserTask.UserGetVerifyCodeTask(phone, "reset", checkCode);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Stays disabled after success, where the countdown takes over. The failure
                // callback re-enables it.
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
                // mHandler is null after onDestroy, so a late reply starts no countdown.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(type);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (errorCode == 9999) {
                    // 需要图形验证码
                    CheckCodeTipsDialog dialog = new CheckCodeTipsDialog(getActivity());
                    dialog.setPlatformActionListener(new CheckCodeTipsDialog.CodeSubmitClickListener() {
                        @Override
                        public void code(String inputCode) {
                            // Resends for the same phone with the typed code. The retry reuses
                            // this callback, so another 9999 opens a new dialog.
                            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, inputCode);
                        }
                    });
                    dialog.show();
                } else {
                    showToast(errorMessage);
                }
                // Runs after both failure branches, so the button is enabled again even while the
                // check-code dialog is open.
                btnSmsCode.setEnabled(true);
                btnSmsCode.setText(R.string.register_check_code);
            }
        });
        task.sendPost(this);
    }

    /**
     * 提交验证码
     */
    private void httpRequestVerifyCode(final String mobile, String smsCode) {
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
            public void onSuccess(String result) {
                // Success leads to the same modify screen used by the forgotten-password flow.
                Intent intent = new Intent(getActivity(), PasswordForgetModifyActivity.class);
                intent.putExtra("username", mUsername);
                // Passes the mobile received in the intent, not the text in the field. If the
                // field was edited, the checked number and the forwarded one can differ.
                intent.putExtra("mobile", mMobile);
                startActivity(intent);
                // Finishing keeps this step out of the back stack once the code is accepted.
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
        task.sendPost(this);
    }


    /**
     * 提交修改
     **/
    private void clickSubmit() {
        String mobile = et_new_mobile.getText().toString();
        String smsCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
        } else if (!RegexUtils.isMobile(mobile)) {
            showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
        } else {
            httpRequestVerifyCode(mobile, smsCode);
        }
    }

    protected int onBindLayoutResId() {
        return 0;
    }

    protected void initLoad() {
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removing pending ticks stops the countdown from touching views after destroy.
            // Nulling the handler also blocks onSuccess from starting a new one.
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * 用来更新获取验证码时 按钮的状态
     */
    private class MyHandler extends android.os.Handler {
        @Override
        public void handleMessage(final Message msg) {
            // Only the countdown tick is handled; other what values are ignored.
            switch (msg.what) {
                case REQUEST_CODE_TYPE_MSG:
                    mRetryTime--;
                    if (mRetryTime <= 0) {
                        mRetryTime = 60;
                        btnSmsCode.setEnabled(true);
                        btnSmsCode.setText(R.string.register_check_code);
                    } else {
                        btnSmsCode.setEnabled(false);
                        btnSmsCode.setText(mRetryTime + getResources().getString(R.string.register_retry_code));
                        // Schedules the next tick one second later. The chain ends when the count
                        // reaches 0 or onDestroy removes the messages.
                        sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000);
                    }
                    break;
            }
        }
    }

}
