/*
 * Reuses the merchant form to resend only the ID details. It hides the business fields and the
 * licence slot, requires only the contact name, card number and validity plus three photos, and
 * posts a different request built from them. The pick, validation and upload flow is the one
 * inherited from MerchantIdentityAuthActivity.
 */
package com.qualedex.application.ui.user;

import android.view.View;
import android.widget.EditText;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.model.PSMedia;

import java.util.List;

/**
 * 更新身份证件: when the supplier's ID card runs out, only the contact, the new card's number and
 * validity and its three photos are sent again (supplier/update_certification_info).
 */
public class MerchantUpdateIdentityAuthActivity extends MerchantIdentityAuthActivity {

    @Override
    protected void initView() {
        super.initView();
        setActionBarTitle("更新身份证件");
        // These fields are hidden and also left out of requiredFields, so submit does not stop on
        // inputs the user cannot see.
        binding.etMerchantName.setVisibility(View.GONE);
        binding.etMerchantLegal.setVisibility(View.GONE);
        binding.etTaxNo.setVisibility(View.GONE);
        binding.etMerchantAddress.setVisibility(View.GONE);
        // With the licence layout hidden, slot 3 cannot be picked, which fits requiredImages
        // returning 3.
        binding.layoutLicense.setVisibility(View.GONE);
    }

    @Override
    protected EditText[] requiredFields() {
        return new EditText[]{binding.etUsername, binding.etCardNo, binding.etValidDate};
    }

    @Override
    protected int requiredImages() {
        // submit checks and uploads only slots 0, 1 and 2.
        return 3;
    }

    @Override
    protected BaseTask<String> createSubmitTask(List<PSMedia> medias) {
        // medias holds only three entries here, in slot order: front, back, hand-held.
        return new CommonTask.UpdateAuthInfo(text(binding.etUsername), text(binding.etCardNo), text(binding.etValidDate),
                medias.get(0).getRemoteUrl(), medias.get(1).getRemoteUrl(), medias.get(2).getRemoteUrl());
    }
}
