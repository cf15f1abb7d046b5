/*
 * Second step of changing the bound mobile number: the user enters a new number, requests an SMS
 * code, then submits that code for server verification. A successful send posts
 * REQUEST_CODE_TYPE_MSG to MyHandler, which re-posts itself once a second to count down on the
 * code button. A successful verification opens BindMobile3Activity with the old number taken from
 * the launching intent and the new number from the field. Setting mHandler to null in onDestroy
 * stops late send callbacks from starting the countdown.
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

import com.qualedex.component.utils.RegexUtils;
import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.CheckCodeTipsDialog;

public class BindMobile2Activity extends BaseActivity implements View.OnClickListener {

    private TextView tv_new_mobile;

    private TextView tv_smscode;

    private EditText et_new_mobile;

    private EditText et_smscode;

    private Button btn_sms_code;

    private Button btn_submit;

    /**
     * Serves both as the type passed to httpRequestGetCode and as the message what that MyHandler
     * reacts to, so the two must stay equal.
     */
    private final int REQUEST_CODE_TYPE_MSG = 1;

    private String mOldMobile;

    /**
     * Seconds left on the resend countdown; it is decremented before the first label is shown and
     * reset to 60 when the countdown ends.
     */
    private int mRetryTime = 60;

    private Handler mHandler = new MyHandler();

    @Override
    protected void initData() {
        mOldMobile = getIntent().getStringExtra("old_mobile");
    }

    @Override
    protected void initView() {
        setActionBarTitle("换绑手机");
        setContentView(R.layout.activity_mysetting_bind_mobile2);

        tv_new_mobile = findViewById(R.id.tv_new_mobile);
        tv_smscode = findViewById(R.id.tv_smscode);
        et_new_mobile = findViewById(R.id.et_new_mobile);
        et_smscode = findViewById(R.id.etSmsCode);
        btn_sms_code = findViewById(R.id.btnSmsCode);
        btn_submit = findViewById(R.id.btnSubmit);
        findViewById(R.id.btnSmsCode).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    protected void initLoad() {
    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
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
     * Only emptiness and an exact length of 11 characters are checked before sending; clickSubmit
     * applies RegexUtils.isMobile instead.
     */
    private void clickGetCheckCode() {
        String phone = et_new_mobile.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }

        if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }

        httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, null);
    }

    /**
     * Sends the "change" request for the phone; checkCode is null on the first try and holds the
     * dialog's entered code when retried after error 9999, in which case this method calls itself
     * again.
     */
    private void httpRequestGetCode(final int type, final String phone, String checkCode) {
        UserTask.UserGetVerifyCodeTask task = new UserTask.UserGetVerifyCodeTask(phone, "change", checkCode);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The button stays disabled until onFailure re-enables it or the countdown reaches
                // zero, so a second request cannot start during one in flight.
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
                    // The first message is handled at once: mRetryTime goes 60 to 59, so the label
                    // shows 59 and the next tick follows 1000 ms later.
                    mHandler.sendEmptyMessage(type);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // 9999: 需要先输入图形验证码
                if (code == 9999) {
                    CheckCodeTipsDialog dialog = new CheckCodeTipsDialog(getActivity());
                    dialog.setPlatformActionListener(new CheckCodeTipsDialog.CodeSubmitClickListener() {
                        @Override
                        public void code(String checkCode) {
                            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, checkCode);
                        }
                    });
                    dialog.show();
                } else {
                    showToast(error);
                }

                // Runs for every failure, including 9999, so the button is usable again while the
                // dialog is open.
                btn_sms_code.setEnabled(true);
                btn_sms_code.setText(R.string.register_check_code);
            }
        });
        task.sendPost(this);
    }

    /**
     * On success the new number and the old one are forwarded, and finish removes this screen so
     * Back does not return to it.
     */
    private void httpRequestVerifyCode(final String phone, String code) {
        UserTask.UserCheckVerifyCodeTask task = new UserTask.UserCheckVerifyCodeTask(phone, code);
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
                Intent intent = new Intent(getActivity(), BindMobile3Activity.class);
                intent.putExtra("old_mobile", mOldMobile);
                intent.putExtra("new_mobile", phone);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int code, String error) {
                showToast(error);
            }
        });
        task.sendPost(this);
    }

    /**
     * Checks run in order (empty phone, RegexUtils.isMobile, empty code); the first failure shows
     * a toast and stops before any request.
     */
    private void clickSubmit() {
        String phone = et_new_mobile.getText().toString();
        String smsCode = et_smscode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobile(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return;
        }

        httpRequestVerifyCode(phone, smsCode);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops the countdown from touching the button after destroy,
        // and the null field makes onSuccess skip starting a new one.
        if (mHandler != null) {
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Created by the field initialiser, so it handles messages on the looper of the thread that
     * constructs the activity.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REQUEST_CODE_TYPE_MSG) {
                mRetryTime--;
                // Worked trace: ticks at 0 s through 58 s show 59 down to 1; the tick at 59 s
                // brings the count to 0, resets it to 60 and re-enables the button.
                if (mRetryTime <= 0) {
                    mRetryTime = 60;
                    btn_sms_code.setEnabled(true);
                    btn_sms_code.setText(R.string.register_check_code);
                } else {
                    btn_sms_code.setEnabled(false);
                    btn_sms_code.setText(mRetryTime + getResources().getString(R.string.register_retry_code));
                    sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000L);
                }
            }
        }
    }
}
