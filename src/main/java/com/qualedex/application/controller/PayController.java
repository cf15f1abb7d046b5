/*
 * Starts an order payment through WeChat Pay or Alipay and reports the outcome through
 * PayCallback. pay stores the amount (and, in one overload, the order id) and creates the progress
 * dialog that the request callbacks later show and dismiss. Both payment paths send
 * IHttpOrder.PaymentOrder for the order. The WeChat path turns the response data into a
 * PrePayOrder and hands it to WXPayEntryActivity. The Alipay path runs the SDK's PayTask on a
 * worker thread and routes its result back through a Handler.
 */
package com.qualedex.application.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.k3.tongxie.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.qualedex.application.controller.alipay.PayResult;
import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.IHttpOrder;
import com.qualedex.application.model.PaymentType;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.component.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayController {

    public static final int TYPE_ORDER_COURSE = 0x01; //课程订单

    private static final int SDK_PAY_FLAG = 1; //支付宝支付回调标志
    private static final int SDK_AUTH_FLAG = 2; //支付宝授权回调标志

    private Context mContext;
    private Dialog mDialog;

    //支付结果回调
    private PayCallback mPayCallback;
    private String mOrderId;
    /**
     * Starts as TYPE_ORDER_COURSE and changes only through setOrderType.
     */
    private int mOrderType;
    private double mAmount;

    public PayController(Context context) {
        mContext = context;
        mOrderType = TYPE_ORDER_COURSE;
    }

    public void setOrderType(int type) {
        mOrderType = type;
    }

    public void setPayCallback(PayCallback callback) {
        mPayCallback = callback;
    }

    /**
     * 订单支付
     */
    public void pay(double amount) {
        this.mAmount = amount;

        // Replaces any earlier dialog; it is shown only when a later payment request starts and
        // dismissed when that request finishes.
        mDialog = DialogUtils.createProgressDialog(mContext, "", false);
        List<PaymentType> paymentTypes = new ArrayList<>();
        paymentTypes.add(new PaymentType("ALIPAY", "", "支付宝支付", ""));
        paymentTypes.add(new PaymentType("WECHAT", "", "微信支付", ""));
    }

    /**
     * 订单支付
     */
    public void pay(Activity activity, String orderId, double amount) {
        // Unlike the single-argument overload, this one also records the order id.
        mOrderId = orderId;
        mAmount = amount;

        mDialog = DialogUtils.createProgressDialog(mContext, "", false);

        List<PaymentType> paymentTypes = new ArrayList<>();
        paymentTypes.add(new PaymentType("ALIPAY", "", "支付宝支付", ""));
        paymentTypes.add(new PaymentType("WECHAT", "", "微信支付", ""));
    }

    public void wxpay(Activity activity, String orderid) {
        BaseTask<OrderPayResponse> task = new IHttpOrder.PaymentOrder(orderid, "ALIPAY");
        task.setCallback(new HttpResponseHandler<OrderPayResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // mDialog stays null until pay has been called, so without that call the request
                // runs with no progress dialog.
                if (mDialog != null) {
                    mDialog.show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(OrderPayResponse bean) {
                try {
                    // The response data must be a JSON string of WeChat prepay fields. If it is
                    // not, the exception is only printed, and neither a toast nor PayCallback is
                    // triggered.
                    JSONObject jsonObject = new JSONObject(bean.getData());
                    WXPayEntryActivity.PrePayOrder prePayOrder = combinePrepayOrderFromJson(jsonObject, orderid);
                    if (prePayOrder == null) {
                        UIUtils.showToast("生成预支付订单失败！");
                    } else {
                        WXPayEntryActivity.PaymentResultHandler handler = new WXPayEntryActivity.PaymentResultHandler() {
                            @Override
                            public void onWXPaymentSuccess(String msg) {
                                if (mPayCallback != null) {
                                    mPayCallback.onPaySuccess();
                                }
                            }

                            @Override
                            public void onWXPaymentFailed(String msg) {
                                if (mPayCallback != null) {
                                    // Failure and cancel both report code "0" and differ only in
                                    // the message text.
                                    mPayCallback.onPayFail("0", "支付失败");
                                }
                            }

                            @Override
                            public void onWXPaymentCanceled(String msg) {
                                if (mPayCallback != null) {
                                    mPayCallback.onPayFail("0", "支付取消");
                                }
                            }
                        };

                        WXPayEntryActivity.launchWXPaymentTask(activity, handler, prePayOrder);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request only shows the server message; PayCallback is not called.
                UIUtils.showToast(msg);
            }
        });
        task.sendPost(activity);
    }

    private void alipay(final Activity activity, final String orderid) {
        BaseTask<OrderPayResponse> task = new IHttpOrder.PaymentOrder(orderid, "ALIPAY");
        task.setCallback(new HttpResponseHandler<OrderPayResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                if (mDialog != null) {
                    mDialog.show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(OrderPayResponse bean) {
                // The response data is passed unchanged to the Alipay SDK as the order info
                // string.
                String orderinfo = bean.getData();
                // A Handler built without a Looper binds to the looper of the thread running
                // onSuccess, and handleMessage later runs on that thread.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            // msg.obj holds the Map returned by payV2. Any exception while reading
                            // it is printed, and no callback fires.
                            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                            String resultInfo = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            switch (msg.what) {
                                // An empty status fails with an empty code. 6001 maps to the
                                // cancel message, while 4006 and every other status except 9000
                                // map to the failure message, with the status as the code.
                                case SDK_PAY_FLAG: {
                                    // 判断resultStatus 为9000则代表支付成功
                                    if (TextUtils.isEmpty(resultStatus)) {
                                        if (mPayCallback != null) {
                                            mPayCallback.onPayFail("", "支付失败。");
                                        }
                                    } else if (resultStatus.equals("9000")) {
                                        if (mPayCallback != null) {
                                            mPayCallback.onPaySuccess();
                                        }
                                    } else if (resultStatus.equals("6001")) {
                                        if (mPayCallback != null) {
                                            mPayCallback.onPayFail(resultStatus, "取消支付!");
                                        }
                                    } else if (resultStatus.equals("4006")) {
                                        if (mPayCallback != null) {
                                            mPayCallback.onPayFail(resultStatus, "支付失败。");
                                        }
                                    } else {
                                        if (mPayCallback != null) {
                                            mPayCallback.onPayFail(resultStatus, "支付失败。");
                                        }
                                    }
                                }
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                alipay(activity, handler, orderinfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                UIUtils.showToast(msg);
            }
        });
        task.sendPost(activity);
    }

    private void alipay(final Activity activity, final Handler handler, final String orderInfo) {
        // An empty order string stops here with a toast and no PayCallback call.
        if (TextUtils.isEmpty(orderInfo)) {
            UIUtils.showToast("订单签名为空");
            return;
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                // The result goes back tagged SDK_PAY_FLAG, the only flag the handler acts on.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private WXPayEntryActivity.PrePayOrder combinePrepayOrderFromJson(JSONObject jsonObject, String goodsId) {
        // Returns null only for a null object. optString gives an empty string for missing keys,
        // so absent fields produce empty values rather than an error.
        WXPayEntryActivity.PrePayOrder prePayOrder = null;
        if (jsonObject != null) {
            prePayOrder = new WXPayEntryActivity.PrePayOrder();
            prePayOrder.partnerid = jsonObject.optString("partnerId");
            prePayOrder.appid = jsonObject.optString("appId");
            prePayOrder.noncestr = jsonObject.optString("nonceStr");
            prePayOrder.packages = jsonObject.optString("packageValue");
            prePayOrder.prepayid = jsonObject.optString("prepayId");
            prePayOrder.sign = jsonObject.optString("sign");
            prePayOrder.timestamp = jsonObject.optString("timeStamp");
            // goodsId carries the order id passed in, not a value from the response.
            prePayOrder.goodsId = goodsId;
        }
        return prePayOrder;
    }

    /**
     * onPayFail receives the code and message chosen by the caller: the WeChat path always passes
     * "0", and the Alipay path passes the SDK status or an empty string.
     */
    public interface PayCallback {
        void onPaySuccess();

        void onPayFail(String code, String message);
    }

}
