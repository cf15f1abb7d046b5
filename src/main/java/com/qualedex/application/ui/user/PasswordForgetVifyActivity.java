/*
 * Identity check step of the forgotten-password flow. The username and mobile arrive as intent
 * extras, and the mobile field stays editable. The user asks for an SMS code of type "change" and
 * then submits it for checking. A successful check opens PasswordForgetModifyActivity with the
 * username and the checked mobile, then finishes this screen. A Handler-driven countdown keeps the
 * code button disabled after a code is sent. onDestroy drops pending ticks and nulls the handler
 * so later responses cannot restart the countdown.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.CheckCodeTipsDialog;
import com.qualedex.component.utils.RegexUtils;

public class PasswordForgetVifyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used both as the countdown message's what value and as the type handed to
     * httpRequestGetCode.
     */
    final private int REQUEST_CODE_TYPE_MSG = 1;

    private String mUsername, mMobile;
    /**
     * Seconds left on the countdown. Each tick decrements before displaying, so the button shows
     * 59 down to 1, and the value is reset to 60 on the tick that reaches 0.
     */
    private int mRetryTime = 60;

    private TextView tv_username;
    private EditText et_new_mobile, etSmsCode;
    private Button btnSmsCode, btnSubmit;

    /**
     * Created during construction on the main thread, so its messages run on the main looper,
     * where the button can be updated.
     */
    private Handler mHandler = new MyHandler();

    protected void initData() {
        mUsername = getIntent().getStringExtra("username");
        mMobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void initView() {
        setActionBarTitle("验证身份");
        super.setContentView(R.layout.activity_password_forget_vify);

        tv_username = findViewById(R.id.tv_username);
        et_new_mobile = findViewById(R.id.et_new_mobile);
        etSmsCode = findViewById(R.id.etSmsCode);
        btnSmsCode = findViewById(R.id.btnSmsCode);
        btnSubmit = findViewById(R.id.btnSubmit);

        // If the extras are missing, the concatenation shows the text null, and the mobile field
        // is set to no text.
        tv_username.setText("用户名：" + mUsername);
        et_new_mobile.setText(mMobile);

        findViewById(R.id.btnSmsCode).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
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
        }
    }

    /**
     * 获取验证码
     **/
    private void clickGetCheckCode() {
        // Only emptiness and a length of 11 are checked before requesting a code. clickSubmit uses
        // RegexUtils.isMobile instead, so a number can receive a code here and still be rejected
        // at submit.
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
        // The first request passes a null graphic code. A retry from the check-code dialog passes
        // the typed one.
        UserTask.UserGetVerifyCodeTask task = new UserTask.UserGetVerifyCodeTask(phone, "change", checkCode);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Disabled at start. Failure re-enables it below; success leaves it disabled and
                // the countdown takes over.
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
                // mHandler is null once onDestroy has run, so a reply arriving after that starts
                // no countdown.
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
                            // Resends for the same phone with the typed code. The retry uses this
                            // same callback, so a further 9999 opens another dialog.
                            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, inputCode);
                        }
                    });
                    dialog.show();
                } else {
                    showToast(errorMessage);
                }
                // Runs for both failure branches, so the button is usable again even while the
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
                Intent intent = new Intent(getActivity(), PasswordForgetModifyActivity.class);
                intent.putExtra("username", mUsername);
                // Forwards the mobile whose code was just verified, so the next screen gets the
                // number from the edited field.
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                // Finishing removes this step from the back stack, so going back from the modify
                // screen skips it.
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
            // Pending ticks are removed so the handler stops touching views after the activity is
            // gone.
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
            // Message kinds other than the countdown tick are ignored.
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
                        // Each tick posts the next one a second later. The chain stops only when
                        // the count reaches 0 or the messages are removed in onDestroy.
                        sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000);
                    }
                    break;
            }
        }
    }

}
