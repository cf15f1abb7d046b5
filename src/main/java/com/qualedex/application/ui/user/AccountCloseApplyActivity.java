/*
 * First step of closing the account. The user can open the close agreement page or press submit.
 * Submit goes on to the reason screen only when the agreement checkbox is ticked, and this screen
 * finishes so it is not left behind in the back stack.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.view.View;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.databinding.ActivityAccountCloseApplyBinding;
import com.qualedex.application.ui.base.BaseBindingActivity;

/**
 * 注销账号：阅读并同意注销协议
 */
public class AccountCloseApplyActivity extends BaseBindingActivity<ActivityAccountCloseApplyBinding> implements View.OnClickListener {

    @Override
    protected ActivityAccountCloseApplyBinding onViewBinding() {
        return ActivityAccountCloseApplyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        setActionBarTitle("注销账号");
        binding.btnCloseAgreement.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initLoad() {
    }

    @Override
    public void onClick(View v) {
        // Only the agreement button and the submit button are registered in initView, so those are
        // the only ids this switch handles.
        switch (v.getId()) {
            case R.id.btn_close_agreement:
                // Opens the agreement web page with the "cancel" key.
                AppController.startAgreementWebActivity(getActivity(), "cancel");
                break;
            case R.id.btnSubmit:
                // The checkbox is read only at the moment submit is pressed; an unticked box shows
                // a toast and stays on this screen.
                if (!binding.cbCloseAgreement.isChecked()) {
                    showToast("请先阅读并同意《账号注销协议》");
                    return;
                }
                startActivity(new Intent(getActivity(), AccountCloseReasonActivity.class));
                // Finished right after starting the next screen, so Back from the reason screen
                // does not come here.
                finish();
                break;
        }
    }
}
