/*
 * Registers a new account as either a supplier (user_type 1, the default) or a seller, chosen by
 * the launching intent. initData reads the type, initView sets the title and shows the
 * supplier-only rows for type 1, and initLoad shows a privacy agreement dialog. The code button
 * validates the phone and posts a "signup" UserGetVerifyCodeTask, whose success starts the
 * MyHandler countdown on btn_sms_code. Submitting validates the phone, both passwords and the
 * code, then branches to RegisterSupplierTask or RegisterSellerTask. Either success reaches
 * goNext, which stores the user, broadcasts the login and returns to the home page.
 */
package com.qualedex.myapplication.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.UserTask;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.base.BaseActivity;
import com.qualedex.myapplication.ui.dialog.CheckCodeTipsDialog;
import com.qualedex.myapplication.ui.dialog.RegisterPrivacyAgreementTipsDialog;

/**
 * 注册页面
 */
public class UserRegisterActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_phone;
    private EditText et_password;
    private ImageView iv_seePassword;
    private EditText et_tpassword;
    private EditText et_smscode;
    private Button btn_sms_code;
    private Button btn_submit;
    /**
     * 1 means supplier and any other value means seller. It is read in initData and used by
     * initView, initLoad, the agreement link and submit.
     */
    private int mUserType;
    private View layout_shop;
    // 供货商缺有的数据
    private View layout_shop_name;
    private View layout_brand;
    private View layout_address;
    private View layout_qq;
    private View layout_wechat;
    private EditText et_shop_name;
    private EditText et_brand;
    private EditText et_address;
    private EditText et_qq;
    private EditText et_wechat;

    /**
     * Created with the activity; onSuccess checks it for null since a reply may arrive late. It is
     * cleared only in onDestroy.
     */
    private Handler mHandler = new MyHandler();
    /**
     * Message.what for countdown ticks. It is also passed as the type to httpRequestGetCode, which
     * sends it straight to mHandler on success.
     */
    private final int REQUEST_CODE_TYPE_MSG = 1;
    /**
     * Remaining countdown seconds, shared across ticks and reset to 60 only when it reaches zero.
     */
    private int mRetryTime = 60;

    private View ll_agreement;
    private TextView btn_agreement;
    /**
     * Whether the two password fields currently show plain text. It starts false and is flipped by
     * each tap on iv_seePassword.
     */
    private boolean isShowPassword;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_user_register;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra falls back to 1, so the supplier form is shown by default.
        mUserType = intent.getIntExtra("user_type", 1);
    }

    @Override
    protected void initView() {
        // Depends on initData having run first. If mUserType were still its field default of 0,
        // the seller title and layout would be used.
        if (mUserType == 1) {
            setActionBarTitle("供货商家注册");
        } else {
            setActionBarTitle("网销卖家注册");
        }
        et_phone = findViewById(R.id.et_phone);
        et_password = findViewById(R.id.et_password);
        iv_seePassword = findViewById(R.id.iv_seePassword);
        et_tpassword = findViewById(R.id.et_tpassword);
        et_smscode = findViewById(R.id.et_smscode);
        btn_sms_code = findViewById(R.id.btn_sms_code);
        btn_submit = findViewById(R.id.btn_submit);

        layout_shop = findViewById(R.id.layout_shop);
        layout_shop_name = findViewById(R.id.layout_shop_name);
        layout_brand = findViewById(R.id.layout_brand);
        layout_address = findViewById(R.id.layout_address);
        layout_qq = findViewById(R.id.layout_qq);
        layout_wechat = findViewById(R.id.layout_wechat);
        ll_agreement = findViewById(R.id.ll_agreement);

        et_shop_name = findViewById(R.id.et_shop_name);
        et_brand = findViewById(R.id.et_brand);
        et_address = findViewById(R.id.et_address);
        et_qq = findViewById(R.id.et_qq);
        et_wechat = findViewById(R.id.et_wechat);

        // The QQ row is not toggled here, so it stays as laid out for both types; both submit
        // paths require QQ.
        if (mUserType == 1) {
            layout_shop_name.setVisibility(View.VISIBLE);
            layout_brand.setVisibility(View.VISIBLE);
            layout_address.setVisibility(View.VISIBLE);
            layout_wechat.setVisibility(View.VISIBLE);
        } else {
            layout_shop_name.setVisibility(View.GONE);
            layout_brand.setVisibility(View.GONE);
            layout_address.setVisibility(View.GONE);
            layout_wechat.setVisibility(View.GONE);
        }

        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.btn_sms_code).setOnClickListener(this);
        findViewById(R.id.btn_agreement).setOnClickListener(this);
        findViewById(R.id.iv_seePassword).setOnClickListener(this);
    }

    @Override
    protected void initLoad() {
        // Shown each time initLoad runs. The listener set on it finishes the activity, so whatever
        // control in the dialog fires it closes registration.
        RegisterPrivacyAgreementTipsDialog dialog = new RegisterPrivacyAgreementTipsDialog(getActivity(),
                mUserType);
        dialog.setPlatformActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_agreement:
                // The agreement page key follows the user type: "supplier" for 1, "seller"
                // otherwise.
                if (mUserType == 1) {
                    AppController.startAgreementWebActivity(getActivity(), "supplier");
                } else {
                    AppController.startAgreementWebActivity(getActivity(), "seller");
                }
                break;
            case R.id.btn_sms_code:
                clickGetCheckCode();
                break;
            case R.id.btn_submit:
                clickSubmit();
                break;
            case R.id.iv_seePassword:
                clickMakeCursorEnd();
                break;
        }
    }

    /**
     * 达到让光标始终显示在最后位置
     */
    private void clickMakeCursorEnd() {
        // Each tap flips isShowPassword and applies the same input type to both fields, so
        // password and confirmation are shown or hidden together, with the eye icon matching.
        if (isShowPassword) {
            isShowPassword = false;

            et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            et_tpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            iv_seePassword.setImageResource(R.drawable.icon_close_eye);
        } else {
            isShowPassword = true;

            et_password.setInputType(InputType.TYPE_CLASS_TEXT);
            et_tpassword.setInputType(InputType.TYPE_CLASS_TEXT);
            iv_seePassword.setImageResource(R.drawable.icon_eye);
        }
        // Changing the input type can move the cursor, so the selection of each non-empty field is
        // set back to its end; empty fields are skipped.
        String pass = et_password.getText().toString();
        if (!TextUtils.isEmpty(pass)) {
            et_password.setSelection(pass.length());
        }
        String tpass = et_tpassword.getText().toString();
        if (!TextUtils.isEmpty(tpass)) {
            et_tpassword.setSelection(tpass.length());
        }
    }

    private void clickSubmit() {
        String phone = et_phone.getText().toString();
        String password = et_password.getText().toString();
        String tpassword = et_tpassword.getText().toString();
        String smsCode = et_smscode.getText().toString();
        // Checks run in order and stop at the first failure with one toast. For example, password
        // "abc12" with a different confirmation reports the 6-character minimum, not the mismatch,
        // because the length check comes first.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if (TextUtils.isEmpty(tpassword)) {
            showToast("请输入确认密码");
        } else if (password.length() < 6) {
            showToast("密码不能小于6位");
        } else if (!password.equals(tpassword)) {
            showToast("两次输入密码不一致");
        } else if (TextUtils.isEmpty(smsCode)) {
            showToast("请输入验证码");
        } else if (smsCode.length() < 4) {
            showToast("请输入正确的验证码");
        } else {
            // The user type picks the request only after all shared checks pass; each branch then
            // checks its own extra fields.
            if (mUserType == 1) {
                httpRegisterShop(phone, password, smsCode);
            } else {
                httpRequestSeller(phone, password, smsCode);
            }
        }
    }

    private void clickGetCheckCode() {
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (phone.length() != 11) {
            // Only the length is checked: the phone must be exactly 11 characters.
            showToast("请输入正确的手机号码");
        } else {
            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, null);
        }
    }

    /**
     * Same flow as the login screen but with "signup" as the purpose. captchaCode starts null;
     * when the reply has error code 9999, it is filled from CheckCodeTipsDialog and the request is
     * repeated for the same phone.
     */
    private void httpRequestGetCode(final int type, final String phone, String captchaCode) {
        UserTask.UserGetVerifyCodeTask task = new UserTask.UserGetVerifyCodeTask(phone, "signup", captchaCode);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                // Disabled as the request starts. onFailure re-enables it; after a success, the
                // countdown does.
                btn_sms_code.setEnabled(false);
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
                    // The first tick runs immediately, and each later one is scheduled 1000 ms
                    // after the previous.
                    mHandler.sendEmptyMessage(type);
                }
            }

            @Override
            public void onFailure(final int errorCode, String message) {
                if(errorCode == 9999){
                    CheckCodeTipsDialog dialog = new CheckCodeTipsDialog(getActivity());
                    dialog.setPlatformActionListener(new CheckCodeTipsDialog.CodeSubmitClickListener() {
                        @Override
                        public void code(String code) {
                            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, code);
                        }
                    });
                    dialog.show();
                }else {
                    showToast(message);
                }
                // Runs for 9999 too, so the button is usable again whether or not the dialog
                // yields a code.
                btn_sms_code.setEnabled(true);
                btn_sms_code.setText(R.string.register_check_code);
            }
        });
        task.sendPost(UserRegisterActivity.this);
    }

    private void httpRegisterShop(String phone, String password, String smsCode) {
        String strShopName = et_shop_name.getText().toString();
        String strBrand = et_brand.getText().toString();
        String strAddress = et_address.getText().toString();
        String strQQ = et_qq.getText().toString();
        String strWeChat = et_wechat.getText().toString();
        // Shop name, brand, address and QQ are required. The WeChat value is sent as typed, even
        // when empty.
        if (TextUtils.isEmpty(strShopName)) {
            showToast("请输入店铺名称");
        } else if (TextUtils.isEmpty(strBrand)) {
            showToast("请输入品牌");
        } else if (TextUtils.isEmpty(strAddress)) {
            showToast("请输入地址");
        } else if (TextUtils.isEmpty(strQQ)) {
            showToast("请输入QQ号码");
        } else {
            UserTask.RegisterSupplierTask task = new UserTask.RegisterSupplierTask(password, phone, smsCode,
                    strShopName, strBrand, strAddress, strQQ, strWeChat);
            task.setCallback(new HttpResponseHandler<User>() {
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
                public void onFailure(int errorCode, String message) {
                    showToast(message);
                }

                @Override
                public void onSuccess(User user) {
                    goNext(user);
                }
            });
            task.sendPost(UserRegisterActivity.this);
        }
    }

    private void httpRequestSeller(String phone, String password, String smsCode) {
        String strQQ = et_qq.getText().toString();
        // Sellers only need QQ here. The first task argument is passed as an empty string.
        if (TextUtils.isEmpty(strQQ)) {
            showToast("请输入QQ号码");
        } else {
            UserTask.RegisterSellerTask task = new UserTask.RegisterSellerTask("", password, phone, smsCode, strQQ);
            task.setCallback(new HttpResponseHandler<User>() {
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
                public void onFailure(int errorCode, String message) {
                    showToast(message);
                }

                @Override
                public void onSuccess(User user) {
                    goNext(user);
                }
            });
            task.sendPost(UserRegisterActivity.this);
        }
    }

    /**
     * Shared by both registration tasks. It shows a toast, sends the login broadcast, stores the
     * returned user in the user manager, then returns to the home page.
     */
    private void goNext(User user) {
        showToast("注册成功");
        AppController.sendLoginBroadcast(this);
        K3Application.getInstance().getUserManager().setUser(user); //setting user info
        AppController.backHomePage(getActivity());
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REQUEST_CODE_TYPE_MSG) {
                // Starting from 60, the first tick shows 59. The tick that takes 1 to 0 restores
                // 60 and the default label, about 59 seconds after the first tick.
                mRetryTime--;
                if (mRetryTime <= 0) {
                    mRetryTime = 60;
                    btn_sms_code.setEnabled(true);
                    btn_sms_code.setText(R.string.register_check_code);
                } else {
                    btn_sms_code.setEnabled(false);
                    btn_sms_code.setText(mRetryTime + getResources().getString(R.string.register_retry_code));
                    sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing queued ticks stops the countdown from touching btn_sms_code once the activity
        // is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroy();
    }
}
