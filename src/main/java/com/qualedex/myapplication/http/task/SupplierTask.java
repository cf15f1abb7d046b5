/*
 * Two supplier tasks: one fetches the supplier profile and maps it to SupplierInfo, and the other
 * carries edited profile fields and returns the raw response body. Each gives BaseTask only its
 * endpoint, its parameters and its parser.
 */
package com.qualedex.myapplication.http.task;

import com.qualedex.component.utils.JSONUtils;
import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.BaseTask;
import com.qualedex.myapplication.model.SupplierInfo;

public interface SupplierTask {

    /**
     * 供应商信息
     */
    class SupplierInfoTask extends BaseTask<SupplierInfo> {

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_SupplierInfo;
        }

        @Override
        public SupplierInfo parseResponse(String responseString) {
            // No parameters are put for this task; JSONUtils maps the response body onto
            // SupplierInfo.
            return JSONUtils.parseObject(responseString, SupplierInfo.class);
        }
    }

    /**
     * 修改供应商信息
     */
    class SupplierUpdateTask extends BaseTask<String> {


        /**
         * 修改供应商信息
         *
         * @param title        公司名称
         * @param phone        电话
         * @param qq           QQ号
         * @param address      店铺地址
         */
        public SupplierUpdateTask(String title, String phone, String qq, String address) {
            // All four fields are put on every update, so each call carries title, phone, qq and
            // address together, even when only one of them changed.
            mRequestParams.put("title", title);
            mRequestParams.put("phone", phone);
            mRequestParams.put("qq", qq);
            mRequestParams.put("address", address);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_USER_SupplierUpdate;
        }

        @Override
        public String parseResponse(String responseString) {
            return responseString;
        }
    }
}
