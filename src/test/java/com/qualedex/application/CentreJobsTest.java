package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.application.ui.PersonalCenterFragment;
import com.qualedex.application.ui.setting.FeedbackActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.user.MyProfileActivity;
import com.qualedex.application.ui.user.MyProfileModifyActivity;
import com.qualedex.application.ui.user.MySettingActivity;
import com.qualedex.application.ui.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CentreJobsTest extends AppTestBase {

    /** Logs in and opens the me-tab; answers the centre fragment it shows. */
    private Fragment centre(String user) {
        login(user, PASSWORD);
        FragmentActivity main = start(FragmentActivity.class, new Intent());
        PersonalCenterFragment tab = new PersonalCenterFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle(1000);
        return tab.getChildFragmentManager().getFragments().get(0);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Seller centre: the server's counts and publish grid; a daifa tile opens its page from the server. */
    @Test
    public void sellerCentre() {
        Fragment mj = centre(SELLER);
        waitUntil(() -> texts(mj.getView()).contains("上架到淘宝"));
        assertTrue(texts(mj.getView()).contains("官方买家QQ群：100000001"));
        RecyclerView daifa = mj.getView().findViewById(R.id.recyclerViewDaifa);
        daifa.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebViewActivity web = next(mj.getActivity(), WebViewActivity.class);
        String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "/other/order/order_list.html?"));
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
        type(modify, R.id.etQq, "");
        modify.findViewById(R.id.btnSubmit).performClick();
        assertEquals("QQ号必须填写！", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.etQq, "12345678");
        type(modify, R.id.et_email, "a@b.cn");
        modify.findViewById(R.id.btnSubmit).performClick();
        waitUntil(modify::isFinishing);
        assertEquals("12345678", server.account(SELLER).get("qq"));
    }

    /** Settings from the seller centre's menu: feedback refuses an empty text, then the server holds it. */
    @Test
    public void settingsFeedback() {
        Fragment mj = centre(SELLER);
        ((androidx.appcompat.widget.Toolbar) mj.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        SettingActivity setting = next(mj.getActivity(), SettingActivity.class);
        setting.findViewById(R.id.btn_feedback).performClick();
        FeedbackActivity feedback = next(setting, FeedbackActivity.class);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "希望增加夜间模式");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitUntil(feedback::isFinishing);
        setting.findViewById(R.id.btnSellerAgreement).performClick();
        assertTrue(shadowOf(setting).getNextStartedActivity().getStringExtra("url").contains("/tools/agreement?type=seller&"));
        assertEquals("希望增加夜间模式", server.records("feedback").get(server.records("feedback").size() - 1).get("content"));
    }

    /** A new image file, as the picker hands it back. */
    private static Intent picked() throws Exception {
        java.io.File f = java.io.File.createTempFile("pick", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        java.util.ArrayList<android.net.Uri> uris = new java.util.ArrayList<>();
        uris.add(android.net.Uri.fromFile(f));
        return new Intent().putParcelableArrayListExtra("extra_result_selection", uris);
    }

    /** Avatar: the picker's result is cropped, uploaded, and the server then holds the new avatar. */
    @Test
    public void avatarChange() throws Exception {
        Fragment mj = centre(SELLER);
        Object before = server.account(SELLER).get("avatar");
        mj.onActivityResult(123, Activity.RESULT_OK, picked());
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(mj.getActivity()).getNextStartedActivityForResult();
        Activity cropper = start((Class<Activity>) (Class<?>) com.qualedex.component.ucrop.UCropActivity.class, crop.intent);
        mj.onActivityResult(com.qualedex.component.ucrop.UCrop.REQUEST_CROP, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitUntil(() -> !String.valueOf(before).equals(server.account(SELLER).get("avatar")));
        assertTrue(String.valueOf(server.account(SELLER).get("avatar")).startsWith(server.url()));
    }

    /** Supplier centre: the server's shop and counts; the active sellers list opens. */
    @Test
    public void supplierCentre() {
        Fragment cj = centre(SUPPLIER);
        waitUntil(() -> texts(cj.getView()).contains("木棉服饰"));
        assertTrue(texts(cj.getView()).contains("电话：13800000201"));
        cj.getView().findViewById(R.id.layout_active).performClick();
        next(cj.getActivity(), com.qualedex.application.ui.manage.ActiveSellerActivity.class);
    }

    /**
     * A new supplier must upload documents (code 2); the server then holds them, reviews (code 1) and passes;
     * the ID card given has run out, so the centre asks for a new one.
     */
    @Test
    public void supplierIdentity() throws Exception {
        String mobile = "13900000" + (100 + new java.util.Random().nextInt(900));
        com.qualedex.application.http.task.UserTask.UserGetVerifyCodeTask sms = new com.qualedex.application.http.task.UserTask.UserGetVerifyCodeTask(mobile, "signup");
        sms.sendPost("test");
        waitUntil(() -> server.lastCode(mobile) != null);
        new com.qualedex.application.http.task.UserTask.RegisterSupplierTask(PASSWORD, mobile, server.lastCode(mobile), "新厂", "新", "沙河路2号", "10002", "").sendPost("test");
        waitUntil(() -> server.account(mobile) != null);
        Fragment cj = centre(mobile);
        waitUntil(() -> texts(cj.getView()).contains("您还未认证，请上传认证资料"));
        cj.getView().findViewById(R.id.btn_sure).performClick();
        com.qualedex.application.ui.user.MerchantIdentityAuthActivity auth = next(cj.getActivity(), com.qualedex.application.ui.user.MerchantIdentityAuthActivity.class);
        for (int id : new int[]{R.id.et_merchantName, R.id.et_merchantLegal, R.id.et_username, R.id.et_cardNo, R.id.et_validDate, R.id.et_taxNo, R.id.et_merchantAddress}) {
            type(auth, id, "2020-01-01");
        }
        int[] pickers = {R.id.layout_card_1, R.id.layout_card_2, R.id.layout_card_3, R.id.layout_license};
        for (int id : pickers) {
            auth.findViewById(id).performClick();
            shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked());
        }
        auth.findViewById(R.id.btnSubmit).performClick();
        waitUntil(auth::isFinishing);
        assertEquals(server.account(mobile).get("user_id"), server.records("certify").get(server.records("certify").size() - 1).get("user_id"));
        Fragment again = centre(mobile);
        waitUntil(() -> texts(again.getView()).contains("资料审核中，请耐心等待"));
        again.getView().findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> again.getView().findViewById(R.id.functionLayout).getVisibility() == View.VISIBLE);
        org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof com.qualedex.application.ui.dialog.SimpleDialog).findFirst().get().findViewById(R.id.btn_dialog_positive).performClick();
        next(again.getActivity(), com.qualedex.application.ui.user.MerchantUpdateIdentityAuthActivity.class);
    }

    /** A pushed notice is stored and listed in the message centre opened from the seller centre's menu. */
    @Test
    public void pushedMessageListed() {
        Fragment mj = centre(SELLER);
        new com.qualedex.application.service.GtPushIntentService().onReceiveMessageData(mj.getActivity(), new com.igexin.sdk.message.GTTransmitMessage(
                "{\"id\":\"7\",\"type\":2,\"title\":\"新款到货\",\"msg\":\"木棉服饰上新\",\"level\":1}".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        idle(200);
        assertEquals(1, shadowOf((android.app.NotificationManager) mj.getActivity().getSystemService(android.content.Context.NOTIFICATION_SERVICE)).size());
        ((androidx.appcompat.widget.Toolbar) mj.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.nav_msg, 0);
        Activity messages = next(mj.getActivity(), com.qualedex.application.ui.message.MessageManageActivity.class);
        idle(500);
        assertTrue(texts(messages.getWindow().getDecorView()), texts(messages.getWindow().getDecorView()).contains("新款到货"));
    }

    /** Web container: a page from the server calls the bridge's open(), which opens the product it names. */
    @Test
    public void webBridge() {
        Activity host = start(FragmentActivity.class, new Intent());
        com.qualedex.application.controller.AppController.startOpenWebPage(host, "http://service.example/other/order/voucher.html");
        WebViewActivity web = next(host, WebViewActivity.class);
        android.webkit.WebView view = web.findViewById(R.id.webView);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(server.url() + "/other/order/voucher.html?"));
        ((com.apkfuns.jsbridge.JsBridge) shadowOf(view).getJavascriptInterface("__K3Bridge")).call("open", "[\"product\",\"101\"]");
        idle(100);
        Intent product = shadowOf(web).getNextStartedActivity();
        assertEquals(com.qualedex.application.ui.product.ProductDetailActivity.class.getName(), product.getComponent().getClassName());
    }
}
