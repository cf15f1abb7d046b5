/*
 * Handles two jobs: binding a first phone number, and the first step of replacing a verified one.
 * Which one is chosen from the current user's isMobileVerified flag. For a verified user the field
 * is locked to the current number, and submitting checks the SMS code with
 * UserCheckVerifyCodeTask, then hands over to BindMobile2Activity. Otherwise submitting sends
 * MobileBind and updates the shared User on success. A successful code request starts a 60-second
 * countdown driven by MyHandler, which is cleared in onDestroy. Both back paths go through
 * clickBack, which lets an unbound user leave only by logging out.
 */
package com.qualedex.application.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.CheckCodeTipsDialog;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.view.ActionBarLayout;
import com.qualedex.component.utils.RegexUtils;

/**
 * 绑定/更换手机
 */
public class BindMobileActivity extends BaseActivity implements View.OnClickListener {

    private Button btnSmsCode;
    private Button btnSubmit;
    private View rl_bind_mobile;
    private TextView tv_new_mobile;
    private TextView tv_smscode;
    private EditText et_new_mobile;
    private EditText etSmsCode;
    /**
     * Serves as the Message what value for countdown ticks and as the requestType given to
     * httpRequestGetCode, so onSuccess's sendEmptyMessage(requestType) starts the countdown.
     */
    private final int REQUEST_CODE_TYPE_MSG = 1;
    /**
     * Seconds left before the code button is enabled again. Each handler message lowers it by one,
     * so the first tick shows 59, and it is reset to 60 on reaching 0.
     */
    private int mRetryTime = 60;
    /**
     * Kept so clickBack does not open a second confirm dialog while one is still showing.
     */
    private Dialog mDialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_mysetting_bind_mobile;
    }

    @Override
    protected void initView() {
        rl_bind_mobile = findViewById(R.id.rl_bind_mobile);
        tv_new_mobile = findViewById(R.id.tv_new_mobile);
        tv_smscode = findViewById(R.id.tv_smscode);
        et_new_mobile = findViewById(R.id.et_new_mobile);
        etSmsCode = findViewById(R.id.etSmsCode);
        btnSmsCode = findViewById(R.id.btnSmsCode);
        btnSubmit = findViewById(R.id.btnSubmit);
        findViewById(R.id.btnSmsCode).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);

        ActionBarLayout actionBarLayout = new ActionBarLayout(this);
        User user = K3Application.getInstance().getUserManager().getUser();
        // Verified means this screen is the first step of a number change. clickSubmit re-reads
        // the same flag to pick which request to send.
        if (user != null && user.isMobileVerified()) {
            actionBarLayout.setTitle("换绑手机", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBack();
                }
            });

            tv_new_mobile.setText("已绑手机号：");
            // The current number is prefilled and locked, so the code is requested for the phone
            // already bound.
            et_new_mobile.setText(user.getMobile());
            et_new_mobile.setEnabled(false);
            btnSubmit.setVisibility(View.VISIBLE);
            btnSubmit.setText("下一步");
        } else {
            actionBarLayout.setTitle("绑定手机", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBack();
                }
            });

            // On the bind path rl_bind_mobile is hidden and the number field stays editable.
            rl_bind_mobile.setVisibility(View.GONE);
            tv_new_mobile.setText("绑定手机号：");
            btnSubmit.setText("立即绑定");
        }
        setActionBarLayout(actionBarLayout);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btnSmsCode) {
            clickGetCheckCode();
        } else if (vId == R.id.btnSubmit) {
            clickSubmit();
        }
    }

    @Override
    public void onBackPressed() {
        clickBack();
    }

    /**
     * 点击返回
     */
    private void clickBack() {
        User user = K3Application.getInstance().getUserManager().getUser();
        // With no user the back action does nothing, so the activity stays open.
        if (user == null) { return; }
        if (user.isMobileVerified()) {
            finish();
        } else {
            // The null or isShowing check stops repeated back presses from creating a new dialog
            // while one is visible.
            if (mDialog == null || !mDialog.isShowing()) {
                // The first button's listener does nothing here; only the second button acts.
                mDialog = DialogUtils.createSimpleOkCancelDialog(getActivity(), "继续绑定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, "确认返回", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving without a bound phone logs the account out before the screen
                        // closes.
                        K3Application.getInstance().logout();
                        finish();
                    }
                }, "", "当前未绑定成功，返回的话将导致账号无法使用，确认现在返回？");
                mDialog.show();
            }
        }
    }

    /**
     * 点击获取验证码
     */
    private void clickGetCheckCode() {
        String mobile = et_new_mobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
        } else if (mobile.length() != 11) {
            showToast("请输入正确的手机号码");
        } else {
            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, mobile, null);
        }
    }

    /**
     * 点击下一步/立即绑定
     */
    private void clickSubmit() {
        String mobile = et_new_mobile.getText().toString();
        String checkCode = etSmsCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号码");
        } else if (!RegexUtils.isMobile(mobile)) {
            showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(checkCode)) {
            showToast("请输入短信验证码");
        } else if (K3Application.getInstance().getUserManager().getUser() != null
                && K3Application.getInstance().getUserManager().getUser().isMobileVerified()) {
            httpRequestVerifyCode(mobile, checkCode);
        } else {
            httpRequestBind(mobile, checkCode);
        }
    }

    private void httpRequestGetCode(final int requestType, final String phone, String checkCode) {
        // The literal "change" is sent on both the bind and change paths. checkCode is null on a
        // first request and carries the entered value when retried from CheckCodeTipsDialog.
        UserTask.UserGetVerifyCodeTask task = new UserTask.UserGetVerifyCodeTask(phone, "change", checkCode);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // The button is disabled at start. onFailure enables it again, and on success the
                // countdown controls it.
                btnSmsCode.setEnabled(false);
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Error 9999 opens CheckCodeTipsDialog, and the code entered there re-runs this
                // method for the same phone.
                if (errorCode == 9999) {
                    CheckCodeTipsDialog dialog = new CheckCodeTipsDialog(getActivity());
                    dialog.setPlatformActionListener(new CheckCodeTipsDialog.CodeSubmitClickListener() {
                        @Override
                        public void code(String code) {
                            // The literal 1 equals REQUEST_CODE_TYPE_MSG, so a successful retry
                            // also starts the countdown.
                            httpRequestGetCode(1, phone, code);
                        }
                    });
                    dialog.show();
                } else {
                    showToast(message);
                }
                btnSmsCode.setEnabled(true);
                btnSmsCode.setText(R.string.register_check_code);
            }

            @Override
            public void onSuccess(String t) {
                showToast("验证码已发送，请注意查收");
                // onDestroy sets mHandler to null, so a reply arriving after destruction skips the
                // countdown.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(requestType);
                }
            }
        });
        task.sendPost(this);
    }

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
            public void onSuccess(String t) {
                //跳转换绑手机步骤2
                Intent intent = new Intent(getActivity(), BindMobile2Activity.class);
                // Only the old number is passed to step 2; the verified code is not forwarded.
                intent.putExtra("old_mobile", phone);
                startActivity(intent);
                // Finishing here means going back from step 2 does not return to this screen.
                finish();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }
        });
        task.sendPost(this);
    }

    private void httpRequestBind(final String mobile, String code) {
        UserTask.MobileBind task = new UserTask.MobileBind(mobile, code);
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
            public void onSuccess(String t) {
                showToast("修改成功");
                User user = K3Application.getInstance().getUserManager().getUser();
                if (user != null) {
                    // Updating the shared User makes later isMobileVerified checks, such as in
                    // clickBack, treat the account as bound.
                    user.setMobile(mobile);
                    user.setIs_mobile_verified(1);
                }
                finish();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }
        });
        task.sendPost(this);
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so the ticks can touch views.
     */
    private Handler mHandler = new MyHandler();

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Worked trace starting at 60: the first message gives 59 and shows 59 plus the retry
            // suffix. The 60th message brings it to 0, resets it to 60 and enables the button.
            if (msg.what == REQUEST_CODE_TYPE_MSG) {
                mRetryTime--;
                if (mRetryTime <= 0) {
                    mRetryTime = 60;
                    btnSmsCode.setEnabled(true);
                    btnSmsCode.setText(R.string.register_check_code);
                } else {
                    btnSmsCode.setEnabled(false);
                    String format = mRetryTime + getResources()
                            .getString(R.string.register_retry_code);
                    btnSmsCode.setText(format);
                    // Re-posting keeps the countdown going. The chain ends only at zero or when
                    // onDestroy removes pending messages.
                    sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Pending ticks are removed and the handler is dropped, so no tick updates views after
            // destruction.
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroy();
    }
}
