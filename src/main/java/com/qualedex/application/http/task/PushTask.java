/*
 * Declares one BaseTask that records a client ID under "client_id" and names its endpoint through
 * onCreateUrl; it adds no response parsing of its own.
 */
package com.qualedex.application.http.task;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.base.BaseTask;

public interface PushTask {

    /**
     * 上传 ClientID
     */
    class GtPushUploadClientIDTask extends BaseTask<String> {

        public GtPushUploadClientIDTask(String clientId) {
            mRequestParams.put("client_id", clientId);
        }

        @Override
        public String onCreateUrl() {
            return HttpClientApi.URL_EXPRESS_AgentDetail;
        }

    }

}
