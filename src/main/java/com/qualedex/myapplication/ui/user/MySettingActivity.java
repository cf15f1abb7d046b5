/*
 * Settings menu with three entries: view the profile, bind or rebind a mobile number, and change
 * the password. initView registers this activity as the click listener for all three buttons. It
 * also labels the mobile entry by whether the cached user has a verified mobile, and onClick
 * dispatches on the view id.
 */
package com.qualedex.myapplication.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.base.BaseActivity;

public class MySettingActivity extends BaseActivity implements View.OnClickListener {

	private TextView btnProfile;
	private TextView btnBandmobile;
	private TextView btnModifyPassword;

	@Override
	protected void initLoad() {

	}

	@Override
	protected int onBindLayoutResId() {
		return 0;
	}

	@Override
	protected void initData() {
		setActionBarTitle("个人资料");
	}

	@Override
	protected void initView() {
		// The layout is set here; onBindLayoutResId returns 0.
		setContentView(R.layout.activity_mysetting);

		btnProfile = findViewById(R.id.btn_profile);
		btnBandmobile = findViewById(R.id.btn_bandmobile);
		btnModifyPassword = findViewById(R.id.btn_modify_password);

		btnProfile.setOnClickListener(this);
		btnBandmobile.setOnClickListener(this);
		btnModifyPassword.setOnClickListener(this);

		final User user = K3Application.getInstance().getUserManager().getUser();
		// A null user or an unverified mobile gets the bind label. The label is chosen only once,
		// when the view is built.
		if (user != null && user.isMobileVerified()) {
			btnBandmobile.setText("换绑手机");
		} else {
			btnBandmobile.setText("绑定手机");
		}
	}

	@Override
	public void onClick(View v) {
		// Bind and rebind both open BindMobileActivity; only the button label differs.
		switch (v.getId()) {
		case R.id.btn_profile:
			startActivity(new Intent(getActivity(), MyProfileActivity.class));
			break;

		case R.id.btn_bandmobile:
			startActivity(new Intent(getActivity(), BindMobileActivity.class));
			break;

		case R.id.btn_modify_password:
			AppController.startPasswordModifyActivity(getActivity());
			break;
		default:
			break;
		}
	}
}
