/*
 * Drives the app's account screens end to end under Robolectric: password, SMS and platform
 * sign-in, seller and supplier registration, password recovery and change, mobile binding and
 * change, and logout. Each test clicks through real activities, reads SMS and picture codes
 * straight from the in-process server, and then checks both the server's account record and the
 * app's user manager. Screens are chained with next, which starts the activity the previous screen
 * launched and asserts its type, so the steps must follow the order in which the app opens
 * screens. Tests that need their own account make one with newSeller under a mobile number no
 * other test uses, because the server object lives in a static field and is reused.
 */
package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.dialog.BandMobileTipsDialog;
import com.qualedex.application.ui.dialog.CheckCodeTipsDialog;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.user.BindMobile2Activity;
import com.qualedex.application.ui.user.BindMobile3Activity;
import com.qualedex.application.ui.user.BindMobile4Activity;
import com.qualedex.application.ui.user.BindMobileActivity;
import com.qualedex.application.ui.user.LoginPlatformAuthActivity;
import com.qualedex.application.ui.user.MySettingActivity;
import com.qualedex.application.ui.user.PasswordModifyActivity;
import com.qualedex.application.ui.user.PasswordForgetAccountActivity;
import com.qualedex.application.ui.user.PasswordForgetModifyActivity;
import com.qualedex.application.ui.user.PasswordForgetVifyActivity;
import com.qualedex.application.ui.user.UserLoginActivity;
import com.qualedex.application.ui.user.UserRegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Relies on AppTestBase to start each test logged out with permissions granted, and to close every
 * screen it starts once the test ends.
 */
public class AccountJobsTest extends AppTestBase {

    /** Clicks the button and returns the new SMS code that the server then sent to the mobile. */
    private static String code(String mobile, View button) {
        // Taking the previous code first means the wait below ends only on a newly sent code;
        // without it, a second request to the same mobile would return the old code at once.
        // before may be null, and equals then simply returns false.
        String before = server.lastCode(mobile);
        button.performClick();
        waitUntil(() -> server.lastCode(mobile) != null && !server.lastCode(mobile).equals(before));
        return server.lastCode(mobile);
    }

    /** The login screen that a home tile opens for a user not logged in, its agreement ticked. */
    private static Activity loginScreen() {
        // The tile opens the login screen only because each test starts logged out.
        Activity login = fromTab(0, "一件代发", UserLoginActivity.class);
        // Ticking the agreement here keeps the agreement dialog, which passwordLogin shows for an
        // unticked box, from blocking later login and register clicks.
        login.findViewById(R.id.layoutLoginAgreement).performClick();
        return login;
    }

    /** Password login from the login screen: refused until the agreement is ticked, then logs in and closes. */
    @Test
    public void passwordLogin() {
        Activity login = fromTab(0, "一件代发", UserLoginActivity.class); // a home tile, not logged in
        type(login, R.id.et_username, SELLER);
        type(login, R.id.etPassword, PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        // The first click, with the agreement still unticked, is refused with a dialog that
        // carries the agreement tips.
        assertTrue(texts(dialog()).contains(login.getString(R.string.login_agreement_tips)));
        ShadowDialog.getLatestDialog().dismiss();
        login.findViewById(R.id.layoutLoginAgreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        // Matching login_time shows that the app's user came from this login's answer and not from
        // an earlier session.
        assertEquals(server.account(SELLER).get("login_time"), K3Application.getInstance().getUserManager().getUser().getLogin_time());
    }

    /** Register a seller from the login screen: agreement dialog, SMS code, then the server holds the account. */
    @Test
    public void registerSeller() {
        Activity reg = registerScreen(R.id.rl_seller);
        // Closing the agreement dialog without ticking it gives only a toast, and the screen stays
        // open.
        dialog().findViewById(R.id.btn_close).performClick();
        assertEquals(reg.getString(R.string.login_agreement_tips), ShadowToast.getTextOfLatestToast());
        String mobile = "13900003701";
        submitRegistration(reg, mobile);
        // type separates the two kinds of account: 0 for this seller, 1 for the supplier checked
        // in registerSupplier.
        assertEquals(0, server.account(mobile).get("type"));
        assertEquals("10001", server.account(mobile).get("qq"));
        // After registering, the screen moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
    }

    /** A supplier's registration also names the shop, which the server then lists as a merchant of that account. */
    @Test
    public void registerSupplier() {
        // rl_suppler is the supplier option, used with the spelling the layout has.
        Activity reg = registerScreen(R.id.rl_suppler);
        type(reg, R.id.etShopName, "新店");
        type(reg, R.id.etBrand, "新牌");
        type(reg, R.id.etAddress, "一号楼");
        String mobile = "13900003702";
        submitRegistration(reg, mobile);
        assertEquals(1, server.account(mobile).get("type"));
        // title holds the shop name typed into etShopName.
        assertEquals("新店", server.account(mobile).get("title"));
    }

    /**
     * option picks the kind of account in the dialog that the register button opens; the screen
     * that choice starts is returned.
     */
    private static Activity registerScreen(int option) {
        Activity login = loginScreen();
        login.findViewById(R.id.btn_register).performClick();
        dialog().findViewById(option).performClick();
        return next(login, UserRegisterActivity.class);
    }

    private static void submitRegistration(Activity reg, String mobile) {
        // Works on the latest dialog: its checkbox is ticked before it is closed, unlike the
        // unticked close that registerSeller checks.
        dialog().findViewById(R.id.checkbox).performClick();
        dialog().findViewById(R.id.btn_close).performClick();
        type(reg, R.id.etPhone, mobile);
        // The phone is typed before the code request, since code() waits on that number's codes.
        type(reg, R.id.etSmsCode, code(mobile, reg.findViewById(R.id.btnSmsCode)));
        type(reg, R.id.etPassword, "abc123");
        type(reg, R.id.ettpassword, "abc123");
        type(reg, R.id.etQq, "10001");
        // The screen's own checkbox must also be ticked, apart from the dialog's.
        reg.findViewById(R.id.checkbox).performClick();
        reg.findViewById(R.id.btnSubmit).performClick();
        // Registration is complete once the user manager reports a login; the screen is not waited
        // on to finish.
        waitUntil(() -> K3Application.getInstance().getUserManager().isLogin());
    }

    /** SMS login: a second code request asks for the picture code first; the code then logs in. */
    @Test
    public void smsLogin() {
        String mobile = "13900003501";
        // The account must exist before an SMS login can use it.
        newSeller(mobile);
        Activity login = loginScreen();
        // Switches the screen to SMS login; the short idle lets that change run before typing.
        login.findViewById(R.id.btn_login_sms).performClick();
        idle(100);
        type(login, R.id.etPhone, mobile);
        // The first request is answered at once; its code is not used.
        code(mobile, login.findViewById(R.id.btnSmsCode));
        // Moves the main looper's clock on by 61000 ms, after which a second request to the same
        // number is met with the picture-code dialog.
        idle(61000);
        login.findViewById(R.id.btnSmsCode).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckCodeTipsDialog);
        // Picture codes are kept on the server under the device's UDID.
        String udid = K3Application.getInstance().getUserManager().getUDID();
        waitUntil(() -> server.captcha(udid) != null);
        ((EditText) dialog().findViewById(R.id.et_checkcode)).setText(server.captcha(udid));
        // The dialog's submit sends the SMS request together with the picture code; code() returns
        // only a code newer than the first one.
        type(login, R.id.etSmsCode, code(mobile, dialog().findViewById(R.id.btnSubmit)));
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        assertEquals(mobile, K3Application.getInstance().getUserManager().getUser().getMobile());
    }

    /** Forgotten password: account and picture code, SMS code to the bound mobile, new password, logged in. */
    @Test
    public void forgetPassword() {
        String mobile = "13900003801";
        newSeller(mobile);
        Activity login = loginScreen();
        login.findViewById(R.id.btn_forget).performClick();
        Activity account = next(login, PasswordForgetAccountActivity.class);
        String udid = K3Application.getInstance().getUserManager().getUDID();
        // The account screen asks for a picture code as it opens, so one must exist for this UDID
        // before typing.
        waitUntil(() -> server.captcha(udid) != null);
        type(account, R.id.etPhone, mobile);
        // 0000 is submitted as a picture code that the test expects to be refused.
        type(account, R.id.et_checkcode, "0000");
        account.findViewById(R.id.btnSubmit).performClick();
        // The captcha is captured before the refusal is processed, so the wait below sees the
        // server replace it.
        String shown = server.captcha(udid);
        waitUntil(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()) && !shown.equals(server.captcha(udid)));
        type(account, R.id.et_checkcode, server.captcha(udid));
        account.findViewById(R.id.btnSubmit).performClick();
        // The next screen is read only after this one finishes, since it is started on the
        // server's answer.
        waitUntil(account::isFinishing);
        Activity vify = next(account, PasswordForgetVifyActivity.class);
        type(vify, R.id.etSmsCode, code(mobile, vify.findViewById(R.id.btnSmsCode)));
        vify.findViewById(R.id.btnSubmit).performClick();
        waitUntil(vify::isFinishing);
        Activity modify = next(vify, PasswordForgetModifyActivity.class);
        type(modify, R.id.etPassword, "xyz789");
        type(modify, R.id.et_again_password, "xyz789");
        modify.findViewById(R.id.btnSubmit).performClick();
        waitUntil(modify::isFinishing);
        assertEquals(mobile, K3Application.getInstance().getUserManager().getUser().getMobile());
        // _password is the account's stored password, now the one set here.
        assertEquals("xyz789", server.account(mobile).get("_password"));
    }

    /** WeChat sign-in of an unbound identity: the bind tab links it to an existing account, which is then logged in. */
    @Test
    public void weixinLoginBindsExistingAccount() {
        String mobile = "13900003601";
        newSeller(mobile);
        // Installs the WeChat package so the app offers that sign-in, then opens the platform auth
        // screen.
        Activity auth = platformAuth("com.tencent.mm", R.id.btn_weixin);
        type(auth, R.id.et_username, mobile);
        type(auth, R.id.etPassword, PASSWORD);
        // Logging in on the auth screen binds the platform identity to this existing account.
        auth.findViewById(R.id.btn_login).performClick();
        waitUntil(auth::isFinishing);
        // The server stores the platform user id from the share user under _weixin.
        assertEquals(K3Application.getInstance().getUserManager().getShareUser().getUserId(), server.account(mobile).get("_weixin"));
        assertEquals(mobile, K3Application.getInstance().getUserManager().getUser().getMobile());
    }

    /** QQ sign-in on the login screen is refused until the agreement is ticked, as password login is. */
    @Test
    public void platformLoginNeedsAgreement() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Unlike loginScreen, the agreement is left unticked here.
        Activity login = fromTab(0, "一件代发", UserLoginActivity.class);
        login.findViewById(R.id.btn_qq).performClick();
        assertTrue(texts(dialog()).contains(login.getString(R.string.login_agreement_tips)));
    }

    /** QQ sign-in makes a new account without a mobile: the bind-mobile prompt leads to binding one. */
    @Test
    public void qqNewAccountBindsMobile() {
        Activity auth = platformAuth("com.tencent.mobileqq", R.id.btn_qq);
        // Submitting without account details makes a new account for the QQ identity, which has no
        // mobile yet.
        auth.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BandMobileTipsDialog);
        dialog().findViewById(R.id.btnSubmit).performClick();
        Activity bind = next(auth, BindMobileActivity.class);
        String mobile = "13900004001";
        type(bind, R.id.et_new_mobile, mobile);
        type(bind, R.id.etSmsCode, code(mobile, bind.findViewById(R.id.btnSmsCode)));
        bind.findViewById(R.id.btnSubmit).performClick();
        waitUntil(bind::isFinishing);
        // Both the server and the app must mark the mobile as verified.
        assertEquals(1, server.account(mobile).get("is_mobile_verified"));
        assertTrue(K3Application.getInstance().getUserManager().getUser().isMobileVerified());
    }

    /** Change of a verified mobile from my settings: old number's code, new number's code, new password, done page. */
    @Test
    public void changeMobile() {
        String old = "13900004002", mobile = "13900004003";
        // The account under the old number must exist first, since its code is asked for first.
        newSeller(old);
        Activity setting = mySetting(old);
        setting.findViewById(R.id.btn_bandmobile).performClick();
        Activity bind = next(setting, BindMobileActivity.class);
        // The old number's code opens BindMobile2Activity, where the new number is entered.
        Activity bind2 = smsStep(bind, old, BindMobile2Activity.class);
        type(bind2, R.id.et_new_mobile, mobile);
        Activity bind3 = smsStep(bind2, mobile, BindMobile3Activity.class);
        type(bind3, R.id.etPassword, "new456");
        type(bind3, R.id.et_again_password, "new456");
        bind3.findViewById(R.id.btnSubmit).performClick();
        waitUntil(bind3::isFinishing);
        Activity done = next(bind3, BindMobile4Activity.class);
        // The done page shows the new number after a fixed prefix.
        assertTrue(texts(done.getWindow().getDecorView()).contains("已绑手机号：" + mobile));
        assertEquals("new456", server.account(mobile).get("_password"));
        // After a mobile change the app is left logged out.
        assertFalse(K3Application.getInstance().getUserManager().isLogin());
    }

    /** My settings, from the seller centre's settings (个人设置). */
    private static Activity mySetting(String user) {
        // settings() logs in as this user and opens the settings screen from the centre's menu.
        SettingActivity setting = settings(user);
        click(root(setting), "个人设置");
        return next(setting, MySettingActivity.class);
    }

    /**
     * Types a fresh SMS code for the mobile and submits; the screen finishes only on the server's
     * answer, so next is read after that wait.
     */
    private static Activity smsStep(Activity screen, String mobile, Class<? extends Activity> nextScreen) {
        type(screen, R.id.etSmsCode, code(mobile, screen.findViewById(R.id.btnSmsCode)));
        screen.findViewById(R.id.btnSubmit).performClick();
        waitUntil(screen::isFinishing);
        return next(screen, nextScreen);
    }

    /** Change password from my settings: a wrong old password is refused; then the new one holds and the app asks for a new login. */
    @Test
    public void changePassword() {
        String mobile = "13900003901";
        newSeller(mobile);
        Activity setting = mySetting(mobile);
        setting.findViewById(R.id.btn_modify_password).performClick();
        Activity modify = next(setting, PasswordModifyActivity.class);
        type(modify, R.id.et_old_password, "wrong1");
        type(modify, R.id.etPassword, "pass789");
        type(modify, R.id.et_again_password, "pass789");
        modify.findViewById(R.id.btnSubmit).performClick();
        // A wrong old password is refused with a toast, and the user stays logged in.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(modify, R.id.et_old_password, PASSWORD);
        modify.findViewById(R.id.btnSubmit).performClick();
        // A correct change logs the app out.
        waitUntil(() -> !K3Application.getInstance().getUserManager().isLogin());
        assertEquals("pass789", server.account(mobile).get("_password"));
        // The screen opened after the change carries login=true.
        assertTrue(shadowOf(modify).getNextStartedActivity().getBooleanExtra("login", false));
    }

    /** Log out from the settings screen after confirming. */
    @Test
    public void logoutFromSettings() {
        Activity setting = settings(SELLER);
        setting.findViewById(R.id.btn_exit).performClick();
        // Confirms the logout dialog.
        dialog().findViewById(R.id.btn_dialog_positive).performClick();
        // These checks run right after the click with no wait, so logout and finishing happen
        // during it.
        assertFalse(K3Application.getInstance().getUserManager().isLogin());
        assertTrue(setting.isFinishing());
    }

    /** A session the server no longer accepts (code 10086: the account logged in elsewhere) logs out and leads home, then to the login screen. */
    @Test
    public void forcedLogout() {
        // centre() logs in as SUPPLIER, and the password screen is opened from there.
        Fragment cj = centre(SUPPLIER);
        click(cj.getView(), "修改密码");
        Activity modify = next(cj.getActivity(), PasswordModifyActivity.class);
        Object session = server.account(SUPPLIER).get("login_time");
        // A second login from outside the UI gives the account a new login_time on the server,
        // which leaves the app's session out of date.
        new UserTask.LoginTask(SUPPLIER, PASSWORD).sendPost("test");
        waitUntil(() -> !session.equals(server.account(SUPPLIER).get("login_time")));
        type(modify, R.id.et_old_password, PASSWORD);
        type(modify, R.id.etPassword, PASSWORD);
        type(modify, R.id.et_again_password, PASSWORD);
        // This request carries the outdated session, and the server's refusal is what logs the app
        // out.
        modify.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> !K3Application.getInstance().getUserManager().isLogin());
        // The password screen starts MainActivity, which in turn starts the login screen; next
        // asserts both types.
        next(next(modify, MainActivity.class), UserLoginActivity.class);
    }

    /**
     * Installs the given platform package so the app sees it, then presses that platform's button
     * on a login screen with the agreement ticked.
     */
    private static Activity platformAuth(String app, int button) {
        PackageInfo info = new PackageInfo();
        info.packageName = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Activity login = loginScreen();
        login.findViewById(button).performClick();
        // The auth screen is started only after the click has been processed, so the test waits
        // for it before calling next.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, LoginPlatformAuthActivity.class);
    }

    /** A new seller account (password PASSWORD) made through the app's own register tasks. */
    private static User newSeller(String mobile) {
        // The code is requested with the signup kind, which the register task below takes.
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
                // Any refusal of the registration fails the test at once.
                fail(message);
            }
        });
        task.sendPost("test");
        // The task answers on the looper, so the wait runs it until the user has been handed back.
        waitUntil(() -> user.get() != null);
        return user.get();
    }
}
