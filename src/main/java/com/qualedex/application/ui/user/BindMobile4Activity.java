/*
 * Shows the final step of changing the bound phone. initData reads the new number and password
 * from the launching Intent's extras, initView sets the layout itself and prints both values, and
 * the submit button leaves through AppController.backHomePage. initView relies on initData having
 * filled the fields first.
 */
package com.qualedex.application.ui.user;

import android.view.View;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.ui.base.BaseActivity;

/**
 * 换绑手机完成
 */
public class BindMobile4Activity extends BaseActivity implements View.OnClickListener {

    private String mNewMobile;
    private String mPassword;

    @Override
    protected void initData() {
        mNewMobile = getIntent().getStringExtra("new_mobile");
        mPassword = getIntent().getStringExtra("password");
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected int onBindLayoutResId() {
        // No layout id is given here because initView calls setContentView with the layout itself,
        // so view lookups only work after that call.
        return 0;
    }

    @Override
    protected void initView() {
        setActionBarTitle("更换手机号");
        setContentView(R.layout.activity_mysetting_bind_mobile4);

        TextView tvMobile = findViewById(R.id.tv_mobile);
        TextView tvPassword = findViewById(R.id.tv_password);
        // A missing extra turns into the literal text null through string concatenation.
        tvMobile.setText("已绑手机号：" + mNewMobile);
        tvPassword.setText("新密码：" + mPassword);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btnSubmit) {
            clickSubmit();
        }
    }

    private void clickSubmit() {
        AppController.backHomePage(getActivity());
    }
}
