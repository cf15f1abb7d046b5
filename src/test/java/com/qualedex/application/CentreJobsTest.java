package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.jsbridge.JsBridge;
import com.igexin.sdk.message.GTTransmitMessage;
import com.qualedex.application.db.MessageDbHelper;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.service.GtPushIntentService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.PersonalCenterFragment;
import com.qualedex.application.ui.dialog.SimpleDialog;
import com.qualedex.application.ui.manage.ActiveSellerActivity;
import com.qualedex.application.ui.message.MessageManageActivity;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.setting.FeedbackActivity;
import com.qualedex.application.ui.setting.PublishMoreActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.user.MerchantIdentityAuthActivity;
import com.qualedex.application.ui.user.MerchantUpdateIdentityAuthActivity;
import com.qualedex.application.ui.user.MyProfileActivity;
import com.qualedex.application.ui.user.MyProfileModifyActivity;
import com.qualedex.application.ui.user.MySettingActivity;
import com.qualedex.application.ui.webview.WebViewActivity;
import com.qualedex.component.ucrop.UCrop;
import com.qualedex.component.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

public class CentreJobsTest extends AppTestBase {
    /** Logs in, opens the main screen and its me-tab; answers the centre fragment it shows. */
    private static Fragment centre(String user) {
        login(user, PASSWORD);
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.me);
        idle(1000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                return f.getChildFragmentManager().getFragments().get(0);
            }
        }
        throw new AssertionError("no me-tab");
    }

    private static void menu(Fragment f, int item) {
        ((Toolbar) f.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** A new image file, as the picker hands it back. */
    private static Intent picked() throws Exception {
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.fromFile(f));
        return new Intent().putParcelableArrayListExtra("extra_result_selection", uris);
    }

    /** Fills in the identity form, picks its photos and submits; answers the certify record the server then holds. */
    private static Map<String, Object> certify(Activity auth) throws Exception {
        for (int id : new int[]{R.id.et_merchantName, R.id.et_merchantLegal, R.id.et_username, R.id.et_cardNo,
                R.id.et_validDate, R.id.et_taxNo, R.id.et_merchantAddress}) {
            type(auth, id, "2020-01-01");
        }
        for (int id : new int[]{R.id.layout_card_1, R.id.layout_card_2, R.id.layout_card_3, R.id.layout_license}) {
            auth.findViewById(id).performClick();
            shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivity(), Activity.RESULT_OK, picked());
        }
        auth.findViewById(R.id.btnSubmit).performClick();
        waitUntil(auth::isFinishing);
        return last("certify");
    }

    /** Seller centre: the server's counts and publish grid; a daifa tile opens its page from the server; publish opens the more page. */
    @Test
    public void sellerCentre() {
        Fragment mj = centre(SELLER);
        waitUntil(() -> texts(mj.getView()).contains("上架到淘宝"));
        assertTrue(texts(mj.getView()).contains("官方买家QQ群：100000001"));
        RecyclerView daifa = mj.getView().findViewById(R.id.recyclerViewDaifa);
        daifa.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebViewActivity web = next(mj.getActivity(), WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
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
        mj.onActivityResult(123, Activity.RESULT_OK, picked());
        Activity cropper = start(UCropActivity.class, shadowOf(mj.getActivity()).getNextStartedActivityForResult().intent);
        mj.onActivityResult(UCrop.REQUEST_CROP, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(String.valueOf(server.account(SELLER).get("avatar")).startsWith(server.url() + "/up/"));
    }

    /** Settings from the seller centre's menu: feedback refuses an empty text, then the server holds it; an agreement page opens. */
    @Test
    public void settingsFeedback() {
        Fragment mj = centre(SELLER);
        menu(mj, R.id.nav_setting);
        SettingActivity setting = next(mj.getActivity(), SettingActivity.class);
        setting.findViewById(R.id.btn_feedback).performClick();
        FeedbackActivity feedback = next(setting, FeedbackActivity.class);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "希望增加夜间模式");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("希望增加夜间模式", last("feedback").get("content"));
        setting.findViewById(R.id.btnSellerAgreement).performClick();
        assertTrue(shadowOf(setting).getNextStartedActivity().getStringExtra("url").contains("/tools/agreement?type=seller&"));
    }

    /** Supplier centre: the server's shop and counts; the active sellers list opens. */
    @Test
    public void supplierCentre() {
        Fragment cj = centre(SUPPLIER);
        waitUntil(() -> texts(cj.getView()).contains("木棉服饰"));
        assertTrue(texts(cj.getView()).contains("电话：13800000201"));
        cj.getView().findViewById(R.id.layout_active).performClick();
        next(cj.getActivity(), ActiveSellerActivity.class);
    }

    /**
     * A new supplier must upload documents (code 2); the server then holds them, reviews (code 1) and passes;
     * the ID card given has run out, so the centre asks for a new one, which the server then holds.
     */
    @Test
    public void supplierIdentity() throws Exception {
        String mobile = "13900000" + (100 + new java.util.Random().nextInt(900));
        new UserTask.UserGetVerifyCodeTask(mobile, "signup").sendPost("test");
        waitUntil(() -> server.lastCode(mobile) != null);
        new UserTask.RegisterSupplierTask(PASSWORD, mobile, server.lastCode(mobile), "新厂", "新", "沙河路2号", "10002", "").sendPost("test");
        waitUntil(() -> server.account(mobile) != null);
        Fragment cj = centre(mobile);
        waitUntil(() -> texts(cj.getView()).contains("您还未认证，请上传认证资料"));
        cj.getView().findViewById(R.id.btn_sure).performClick();
        assertEquals(server.account(mobile).get("user_id"), certify(next(cj.getActivity(), MerchantIdentityAuthActivity.class)).get("user_id"));
        closeScreens();
        Fragment again = centre(mobile);
        waitUntil(() -> texts(again.getView()).contains("资料审核中，请耐心等待"));
        again.getView().findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> again.getView().findViewById(R.id.functionLayout).getVisibility() == View.VISIBLE);
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SimpleDialog).findFirst().get()
                .findViewById(R.id.btn_dialog_positive).performClick();
        Activity update = next(again.getActivity(), MerchantUpdateIdentityAuthActivity.class);
        assertEquals("supplier/update_certification_info", certify(update).get("path"));
    }

    /** A pushed notice is stored, listed in the message centre opened from the seller centre's menu, and counted unread. */
    @Test
    public void pushedMessageListed() {
        Fragment mj = centre(SELLER);
        new GtPushIntentService().onReceiveMessageData(mj.getActivity(), new GTTransmitMessage(
                "{\"id\":\"7\",\"type\":2,\"title\":\"新款到货\",\"msg\":\"木棉服饰上新\",\"level\":1}".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        idle(200);
        menu(mj, R.id.nav_msg);
        Activity messages = next(mj.getActivity(), MessageManageActivity.class);
        idle(500);
        assertTrue(texts(messages.getWindow().getDecorView()).contains("新款到货"));
        assertEquals(1, MessageDbHelper.getCountMsg(messages));
    }

    /** A pushed link's notification opens the in-app browser on that page, titled with the app's name. */
    @Test
    public void pushedLinkOpensBrowser() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        new GtPushIntentService().onReceiveMessageData(app, new GTTransmitMessage(
                "{\"id\":\"8\",\"type\":1,\"title\":\"活动\",\"msg\":\"夏季活动\",\"url\":\"http://service.example/a.html\",\"level\":1}".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        idle(200);
        android.app.Notification n = shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        WebViewActivity web = start(WebViewActivity.class, shadowOf(n.contentIntent).getSavedIntent());
        assertTrue(texts(web.getWindow().getDecorView()).contains(web.getString(R.string.app_name)));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(server.url() + "/a.html"));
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
}
