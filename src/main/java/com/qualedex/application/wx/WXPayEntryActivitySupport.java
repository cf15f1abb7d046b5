/*
 * The static fields carry state from the launching screen to this callback screen, which WeChat
 * starts as a separate activity. sAppId picks the API instance that decodes the result, and
 * sHandler holds whoever waits for it. sHandler is set only when the request was sent and is
 * cleared before a result is delivered, so each payment reports at most one outcome.
 */
package com.qualedex.application.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay: launchWXPaymentTask sends the prepay order to the WeChat app, and WeChat returns the
 * outcome to the subclass cn.k3.tongxie.wxapi.WXPayEntryActivity, which reports it to the handler.
 * Without the WeChat app the order cannot be sent, and that is reported as a failed (unpaid)
 * payment.
 */
public class WXPayEntryActivitySupport extends Activity implements IWXAPIEventHandler {

    private static String sAppId;
    private static PaymentResultHandler sHandler;

    public static void launchWXPaymentTask(Activity activity, PaymentResultHandler handler, PrePayOrder order) {
        sAppId = order.appid;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.appid);
        // Registers the app ID with WeChat before the request is sent.
        api.registerApp(order.appid);
        PayReq req = new PayReq();
        req.appId = order.appid;
        req.partnerId = order.partnerid;
        req.prepayId = order.prepayid;
        req.nonceStr = order.noncestr;
        req.timeStamp = order.timestamp;
        req.packageValue = order.packages;
        req.sign = order.sign;
        // The goods ID travels with the request as its extra data.
        req.extData = order.goodsId;
        if (api.sendReq(req)) {
            sHandler = handler;
        } else {
            // No WeChat answer will come, so the handler is told at once with a fixed failure
            // message.
            sHandler = null;
            handler.onWXPaymentFailed("微信支付启动失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // An intent the SDK cannot read produces no callback, so the screen closes here.
        if (!WXAPIFactory.createWXAPI(this, sAppId).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        PaymentResultHandler handler = sHandler;
        // Only pay responses count; other responses, and responses with no handler waiting, just
        // close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && handler != null) {
            // Cleared before the call, so a repeated or late response finds no handler.
            sHandler = null;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                handler.onWXPaymentSuccess(resp.errStr);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                handler.onWXPaymentCanceled(resp.errStr);
            } else {
                handler.onWXPaymentFailed(resp.errStr);
            }
        }
        finish();
    }

    /**
     * The prepay order the server made, in the fields WeChat's PayReq needs.
     */
    public static class PrePayOrder {
        public String partnerid;
        public String appid;
        public String noncestr;
        /**
         * Sent to WeChat as PayReq.packageValue.
         */
        public String packages;
        public String prepayid;
        public String sign;
        public String timestamp;
        public String goodsId;
    }

    public interface PaymentResultHandler {
        void onWXPaymentSuccess(String msg);

        void onWXPaymentFailed(String msg);

        void onWXPaymentCanceled(String msg);
    }
}
