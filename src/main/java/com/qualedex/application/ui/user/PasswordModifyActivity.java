/*
 * Changes the password of the logged-in user: the old password, the new one and its repeat are
 * checked locally, then the old and new values are posted. The old and new passwords must each be
 * 6 to 15 characters, and the repeat must match the new one exactly. On success the app logs out
 * and returns to the home page for a fresh login; on failure only the server message is shown.
 * Unlike the recovery screens, it registers for no broadcast.
 */
package com.qualedex.application.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.ui.base.BaseActivity;

/**
 * 修改密码
 */
public class PasswordModifyActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_old_password;
    private EditText et_password;
    private EditText et_again_password;

    @Override
    protected int onBindLayoutResId() {
        // Returns 0; the layout is attached by setContentView in initView.
        return 0;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setActionBarTitle("修改密码");

        setContentView(R.layout.activity_password_modify);

        et_old_password = findViewById(R.id.et_old_password);
        et_password = findViewById(R.id.etPassword);
        et_again_password = findViewById(R.id.et_again_password);

        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    protected void initLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                clickSubmit();
                break;
        }
    }

    private void clickSubmit() {
        String oldPassword = et_old_password.getText().toString();
        String password = et_password.getText().toString();
        String againPassword = et_again_password.getText().toString();
        // Checks stop at the first failure, so prompts appear one at a time in field order: old,
        // new, repeat.
        if (TextUtils.isEmpty(oldPassword)) {
            showToast("请输入旧密码");
            return;
        }
        // Example: an old password of 16 characters is rejected here without contacting the
        // server.
        if (oldPassword.length() < 6 || oldPassword.length() > 15) {
            showToast("请输入6-15位旧密码");
            return;
        }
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
        // The repeat is only compared, not length-checked; a match means it has the new password's
        // length, which has already passed the 6-15 check.
        if (!againPassword.equals(password)) {
            showToast("两次密码输入不一致");
            return;
        }

        httpRequest(oldPassword, password);
    }

    private void httpRequest(final String oldPassword, String password) {
        UserTask.UserModifyPasswordTask task = new UserTask.UserModifyPasswordTask(oldPassword, password);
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
                showToast("修改成功，请重新登录");
                // Logout is called before the navigation, so the user is signed out by the time
                // the home page with the login opens.
                K3Application.getInstance().logout();
                AppController.backHomePageToLogin(getActivity());
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showToast(message);
            }
        });
        task.sendPost(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
