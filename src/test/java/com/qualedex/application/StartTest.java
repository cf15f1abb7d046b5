package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.session.K3SettingConfigManager;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.common.CommonDetailActivity;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.splash.GuideActivity;
import com.qualedex.application.ui.splash.SplashActivity;
import com.qualedex.component.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class StartTest extends AppTestBase {

    /**
     * The splash refreshes the user and fetches the categories and filter menus; on the first run it
     * opens the main screen with the guide over it, whose last page closes it; later it opens the
     * main screen only.
     */
    @Test
    public void firstRunShowsTheGuideOverTheMainScreen() {
        login(SELLER, PASSWORD);
        SplashActivity splash = splash();
        K3SettingConfigManager config = K3Application.getInstance().getSettingConfigManager();
        waitUntil(() -> config.getProductCategories() != null && !config.getProductCategories().isEmpty());
        assertTrue(config.getProductFilterMenu().getDistrict() != null && config.getMerchantFilterMenu().getSupplier_type() != null);
        idle(3500);
        assertTrue(splash.isFinishing());
        GuideActivity guide = next(splash, GuideActivity.class);
        next(splash, MainActivity.class);
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(3);
        idle(100);
        click(guide.getWindow().getDecorView(), "立即体验");
        assertTrue(guide.isFinishing());

        SplashActivity again = start(SplashActivity.class, new Intent());
        idle(3500);
        next(again, MainActivity.class);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** A splash left with back before its 3 s opens nothing after them. */
    @Test
    public void splashLeftWithBackOpensNothing() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        splash.onBackPressed();
        idle(3500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * With a splash advert on the server the splash shows it past its own 3 s; a tap on it counts the
     * click, opens the next screen and over it the advert's page.
     */
    @Test
    public void splashAdvertShowsAndATapOpensItsPage() {
        Map<String, Object> adverts = server.catalog("adverts");
        Object none = adverts.put("appkp", List.of(Map.of("id", "31", "picture", "/img/8e44ad.png", "redirect_type", "product",
                "redirect_value", "101", "show_time", 5)));
        try {
            SplashActivity splash = start(SplashActivity.class, new Intent());
            waitUntil(() -> ((ImageView) splash.findViewById(R.id.vwAdvImg)).getDrawable() != null);
            assertEquals(View.VISIBLE, splash.findViewById(R.id.vwAdvLayout).getVisibility());
            idle(3500);
            assertFalse(splash.isFinishing());

            int clicks = server.records("click").size();
            splash.findViewById(R.id.vwAdvImg).performClick();
            waitUntil(() -> server.records("click").size() > clicks);
            assertEquals("31", last("click").get("advert_item_id"));
            assertEquals("101", next(splash, ProductDetailActivity.class).getIntent().getStringExtra("product_id"));
            next(splash, GuideActivity.class);
            assertTrue(splash.isFinishing());
        } finally {
            adverts.put("appkp", none);
        }
    }

    /** The main screen asks for the privacy consent until it is given; a refusal closes the app. */
    @Test
    public void privacyConsentIsAskedUntilGiven() {
        MainActivity main = start(MainActivity.class, new Intent());
        assertTrue(texts(dialog()).contains("用户协议和隐私政策"));
        click(dialog(), "不同意");
        assertTrue(main.isFinishing());
        start(MainActivity.class, new Intent());
        click(dialog(), "同意");
        View agreed = dialog();
        start(MainActivity.class, new Intent());
        assertSame(agreed, dialog());
    }

    /** The bottom navigation pages the tabs, the service button opens the contact page, back twice leaves. */
    @Test
    public void tabsServiceButtonAndBackTwice() {
        SharedPreferencesUtils.putBoolean("privacy_agreement", true);
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.btn_service).performClick();
        idle(100);
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").contains("User/ContactUs"));

        main.findViewById(R.id.merchant).performClick();
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.contentViewPager)).getCurrentItem());
        assertEquals(R.id.merchant, ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).getSelectedItemId());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("亲，再按一次退出系统!", ShadowToast.getTextOfLatestToast());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** A k3:// link opens the screen its type names: "info" shows its data; a web page's type opens nothing. */
    @Test
    public void deepLinkOpensItsScreen() {
        MainActivity main = start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("k3://open?type=info&data=hello")));
        String shown = texts(next(main, CommonDetailActivity.class).getWindow().getDecorView());
        assertTrue(shown, shown.contains("扫描结果") && shown.contains("hello"));
        MainActivity link = start(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("k3://open?type=link&data=https://service.example/a.html")));
        assertNull(shadowOf(link).getNextStartedActivity());
    }

    /** A "browser" page (of a scanned code or a web page) whose address no app here opens leaves the main screen as it is. */
    @Test
    public void browserLinkWithNoAppToOpenItKeepsTheMainScreen() {
        SharedPreferencesUtils.putBoolean("privacy_agreement", true);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = start(MainActivity.class, new Intent());
        AppController.startPageActivity(main, "browser", "https://service.example/a.html");
        assertFalse(main.isFinishing());
    }

    /** When the server offers a newer version than the app's, the main screen offers the update. */
    @Test
    public void updateCheckOffersANewerVersion() {
        Map<String, Object> upgrade = server.catalog("upgrade");
        upgrade.put("version_code", 226);
        upgrade.put("version", "2.2.6");
        try {
            MainActivity main = start(MainActivity.class, new Intent());
            waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("updateFragment") != null);
            DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateFragment");
            assertTrue(texts(update.getDialog().getWindow().getDecorView()).contains("已有新版本：2.2.6"));
        } finally {
            upgrade.put("version_code", 0);
            upgrade.put("version", "2.2.5");
        }
    }

    /** An update this version must take (at or below the forced code) stays up once its button opened the market. */
    @Test
    public void forcedUpdateStaysAfterItsButtonOpensTheMarket() {
        Map<String, Object> upgrade = server.catalog("upgrade");
        upgrade.put("version_code", 226);
        upgrade.put("force_update_version_code", 225);
        try {
            MainActivity main = start(MainActivity.class, new Intent());
            waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("updateFragment") != null);
            DialogFragment update = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateFragment");
            click(update.getDialog().getWindow().getDecorView(), "立即更新");
            idle(100);
            assertEquals("market://details?id=com.qualedex.application", shadowOf(main).getNextStartedActivity().getDataString());
            assertTrue(update.getDialog() != null && update.getDialog().isShowing());
        } finally {
            upgrade.put("version_code", 0);
            upgrade.put("force_update_version_code", 0);
        }
    }

    /** A week after the first run the main screen asks for a store score; agreeing opens the market. */
    @Test
    public void storeScoreIsAskedAWeekAfterTheFirstRun() {
        SharedPreferencesUtils.putBoolean("privacy_agreement", true);
        SharedPreferencesUtils.putLong("score_date", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
        MainActivity main = start(MainActivity.class, new Intent());
        assertTrue(texts(dialog()).contains("给我们评个分吧"));
        click(dialog(), "去评分");
        assertEquals("market://details?id=com.qualedex.application", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(2, SharedPreferencesUtils.getInt("score_enable"));
    }

    /** With no ad from the ad network, the seller's personal centre hides the ad and shows the account. */
    @Test
    public void personalCentreGoesOnWithoutAnAd() {
        login(SELLER, PASSWORD);
        SharedPreferencesUtils.putBoolean("privacy_agreement", true);
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.me).performClick();
        waitUntil(() -> main.findViewById(R.id.adContainerLayout) != null
                && main.findViewById(R.id.adContainerLayout).getVisibility() == View.GONE);
        assertTrue(texts(main.getWindow().getDecorView()).contains(SELLER));
    }
}
