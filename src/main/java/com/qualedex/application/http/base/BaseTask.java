/*
 * Builds signed request parameters, sends them as GET or POST through HttpRequestClient, and
 * relays every network event to a caller-supplied HttpResponseHandler on the UI thread. A subclass
 * supplies the endpoint through onCreateUrl and the result class through its generic argument,
 * which parseResponse reads by reflection. Each send rebuilds the shared mRequestParams,
 * refreshing the timestamp and the sign, so parameters a subclass puts there before sending become
 * part of the signature. The response body is parsed on the callback's own thread, and only the
 * finished object is posted to the UI thread.
 */
package com.qualedex.application.http.base;

import android.app.Activity;

import com.qualedex.component.logger.Logger;
import com.qualedex.component.network.HttpRequestClient;
import com.qualedex.component.network.RequestHeaders;
import com.qualedex.component.network.RequestParams;
import com.qualedex.component.utils.EncryptUtils;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.K3Config;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.model.User;
import com.qualedex.application.session.K3UserManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public abstract class BaseTask<T> implements BaseResponseParser {

    protected final String TAG = this.getClass().getSimpleName();

    protected HttpResponseHandler mHttpResponseHandler;

    /**
     * One instance per task, reused by every build: the common keys and the sign are overwritten
     * each time, and keys added earlier by a subclass remain.
     */
    protected RequestParams mRequestParams = new RequestParams();

    public static final String CONTENT_TYPE_PLAIN = "text/plain; charset=utf-8";

    public static final String CONTENT_TYPE_MULTIPART = "multipart/form-data; charset=utf-8";

    /**
     * The handler is read inside each posted runnable, so a handler set or cleared after sending
     * still affects callbacks that have not yet run; with null, events are dropped.
     */
    public void setCallback(HttpResponseHandler<T> responseHandler) {
        mHttpResponseHandler = responseHandler;
    }

    /**
     * Adapter between the network client and the handler; every event is posted to the UI thread,
     * and the null check runs there, not on the network thread.
     */
    private BaseResponseCallback mCallback = new BaseResponseCallback(TAG) {

        @Override
        public void onStart() {
            UIUtils.runOnUiThread(() -> {
                if (mHttpResponseHandler != null) {
                    mHttpResponseHandler.onStart();
                }
            });
        }

        @Override
        public void onFinish() {
            UIUtils.runOnUiThread(() -> {
                if (mHttpResponseHandler != null) {
                    mHttpResponseHandler.onFinish();
                }
            });
        }

        @Override
        public void onSuccess(String data) {
            // Parsing happens before posting, so the UI thread only receives the finished object,
            // which is null when the result type cannot be resolved.
            final T result = parseResponse(data);
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mHttpResponseHandler != null) {
                        try {
                            mHttpResponseHandler.onSuccess(result);
                        } catch (Exception e) {
                            mHttpResponseHandler.onFailure(200, e.getMessage());
                        }
                    }
                }
            });
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            Logger.e(TAG, "errorCode=" + errorCode + "    errorMessage=" +
                    errorMessage);
            // Codes 200 and 500 get fixed user-facing messages; any other code keeps the message
            // it came with.
            switch (errorCode) {
                case 200:
                    errorMessage = "数据异常！";
                    break;
                case 500:
                    errorMessage = "服务器内部错误！";
                    break;
                default:
                    break;
            }
            handleFailure(errorCode, errorMessage);
        }

        @Override
        public void onFailureResponseBody(int statusCode, String responseBody) {
            UIUtils.runOnUiThread(() -> {
                if (mHttpResponseHandler != null) {
                    mHttpResponseHandler.onFailureResponseBody(statusCode, responseBody);
                }
            });
        }

        @Override
        public void onCancel() {
            UIUtils.runOnUiThread(() -> {
                if (mHttpResponseHandler != null) {
                    mHttpResponseHandler.onCancel();
                }
            });
        }

        @Override
        public void onProgress(long bytesWritten, long totalSize, long speed) {
            UIUtils.runOnUiThread(() -> {
                if (mHttpResponseHandler != null) {
                    mHttpResponseHandler.onProgress(bytesWritten, totalSize, speed);
                }
            });
        }
    };

    public abstract String onCreateUrl();

    public void sendPost(Object tag) {
        RequestHeaders headers = buildHeaderParams();
        RequestParams params = buildRequestParams();
        // onCreateUrl is called twice, once for the log and once for the request, so it should
        // return the same value each time.
        Logger.d(TAG, onCreateUrl());
        Logger.d(TAG, params.getParamString());
        HttpRequestClient.post(tag, onCreateUrl(), params, headers, mCallback);
    }

    public void sendGet(Object tag) {
        RequestHeaders headers = buildHeaderParams();
        RequestParams params = buildRequestParams();
        Logger.d(TAG, onCreateUrl());
        Logger.d(TAG, params.getParamString());
        HttpRequestClient.get(tag, onCreateUrl(), params, headers, mCallback);
    }

    public void sendWebView(Activity activity){
        RequestParams params = buildRequestParams();
        // The query string is appended as-is, without the rewriteUrl step that getHttpUrl applies.
        String url = onCreateUrl() + "?" + params.getParamString();
        Logger.d(TAG, url);
        AppController.startWebViewActivity(activity, url);
    }

    public String getHttpUrl(){
        RequestParams params = buildRequestParams();
        return HttpRequestClient.rewriteUrl(onCreateUrl() + "?" + params.getParamString());
    }

    protected RequestHeaders buildHeaderParams() {
        RequestHeaders headers = new RequestHeaders();
        headers.put("User-Agent", Utils.getUserAgent());
        headers.put("Accept", "application/json");
        return headers;
    }

    protected RequestParams buildRequestParams() {
        K3UserManager userManager = K3Application.getInstance().getUserManager();
        // A new timestamp on each build makes the sign differ between requests that have the same
        // other parameters.
        String timestamp = String.valueOf(System.currentTimeMillis());
        String imei = userManager.getUDID();
        User user = userManager.getUser();
        mRequestParams.put("IMEI", imei);
        mRequestParams.put("timestamp", timestamp);
        mRequestParams.put("version", "2.2.5");
        mRequestParams.put("site", "shopsite");
        mRequestParams.put("network", Utils.getNetType());
        if (user != null) {
            mRequestParams.put("user_id", user.getUser_id());
            mRequestParams.put("login_time", user.getLogin_time());
        } else {
            mRequestParams.put("user_id", "0");
        }

        // 参数按键名排序后参与签名 (a sign left by an earlier build is not signed again)
        Map<String, RequestParams.ValueWrapper> sortMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        // The sign left by a previous build is skipped, so it never signs itself; if a key appears
        // twice in the list, the later entry wins in the sorted map.
        for (RequestParams.ValueWrapper param : mRequestParams.getParamsList()) {
            if (!"sign".equals(param.key)) {
                sortMap.put(param.key, param);
            }
        }
        // Signing string is the key, then each name followed by its value in ascending name order,
        // then the key again; e.g. {b=2, a=1} gives key + "a1b2" + key.
        StringBuilder builder = new StringBuilder();
        builder.append(K3Config.BASE_KEY);
        for (Map.Entry<String, RequestParams.ValueWrapper> entry : sortMap.entrySet()) {
            RequestParams.ValueWrapper valueWrapper = entry.getValue();
            builder.append(valueWrapper.key).append(valueWrapper.value);
        }
        builder.append(K3Config.BASE_KEY);
        String sign = EncryptUtils.encryptMD5ToString(builder.toString());
        // The MD5 hex digest is lowercased before it is stored under "sign".
        mRequestParams.put("sign", sign.toLowerCase());
        return mRequestParams;
    }

    @Override
    public T parseResponse(String responseBody) {
        // Resolves only when the runtime class directly extends BaseTask with a plain class
        // argument, e.g. extends BaseTask<Foo>; an argument like List<Foo> is not a Class, so the
        // method returns null.
        Type type = getClass().getGenericSuperclass();
        if (type != null) {
            // 获得泛型参数的实际类型
            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
            if (actualTypeArguments.length == 1) {
                // 返回第一个泛型参数的类型
                Type entityType = actualTypeArguments[0];
                if (entityType instanceof Class<?>) {
                    return (T) JSONUtils.parseObject(responseBody, (Class<?>) entityType);
                }
            }
        }
        return null;
    }

    private void handleFailure(final int errorCode, final String errorMessage) {
        // Failures reach the handler on the UI thread, like every other event.
        UIUtils.runOnUiThread(() -> {
            if (mHttpResponseHandler != null) {
                mHttpResponseHandler.onFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * Plain UTF-8 text by default; a task sending multipart data can override this to return
     * CONTENT_TYPE_MULTIPART.
     */
    public String getContentType() {
        return CONTENT_TYPE_PLAIN;
    }
}
