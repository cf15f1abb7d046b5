/*
 * Second step of closing the account. It collects a contact mobile and a reason, checks only that
 * both are non-empty, and passes them as intent extras to the verification screen. It then
 * finishes, so the flow moves forward one screen at a time.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.qualedex.application.databinding.ActivityAccountCloseReasonBinding;
import com.qualedex.application.ui.base.BaseBindingActivity;

/**
 * 注销账号：联系手机与注销原因
 */
public class AccountCloseReasonActivity extends BaseBindingActivity<ActivityAccountCloseReasonBinding> {

    @Override
    protected ActivityAccountCloseReasonBinding onViewBinding() {
        return ActivityAccountCloseReasonBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        setActionBarTitle("注销原因");
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSubmit();
            }
        });
    }

    @Override
    protected void initLoad() {
    }

    private void clickSubmit() {
        String mobile = binding.etMobile.getText().toString();
        String reason = binding.etReason.getText().toString();
        // Only emptiness is checked: the mobile's format is not validated, and text made only of
        // spaces passes both checks.
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入联系手机号");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            showToast("请输入注销原因");
            return;
        }
        Intent intent = new Intent(getActivity(), AccountCloseVerifyActivity.class);
        // The keys "replay_mobile" and "reason" must match the keys
        // AccountCloseVerifyActivity.initData reads, or it receives null.
        intent.putExtra("replay_mobile", mobile);
        intent.putExtra("reason", reason);
        startActivity(intent);
        // Finishing here keeps this form out of the back stack once the verify screen is open.
        finish();
    }
}
