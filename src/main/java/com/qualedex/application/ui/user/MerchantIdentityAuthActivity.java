/*
 * Lets the user pick one photo for each slot, keeping the local paths in mImagePaths indexed by
 * slot, with each slot's index used as the pick request code. submit checks the required text
 * fields and the first requiredImages() paths, then hands the photos, in slot order, to
 * FileUploadController. When the upload succeeds, onUploadSucceed builds the request through
 * createSubmitTask and posts it, finishing with RESULT_OK on success. A subclass changes what is
 * required and what is sent by overriding requiredFields, requiredImages and createSubmitTask; the
 * progress dialog opens when the upload starts and is closed on each ending path.
 */
package com.qualedex.application.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.controller.FileUploadController;
import com.qualedex.application.databinding.MerchantIndentityAuthActivityBinding;
import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.model.PSMedia;
import com.qualedex.application.ui.base.BaseBindingActivity;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家认证: the supplier fills in the business and ID details and picks the ID card's front, back
 * and hand-held photos and the business licence. Submitting uploads the photos one by one and
 * then sends the details with the photo urls (User/SupplierCertifyInfo).
 */
public class MerchantIdentityAuthActivity extends BaseBindingActivity<MerchantIndentityAuthActivityBinding>
        implements View.OnClickListener, FileUploadController.UploadListener {

    /**
     * The type tag attached to every photo handed to the upload controller.
     */
    private static final String UPLOAD_TYPE = "img";

    /**
     * Local paths of the card front, card back, hand-held card and licence photos; the request
     * code of each pick is its index here.
     */
    protected final String[] mImagePaths = new String[4];
    /**
     * initView registers this activity as its listener, so the upload callbacks below come from
     * this controller.
     */
    private final FileUploadController mUploadController = new FileUploadController();

    @Override
    protected MerchantIndentityAuthActivityBinding onViewBinding() {
        return MerchantIndentityAuthActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        setActionBarTitle("商家认证");
        binding.layoutCard1.setOnClickListener(this);
        binding.layoutCard2.setOnClickListener(this);
        binding.layoutCard3.setOnClickListener(this);
        binding.layoutLicense.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        mUploadController.setUploadListener(this);
    }

    @Override
    protected void initLoad() {
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        } else if (v == binding.btnSubmit) {
            submit();
        } else {
            // Any clicked view that is not one of the first three cards maps to 3, the licence
            // slot. For example, layoutCard2 gives 1.
            int index = v == binding.layoutCard1 ? 0 : v == binding.layoutCard2 ? 1 : v == binding.layoutCard3 ? 2 : 3;
            // Asks for at most one item, with the slot index as the request code so
            // onActivityResult knows which slot to fill.
            AppController.startPickMediaActivity(this, 1, index);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range check ties request codes to slots. Results with other codes, and cancelled
        // picks, leave the stored paths as they were.
        if (requestCode >= 0 && requestCode < mImagePaths.length && resultCode == Activity.RESULT_OK) {
            List<Uri> selected = MediaPicker.obtainResult(data);
            if (selected != null && !selected.isEmpty()) {
                // Only the first returned Uri is used, and a new pick replaces the slot's earlier
                // path.
                mImagePaths[requestCode] = FileUtils.getPath(this, selected.get(0));
                // The view order here must match the slot order of mImagePaths so the preview
                // lands in the right frame.
                ImageView[] views = {binding.ivCard1, binding.ivCard2, binding.ivCard3, binding.ivLicense};
                Glide.with(this).load(mImagePaths[requestCode]).into(views[requestCode]);
            }
        }
    }

    /**
     * The form fields this screen requires; the update screen asks for fewer.
     */
    protected EditText[] requiredFields() {
        return new EditText[]{binding.etMerchantName, binding.etMerchantLegal, binding.etUsername,
                binding.etCardNo, binding.etValidDate, binding.etTaxNo, binding.etMerchantAddress};
    }

    /**
     * How many of mImagePaths this screen requires.
     */
    protected int requiredImages() {
        return 4;
    }

    private void submit() {
        for (EditText field : requiredFields()) {
            // Fields are checked in array order and the first empty one is reported through its
            // hint. Trimming makes text of only spaces count as empty.
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                showToast("请填写" + field.getHint());
                field.requestFocus();
                return;
            }
        }
        List<PSMedia> medias = new ArrayList<>();
        // Only the first requiredImages() slots are checked and uploaded; with 3, the licence slot
        // at index 3 is neither required nor sent.
        for (int i = 0; i < requiredImages(); i++) {
            if (TextUtils.isEmpty(mImagePaths[i])) {
                showToast("请上传全部证件照片");
                return;
            }
            // medias keeps slot order, which createSubmitTask depends on when it reads entries by
            // position.
            medias.add(new PSMedia(UPLOAD_TYPE, mImagePaths[i]));
        }
        mUploadController.setData(medias);
        mUploadController.startUpload();
    }

    protected static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The request that sends the form with the uploaded photo urls, in mImagePaths order.
     */
    protected BaseTask<String> createSubmitTask(List<PSMedia> medias) {
        // Reads positions 0 to 3 as front, back, hand-held and licence, so medias needs four
        // entries, which requiredImages() of 4 guarantees here.
        return new CommonTask.UploadMerchantAuthInfo(medias.get(0).getRemoteUrl(), medias.get(1).getRemoteUrl(),
                medias.get(2).getRemoteUrl(), text(binding.etUsername), text(binding.etCardNo),
                medias.get(3).getRemoteUrl(), 1, text(binding.etMerchantName), text(binding.etMerchantAddress),
                text(binding.etMerchantLegal), text(binding.etTaxNo), "", text(binding.etValidDate));
    }

    @Override
    public void onUploadStarted() {
        // The dialog opened here is closed in onUploadFailed and in both outcomes of the submit
        // request.
        showProgressDialog("正在提交");
    }

    @Override
    public void onUploadSucceed(List<PSMedia> medias) {
        // This call is dispatched to the subclass override, so the update screen sends its own
        // request here.
        BaseTask<String> task = createSubmitTask(medias);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onFailure(int code, String message) {
                dismissProgressDialog();
                showToast(message);
            }

            @Override
            public void onSuccess(String result) {
                dismissProgressDialog();
                showToast("提交成功，请等待审核");
                // RESULT_OK tells the screen that started this one that the details were
                // submitted.
                setResult(RESULT_OK);
                finish();
            }
        });
        task.sendPost(this);
    }

    @Override
    public void onUploadFailed(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }
}
