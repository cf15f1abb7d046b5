/*
 * Lets the user bind a mobile number to the account. If the cached user already has a verified
 * mobile, it instead starts changing that number by first re-confirming the current one. initView
 * picks the mode from the cached user and sets the title, labels and visible fields. clickSubmit
 * repeats the same test to choose between verifying the old number, which leads to
 * BindMobile2Activity, and binding the entered number directly. A successful SMS-code request
 * starts a once-a-second countdown in MyHandler, driven through mHandler and mRetryTime, that
 * keeps the code button disabled until it runs out.
 */
package com.qualedex.myapplication.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualedex.component.utils.RegexUtils;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.UserTask;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.base.BaseActivity;
import com.qualedex.myapplication.ui.dialog.CheckCodeTipsDialog;
import com.qualedex.myapplication.ui.dialog.DialogUtils;
import com.qualedex.myapplication.view.ActionBarLayout;

/**
 * 功能描述：绑定手机
 */
public class BindMobileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Message 'what' for countdown ticks. It is also passed as the type of a code request and sent
     * back to mHandler when that request succeeds.
     */
    private final int REQUEST_CODE_TYPE_MSG = 1;

    private View rl_bind_mobile;

    private TextView tv_new_mobile;

    private TextView tv_smscode;

    private EditText et_new_mobile;

    private EditText et_smscode;

    private Button btn_sms_code;

    private Button btn_submit;

    /**
     * Holds the back-confirmation dialog from clickBack so that repeated back presses while it is
     * showing do not stack more dialogs.
     */
    private Dialog mDialog;

    /**
     * Seconds left before another code may be requested. MyHandler lowers it on each tick and puts
     * it back to 60 when it reaches zero.
     */
    private int mRetryTime = 60; // 短信验证码重试时间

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

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_mysetting_bind_mobile;
    }

    @Override
    public void onBackPressed() {
        clickBack();
    }

    @Override
    protected void initView() {
        rl_bind_mobile = findViewById(R.id.rl_bind_mobile);
        tv_new_mobile = (TextView) findViewById(R.id.tv_new_mobile);
        tv_smscode = (TextView) findViewById(R.id.tv_smscode);
        et_new_mobile = (EditText) findViewById(R.id.et_new_mobile);
        et_smscode = (EditText) findViewById(R.id.et_smscode);
        btn_sms_code = (Button) findViewById(R.id.btn_sms_code);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        findViewById(R.id.btn_sms_code).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        ActionBarLayout actionBarLayout = new ActionBarLayout(this);
        User user = K3Application.getInstance().getUserManager().getUser();
        // In change mode the current number is shown read-only, so the user proves it with a code
        // before a new number is entered in BindMobile2Activity.
        if (user != null && user.isMobileVerified()) {
            actionBarLayout.setTitle("换绑手机", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBack();
                }
            });

            tv_new_mobile.setText("已绑定手机号：");
            et_new_mobile.setText(user.getMobile());
            et_new_mobile.setEnabled(false);
            btn_submit.setVisibility(View.VISIBLE);
            btn_submit.setText("下一步");
        } else {
            actionBarLayout.setTitle("绑定手机", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBack();
                }
            });
            // In binding mode this row is hidden, and the number entered here is the one that gets
            // bound on submit.
            rl_bind_mobile.setVisibility(View.GONE);
            tv_new_mobile.setText("绑定手机号：");
            btn_submit.setText("立即绑定");
        }
        setActionBarLayout(actionBarLayout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {

    }

    /**
     * Leaving is free once the mobile is verified. Otherwise the user must confirm, and confirming
     * logs out the account, since an unbound account cannot be used. A missing cached user is
     * treated as unverified.
     */
    private void clickBack() {
        User user = K3Application.getInstance().getUserManager().getUser();
        if (user != null && user.isMobileVerified()) {
            finish();
        } else {
            if (mDialog != null && mDialog.isShowing()) {
                return;
            }

            // The first action has an empty listener, so choosing it keeps the user on this
            // screen; the second logs out and then finishes.
            mDialog = DialogUtils.createSimpleOkCancelDialog(getActivity(),
                    "继续绑定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 继续绑定，
                        }
                    },
                    "确认返回",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            K3Application.getInstance().logout();
                            finish();
                        }
                    },
                    "",
                    "当前未绑定成功，返回的话将导致账号无法使用，确认现在返回？");
            mDialog.show();
        }
    }

    private void clickGetCheckCode() {
        String mobile = et_new_mobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }

        // Only the length is checked here, so an 11-character entry passes and one of 10 or 12
        // characters is rejected. clickSubmit checks the format with RegexUtils instead.
        if (mobile.length() != 11) {
            showToast("请输入正确的手机号码");
            return;
        }
        // No check code is sent on the first attempt; one is supplied only on the retry that
        // follows error 9999.
        httpRequestGetCode(REQUEST_CODE_TYPE_MSG, mobile, null);
    }

    private void clickSubmit() {
        String mobile = et_new_mobile.getText().toString();
        String smsCode = et_smscode.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }

        if (!RegexUtils.isMobile(mobile)) {
            showToast("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入短信验证码");
            return;
        }

        // Applies the same verified-mobile test as initView to choose between checking the old
        // number and binding this one.
        User user = K3Application.getInstance().getUserManager().getUser();
        if (user != null && user.isMobileVerified()) {
            httpRequestVerifyCode(mobile, smsCode);
        } else {
            httpRequestBind(mobile, smsCode);
        }
    }

    /***
     * 请求获取短信验证码
     *
     * @param phone
     */
    private void httpRequestGetCode(final int type, final String phone, String checkCode) {
        // The "change" type and checkCode are passed to the task as given; checkCode is null on a
        // first request.
        UserTask.UserGetVerifyCodeTask task = new UserTask.UserGetVerifyCodeTask(phone, "change", checkCode);
        task.setCallback(new HttpResponseHandler<String>() {

            @Override
            public void onStart() {
                super.onStart();
                // The button stays disabled for the whole request. onFailure re-enables it, while
                // after success it stays disabled and the countdown takes over.
                btn_sms_code.setEnabled(false);
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // On error 9999 a CheckCodeTipsDialog asks for a code and resends the same request
                // with it, and that retry runs through this callback again. The local mDialog is
                // separate from the field, so clickBack's showing check does not see it.
                if (errorCode == 9999) {
                    CheckCodeTipsDialog mDialog = new CheckCodeTipsDialog(getActivity());
                    mDialog.setPlatformActionListener(new CheckCodeTipsDialog.CodeSubmitClickListener() {
                        @Override
                        public void code(String code) {
                            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, code);
                        }
                    });
                    mDialog.show();
                } else {
                    showToast(errorMsg);
                }
                btn_sms_code.setEnabled(true);
                btn_sms_code.setText(R.string.register_check_code);
            }

            @Override
            public void onSuccess(String data) {
                showToast("验证码已发送，请注意查收");
                if (mHandler != null) {
                    // The first tick is sent at once, so the button shows 59 right after the
                    // toast.
                    mHandler.sendEmptyMessage(type);
                }
            }
        });
        task.sendPost(this);
    }

    /***
     * 检测验证码是否正确
     *
     * @param mobile
     * @param smsCode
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
            public void onFailure(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                // The confirmed current number is passed on as old_mobile. Finishing takes this
                // screen off the back stack before the next step.
                Intent intent = new Intent(getActivity(), BindMobile2Activity.class);
                intent.putExtra("old_mobile", mobile);
                startActivity(intent);
                finish();
            }
        });
        task.sendPost(this);
    }

    /***
     * 绑定手机
     *
     * @param mobile
     * @param smsCode
     */
    private void httpRequestBind(final String mobile, String smsCode) {
        UserTask.MobileBind task = new UserTask.MobileBind(mobile, smsCode);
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
                showToast("修改成功");
                // Updates the cached user's mobile and verified flag in place. With no cached
                // user, only the toast and finish happen.
                User user = K3Application.getInstance().getUserManager().getUser();
                if (user != null) {
                    user.setMobile(mobile);
                    user.setIs_mobile_verified(1);
                }
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
        task.sendPost(this);
    }

    /**
     * Created with the activity and set to null in onDestroy; every use checks it for null first.
     */
    private Handler mHandler = new MyHandler();

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Each tick lowers mRetryTime and reposts itself 1000 ms later. The first tick shows
            // 59, and the 60th tick, about 59 seconds later, reaches 0, restores 60 and re-enables
            // the button.
            switch (msg.what) {
                case REQUEST_CODE_TYPE_MSG:
                    mRetryTime--;
                    if (mRetryTime <= 0) {
                        mRetryTime = 60;
                        btn_sms_code.setEnabled(true);
                        btn_sms_code.setText(R.string.register_check_code);
                    } else {
                        btn_sms_code.setEnabled(false);
                        // The label is the remaining seconds followed by the register_retry_code
                        // string.
                        btn_sms_code.setText(mRetryTime + getResources().getString(R.string.register_retry_code));
                        sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed first so no callback touches views of a destroyed activity.
        // A late onSuccess after this sees the null field and starts no countdown.
        if (mHandler != null) {
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroy();
    }
}
