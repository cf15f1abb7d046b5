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
        assertEquals("希望增加夜间模式", server.records("feedback").get(server.records("feedback").size() - 1).get("content"));
    }
}
