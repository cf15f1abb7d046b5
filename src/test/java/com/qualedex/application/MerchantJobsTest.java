package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.ui.merchant.*;
import com.qualedex.application.ui.user.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w360dp-h800dp")
public class MerchantJobsTest extends AppTestBase {

    private static MerchantDetailActivity shop(String uid) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppController.startMerchantDetailActivity(host, uid);
        MerchantDetailActivity shop = next(host, MerchantDetailActivity.class);
        waitUntil(() -> texts(shop.getWindow().getDecorView()).contains("地址："));
        return shop;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The shop shows its products; notices, sold-out products, profile and in-shop search open from it. */
    @Test
    public void shopOpensItsScreens() {
        MerchantDetailActivity shop = shop("202");
        waitUntil(() -> texts(root(shop)).contains("QH103"));
        assertFalse(texts(root(shop)).contains("QH104"));

        click(root(shop), "Merchant notice");
        NoticeActivity notice = next(shop, NoticeActivity.class);
        System.out.println(texts(root(notice)));

        click(root(shop), "Merchant sold out");
        SoldOutActivity soldOut = next(shop, SoldOutActivity.class);
        waitUntil(() -> texts(root(soldOut)).contains("QH104"));

        shop.findViewById(R.id.ll_profile).performClick();
        MerchantProfileActivity profile = next(shop, MerchantProfileActivity.class);
        waitUntil(() -> texts(root(profile)).contains("拿货地址：越秀区"));
        assertTrue(texts(root(profile)).contains("手   机：138****0202"));
        click(root(profile), "手   机");
        next(profile, UserLoginActivity.class);

        click(root(shop), "Search");
        MerchantProductSearchActivity search = next(shop, MerchantProductSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("连衣裙");
        search.findViewById(R.id.btn_search).performClick();
        waitUntil(() -> texts(root(search)).contains("共查找到1款产品"));
        System.out.println(texts(root(search)));
    }

    /** The contact sheet dials the shop's phone. */
    @Test
    public void contactSheetDials() {
        MerchantDetailActivity shop = shop("201");
        click(root(shop), "Merchant contact");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        System.out.println(texts(sheet));
        click(sheet, "电话:");
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        System.out.println(dial);
    }

    /** Following the shop needs a login; then the server holds the follow. */
    @Test
    public void followShop() {
        MerchantDetailActivity shop = shop("203");
        click(root(shop), "+ 关注");
        next(shop, UserLoginActivity.class);
        login(SELLER, PASSWORD);
        click(root(shop), "+ 关注");
        waitUntil(() -> texts(root(shop)).contains("已关注"));
        assertTrue(server.records("follow").stream().anyMatch(f -> "203".equals(f.get("id")) && "supplier".equals(f.get("what"))));
    }

    @Test
    public void navigation() {
        MerchantDetailActivity shop = shop("201");
        click(root(shop), "Merchant navigation");
        MerchantMapRouteActivity route = next(shop, MerchantMapRouteActivity.class);
        idle(1000);
        System.out.println(texts(root(route)));
    }
}
