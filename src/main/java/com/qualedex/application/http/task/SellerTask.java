/*
 * Reads and updates the distributor profile through two tasks. SellerInfoTask puts no parameters
 * and parses the body into a SellerInfo. SellerUpdateTask sends the edited fields and returns the
 * raw response text.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.model.SellerInfo;
import com.qualedex.component.utils.JSONUtils;

/**
 * 分销商基础资料维护
 */
public interface SellerTask {

    class SellerInfoTask extends BaseTask<SellerInfo> {

        @Override
        public SellerInfo parseResponse(String result) {
            return JSONUtils.parseObject(result, SellerInfo.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/User/SellerInfo";
        }
    }

    class SellerUpdateTask extends BaseTask<String> {

        /**
         * shopUrl is sent under the key "shop_url", while the other arguments use their own names
         * as keys.
         */
        public SellerUpdateTask(String title, String sex, String phone,String qq, String email, String shopUrl, String address) {
            mRequestParams.put("title", title);
            mRequestParams.put("sex", sex);
            mRequestParams.put("phone", phone);
            mRequestParams.put("qq", qq);
            mRequestParams.put("email", email);
            mRequestParams.put("shop_url", shopUrl);
            mRequestParams.put("address", address);
        }

        @Override
        public String parseResponse(String result) {
            // The body is returned untouched, so callers check any status in it themselves.
            return result;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/User/SellerUpdate";
        }
    }
}
