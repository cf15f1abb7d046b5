package com.qualedex.application.ui.qrcode;

import android.content.Intent;

import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.king.zxing.DefaultCameraScan;
import com.qualedex.application.databinding.QrcodeScanActivityBinding;
import com.qualedex.application.ui.base.BaseBindingActivity;

/**
 * Scans a QR code with the camera. The first code read goes back to the caller as RESULT_OK with
 * the text under CameraScan.SCAN_RESULT (read it with CameraScan.parseScanResult); Back cancels.
 */
public class QRCodeScanActivity extends BaseBindingActivity<QrcodeScanActivityBinding> implements CameraScan.OnScanResultCallback {

    private CameraScan mCameraScan;

    @Override
    protected QrcodeScanActivityBinding onViewBinding() {
        return QrcodeScanActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        super.initView();
        setActionBarTitle("扫一扫");
        mCameraScan = new DefaultCameraScan(this, binding.previewView);
        mCameraScan.setOnScanResultCallback(this);
    }

    @Override
    protected void initLoad() {
        // Needs initView to have run first, or mCameraScan is null.
        mCameraScan.startCamera();
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        // The caller reads the text under CameraScan.SCAN_RESULT, and finish() follows at once, so
        // only the first code read is returned.
        setResult(RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, result.getText()));
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Frees the camera, whether or not a code was read.
        mCameraScan.release();
        super.onDestroy();
    }
}
