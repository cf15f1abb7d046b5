/*
 * Shows the logged-in user's profile as read-only labelled lines and opens the edit screen from
 * its submit button. initView binds the layout and text views, and onResume calls updateUI each
 * time the screen comes to the front. Because of that, values saved into the shared User by
 * MyProfileModifyActivity appear on return. Users of type 0 see name, sex, QQ, phone and email.
 * Other types see their mobile as the username, plus factory name, QQ, phone and pickup address.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseActivity;

public class MyProfileActivity extends BaseActivity {

    private TextView tv_username;
    private TextView tv_name;
    private TextView tv_sex;
    private TextView tv_qq;
    private TextView tv_mobile;
    private TextView tv_email;
    private TextView tv_netstore;
    private TextView tv_address;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setActionBarTitle("个人资料");
        // The layout is set here rather than through onBindLayoutResId, which returns 0.
        setContentView(R.layout.activity_myprofile);

        tv_username = findViewById(R.id.tv_username);
        tv_name = findViewById(R.id.tv_name);
        tv_sex = findViewById(R.id.tv_sex);
        tv_qq = findViewById(R.id.tv_qq);
        tv_mobile = findViewById(R.id.tv_mobile);
        tv_email = findViewById(R.id.tv_email);
        tv_netstore = findViewById(R.id.tv_netstore);
        tv_address = findViewById(R.id.tvAddress);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing happens on a separate screen; nothing is passed in the intent, so that
                // screen reads the same cached User itself.
                startActivity(new Intent(getActivity(), MyProfileModifyActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than once in initView picks up edits from the modify screen,
        // which writes the new values into the cached User before finishing.
        updateUI();
    }

    /**
     * 更新UI
     */
    private void updateUI() {
        User user = K3Application.getInstance().getUserManager().getUser();
        //卖家
        if (user.getType() == 0) {
            tv_username.setText("用户名：" + user.getUsername());
            tv_name.setText("姓名：" + getEmptyValue(user.getTitle()));
            // Sex code "m" maps to male and "f" to female; null or any other value shows the unset
            // label.
            if (user.getSex() != null && user.getSex().equals("m")) {
                tv_sex.setText("性别：男");
            } else if (user.getSex() != null && user.getSex().equals("f")) {
                tv_sex.setText("性别：女");
            } else {
                tv_sex.setText("性别：未设置");
            }
            tv_qq.setText("QQ：" + getEmptyValue(user.getQq()));
            tv_mobile.setText("备用电话：" + getEmptyValue(user.getPhone()));
            tv_email.setText("邮箱：" + getEmptyValue(user.getEmail()));
            tv_netstore.setText("网店：" + getEmptyValue(user.getShop_url()));
            tv_address.setText("收货地址：" + getEmptyValue(user.getAddress()));

            // Net store and address are filled above but hidden for this type, so only the first
            // six lines show.
            tv_netstore.setVisibility(View.GONE);
            tv_address.setVisibility(View.GONE);
        } else {
            tv_username.setText("用户名：" + user.getMobile());
            tv_name.setText("厂名：" + user.getTitle());
            tv_qq.setText("QQ：" + getEmptyValue(user.getQq()));
            tv_mobile.setText("备用电话：" + getEmptyValue(user.getPhone()));
            tv_address.setText("拿货地址：" + getEmptyValue(user.getAddress()));

            tv_sex.setVisibility(View.GONE);
            tv_email.setVisibility(View.GONE);
            tv_netstore.setVisibility(View.GONE);
        }
    }

    /**
     * Gives the unset placeholder for null or empty text, e.g. a null QQ is shown as "QQ：未设置".
     */
    private String getEmptyValue(String content) {
        return TextUtils.isEmpty(content) ? "未设置" : content;
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected int onBindLayoutResId() {
        return 0;
    }
}
