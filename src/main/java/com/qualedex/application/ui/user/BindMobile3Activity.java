/*
 * Third step of changing the bound mobile number: it receives the old and new numbers from
 * BindMobile2Activity, asks for a new password twice and sends both numbers with the password in
 * one MobileChangePwd request. On success the application is logged out and BindMobile4Activity
 * opens with the new number and password.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.ui.base.BaseActivity;

public class BindMobile3Activity extends BaseActivity implements View.OnClickListener {

    private EditText et_password;

    private EditText et_again_password;

    private String mOldMobile;

    private String mNewMobile;

    @Override
    protected void initData() {
        mOldMobile = getIntent().getStringExtra("old_mobile");
        // Both numbers come only from intent extras; this screen never edits them.
        mNewMobile = getIntent().getStringExtra("new_mobile");
    }

    @Override
    protected void initView() {
        setActionBarTitle("换绑手机");
        setContentView(R.layout.activity_mysetting_bind_mobile3);

        et_password = findViewById(R.id.etPassword);
        et_again_password = findViewById(R.id.et_again_password);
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
            case R.id.btnSubmit:
                clickSubmit();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty password, length outside 6 to 15
     * inclusive (5 characters is rejected, 15 accepted), empty confirmation, then an exact
     * case-sensitive match.
     */
    private void clickSubmit() {
        String password = et_password.getText().toString();
        String againPassword = et_again_password.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入新密码");
            return;
        }

        if (password.length() < 6 || password.length() > 15) {
            showToast("请输入6-15位新密码");
            return;
        }

        if (TextUtils.isEmpty(againPassword)) {
            showToast("请再次输入密码");
            return;
        }

        if (!againPassword.equals(password)) {
            showToast("两次密码输入不一致");
            return;
        }

        httpRequest(password);
    }

    private void httpRequest(final String password) {
        // Both numbers are sent with the password, so the server request depends on the extras set
        // by BindMobile2Activity.
        UserTask.MobileChangePwd request = new UserTask.MobileChangePwd(mOldMobile, mNewMobile, password);
        request.setCallback(new HttpResponseHandler<String>() {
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
                showToast("换绑成功，请重新登录");
                // Logout runs before BindMobile4Activity starts, so the next screen opens with the
                // user already logged out.
                K3Application.getInstance().logout();
                Intent intent = new Intent(getActivity(), BindMobile4Activity.class);
                intent.putExtra("new_mobile", mNewMobile);
                intent.putExtra("password", password);
                startActivity(intent);
                // Finishing removes this screen from the back stack once the change has succeeded.
                finish();
            }

            @Override
            public void onFailure(int code, String error) {
                showToast(error);
            }
        });
        request.sendPost(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
