/*
 * Checks the request rules of the HTTP tasks. Every URL built for a UserInfoTask carries a
 * lowercase MD5 sign over its query parameters sorted by name, with the base key on both ends,
 * plus version, site, IMEI and timestamp. After login the query also carries the user's id and
 * login time; logged out, user_id is "0". A login with a wrong password reports the server's code
 * and message, then the raw body.
 */
package com.qualedex.application.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.qualedex.application.AppTestBase;
import com.qualedex.application.K3Application;
import com.qualedex.application.K3Config;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.User;
import com.qualedex.component.utils.EncryptUtils;

import org.junit.Test;

import java.util.TreeMap;

public class BaseTaskRulesTest extends AppTestBase {

    /** The query of a task's request as a sorted map; the sign must be MD5(key + sorted k,v + key) in lower case. */
    private static TreeMap<String, String> signedParams(UserTask.UserInfoTask task) {
        // Reads back the query of the URL the task builds, so the checks see exactly what would be
        // sent.
        Uri uri = Uri.parse(task.getHttpUrl());
        TreeMap<String, String> params = new TreeMap<>();
        StringBuilder input = new StringBuilder(K3Config.BASE_KEY);
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        // The sign is taken out before hashing, as it cannot cover itself.
        String sign = params.remove("sign");
        // TreeMap gives names in sorted order: for a=1, b=2 and key K the input becomes "Ka1b2",
        // then "K" is appended.
        params.forEach((k, v) -> input.append(k).append(v));
        assertEquals(EncryptUtils.encryptMD5ToString(input + K3Config.BASE_KEY).toLowerCase(), sign);
        assertEquals("2.2.5", params.get("version"));
        assertEquals("shopsite", params.get("site"));
        // The whole map is the failure message, so a missing name shows what was sent.
        assertTrue(params.toString(), params.containsKey("IMEI") && params.containsKey("timestamp"));
        return params;
    }

    @Test
    public void requestsAreSignedAndCarryTheSession() {
        // Logged out, the query still has user_id "0" and no login_time.
        K3Application.getInstance().getUserManager().logout();
        TreeMap<String, String> anonymous = signedParams(new UserTask.UserInfoTask());
        assertEquals("0", anonymous.get("user_id"));
        assertFalse(anonymous.containsKey("login_time"));

        User user = login(SELLER, PASSWORD);
        TreeMap<String, String> session = signedParams(new UserTask.UserInfoTask());
        assertEquals(user.getUser_id(), session.get("user_id"));
        // login_time must match the value the server recorded for the account at login.
        assertEquals(server.account(SELLER).get("login_time"), session.get("login_time"));
        UserTask.UserInfoTask twice = new UserTask.UserInfoTask();
        twice.getHttpUrl();
        // A URL already built once is built and signed again, and the fresh sign still matches.
        signedParams(twice); // built again, it is signed afresh
    }

    /** code 0 gives the parsed data (see login); another code gives msg and then the whole body. */
    @Test
    public void anErrorCodeGivesItsMessage() {
        // An array lets the callbacks set results that the test can read after they run.
        String[] got = new String[2];
        UserTask.LoginTask task = new UserTask.LoginTask(SELLER, "wrong-password");
        task.setCallback(new HttpResponseHandler<User>() {
            public void onSuccess(User user) { got[0] = "logged in"; }
            public void onFailure(int code, String message) { got[0] = code + " " + message; }
            public void onFailureResponseBody(int code, String body) { got[1] = body; }
        });
        task.sendPost("test");
        // Waiting for the body waits for the end of the failure handling, since msg is reported
        // before the body.
        waitUntil(() -> got[1] != null);
        assertEquals("1 用户名或密码错误", got[0]);
        assertTrue(got[1], got[1].contains("\"code\":1"));
    }
}
