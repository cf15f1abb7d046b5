/*
 * Defines a single order-add request that sends an id to Order/Add and returns the raw response
 * body unchanged.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.base.BaseTask;

/**
 * 订单
 */
public interface OrderTask {

    /**
     * 生成订单
     */
    class OrderAddTask extends BaseTask<String> {

        public OrderAddTask(String id) {
            mRequestParams.put("id", id);
        }

        @Override
        public String onCreateUrl() {
            return "https://backend.example/android/Order/Add";
        }

        @Override
        public String parseResponse(String response) {
            return response;
        }
    }

}
