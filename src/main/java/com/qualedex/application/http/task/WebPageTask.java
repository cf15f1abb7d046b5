/*
 * Wraps an address set through setHttpUrl as a task whose response body comes back unchanged. It
 * can build the full query URL or pass an activity to the inherited sendWebView, so set the
 * address and parameters first.
 */
package com.qualedex.application.http.task;

import android.app.Activity;

import com.qualedex.component.network.RequestParams;
import com.qualedex.application.http.base.BaseTask;

public class WebPageTask extends BaseTask<String> {

    private String mHttpUrl;

    public void setHttpUrl(String httpUrl) {
        this.mHttpUrl = httpUrl;
    }

    public void setParam(String key, String value) {
        mRequestParams.put(key, value);
    }

    public String getRequestUrl() {
        RequestParams params = buildRequestParams();
        // The parameter string is joined after a literal "?", so mHttpUrl must not already carry a
        // query part.
        String url = onCreateUrl() + "?" + params.getParamString();
        return url;
    }

    public void openWebView(Activity activity) {
        sendWebView(activity);
    }

    @Override
    public String onCreateUrl() {
        return mHttpUrl;
    }

    @Override
    public String parseResponse(String responseString) {
        return responseString;
    }
}
