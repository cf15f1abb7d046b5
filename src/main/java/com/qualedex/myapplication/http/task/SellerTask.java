/*
 * SellerInfoTask sends no parameters and maps the whole body to SellerInfo. SellerUpdateTask puts
 * seven profile fields into mRequestParams and returns the response text unchanged.
 */
package com.qualedex.myapplication.http.task;

import com.qualedex.component.utils.JSONUtils;
import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.BaseTask;
import com.qualedex.myapplication.model.SellerInfo;

public interface SellerTask {

    /**
     * 商家信息
     */
    class SellerInfoTask extends BaseTask<SellerInfo> {
        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_SellerInfo;
        }

        /**
         * The body is the seller object itself, not a total/items wrapper.
         */
        @Override
        public SellerInfo parseResponse(String response) {
            return JSONUtils.parseObject(response, SellerInfo.class);
        }
    }

    /**
     * 更新商家信息
     */
    class SellerUpdateTask extends BaseTask<String> {

        /**
         * All seven values are sent as given, with shopUrl going out under the snake_case key
         * shop_url, and the server's reply is left for the caller to interpret.
         */
        public SellerUpdateTask(String title, String sex, String phone, String qq, String email, String shopUrl, String address) {
            mRequestParams.put("title", title);
            mRequestParams.put("sex", sex);
            mRequestParams.put("phone", phone);
            mRequestParams.put("qq", qq);
            mRequestParams.put("email", email);
            mRequestParams.put("shop_url", shopUrl);
            mRequestParams.put("address", address);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_SellerUpdate;
        }

        @Override
        public String parseResponse(String response) {
            return response;
        }
    }
}
