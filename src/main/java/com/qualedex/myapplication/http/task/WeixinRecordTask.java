/*
 * Carries an upload type id and an image id string to the WeixinRecord endpoint and returns the
 * response body unchanged.
 */
package com.qualedex.myapplication.http.task;

import com.qualedex.myapplication.http.HttpClientApi;
import com.qualedex.myapplication.http.base.BaseTask;

public class WeixinRecordTask extends BaseTask<String> {

    /**
     * @param id          上传类型id
     * @param images      图片id
     */
    public WeixinRecordTask(String id, String images) {
        mRequestParams.put("id", id);
        mRequestParams.put("images", images);
    }

    @Override
    public String onCreateUrl() {
        return HttpClientApi.URL_Weixin_WeixinRecord;
    }

    @Override
    public String parseResponse(String responseString) {
        return responseString;
    }
}
