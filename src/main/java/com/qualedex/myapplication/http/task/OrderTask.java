/*
 * OrderAddTask puts one id into the inherited request parameters, names its endpoint via
 * onCreateUrl and hands back the response body unchanged as a String.
 */
package com.qualedex.myapplication.http.task;

import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.BaseTask;

public interface OrderTask {

    /**
     * 加入询单
     */
    class OrderAddTask extends BaseTask<String> {
        public OrderAddTask(String id) {
            mRequestParams.put("id", id);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_OrderAdd;
        }

        @Override
        public String parseResponse(String response) {
            return response;
        }
    }

}
