/*
 * Final step of closing the account. It sends an SMS code to the mobile bound to the logged-in
 * account, with a 60-second resend countdown driven by a main-thread Handler. Submitting chains
 * two requests: the code is verified first, and only if that succeeds is the cancel request sent
 * with the contact mobile and reason carried over from the reason screen. A successful cancel logs
 * out, returns to the home page and finishes. onDestroy clears the handler so that no countdown
 * tick runs after the screen is gone.
 */
package com.qualedex.application.ui.user;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.databinding.ActivityAccountCloseVerifyBinding;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.ui.dialog.CheckCodeTipsDialog;

/**
 * 注销账号：验证账号绑定的手机，再提交注销
 */
public class AccountCloseVerifyActivity extends BaseBindingActivity<ActivityAccountCloseVerifyBinding> implements View.OnClickListener {

    /**
     * The message "what" used for countdown ticks; MyHandler ignores any other value.
     */
    private final int REQUEST_CODE_TYPE_MSG = 1;

    private String mMobile, mReplayMobile, mReason;
    /**
     * Seconds left before another code may be requested; MyHandler counts it down and sets it back
     * to 60 when it reaches 0.
     */
    private int mRetryTime = 60;

    /**
     * Created with the activity on the main thread, so ticks update the views on that thread;
     * onDestroy sets it to null, which is why onSuccess checks it before posting.
     */
    private Handler mHandler = new MyHandler();

    @Override
    protected ActivityAccountCloseVerifyBinding onViewBinding() {
        return ActivityAccountCloseVerifyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The code is sent to and checked against this account-bound mobile, not the contact
        // mobile typed on the previous screen.
        mMobile = K3Application.getInstance().getUserManager().getUser().getMobile();
        mReplayMobile = getIntent().getStringExtra("replay_mobile");
        // Either extra is null if this screen is started without them, and that null is what the
        // cancel request receives.
        mReason = getIntent().getStringExtra("reason");
    }

    @Override
    protected void initView() {
        super.initView();
        setActionBarTitle("身份验证");
        binding.tvMobile.setText("手机号：" + mMobile);
        binding.btnSendCode.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initLoad() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_code:
                httpRequestGetCode(null);
                break;
            case R.id.btnSubmit:
                String smsCode = binding.etCode.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    showToast("请输入短信验证码");
                } else {
                    httpRequestVerifyCode(smsCode);
                }
                break;
        }
    }

    private void httpRequestGetCode(String checkCode) {
        // checkCode is null on a plain tap; after a 9999 failure it carries what the user typed
        // into the image-code dialog.
        UserTask.UserGetVerifyCodeTask task = new UserTask.UserGetVerifyCodeTask(mMobile, "change", checkCode);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Disabled as soon as the request starts so repeated taps cannot send several
                // codes; it is enabled again on failure or when the countdown ends.
                binding.btnSendCode.setEnabled(false);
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
                    // The first tick runs at once and moves 60 to 59, so the button shows 59 and
                    // then counts down once per second.
                    mHandler.sendEmptyMessage(REQUEST_CODE_TYPE_MSG);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // 9999: 需要先输入图形验证码
                if (errorCode == 9999) {
                    // The dialog's callback calls this method again with the typed code, so the
                    // whole send flow, including the 9999 check, runs again.
                    CheckCodeTipsDialog dialog = new CheckCodeTipsDialog(getActivity());
                    dialog.setPlatformActionListener(new CheckCodeTipsDialog.CodeSubmitClickListener() {
                        @Override
                        public void code(String inputCode) {
                            httpRequestGetCode(inputCode);
                        }
                    });
                    dialog.show();
                } else {
                    showToast(errorMessage);
                }
                // Runs for every failure, including 9999, so the button is usable again and its
                // text goes back to the default label.
                binding.btnSendCode.setEnabled(true);
                binding.btnSendCode.setText(R.string.register_check_code);
            }
        });
        task.sendPost(this);
    }

    private void httpRequestVerifyCode(String smsCode) {
        // Checks the typed code against mMobile; cancellation starts only from this request's
        // onSuccess.
        UserTask.UserCheckVerifyCodeTask task = new UserTask.UserCheckVerifyCodeTask(mMobile, smsCode);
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
                // Each of the two chained requests shows and dismisses its own progress dialog, so
                // the dialog is dismissed once between them and then shown again.
                httpRequestCancel();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
        task.sendPost(this);
    }

    /**
     * 注销账号，成功后退出登录并回到首页
     */
    private void httpRequestCancel() {
        // Sends the contact mobile and reason from the reason screen; the bound mobile used for
        // the SMS code is not part of this request.
        UserTask.CancelAccountTask task = new UserTask.CancelAccountTask(mReplayMobile, mReason);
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
                showToast("账号已注销");
                // Logs out before going to the home page, then finishes this screen.
                K3Application.getInstance().logout();
                AppController.backHomePage(getActivity());
                finish();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
        task.sendPost(this);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Drops any queued tick so the countdown does not touch views after destruction;
            // nulling the field also makes a late send-code success skip starting a new countdown.
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroy();
    }

    /**
     * 用来更新获取验证码时 按钮的状态
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REQUEST_CODE_TYPE_MSG) {
                mRetryTime--;
                // Reached when a tick brings the count to 0: the count is reset to 60 for the next
                // send and the button is restored.
                if (mRetryTime <= 0) {
                    mRetryTime = 60;
                    binding.btnSendCode.setEnabled(true);
                    binding.btnSendCode.setText(R.string.register_check_code);
                } else {
                    binding.btnSendCode.setEnabled(false);
                    // For example, with mRetryTime at 42 the label is "42" followed by the
                    // register_retry_code string.
                    binding.btnSendCode.setText(mRetryTime + getResources().getString(R.string.register_retry_code));
                    // Each tick schedules the next one a second later, so the countdown runs only
                    // while ticks keep rescheduling themselves.
                    sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000L);
                }
            }
        }
    }
}
