package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.dialog.CheckCodeTipsDialog;
import com.qualedex.application.ui.user.UserLoginActivity;
import com.qualedex.application.ui.user.UserRegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

public class AccountJobsTest extends AppTestBase {

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static Activity loginScreen() {
        Activity login = start(UserLoginActivity.class, new Intent());
        login.findViewById(R.id.layoutLoginAgreement).performClick();
        return login;
    }

    /** Password login from the login screen: refused until the agreement is ticked, then logs in and closes. */
    @Test
    public void passwordLogin() {
        Activity login = start(UserLoginActivity.class, new Intent());
        type(login.getWindow().getDecorView(), R.id.et_username, SELLER);
        type(login.getWindow().getDecorView(), R.id.etPassword, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(texts(dialog()).contains(login.getString(R.string.login_agreement_tips)));
        ShadowDialog.getLatestDialog().dismiss();
        login.findViewById(R.id.layoutLoginAgreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        assertEquals(server.account(SELLER).get("login_time"), K3Application.getInstance().getUserManager().getUser().getLogin_time());
    }

    /** Register a seller from the login screen: agreement dialog, SMS code, then the server holds the account. */
    @Test
    public void registerSeller() {
        Activity login = loginScreen();
        login.findViewById(R.id.btn_register).performClick();
        dialog().findViewById(R.id.rl_seller).performClick();
        Activity reg = next(login, UserRegisterActivity.class);
        dialog().findViewById(R.id.btn_close).performClick();
        assertEquals(reg.getString(R.string.login_agreement_tips), ShadowToast.getTextOfLatestToast());
        dialog().findViewById(R.id.checkbox).performClick();
        dialog().findViewById(R.id.btn_close).performClick();
        String mobile = "13900003701";
        View root = reg.getWindow().getDecorView();
        type(root, R.id.etPhone, mobile);
        reg.findViewById(R.id.btnSmsCode).performClick();
        waitUntil(() -> server.lastCode(mobile) != null);
        type(root, R.id.etSmsCode, server.lastCode(mobile));
        type(root, R.id.etPassword, "abc123");
        type(root, R.id.ettpassword, "abc123");
        type(root, R.id.etQq, "10001");
        reg.findViewById(R.id.checkbox).performClick();
        reg.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> K3Application.getInstance().getUserManager().isLogin());
        assertEquals(0, server.account(mobile).get("type"));
        assertEquals("10001", server.account(mobile).get("qq"));
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }

    /** SMS login: a second code request asks for the picture code first; the code then logs in. */
    @Test
    public void smsLogin() {
        String mobile = "13900003501";
        newSeller(mobile);
        Activity login = loginScreen();
        login.findViewById(R.id.btn_login_sms).performClick();
        idle(100);
        View root = login.getWindow().getDecorView();
        type(root, R.id.etPhone, mobile);
        login.findViewById(R.id.btnSmsCode).performClick();
        waitUntil(() -> server.records("sms").size() > 0 && "login".equals(server.records("sms").get(server.records("sms").size() - 1).get("type")));
        idle(61000);
        login.findViewById(R.id.btnSmsCode).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckCodeTipsDialog);
        String udid = K3Application.getInstance().getUserManager().getUDID();
        waitUntil(() -> server.captcha(udid) != null);
        String before = server.lastCode(mobile);
        type(dialog(), R.id.et_checkcode, server.captcha(udid));
        dialog().findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> !server.lastCode(mobile).equals(before));
        type(root, R.id.etSmsCode, server.lastCode(mobile));
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        assertEquals(mobile, K3Application.getInstance().getUserManager().getUser().getMobile());
    }

    /** A new seller account (password PASSWORD) made through the app's own register tasks. */
    private static User newSeller(String mobile) {
        new UserTask.UserGetVerifyCodeTask(mobile, "signup").sendPost("test");
        waitUntil(() -> server.lastCode(mobile) != null);
        AtomicReference<User> user = new AtomicReference<>();
        UserTask.RegisterSellerTask task = new UserTask.RegisterSellerTask("", PASSWORD, mobile, server.lastCode(mobile), "10001");
        task.setCallback(new HttpResponseHandler<User>() {
            @Override
            public void onSuccess(User u) {
                user.set(u);
            }

            @Override
            public void onFailure(int code, String message) {
                fail(message);
            }
        });
        task.sendPost("test");
        waitUntil(() -> user.get() != null);
        return user.get();
    }
}
