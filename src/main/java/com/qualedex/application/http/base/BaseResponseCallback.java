/*
 * Parses each successful HTTP body as JSON and dispatches on its integer code. A code of 0 hands
 * the data field to onSuccess(String). Any other value reports a failure with the server's msg or
 * a fallback text. Subclasses implement the two abstract hooks, and the tag only labels log
 * output.
 */
package com.qualedex.application.http.base;

import com.qualedex.component.logger.Logger;
import com.qualedex.component.network.HttpResponseCallback;
import com.qualedex.application.K3Application;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.ui.user.UserLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseResponseCallback implements HttpResponseCallback {

    private String TAG = null;

    public BaseResponseCallback(String tag) {
        this.TAG = tag;
    }

    public abstract void onSuccess(String data);

    public abstract void onFailureResponseBody(int statusCode, String responseBody);

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        Logger.d(TAG, "statusCode=" + statusCode + " responseBody=" + responseBody);
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            // A body without a code field yields -1 and takes the failure path.
            int code = jsonObject.optInt("code", -1);
            if (code == 0) {
                onSuccess(jsonObject.optString("data"));
            }else {
                String msg = jsonObject.optString("msg");
                // Logs out first, then calls onFailure only if the login screen is already
                // current; otherwise the user is sent there and no failure hook runs.
                if(code == 10086){ //退出登录并跳转至登录界面
                    K3Application.getInstance().logout() ;
                    if(K3Application.getInstance().getCurrentActivity() instanceof UserLoginActivity){
                        onFailure(code, msg != null && !msg.isEmpty() ? msg : "账户禁用或删除！");
                    }else {
                        AppController.backHomePageToLogin(K3Application.getInstance().getCurrentActivity()) ;
                    }
                    return;
                }
                onFailure(code, msg != null && !msg.isEmpty() ? msg : "网络不给力啊！");

                // Runs after onFailure and is skipped for the logout code.
                onFailureResponseBody(code, responseBody);
            }
        } catch (JSONException e) {
            onFailure(0, "数据异常");
            e.printStackTrace();
        }
    }
}
