/*
 * Starts payment for an order through one of two channels and reports the outcome through a
 * PayCallback. Each channel first posts an IHttpOrder.PaymentOrder request tagged "WECHAT" or
 * "ALIPAY". The shared progress dialog in mDialog is shown when that request starts and dismissed
 * when it finishes. For WECHAT, the response data is parsed into a prepay order and handed to
 * WXPayEntryActivity, whose result handler forwards success, failure or cancel. For ALIPAY, the
 * response data is an order string passed to PayTask.payV2 on a worker thread, and the result map
 * returns through a Handler that maps its status to the callback. Set the callback before paying,
 * because every result path skips the callback when it is null.
 */
package com.qualedex.myapplication.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.k3.tongxie.wxapi.WXPayEntryActivity;

import com.alipay.sdk.app.PayTask;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.controller.alipay.PayResult;
import com.qualedex.myapplication.http.base.BaseTask;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.IHttpOrder;
import com.qualedex.myapplication.model.PaymentType;
import com.qualedex.myapplication.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** 支付 **/
public class PayController {

    /**
     * Order type assigned by the constructor unless setOrderType replaces it.
     */
    public static final int TYPE_ORDER_COURSE = 1;

    private Context mContext;
    /**
     * Created by either pay overload and otherwise null, so the request callbacks check it before
     * showing or dismissing.
     */
    private Dialog mDialog;

    /**
     * Message.what value posted by the pay thread; handleMessage switches on it to pick the
     * payment branch.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * May be null; each result path checks it first, so outcomes are dropped when no callback is
     * set.
     */
    private PayCallback mPayCallback;
    private double mAmount;
    private String mOrderId;
    private int mOrderType;

    public PayController(Context context) {
        this.mContext = context;
        this.mOrderType = TYPE_ORDER_COURSE;
    }

    public void setOrderType(int type) {
        mOrderType = type;
    }

    /**
     * 设置结果回调
     **/
    public void setPayCallback(PayCallback callback) {
        this.mPayCallback = callback;
    }

    /**
     * Records the amount and creates the non-cancelable progress dialog that the later order
     * request shows and dismisses.
     */
    public void pay(double amount) {
        mAmount = amount;
        mDialog = DialogUtils.createProgressDialog(mContext, "", false);
        List<PaymentType> paymentList = new ArrayList<>();
        paymentList.add(new PaymentType("ALIPAY", "", "支付宝支付", ""));
        paymentList.add(new PaymentType("WECHAT", "", "微信支付", ""));
    }

    /**
     * Same as pay(double), but also records the order id.
     */
    public void pay(Activity activity, String orderId, double amount) {
        mOrderId = orderId;
        mAmount = amount;
        mDialog = DialogUtils.createProgressDialog(mContext, "", false);
        List<PaymentType> paymentList = new ArrayList<>();
        paymentList.add(new PaymentType("ALIPAY", "", "支付宝支付", ""));
        paymentList.add(new PaymentType("WECHAT", "", "微信支付", ""));
    }

    /**
     * 微信支付
     **/
    public void wxpay(final Activity activity, final String orderId) {
        // Asks the server for the WECHAT payment parameters of this order; the response data is
        // expected to be JSON object text.
        BaseTask<OrderPayResponse> task = new IHttpOrder.PaymentOrder(orderId, "WECHAT");

        task.setCallback(new HttpResponseHandler<OrderPayResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                if (null != mDialog) {
                    mDialog.show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(OrderPayResponse result) {
                try {
                    // A JSONException here is caught below and only printed, so neither a toast
                    // nor the callback follows malformed data.
                    JSONObject json = new JSONObject(result.getData());
                    WXPayEntryActivity.PrePayOrder order = combinePrepayOrderFromJson(json, orderId);
                    // Null means no prepay order was built; the user sees a toast and the callback
                    // is not called.
                    if (order == null) {
                        UIUtils.showToast("生成预支付订单失败！");
                    } else {
                        // The handler's methods are invoked by WXPayEntryActivity once the payment
                        // ends; failure and cancel both report code "0" and differ only in the
                        // message.
                        WXPayEntryActivity.launchWXPaymentTask(activity, new WXPayEntryActivity.PaymentResultHandler() {
                            @Override
                            public void onWXPaymentSuccess(String orderId) {
                                if (null != mPayCallback) {
                                    mPayCallback.onPaySuccess();
                                }
                            }

                            @Override
                            public void onWXPaymentFailed(String orderId) {
                                if (null != mPayCallback) {
                                    mPayCallback.onPayFail("0", "支付失败");
                                }
                            }

                            @Override
                            public void onWXPaymentCanceled(String orderId) {
                                if (null != mPayCallback) {
                                    mPayCallback.onPayFail("0", "支付取消");
                                }
                            }
                        }, order);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // A failed order request only shows the server message; the callback is not
                // notified.
                UIUtils.showToast(error_msg);
            }
        });
        task.sendPost(activity);
    }

    /**
     * 支付宝支付
     **/
    private void alipay(Activity activity, String orderId) {
        // Same request as wxpay but tagged ALIPAY; here the response data is used as-is as the
        // order string for the SDK.
        BaseTask<OrderPayResponse> task = new IHttpOrder.PaymentOrder(orderId, "ALIPAY");

        task.setCallback(new HttpResponseHandler<OrderPayResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                if (null != mDialog) {
                    mDialog.show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (null != mDialog) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(OrderPayResponse result) {
                String orderInfo = result.getData();

                // The no-argument Handler binds to the Looper of the thread running onSuccess, so
                // the result posted from the pay thread is handled on that thread.
                Handler mHandler = new Handler() {
                    @SuppressWarnings("unused")
                    @Override
                    public void handleMessage(Message msg) {
                        try {
                            // msg.obj is the Map returned by payV2; any exception while reading it
                            // or running the callback is caught and only printed.
                            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                            /**
                             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                             */
                            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            switch (msg.what) {
                                case SDK_PAY_FLAG:
                                    // Status mapping: empty gives onPayFail with an empty code;
                                    // "9000" gives onPaySuccess; "6001" gives onPayFail with that
                                    // status and a cancel message; any other status, "4006"
                                    // included, gives onPayFail with the status and a failure
                                    // message.
                                    if (TextUtils.isEmpty(resultStatus)) {
                                        if (null != mPayCallback) {
                                            mPayCallback.onPayFail("", "支付失败。");
                                        }
                                        return;
                                    } else if (resultStatus.equals("9000")) {
                                        // 该笔订单已经支付成功。
                                        if (null != mPayCallback) {
                                            mPayCallback.onPaySuccess();
                                        }
                                        return;
                                    } else if (resultStatus.equals("6001")) {
                                        if (null != mPayCallback) {
                                            mPayCallback.onPayFail(resultStatus, "取消支付!");
                                        }
                                    } else if (resultStatus.equals("4006")) {
                                        if (null != mPayCallback) {
                                            mPayCallback.onPayFail(resultStatus, "支付失败。");
                                        }
                                    } else {
                                        if (null != mPayCallback) {
                                            mPayCallback.onPayFail(resultStatus, "支付失败。");
                                        }
                                    }
                                    break;
                                // Nothing in this file posts this value, and the branch does
                                // nothing with it.
                                case SDK_AUTH_FLAG:

                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                };
                // Hands the order string and this Handler to the overload that runs the SDK call
                // off the calling thread.
                alipay(activity, mHandler, orderInfo);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                UIUtils.showToast(error_msg);
            }
        });
        task.sendPost(activity);
    }

    /**
     * 支付宝支付
     */
    private void alipay(final Activity activity, final Handler handler, final String orderInfo) {
        // 订单
        if (TextUtils.isEmpty(orderInfo)) {
            // With no order string, no thread starts and the callback is never called.
            UIUtils.showToast("订单签名为空");
            return;
        }

        // payV2 blocks until the payment flow returns, so it runs on its own thread and only the
        // result map crosses back through the Handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                // Tagging with SDK_PAY_FLAG sends the message into the pay branch of
                // handleMessage.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 从json对象中创建预支付订单对象
     */
    private WXPayEntryActivity.PrePayOrder combinePrepayOrderFromJson(JSONObject jsonObj, String goodsId) {
        // Returns null only when jsonObj is null. optString yields "" for a missing key, so
        // {"prepayId":"p1"} still gives an order with prepayid "p1" and every other server field
        // empty.
        WXPayEntryActivity.PrePayOrder order = null;
        if (jsonObj != null) {
            order = new WXPayEntryActivity.PrePayOrder();
            order.partnerid = jsonObj.optString("partnerId");
            order.appid = jsonObj.optString("appId");
            order.noncestr = jsonObj.optString("nonceStr");
            order.packages = jsonObj.optString("packageValue");
            order.prepayid = jsonObj.optString("prepayId");
            order.sign = jsonObj.optString("sign");
            order.timestamp = jsonObj.optString("timeStamp");
            // goodsId receives the order id passed in from wxpay, not a value from the JSON.
            order.goodsId = goodsId;
        }
        return order;
    }

    /**
     * onPayFail's code is "0" on the WECHAT path, "" for an empty ALIPAY status, and otherwise the
     * ALIPAY status string itself.
     */
    public interface PayCallback {
        void onPaySuccess();

        void onPayFail(String code, String msg);
    }
}
