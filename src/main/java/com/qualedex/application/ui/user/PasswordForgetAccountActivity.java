/*
 * First step of password recovery: the user enters an account and the text shown in a captcha
 * image, and the pair is posted to look up the mobile number bound to that account. The captcha is
 * loaded when the view is built, when the image is tapped, and after any failed lookup, each time
 * from a URL built with the current timestamp. A non-empty number from the server is handed to the
 * verification screen with the account, and this screen then finishes. It also closes itself when
 * the state-changed broadcast it registers for arrives.
 */
package com.qualedex.application.ui.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.DatetimeUtils;
import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.ui.base.BaseReceiverActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 找回密码1
 */

public class PasswordForgetAccountActivity extends BaseReceiverActivity implements View.OnClickListener {

    /**
     * Holds the account text; it is sent as the lookup's first argument and later forwarded as the
     * "username" extra.
     */
    private EditText et_phone;
    private EditText et_checkcode;
    private ImageView checkCodeImageView;

    @Override
    protected int onBindLayoutResId() {
        // Returns 0; the layout is attached instead by setContentView in initView.
        return 0;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setActionBarTitle("找回密码");

        setContentView(R.layout.activity_password_forget_account);

        et_phone = findViewById(R.id.etPhone);
        et_checkcode = findViewById(R.id.et_checkcode);
        checkCodeImageView = findViewById(R.id.checkCodeImageView);
        // Must run after checkCodeImageView is found, since updateCode loads straight into that
        // view.
        updateCode();

        //图形验证码
        findViewById(R.id.checkCodeImageView).setOnClickListener(this);
        //提交
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected List<String> broadcastFilter() {
        List<String> actions = new ArrayList<>();
        // Only this action is registered, so broadcastReceiver sees no other, and any such
        // broadcast closes the screen.
        actions.add("com.qualedex.k3.state_changed");
        return actions;
    }

    @Override
    protected void broadcastReceiver(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.qualedex.k3.state_changed".equals(action)) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkCodeImageView:
                updateCode();
                break;
            case R.id.btnSubmit:
                clickSubmit();
                break;
        }
    }

    /**
     * 更新图形验证码
     */
    private void updateCode() {
        ImageLoader.load(getActivity(), checkCodeImageView, getImageCodeUrl());
    }

    /**
     * 提交
     */
    private void clickSubmit() {
        String phoneText = et_phone.getText().toString();
        String checkcode = et_checkcode.getText().toString();

        // Checks stop at the first empty field, so with both empty only the account prompt shows;
        // the account's format is not checked here.
        if (TextUtils.isEmpty(phoneText)) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(checkcode)) {
            showToast("请输入图形码");
            return;
        }
        httpRequest(phoneText, checkcode);
    }

    private void httpRequest(final String mobile, final String checkCode) {
        UserTask.GetMobileByUsernameCodeTask task = new UserTask.GetMobileByUsernameCodeTask(mobile, checkCode);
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
            public void onSuccess(final String boundMobile) {
                // A successful response with an empty or null number is treated as "not found", so
                // the user is told to contact support instead of moving on.
                if (TextUtils.isEmpty(boundMobile)) {
                    showDialogToast("未找到绑定手机号，请联系客服人员！");
                } else {
                    // The typed account travels as "username" and the server's number as "mobile";
                    // the verification screen reads both in its initData.
                    Intent intent = new Intent(getActivity(), PasswordForgetVifyActivity.class);
                    intent.putExtra("username", mobile);
                    intent.putExtra("mobile", boundMobile);
                    startActivity(intent);
                    // Finishing takes this step off the back stack, so Back from the verification
                    // screen does not return here.
                    finish();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
                // Reloads the captcha after any failure, so the next attempt is made against a
                // newly shown image.
                updateCode();
            }
        });
        task.sendPost(this);
    }

    private String getImageCodeUrl(){
        // The current timestamp is the task's argument, so each call builds a different URL and a
        // tap loads a new image.
        CommonTask.UtilsCaptchaTask utilsCaptchaTask = new CommonTask.UtilsCaptchaTask(DatetimeUtils.getCurrentTimestamp());
        return utilsCaptchaTask.getHttpUrl();
    }
}
