/*
 * Robolectric tests that drive the home tab's service screens (drop-ship agents, express
 * companies, photography studios) against the test server inherited from AppTestBase. Each test
 * logs in, opens a screen from a tile on tab 0, and waits until the server's data appears as text
 * before it clicks through to the next activity. One test adds an entry to the server's shared
 * "services" list and removes it again in finally, so later tests see that list unchanged.
 */
package com.qualedex.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.qualedex.application.ui.daifa.DaifaActivity;
import com.qualedex.application.ui.express.ExpressListActivity;
import com.qualedex.application.ui.photography.*;
import com.qualedex.application.ui.webview.WebViewContentActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every test here runs with a 360dp by 800dp screen configuration.
 */
@Config(qualifiers = "w360dp-h800dp")
public class ServiceJobsTest extends AppTestBase {

    /** The home tile's drop-ship screen (for a logged-in user) lists the agents; an agent's terms open as a page. */
    @Test
    public void daifaListAndTerms() {
        login(SELLER, PASSWORD);
        DaifaActivity daifa = fromTab(0, "一件代发", DaifaActivity.class);
        // The agent list arrives asynchronously, so the test waits for the first agent's name
        // before it checks the fee line.
        waitUntil(() -> texts(root(daifa)).contains("速达代发"));
        assertTrue(texts(root(daifa)).contains("服务费：￥3元/双"));
        daifa.findViewById(R.id.btn_explain).performClick();
        // next gives the activity that the explain button's click started, here expected to be the
        // terms page.
        WebViewContentActivity terms = next(daifa, WebViewContentActivity.class);
        assertTrue(texts(root(terms)).contains("速达代发服务说明"));
        WebView page = terms.findViewById(R.id.webView);
        // The terms are loaded as HTML through loadDataWithBaseURL rather than as a URL, so the
        // test checks the loaded data itself.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("当天拿货"));
    }

    /** The home tile's express screen lists each company's agents under its tab. */
    @Test
    public void expressAgentsByCompany() {
        login(SELLER, PASSWORD);
        ExpressListActivity express = fromTab(0, "快递寄件", ExpressListActivity.class);
        waitUntil(() -> texts(root(express)).contains("顺达天河站"));
        // Only the first company's agents show at first; the other company's agent must be absent
        // until its tab is clicked.
        assertFalse(texts(root(express)).contains("中通达越秀站"));
        click(root(express), "中通达");
        // Switching the tab loads that company's agents anew, hence another wait.
        waitUntil(() -> texts(root(express)).contains("中通达越秀站"));
    }

    /** Studios by market, a studio's service packages, a package's detail and the studio's news. */
    @Test
    public void photographyStudioAndService() {
        login(SELLER, PASSWORD);
        PhotographyActivity list = fromTab(0, "享摄影", PhotographyActivity.class);
        waitUntil(() -> texts(root(list)).contains("光影摄影"));
        // A studio of another market must not be in the first list, which shows the list is
        // filtered by market.
        assertFalse(texts(root(list)).contains("白云棚拍"));
        click(root(list), "光影摄影");
        PhotographyDetailActivity detail = next(list, PhotographyDetailActivity.class);
        waitUntil(() -> texts(root(detail)).contains("光影摄影&模特拍摄"));
        click(root(detail), "光影摄影&平铺拍摄");
        PhotographyServiceDetailActivity service = next(detail, PhotographyServiceDetailActivity.class);
        waitUntil(() -> texts(root(service)).contains("￥30"));
        // The package's description is a server page opened by URL with a query, not inline HTML.
        assertTrue(shadowOf((WebView) service.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(server.url() + "/android/Sheying/ProductDescription?"));
        // The studio detail is still reachable after the package screen opened, so its news tab is
        // clicked there.
        click(root(detail), "商家动态");
        DynamicActivity news = next(detail, DynamicActivity.class);
        waitUntil(() -> texts(root(news)).contains("本月模特拍摄八折"));
    }

    /** A package opened by its id alone (a "photo" link) whose studio is not found: its phone dials nothing. */
    @Test
    public void serviceByIdWithoutItsStudio() {
        List<Map<String, Object>> services = server.catalogList("services");
        // The first package is copied so the catalog's own entry stays untouched; the copy gets a
        // fresh id and a uid that no studio in the catalog has.
        Map<String, Object> orphan = new HashMap<>(services.get(0));
        orphan.put("id", "409");
        orphan.put("uid", "309");
        services.add(orphan);
        try {
            Intent intent = new Intent().putExtra(PhotographyServiceDetailActivity.EXTRA_PHOTOGRAPHY_SERVICE_ID, "409");
            PhotographyServiceDetailActivity service = start(PhotographyServiceDetailActivity.class, intent);
            // The screen reports the missing studio with a toast once its lookup fails.
            waitUntil(() -> "影棚不存在".equals(ShadowToast.getTextOfLatestToast()));
            service.findViewById(R.id.iv_contact_phone).performClick();
            // No dialer intent was started, because there is no studio phone to call.
            assertNull(shadowOf(service).getNextStartedActivity());
        } finally {
            // Removing the added entry keeps the shared catalog as it was for the other tests.
            services.remove(orphan);
        }
    }
}
