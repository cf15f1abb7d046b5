/*
 * Order requests: creating an order, paying it, fetching a verification code, applying for
 * after-sale service, closing an order and an order activity query. Constructors put their
 * arguments into mRequestParams. Every task here returns the same Advert/Activity endpoint from
 * onCreateUrl, so the requests differ only by their parameters. Results are mapped with JSONUtils,
 * returned as the raw string, or read as a boolean.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.controller.OrderGenerateResponse;
import com.qualedex.application.controller.OrderPayResponse;
import com.qualedex.application.http.base.BaseTask;
import com.qualedex.component.utils.JSONUtils;

/**
 * 订单
 */
public interface IHttpOrder {

    /**
     * 生成订单
     */
    class GetOrderGenerate extends BaseTask<OrderGenerateResponse> {
        /**
         * Each argument goes out under a key of the same name; all six are Strings, so argument
         * order must match the declaration.
         */
        public GetOrderGenerate(String courseId, String paymentType, String idCardNO, String phone, String realname, String activityId) {
            mRequestParams.put("courseId", courseId);
            mRequestParams.put("activityId", activityId);
            mRequestParams.put("idCardNO", idCardNO);
            mRequestParams.put("paymentType", paymentType);
            mRequestParams.put("phone", phone);
            mRequestParams.put("realname", realname);
        }

        @Override
        public OrderGenerateResponse parseResponse(String response) {
            // The whole body maps onto OrderGenerateResponse.
            return JSONUtils.parseObject(response, OrderGenerateResponse.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Advert/Activity";
        }
    }

    /**
     * 支付订单
     */
    class PaymentOrder extends BaseTask<OrderPayResponse> {
        /**
         * orderId is sent as orderNumber and paymentType as channelType; paymentChannel is turned
         * into text, so 2 is sent as "2" under the number key.
         */
        public PaymentOrder(String orderId, String paymentType, int paymentChannel) {
            mRequestParams.put("orderNumber", orderId);
            mRequestParams.put("channelType", paymentType);
            mRequestParams.put("number", String.valueOf(paymentChannel));
        }

        /**
         * Same as the three-argument form called with paymentChannel 0: number is sent as "0".
         */
        public PaymentOrder(String orderId, String paymentType) {
            mRequestParams.put("orderNumber", orderId);
            mRequestParams.put("channelType", paymentType);
            mRequestParams.put("number", "0");
        }

        @Override
        public OrderPayResponse parseResponse(String response) {
            return JSONUtils.parseObject(response, OrderPayResponse.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Advert/Activity";
        }
    }

    /**
     * 验证码
     */
    class VerificationCode extends BaseTask<String> {

        public VerificationCode(String orderNumber) {
            mRequestParams.put("orderNumber", orderNumber);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Advert/Activity";
        }

        /**
         * The raw body is returned unchanged.
         */
        @Override
        public String parseResponse(String response) {
            return response;
        }
    }

    /**
     * 申请售后
     */
    class AddAfterSale extends BaseTask<String> {

        /**
         * Seven Strings are sent under keys matching their parameter names.
         */
        public AddAfterSale(String afterSaleType, String orderNumber, String name, String phone, String reason, String reqFlag, String verifyCode) {
            mRequestParams.put("afterSaleType", afterSaleType);
            mRequestParams.put("orderNumber", orderNumber);
            mRequestParams.put("name", name);
            mRequestParams.put("phone", phone);
            mRequestParams.put("reason", reason);
            mRequestParams.put("reqFlag", reqFlag);
            mRequestParams.put("verifyCode", verifyCode);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Advert/Activity";
        }

        @Override
        public String parseResponse(String response) {
            return response;
        }
    }

    /**
     * 关闭订单
     */
    class OrderClose extends BaseTask<Boolean> {

        public OrderClose(String orderNumber) {
            mRequestParams.put("orderNumber", orderNumber);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Advert/Activity";
        }

        /**
         * Boolean.parseBoolean returns true only for "true" in any letter case; "1", "ok", an
         * empty body or null all give false.
         */
        @Override
        public Boolean parseResponse(String response) {
            return Boolean.parseBoolean(response);
        }
    }

    /**
     * 订单活动
     */
    class OrderActivity extends BaseTask<Boolean> {

        /**
         * This request sends no parameters.
         */
        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Advert/Activity";
        }

        @Override
        public Boolean parseResponse(String response) {
            // Same rule as OrderClose: anything other than "true", ignoring case, reads as false.
            return Boolean.parseBoolean(response);
        }
    }
}
