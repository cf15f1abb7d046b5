/*
 * Final screen of the mobile-change flow: it shows the new number and password received from
 * BindMobile3Activity, and its button sends the user back to the home page through AppController.
 */
package com.qualedex.myapplication.ui.user;

import android.view.View;
import android.widget.TextView;

import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.ui.base.BaseActivity;

public class BindMobile4Activity extends BaseActivity implements View.OnClickListener {

    private String mNewMobile;
    private String mPassword;

    @Override
    protected void initData() {
        mNewMobile = getIntent().getStringExtra("new_mobile");
        // Both values come from BindMobile3Activity's extras; a missing extra is null, and the
        // string concatenation in initView then shows the text "null".
        mPassword = getIntent().getStringExtra("password");
    }

    @Override
    protected void initView() {
        setActionBarTitle("更换手机号");
        setContentView(R.layout.activity_mysetting_bind_mobile4);

        TextView tvMobile = findViewById(R.id.tv_mobile);
        TextView tvPassword = findViewById(R.id.tv_password);
        tvMobile.setText("已绑手机号：" + mNewMobile);
        tvPassword.setText("新密码：" + mPassword);

        findViewById(R.id.btn_submit).setOnClickListener(this);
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
            case R.id.btn_submit:
                clickSubmit();
                break;
        }
    }

    private void clickSubmit() {
        // The button's only effect is navigation; nothing is sent or saved here.
        AppController.backHomePage(getActivity());
    }
}
