/*
 * Settings menu with three entries: profile, bind or rebind mobile, and change password. Each
 * click starts the matching screen. The bind entry's label depends on whether the current user's
 * mobile is verified.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseActivity;

public class MySettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView btnProfile, btnBandmobile, btnModifyPassword;

    protected void initData() {
        setActionBarTitle("个人资料");
    }

    protected void initView() {
        // The layout is set here directly, while onBindLayoutResId returns 0.
        super.setContentView(R.layout.activity_mysetting);

        btnProfile = findViewById(R.id.btn_profile);
        btnBandmobile = findViewById(R.id.btn_bandmobile);
        btnModifyPassword = findViewById(R.id.btn_modify_password);
        btnProfile.setOnClickListener(this);
        btnBandmobile.setOnClickListener(this);
        btnModifyPassword.setOnClickListener(this);

        // The label is chosen once, when the view is built. Nothing in this class updates it after
        // BindMobileActivity returns. A null user gets the bind label.
        User user = K3Application.getInstance().getUserManager().getUser();
        if (user != null && user.isMobileVerified()) {
            btnBandmobile.setText("换绑手机");
        } else {
            btnBandmobile.setText("绑定手机");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_profile:
                startActivity(new Intent(getActivity(), MyProfileActivity.class));
                break;
            case R.id.btn_bandmobile:
                startActivity(new Intent(getActivity(), BindMobileActivity.class));
                break;
            case R.id.btn_modify_password:
                // Password change is started through AppController rather than by an explicit
                // intent like the other two entries.
                AppController.startPasswordModifyActivity(getActivity());
                break;
        }
    }

    protected int onBindLayoutResId() {
        return 0;
    }

    protected void initLoad() {

    }
}
