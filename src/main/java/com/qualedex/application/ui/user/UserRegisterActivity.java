/*
 * Runs the sign-up screen for two account kinds chosen by the "user_type" extra: 1 shows the shop
 * fields and supplier agreements, and any other value shows the seller form. A privacy dialog
 * opens on load, and its listener finishes the activity. The SMS button checks the phone, posts a
 * verify-code request and, on success, starts a countdown that MyHandler drives one second at a
 * time. Submit runs shared checks, then type-specific checks, posts the matching register task
 * and, on success, stores the user, broadcasts login and returns home. mUserType is read in
 * initData and steers initView, clickSubmit and goNext, so it must be set before initView reads
 * it.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.controller.AppDifferenceController;
import com.qualedex.application.databinding.ActivityUserRegisterBinding;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask.RegisterSellerTask;
import com.qualedex.application.http.task.UserTask.RegisterSupplierTask;
import com.qualedex.application.http.task.UserTask.UserGetVerifyCodeTask;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.application.ui.dialog.CheckCodeTipsDialog;
import com.qualedex.application.ui.dialog.RegisterPrivacyAgreementTipsDialog;
import com.qualedex.application.util.SpanUtils;
import com.qualedex.component.utils.UIUtils;

public class UserRegisterActivity extends BaseBindingActivity<ActivityUserRegisterBinding> implements View.OnClickListener {

    /**
     * Read once from the intent and defaults to 1 when the extra is absent; every value other than
     * 1 takes the seller branches.
     */
    private int mUserType;  //1:供应商，2网销
    /**
     * Starts false, so the first tap on the eye icon reveals both password fields.
     */
    private boolean isShowPassword;

    /**
     * Serves both as the countdown message's what value and as the type argument of
     * httpRequestGetCode, whose onSuccess sends this same value to start the countdown.
     */
    private final int REQUEST_CODE_TYPE_MSG = 1;
    /**
     * Set to null in onDestroy, which is why onSuccess checks it before sending.
     */
    private Handler mHandler = new MyHandler();//验证码重发倒计时的handler
    /**
     * Seconds left before a resend is allowed. It is decremented before being shown, so the first
     * label reads 59, and it is reset to 60 at zero so the next countdown starts full.
     */
    private int mRetryTime = 60;

    @NonNull
    @Override
    protected ActivityUserRegisterBinding onViewBinding() {
        return ActivityUserRegisterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mUserType = intent.getIntExtra("user_type", 1);
    }

    @Override
    protected void initView() {
        super.initView();
        if(mUserType == 1){
            setActionBarTitle("供货商家注册");
        }else {
            setActionBarTitle("网销卖家注册");
        }

        // Collects the agreement text as plain text followed by red, bold, clickable pieces;
        // nothing reaches tvAgreement until create() runs below.
        SpanUtils span = SpanUtils.with(binding.tvAgreement)
                .append("注册即同意");
        if(mUserType == 1){
            if(AppDifferenceController.showRegLogoTips()) {
                binding.LayoutRegLogoTips.setVisibility(View.VISIBLE);
                // The banner fills the screen width less 30dp, and its height keeps a 2.63 ratio.
                // On a 1080 px screen at 3x density, 30dp is 90 px, so the width is 990 and the
                // height is (int)(990 / 2.63) = 376, truncated from 376.4.
                int width = UIUtils.getDisplayWidth() - UIUtils.dipToPx(30);
                binding.ivRegLogo.getLayoutParams().width = width;
                binding.ivRegLogo.getLayoutParams().height = (int) (width / 2.63);
            }else {
                binding.LayoutRegLogoTips.setVisibility(View.GONE);
            }
            binding.layoutShopName.setVisibility(View.VISIBLE);
            binding.layoutBrand.setVisibility(View.VISIBLE);
            binding.layoutAddress.setVisibility(View.VISIBLE);
            binding.layoutWechat.setVisibility(View.VISIBLE);
            binding.btnSubmit.setText(R.string.register);

            // The supplier agreement opens with the key "supplier", and the seller branch below
            // uses "seller".
            span.append(getString(R.string.supplier_agreement)).setClickSpan(
                    ContextCompat.getColor(getActivity(), R.color.red),
                    false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppController.startAgreementWebActivity(getActivity(), "supplier");
                        }
                    }).setBold();
            span.append(getString(R.string.seller_conduct_agreement)).setClickSpan(
                    ContextCompat.getColor(getActivity(), R.color.red),
                    false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppController.startWebViewActivity(getActivity(), "商家违规行为管理规则", "http://notice.example/seller_conduct.html");
                        }
                    }).setBold();
        }else {
            span.append(getString(R.string.seller_agreement)).setClickSpan(
                    ContextCompat.getColor(getActivity(), R.color.red),
                    false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppController.startAgreementWebActivity(getActivity(), "seller");
                        }
                    }).setBold();
            // The seller form hides every supplier-only block; the QQ field is left as the layout
            // sets it, because both register paths require it.
            binding.LayoutRegLogoTips.setVisibility(View.GONE);
            binding.layoutShopName.setVisibility(View.GONE);
            binding.layoutBrand.setVisibility(View.GONE);
            binding.layoutAddress.setVisibility(View.GONE);
            binding.layoutWechat.setVisibility(View.GONE);
            binding.btnSubmit.setText(R.string.register);
        }
        // Applies the built spans to tvAgreement; without this call the links would not appear.
        span.create();

        // All three buttons share onClick, which dispatches on the view id.
        binding.btnSubmit.setOnClickListener(this);
        binding.btnSmsCode.setOnClickListener(this);
        binding.ivSeePassword.setOnClickListener(this);
    }

    @Override
    protected void initLoad() {
        // 注册显示隐私协议
        RegisterPrivacyAgreementTipsDialog dialog = new RegisterPrivacyAgreementTipsDialog(getActivity(), mUserType);
        // Whatever action in the dialog fires this listener closes the whole screen.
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
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.ivSeePassword:
                clickMakeCursorEnd();
                break;
            case R.id.btnSmsCode:
                clickGetCheckCode();
                break;
            case R.id.btnSubmit:
                clickSubmit();
                break;
        }
    }

    // 切换密码显示，光标置于文字末尾
    private void clickMakeCursorEnd() {
        if(isShowPassword){
            isShowPassword = false;
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.ettpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.ivSeePassword.setImageResource(R.mipmap.icon_close_eye);
        } else {
            isShowPassword = true;
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.ettpassword.setInputType(InputType.TYPE_CLASS_TEXT);
            binding.ivSeePassword.setImageResource(R.mipmap.icon_eye);
        }
        // Changing the input type can move the cursor, so each field's selection is put back at
        // the end of its text; empty fields are skipped.
        String name = binding.etPassword.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            Editable editable = binding.etPassword.getText();
            Selection.setSelection(editable, name.length());
        }
        String name1 = binding.ettpassword.getText().toString();
        if (!TextUtils.isEmpty(name1)) {
            Editable editable = binding.ettpassword.getText();
            Selection.setSelection(editable, name1.length());
        }
    }

    private void clickSubmit() {
        String phone = binding.etPhone.getText().toString();
        String password = binding.etPassword.getText().toString();
        String cpassword = binding.ettpassword.getText().toString();
        String vercode = binding.etSmsCode.getText().toString();
        // The checks run in order, and only the first failure shows a toast. For example, the
        // 10-digit phone "1380013800" stops at the length check, and a 5-character password is
        // rejected before the two passwords are compared.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
        } else if (TextUtils.isEmpty(cpassword)) {
            showToast("请输入确认密码");
        } else if (password.length() < 6) {
            showToast("密码不能小于6位");
        } else if (!password.equals(cpassword)) {
            showToast("两次输入密码不一致");
        } else if (TextUtils.isEmpty(vercode)) {
            showToast("请输入验证码");
        } else if (vercode.length() < 4) {
            showToast("请输入正确的验证码");
        } else if (!binding.checkbox.isChecked()) {
            showToast("请阅读并勾选协议");
        }else {
            // The type-specific required fields are checked inside the two request methods, so
            // passing these shared checks does not yet send anything.
            if(mUserType == 1){
                httpRegisterShop(phone, password, vercode);
            }else {
                httpRequestSeller(phone, password, vercode);
            }
        }
    }

    private void clickGetCheckCode() {
        String phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
        } else if (phone.length() != 11) {
            showToast("请输入正确的手机号码");
        } else {
            // The first request carries no image code; the retry from CheckCodeTipsDialog supplies
            // one.
            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, null);
        }
    }

    private void httpRequestGetCode(final int type, final String phone, String imgCode) {
        // "signup" is sent as the purpose of the verify code.
        UserGetVerifyCodeTask task = new UserGetVerifyCodeTask(phone, "signup", imgCode);
        task.setCallback(new HttpResponseHandler<String>() {

            @Override
            public void onStart() {
                super.onStart();
                // The button stays disabled from here: onFailure re-enables it, and on success the
                // countdown keeps it disabled until it reaches zero.
                binding.btnSmsCode.setEnabled(false);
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
                    // The message is handled right away, so the first tick moves 60 to 59 and
                    // schedules the next tick.
                    mHandler.sendEmptyMessage(type);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // For code 9999, the dialog collects a code and calls this method again with the
                // same phone. Either way, the button is re-enabled with its default label so the
                // user can try again.
                if (code == 9999) {
                    CheckCodeTipsDialog dialog = new CheckCodeTipsDialog(getActivity());
                    dialog.setPlatformActionListener(new CheckCodeTipsDialog.CodeSubmitClickListener() {
                        @Override
                        public void code(String code) {
                            httpRequestGetCode(REQUEST_CODE_TYPE_MSG, phone, code);
                        }
                    });
                    dialog.show();
                }else {
                    showToast(msg);
                }
                binding.btnSmsCode.setEnabled(true);
                binding.btnSmsCode.setText(R.string.register_check_code);
            }
        });
        task.sendPost(this);
    }

    /** 供货商注册 **/
    private void httpRegisterShop(String phone, String password, String vercode) {
        // WeChat is sent even when empty; only shop name, brand, address and QQ are required here.
        String shopName = binding.etShopName.getText().toString();
        String shopBrand = binding.etBrand.getText().toString();
        String address = binding.etAddress.getText().toString();
        String qq = binding.etQq.getText().toString();
        String wechat = binding.etWechat.getText().toString();
        if (TextUtils.isEmpty(shopName)) {
            showToast("请输入店铺名称");
        } else if (TextUtils.isEmpty(shopBrand)) {
            showToast("请输入品牌");
        } else if (TextUtils.isEmpty(address)) {
            showToast("请输入地址");
        } else if (TextUtils.isEmpty(qq)) {
            showToast("请输入QQ号码");
        } else {
            RegisterSupplierTask task = new RegisterSupplierTask(password, phone, vercode, shopName, shopBrand, address, qq, wechat);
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
                public void onFailure(int code, String msg) {
                    showToast(msg);
                }

                @Override
                public void onSuccess(User result) {
                    goNext(result);
                }
            });
            task.sendPost(this);
        }
    }
    /** 注册网销卖家 **/
    private void httpRequestSeller(String phone, String password, String vercode) {
        String qq = binding.etQq.getText().toString();
        if (TextUtils.isEmpty(qq)) {
            showToast("请输入QQ号码");
        }else {
            // The first argument is passed as an empty string, and QQ is the only extra required
            // field for sellers.
            RegisterSellerTask task = new RegisterSellerTask("", password,phone, vercode, qq);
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
                public void onFailure(int code, String msg) {
                    showToast(msg);
                }

                @Override
                public void onSuccess(User result) {
                    goNext(result);
                }
            });
            task.sendPost(this);
        }
    }

    private void goNext(User user){
        // The user is stored before the login broadcast is sent.
        K3Application.getInstance().getUserManager().setUser(user);
        AppController.sendLoginBroadcast();

        // Both account types show the same toast and go back to the home page.
        if(mUserType == 1){
            showToast("注册成功");
            AppController.backHomePage(this);
        }else {
            showToast("注册成功");
            AppController.backHomePage(this);
        }
    }

    /**
     * The handler is non-static and touches binding and mRetryTime directly. It is built with the
     * no-argument Handler constructor, so it uses the looper of the thread that creates the
     * activity.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_CODE_TYPE_MSG:
                    // Each tick subtracts one. Starting from 60, the 60th tick reaches 0 and
                    // restores the button and label.
                    mRetryTime--;
                    if (mRetryTime <= 0) {
                        mRetryTime = 60;
                        binding.btnSmsCode.setEnabled(true);
                        binding.btnSmsCode.setText(R.string.register_check_code);
                    } else {
                        binding.btnSmsCode.setEnabled(false);
                        binding.btnSmsCode.setText(mRetryTime+getResources().getString(R.string.register_retry_code));
                        // Reschedules itself every 1000 ms. The chain stops only when the count
                        // reaches zero or when onDestroy removes pending messages.
                        sendEmptyMessageDelayed(REQUEST_CODE_TYPE_MSG, 1000);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // mHandler is nulled after clearing, so the null check makes a second call harmless; a
        // send-code success arriving after this sees the null handler and starts no countdown.
        if (mHandler != null) {
            mHandler.removeMessages(REQUEST_CODE_TYPE_MSG);
            mHandler = null;
        }
        super.onDestroy();
    }
}
