/*
 * Edits the logged-in user's profile and posts it to the server, using one of two forms chosen by
 * the user's type. initView binds every row, reads the cached User into mUser and prefills the
 * fields, hiding rows that do not apply. Type 0 gets name, sex, QQ, phone and email; other types
 * get factory name, QQ, phone and pickup address. The submit button sends type 0 to clickSubmit
 * (SellerUpdateTask) and the others to clickSubmitCJ (SupplierUpdateTask). Each validates input,
 * shows a progress dialog while the request runs, and on success writes the values into the shared
 * User and finishes.
 */
package com.qualedex.application.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qualedex.component.utils.RegexUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.SellerTask;
import com.qualedex.application.http.task.SupplierTask;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseActivity;

import java.util.regex.Pattern;

public class MyProfileModifyActivity extends BaseActivity {

    private LinearLayout layout_name;
    private TextView tv_username;
    private TextView tv_name;
    private EditText et_name;
    private LinearLayout layout_sex;
    private TextView tv_sex;
    private RadioGroup rg_sex;
    private RadioButton rb_boy;
    private RadioButton rb_girl;
    private LinearLayout layout_qq;
    private TextView tv_qq;
    private EditText et_qq;
    private LinearLayout layout_phone;
    private TextView tv_phone;
    private EditText et_phone;
    private LinearLayout layout_email;
    private TextView tv_email;
    private EditText et_email;
    private LinearLayout layout_netstore;
    private TextView tv_netstore;
    private EditText et_netstore;
    private LinearLayout layout_address;
    private TextView tv_address;
    private EditText et_address;
    /**
     * The cached user captured in initView; its type decides both which rows are shown and which
     * submit path runs.
     */
    private User mUser;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setActionBarTitle("修改个人资料");
        setContentView(R.layout.activity_myprofile_modify);

        tv_username = findViewById(R.id.tv_username);
        layout_name = findViewById(R.id.layout_name);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        layout_sex = findViewById(R.id.layout_sex);
        tv_sex = findViewById(R.id.tv_sex);
        rg_sex = findViewById(R.id.rg_sex);
        rb_boy = findViewById(R.id.rb_boy);
        rb_girl = findViewById(R.id.rb_girl);
        layout_qq = findViewById(R.id.layout_qq);
        tv_qq = findViewById(R.id.tv_qq);
        et_qq = findViewById(R.id.etQq);
        layout_phone = findViewById(R.id.layout_phone);
        tv_phone = findViewById(R.id.tv_phone);
        et_phone = findViewById(R.id.etPhone);
        layout_email = findViewById(R.id.layout_email);
        tv_email = findViewById(R.id.tv_email);
        et_email = findViewById(R.id.et_email);
        layout_netstore = findViewById(R.id.layout_netstore);
        tv_netstore = findViewById(R.id.tv_netstore);
        et_netstore = findViewById(R.id.et_netstore);
        layout_address = findViewById(R.id.layoutAddress);
        tv_address = findViewById(R.id.tvAddress);
        et_address = findViewById(R.id.etAddress);

        mUser = K3Application.getInstance().getUserManager().getUser();
        tv_username.setText("用户名：" + mUser.getUsername());
        if (mUser.getType() == 0) {
            layout_netstore.setVisibility(View.GONE);
            layout_address.setVisibility(View.GONE);
            et_name.setText(mUser.getTitle());
            // Any sex other than "f", including null, preselects male, so a user with no sex set
            // submits "m" unless they change it.
            if ("f".equals(mUser.getSex())) {
                rb_girl.setChecked(true);
            } else {
                rb_boy.setChecked(true);
            }
            et_qq.setText(mUser.getQq());
            et_phone.setText(mUser.getPhone());
            et_email.setText(mUser.getEmail());
            // Net store and address are filled although their rows are hidden, so clickSubmit
            // sends the stored values back unchanged.
            et_netstore.setText(mUser.getShop_url());
            et_address.setText(mUser.getAddress());
        } else {
            tv_name.setText("厂名：");
            // For this type the address row is shown explicitly, and the name and address labels
            // are replaced with factory-name and pickup-address wording.
            layout_address.setVisibility(View.VISIBLE);
            tv_address.setText("拿货地址：");
            layout_sex.setVisibility(View.GONE);
            layout_netstore.setVisibility(View.GONE);
            layout_email.setVisibility(View.GONE);
            et_name.setText(mUser.getTitle());
            et_qq.setText(mUser.getQq());
            et_phone.setText(mUser.getPhone());
            et_address.setText(mUser.getAddress());
        }

        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read from mUser at click time, matching the branch that chose which
                // rows to show.
                if (mUser.getType() == 0) {
                    clickSubmit();
                } else {
                    clickSubmitCJ();
                }
            }
        });
    }

    /**
     * Submits the non-type-0 form: title, phone, QQ and address. Validation stops at the first
     * failing rule with a toast and sends nothing.
     */
    private void clickSubmitCJ() {
        final String title = et_name.getText().toString();
        final String phone = et_phone.getText().toString();
        final String qq = et_qq.getText().toString();
        final String address = et_address.getText().toString();

        // Phone is optional: an empty value passes, and anything else must satisfy
        // RegexUtils.isMobile.
        if (!TextUtils.isEmpty(phone) && !RegexUtils.isMobile(phone)) {
            showToast("手机号码格式错误！");
            return;
        }

        // QQ is required; the empty check runs before the format check so a blank field gets its
        // own message.
        if (TextUtils.isEmpty(qq)) {
            showToast("QQ号必须填写！");
            return;
        }

        // Pattern.matches needs the whole string to match a nonzero digit followed by at least
        // four more digits. So "12345" passes, while "1234" and "01234" fail.
        if (!Pattern.matches("[1-9][0-9]{4,}", qq)) {
            showToast("QQ号格式有误！");
            return;
        }

        SupplierTask.SupplierUpdateTask mTask = new SupplierTask.SupplierUpdateTask(title, phone, qq, address);
        mTask.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                // The base handler's onStart runs first, then the progress dialog is shown;
                // onFinish below mirrors this to dismiss it.
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String msg) {
                // A failure only shows the server message and leaves the form open so the user can
                // retry.
                showToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                showToast("修改成功");
                // The User is fetched from the user manager again and updated field by field with
                // the submitted strings. finish() then closes this screen, and MyProfileActivity
                // re-reads the User in its onResume.
                User user = K3Application.getInstance().getUserManager().getUser();
                user.setTitle(title);
                user.setPhone(phone);
                user.setQq(qq);
                user.setAddress(address);
                finish();
            }
        });
        mTask.sendPost(this);
    }

    /**
     * Submits the type-0 form with all seven fields, including the hidden net store and address
     * values that were prefilled in initView.
     */
    private void clickSubmit() {
        final String title = et_name.getText().toString();
        // Sex comes from the radio buttons: boy checked gives "m", anything else gives "f".
        final String sex = rb_boy.isChecked() ? "m" : "f";
        final String phone = et_phone.getText().toString();
        final String qq = et_qq.getText().toString();
        final String email = et_email.getText().toString();
        final String netstore = et_netstore.getText().toString();
        final String address = et_address.getText().toString();

        if (!TextUtils.isEmpty(phone) && !RegexUtils.isMobile(phone)) {
            showToast("手机号码格式错误！");
            return;
        }

        if (TextUtils.isEmpty(qq)) {
            showToast("QQ号必须填写！");
            return;
        }

        if (!Pattern.matches("[1-9][0-9]{4,}", qq)) {
            showToast("QQ号格式有误！");
            return;
        }

        // Unlike phone, email has no empty test before the format check, so whether a blank email
        // passes depends on RegexUtils.isEmail.
        if (!RegexUtils.isEmail(email)) {
            showToast("邮箱格式错误！");
            return;
        }

        SellerTask.SellerUpdateTask mTask = new SellerTask.SellerUpdateTask(title, sex, phone, qq, email, netstore, address);
        mTask.setCallback(new HttpResponseHandler<String>() {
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
            public void onFailure(int statusCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                showToast("修改成功");
                // All seven submitted values, sex included, are copied into the cached User so the
                // profile screen shows what was just saved.
                User user = K3Application.getInstance().getUserManager().getUser();
                user.setTitle(title);
                user.setPhone(phone);
                user.setQq(qq);
                user.setSex(sex);
                user.setEmail(email);
                user.setShop_url(netstore);
                user.setAddress(address);
                finish();
            }
        });
        mTask.sendPost(this);
    }

    @Override
    protected void initLoad() {

    }

    @Override
    protected int onBindLayoutResId() {
        // Returns 0; the layout is set in initView through setContentView instead.
        return 0;
    }
}
