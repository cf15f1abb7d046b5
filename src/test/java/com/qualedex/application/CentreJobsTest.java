package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.jsbridge.JsBridge;
import com.igexin.sdk.message.GTTransmitMessage;
import com.qualedex.application.db.MessageDbHelper;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.service.GtPushIntentService;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.dialog.SimpleDialog;
import com.qualedex.application.ui.manage.ActiveSellerActivity;
import com.qualedex.application.ui.message.MessageManageActivity;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.setting.FeedbackActivity;
import com.qualedex.application.ui.setting.PhoneInfoActivity;
import com.qualedex.application.ui.setting.PublishMoreActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.user.AccountCloseApplyActivity;
import com.qualedex.application.ui.user.AccountCloseReasonActivity;
import com.qualedex.application.ui.user.AccountCloseVerifyActivity;
import com.qualedex.application.ui.user.MerchantIdentityAuthActivity;
import com.qualedex.application.ui.user.MerchantUpdateIdentityAuthActivity;
import com.qualedex.application.ui.user.MyProfileActivity;
import com.qualedex.application.ui.user.MyProfileModifyActivity;
import com.qualedex.application.ui.user.MySettingActivity;
import com.qualedex.application.ui.webview.WebViewActivity;
import com.qualedex.component.ucrop.UCrop;
import com.qualedex.component.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

public class CentreJobsTest extends AppTestBase {
    /** A new image file, as the picker hands it back. */
    private static Intent picked() throws Exception {
        // A real 40 × 40 PNG, so the cropper and the upload get a readable image.
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(f));
        // The picker hands back its list of URIs under this extra.
        return new Intent().putParcelableArrayListExtra("extra_result_selection", uris);
    }

    /** Fills in the identity form, picks its photos and submits; answers the certify record the server then holds. */
    private static Map<String, Object> certify(Activity auth) throws Exception {
        // The same text goes into every field, the card number and the valid date included.
        for (int id : new int[]{R.id.et_merchantName, R.id.et_merchantLegal, R.id.et_username, R.id.et_cardNo,
                R.id.et_validDate, R.id.et_taxNo, R.id.et_merchantAddress}) {
            type(auth, id, "2020-01-01");
        }
        // Each photo slot starts the picker, and its answer is a fresh picture.
        for (int id : new int[]{R.id.layout_card_1, R.id.layout_card_2, R.id.layout_card_3, R.id.layout_license}) {
            auth.findViewById(id).performClick();
            shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_OK, picked());
        }
        auth.findViewById(R.id.btnSubmit).performClick();
        // The form closes only once the server has answered the submit.
        waitUntil(auth::isFinishing);
        return last("certify");
    }

    /** Seller centre: the server's counts and publish grid; a daifa tile opens its page from the server; publish opens the more page. */
    @Test
    public void sellerCentre() {
        Fragment mj = centre(SELLER);
        // The publish grid's label shows the centre has loaded from the server.
        waitUntil(() -> texts(mj.getView()).contains("上架到淘宝"));
        assertTrue(texts(mj.getView()).contains("官方买家QQ群：100000001"));
        RecyclerView daifa = mj.getView().findViewById(R.id.recyclerViewDaifa);
        // Clicks the first daifa tile.
        daifa.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebViewActivity web = next(mj.getActivity(), WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page comes from the server's own address, with its parameters after the ?.
        assertTrue(url, url.startsWith(server.url() + "/other/order/order_list.html?"));
        mj.getView().findViewById(R.id.btn_publish).performClick();
        Activity more = next(mj.getActivity(), PublishMoreActivity.class);
        waitUntil(() -> texts(more.getWindow().getDecorView()).contains("上架到拼多多"));
    }

    /** Profile: seller centre -> my setting -> profile -> modify; an empty QQ is refused, then the server holds the change. */
    @Test
    public void profileEdit() {
        Fragment mj = centre(SELLER);
        mj.getView().findViewById(R.id.btn_myprofile).performClick();
        MySettingActivity setting = next(mj.getActivity(), MySettingActivity.class);
        setting.findViewById(R.id.btn_profile).performClick();
        MyProfileActivity profile = next(setting, MyProfileActivity.class);
        profile.findViewById(R.id.btnSubmit).performClick();
        MyProfileModifyActivity modify = next(profile, MyProfileModifyActivity.class);
        // An emptied QQ field is refused before anything reaches the server.
        type(modify, R.id.etQq, "");
        modify.findViewById(R.id.btnSubmit).performClick();
        assertEquals("QQ号必须填写！", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.etQq, "12345678");
        type(modify, R.id.et_email, "a@b.cn");
        modify.findViewById(R.id.btnSubmit).performClick();
        waitUntil(modify::isFinishing);
        assertEquals("12345678", server.account(SELLER).get("qq"));
    }

    /** Avatar: the picker's result is cropped, uploaded, and the server then holds the new avatar. */
    @Test
    public void avatarChange() throws Exception {
        Fragment mj = centre(SELLER);
        // The picker's answer goes straight to the fragment, which then starts the cropper for a
        // result.
        mj.onActivityResult(123, Activity.RESULT_OK, picked());
        // The cropper runs on the very intent the fragment started.
        Activity cropper = start(UCropActivity.class, shadowOf(mj.getActivity()).getNextStartedActivityForResult().intent);
        // Its result goes back under the crop request code, as the system would deliver it.
        mj.onActivityResult(UCrop.REQUEST_CROP, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new avatar is a path under the server's upload folder.
        assertTrue(String.valueOf(server.account(SELLER).get("avatar")).startsWith(server.url() + "/up/"));
    }

    /** Settings from the seller centre's menu: feedback refuses an empty text, then the server holds it; an agreement page opens. */
    @Test
    public void settingsFeedback() {
        SettingActivity setting = settings(SELLER);
        setting.findViewById(R.id.btn_feedback).performClick();
        FeedbackActivity feedback = next(setting, FeedbackActivity.class);
        // An empty text is refused with a toast.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "希望增加夜间模式");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("希望增加夜间模式", last("feedback").get("content"));
        setting.findViewById(R.id.btnSellerAgreement).performClick();
        // The seller agreement opens the agreement page typed for sellers.
        assertTrue(shadowOf(setting).getNextStartedActivity().getStringExtra("url").contains("/tools/agreement?type=seller&"));
    }

    /** Push switch: shows the account's value; the row and the switch each turn it, and the server and the switch agree. */
    @Test
    public void settingsPushSwitch() {
        SettingActivity setting = settings(SELLER);
        SwitchCompat push = setting.findViewById(R.id.noticeSwitch);
        // The account starts with push on, and the switch shows it.
        assertTrue(push.isShown() && push.isChecked());
        // The whole row toggles push, not only the switch itself.
        setting.findViewById(R.id.btn_notice).performClick();
        // Waits for the change to reach the app's user before both sides are checked.
        waitUntil(() -> K3Application.getInstance().getUserManager().getUser().getIs_message_push() == 0);
        assertEquals(0, server.account(SELLER).get("is_message_push"));
        assertFalse(push.isChecked());
        push.performClick();
        waitUntil(() -> K3Application.getInstance().getUserManager().getUser().getIs_message_push() == 1);
        assertEquals(1, server.account(SELLER).get("is_message_push"));
        assertTrue(push.isChecked());
    }

    /** Third-party SDK list: the settings row opens the server's page, which names the SDKs the app carries. */
    @Test
    public void settingsPlatformSdk() throws Exception {
        SettingActivity setting = settings(SELLER);
        setting.findViewById(R.id.btn_platform_sdk).performClick();
        WebViewActivity web = next(setting, WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/platform_sdk.html?"));
        // Reads the page from the test server itself. UTF-8 keeps the Chinese names intact.
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(page, page.contains("ShareSDK") && page.contains("个推（GeTui）") && page.contains("支付宝（Alipay）"));
    }

    /** Phone info: the settings row opens the device's model, versions and network, and a test that reaches the server. */
    @Test
    public void settingsPhoneInfo() {
        SettingActivity setting = settings(SELLER);
        setting.findViewById(R.id.btn_phoneInfo).performClick();
        PhoneInfoActivity info = next(setting, PhoneInfoActivity.class);
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("系统版本：Android " + android.os.Build.VERSION.RELEASE) && shown.contains("网络状态："));
        waitUntil(() -> texts(info.getWindow().getDecorView()).contains("网络测试：连接正常"));
    }

    /**
     * Account closing: refused while the account holds a balance; a new seller then goes through the agreement, the
     * reason (an empty one refused) and the SMS check (a wrong code refused); logged out and home, its login is refused.
     */
    @Test
    public void settingsAccountClose() {
        Fragment cj = centre(SUPPLIER);
        cj.getView().findViewById(R.id.btn_setting).performClick();
        SettingActivity rich = next(cj.getActivity(), SettingActivity.class);
        // The supplier holds a balance, so closing is refused with the amount named.
        rich.findViewById(R.id.btn_account_close).performClick();
        waitUntil(() -> "您的账户还有余额128.50元，请先提现后再注销账号".equals(ShadowToast.getTextOfLatestToast()));
        // Closes the supplier's screens before the new seller is used.
        closeScreens();
        // 100 + nextInt(900) gives 100 to 999, always three digits, so the number runs from
        // 13900006100 to 13900006999.
        String mobile = "13900006" + (100 + new java.util.Random().nextInt(900));
        // A signup needs the code the server sends, and lastCode reads the latest one for that
        // number.
        new UserTask.UserGetVerifyCodeTask(mobile, "signup").sendPost("test");
        waitUntil(() -> server.lastCode(mobile) != null);
        new UserTask.RegisterSellerTask("", PASSWORD, mobile, server.lastCode(mobile), "10001").sendPost("test");
        waitUntil(() -> server.account(mobile) != null);
        SettingActivity setting = settings(mobile);
        setting.findViewById(R.id.btn_account_close).performClick();
        // The apply page opens only after an answer, so it is waited for.
        waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        AccountCloseApplyActivity apply = next(setting, AccountCloseApplyActivity.class);
        // Submitting before the agreement is ticked is refused.
        apply.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请先阅读并同意《账号注销协议》", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.btn_close_agreement).performClick();
        assertTrue(shadowOf(apply).getNextStartedActivity().getStringExtra("url").contains("/tools/agreement?type=cancel&"));
        apply.findViewById(R.id.cb_close_agreement).performClick();
        apply.findViewById(R.id.btnSubmit).performClick();
        AccountCloseReasonActivity reason = next(apply, AccountCloseReasonActivity.class);
        // A contact number that differs from the account's. The cancel record checked below
        // carries this one.
        type(reason, R.id.et_mobile, "13700000001");
        reason.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入注销原因", ShadowToast.getTextOfLatestToast());
        type(reason, R.id.et_reason, "不再经营");
        reason.findViewById(R.id.btnSubmit).performClick();
        AccountCloseVerifyActivity verify = next(reason, AccountCloseVerifyActivity.class);
        // The verify page shows the account's own number, not the contact one.
        assertTrue(texts(verify.getWindow().getDecorView()).contains(mobile));
        // Kept so the resent code can be told apart from the signup code.
        String before = server.lastCode(mobile);
        verify.findViewById(R.id.btn_send_code).performClick();
        waitUntil(() -> !server.lastCode(mobile).equals(before));
        // A code that is not the one sent is refused.
        type(verify, R.id.et_code, "12345");
        verify.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        type(verify, R.id.et_code, server.lastCode(mobile));
        verify.findViewById(R.id.btnSubmit).performClick();
        waitUntil(verify::isFinishing);
        // Closing logs the account out and sends the app home.
        assertFalse(K3Application.getInstance().getUserManager().isLogin());
        MainActivity home = next(verify, MainActivity.class);
        assertEquals("13700000001", last("cancel").get("mobile"));
        View me = tab(home, 4); // logged out: the me-tab's login form
        waitUntil(() -> me.findViewById(R.id.btn_login) != null);
        type(home, R.id.et_username, mobile);
        type(home, R.id.etPassword, PASSWORD);
        // Ticks the agreement first, so the refusal below is the server's answer.
        me.findViewById(R.id.layoutLoginAgreement).performClick();
        me.findViewById(R.id.btn_login).performClick();
        // The closed account's password no longer works.
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(K3Application.getInstance().getUserManager().isLogin());
    }

    /** Supplier centre: its functions stay hidden behind the service-fee reminder until the fee is paid; then the server's shop and counts; the active sellers list opens. */
    @Test
    public void supplierCentre() {
        Fragment unpaid = centre(SUPPLIER);
        waitUntil(() -> texts(unpaid.getView()).contains("应缴：1200元"));
        // The centre's functions stay hidden until the fee is paid.
        assertEquals(View.GONE, unpaid.getView().findViewById(R.id.functionLayout).getVisibility());
        // Only the server's record changes here.
        server.markFeePaid(SUPPLIER);
        // Closes the screens so the centre below is built afresh and asks the server again.
        closeScreens();
        Fragment cj = centre(SUPPLIER);
        waitUntil(() -> texts(cj.getView()).contains("木棉服饰"));
        assertTrue(texts(cj.getView()).contains("电话：13800000201"));
        assertEquals(View.VISIBLE, cj.getView().findViewById(R.id.functionLayout).getVisibility());
        cj.getView().findViewById(R.id.layout_active).performClick();
        next(cj.getActivity(), ActiveSellerActivity.class);
    }

    /**
     * A new supplier must upload documents (code 2); the server then holds them, reviews (code 1) and passes;
     * the ID card given has run out, so the centre asks for a new one, which the server then holds.
     */
    @Test
    public void supplierIdentity() throws Exception {
        // Same pattern as the seller above, giving 13900000100 to 13900000999.
        String mobile = "13900000" + (100 + new java.util.Random().nextInt(900));
        new UserTask.UserGetVerifyCodeTask(mobile, "signup").sendPost("test");
        waitUntil(() -> server.lastCode(mobile) != null);
        new UserTask.RegisterSupplierTask(PASSWORD, mobile, server.lastCode(mobile), "新厂", "新", "沙河路2号", "10002", "").sendPost("test");
        waitUntil(() -> server.account(mobile) != null);
        // With the fee paid, certification is the only gate left.
        server.markFeePaid(mobile);
        Fragment cj = centre(mobile);
        waitUntil(() -> texts(cj.getView()).contains("您还未认证，请上传认证资料"));
        cj.getView().findViewById(R.id.btn_sure).performClick();
        // The certify record belongs to the new account.
        assertEquals(server.account(mobile).get("user_id"), certify(next(cj.getActivity(), MerchantIdentityAuthActivity.class)).get("user_id"));
        closeScreens();
        Fragment again = centre(mobile);
        waitUntil(() -> texts(again.getView()).contains("资料审核中，请耐心等待"));
        // The next check finds the review passed, shows the functions and raises a dialog about
        // the card.
        again.getView().findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> again.getView().findViewById(R.id.functionLayout).getVisibility() == View.VISIBLE);
        // Throws if no SimpleDialog is shown. Its positive button opens the update form.
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SimpleDialog).findFirst().get()
                .findViewById(R.id.btn_dialog_positive).performClick();
        Activity update = next(again.getActivity(), MerchantUpdateIdentityAuthActivity.class);
        // A renewal goes to the update path, not to the first certification.
        assertEquals("supplier/update_certification_info", certify(update).get("path"));
    }

    /** A pushed notice is stored, listed in the message centre opened from the seller centre's menu, and counted unread. */
    @Test
    public void pushedMessageListed() {
        Fragment mj = centre(SELLER);
        // The message arrives as the push SDK delivers it, as raw JSON bytes.
        new GtPushIntentService().onReceiveMessageData(mj.getActivity(), new GTTransmitMessage(
                "{\"id\":\"7\",\"type\":2,\"title\":\"新款到货\",\"msg\":\"木棉服饰上新\",\"level\":1}".getBytes(StandardCharsets.UTF_8)));
        // Gives the message time to be stored before the list is opened.
        idle(200);
        menu(mj, R.id.nav_msg);
        Activity messages = next(mj.getActivity(), MessageManageActivity.class);
        idle(500);
        assertTrue(texts(messages.getWindow().getDecorView()).contains("新款到货"));
        // The stored message counts as unread.
        assertEquals(1, MessageDbHelper.getCountMsg(messages));
    }

    /** A pushed link's notification opens the in-app browser on that page, titled with the app's name. */
    @Test
    public void pushedLinkOpensBrowser() {
        Notification n = push("{\"id\":\"8\",\"type\":1,\"title\":\"活动\",\"msg\":\"夏季活动\",\"url\":\"http://service.example/a.html\",\"level\":1}");
        // Starts the notification's saved intent by hand, as a tap on it would.
        WebViewActivity web = start(WebViewActivity.class, shadowOf(n.contentIntent).getSavedIntent());
        assertTrue(texts(web.getWindow().getDecorView()).contains(web.getString(R.string.app_name)));
        // The pushed url's path is loaded from the test server, not from the host it named.
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(server.url() + "/a.html"));
    }

    /** A pushed message's notification can be swiped away. */
    @Test
    public void pushedNotificationCanBeDismissed() {
        Notification n = push("{\"id\":\"9\",\"type\":2,\"title\":\"新款到货\",\"msg\":\"木棉服饰上新\",\"level\":1}");
        // The notification is not ongoing, so it can be swiped away.
        assertEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
    }

    /** Web container: the seller centre's top-up page from the server calls the bridge's open(), which opens the product it names. */
    @Test
    public void webBridge() {
        Fragment mj = centre(SELLER);
        click(mj.getView(), "充值提现");
        WebViewActivity web = next(mj.getActivity(), WebViewActivity.class);
        WebView view = web.findViewById(R.id.webView);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(server.url() + "/other/order/voucher.html?"));
        ((JsBridge) shadowOf(view).getJavascriptInterface("__K3Bridge")).call("open", "[\"product\",\"101\"]");
        idle(100);
        assertEquals(ProductDetailActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    /** Delivers a push message as the push service does and returns the notification it posts. */
    private Notification push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        new GtPushIntentService().onReceiveMessageData(app, new GTTransmitMessage(json.getBytes(StandardCharsets.UTF_8)));
        idle(200);
        // Returns the first notification held, which is the pushed one only while nothing else has
        // been posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    }
}
