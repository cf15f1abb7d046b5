package com.qualedex.application.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Base of the WeChat callback screen (cn.k3.tongxie.wxapi.WXEntryActivity): WeChat starts it with
 * the result of a share or sign-in; the result is handed to the SDK and the screen closes.
 */
public class WXEntryActivitySupport extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later calls to getIntent see this callback, not the one that first started the screen.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // false means the intent is not a WeChat result. The screen has no content of its own, so
        // it closes.
        if (!WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Every callback only closes the screen; the SDK has already taken the result.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
