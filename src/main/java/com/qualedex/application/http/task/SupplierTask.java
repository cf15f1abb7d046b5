/*
 * Reads and updates the store profile. SupplierInfoTask puts no parameters and parses the body
 * into a SupplierInfo. SupplierUpdateTask sends title, phone, qq and address and hands back the
 * raw text.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;
import com.qualedex.application.model.SupplierInfo;
import com.qualedex.component.utils.JSONUtils;

/**
 * 店铺基础资料维护
 */
public interface SupplierTask {

    class SupplierInfoTask extends BaseTask<SupplierInfo> {

        @Override
        public SupplierInfo parseResponse(String result) {
            return JSONUtils.parseObject(result, SupplierInfo.class);
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/User/SupplierInfo";
        }
    }

    class SupplierUpdateTask extends BaseTask<String> {

        /**
         * Sends a smaller field set than the seller update, with no sex, email or shop URL.
         */
        public SupplierUpdateTask(String title, String phone, String qq, String address) {
            mRequestParams.put("title", title);
            mRequestParams.put("phone", phone);
            mRequestParams.put("qq", qq);
            mRequestParams.put("address", address);
        }

        @Override
        public String parseResponse(String result) {
            // Raw text is returned without parsing, leaving success checks to the caller.
            return result;
        }

        @Override
        public String onCreateUrl() {
            return "https://app.backend.example/android/User/SupplierUpdate";
        }
    }
}
