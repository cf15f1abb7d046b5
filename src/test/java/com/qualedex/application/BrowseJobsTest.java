/*
 * Drives the browsing screens under Robolectric against the test server: the home tab's tiles,
 * recommended products and paged feed, the new and product tabs with their category, sort and
 * attribute filters, and keyword, picture and QR-code searches. Each test starts an activity
 * through the AppTestBase helpers, waits for fetched text to appear in a view tree, clicks views
 * by their visible text, then checks the next started activity, the latest toast or what the
 * server recorded. The one test that grows the catalogue removes its additions in finally, so the
 * tests after it see the usual data.
 */
package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.zxing.CameraScan;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.qrcode.QRCodeScanActivity;
import com.qualedex.application.ui.product.ProductListActivity;
import com.qualedex.application.ui.search.SearchActivity;
import com.qualedex.application.ui.search.SearchCameraActivity;
import com.qualedex.application.ui.search.SearchResultActivity;
import com.qualedex.application.ui.splash.GuideActivity;
import com.qualedex.application.ui.splash.SplashActivity;
import com.qualedex.application.ui.user.UserLoginActivity;
import com.qualedex.application.ui.webview.WebViewActivity;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Browsing the catalogue (the first three tabs, the home tiles) and searching it by word, picture and QR code. */
@Config(qualifiers = "w360dp-h4000dp") // a tall screen shows the whole home header, as scrolling would
public class BrowseJobsTest extends AppTestBase {

    /**
     * Robolectric's getNextStartedActivity takes the intent off the queue, so a second call
     * reports the activity started after it; with nothing started it returns null and getComponent
     * throws.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeShowsTilesRecommendedProductsAndHotKeywords() {
        MainActivity main = start(MainActivity.class, new Intent());
        // The header holds the tiles and recommended products; the whole tab also holds the feed
        // below them.
        View home = tab(main, 0), header = home.findViewById(R.id.toolbar_header_container);
        waitUntil(() -> texts(header).contains("木棉&MM101") && texts(header).contains("牛仔裤"));
        assertTrue(texts(header).contains("拍照找货") && texts(header).contains("北岸&BA106"));
        // the feed below goes on after the eight recommended products
        waitUntil(() -> texts(home).contains("北岸&BA110"));
        // BA110 is in the tab but not in the header, which proves it came from the feed and not
        // from the eight recommended products.
        assertFalse(texts(header).contains("北岸&BA110"));
        main.findViewById(R.id.rl_search).performClick();
        assertEquals(SearchActivity.class.getName(), started(main));
    }

    @Test
    public void homeFeedLoadsItsNextPageAtTheEndAndStopsAtTheTotal() {
        // The list is the one the server serves, so adding to it changes later answers; had marks
        // where the additions start for the cleanup in finally.
        List<Map<String, Object>> products = server.catalogList("products");
        int had = products.size();
        for (int i = 0; i < 15; i++) { // 25 on sale: page 1 holds 20, 8 of them recommended above the feed
            Map<String, Object> copy = new HashMap<>(products.get(had - 1));
            // Each copy takes the last product's fields but gets its own id and article number: i
            // = 0 gives "90" and "EX90", i = 14 gives "914" and "EX914".
            copy.put("id", "9" + i);
            copy.put("article_number", "EX9" + i);
            products.add(copy);
        }
        try {
            SmartRefreshLayout feed = tab(start(MainActivity.class, new Intent()), 0).findViewById(R.id.containerFrameLayout).findViewById(R.id.refreshLayout);
            RecyclerViewAdapter<?> rows = (RecyclerViewAdapter<?>) ((RecyclerView) feed.findViewById(R.id.recyclerView)).getAdapter();
            // Page 1 brings 20 products; the 8 recommended ones sit above the feed, leaving 12
            // rows.
            waitUntil(() -> rows.getDataCount() == 12);
            // True here means a load of the next page began because the list reached its end.
            assertTrue(feed.autoLoadMore()); // the end of the list
            // Page 2 adds the remaining 5 of the 25, so 12 + 5 = 17 rows; the state must return to
            // None before the next load is asked for.
            waitUntil(() -> rows.getDataCount() == 17 && feed.getState() == RefreshState.None); // page 2 in, the footer closed
            // 17 rows already cover all 25 products less the 8 recommended, so no further load
            // starts.
            assertFalse(feed.autoLoadMore()); // all 25 less the 8 recommended: no more pages
        } finally {
            // Clearing the sublist drops exactly the 15 copies added above, even when an assertion
            // failed.
            products.subList(had, products.size()).clear();
        }
    }

    /** Under its banner the home feed shows each product after the eight recommended ones. */
    @Test
    public void homeFeedShowsEachProductUnderItsBanner() {
        // The feed is the containerFrameLayout under the header, so products found here are not
        // the recommended ones.
        View feed = tab(start(MainActivity.class, new Intent()), 0).findViewById(R.id.containerFrameLayout);
        waitUntil(() -> texts(feed).contains("北岸&BA110"));
        assertTrue(texts(feed).contains("北岸&BA111"));
    }

    @Test
    public void homeTilesNeedLoginThenOpenTheirProductListAndLink() {
        MainActivity main = start(MainActivity.class, new Intent());
        View header = tab(main, 0).findViewById(R.id.toolbar_header_container);
        // The last tile's label shows that the whole row of tiles has loaded before any click.
        waitUntil(() -> texts(header).contains("小程序"));
        click(header, "连衣裙");
        // Before login the tile opens the login screen instead of its list.
        assertEquals(UserLoginActivity.class.getName(), started(main));
        login(SELLER, PASSWORD);
        click(header, "连衣裙");
        // After login the same tile opens the product list for its category.
        ProductListActivity list = next(main, ProductListActivity.class);
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("青禾&QH103"));
        // BA105 belongs to another category, so its absence shows the list is filtered.
        assertFalse(texts(list.getWindow().getDecorView()).contains("BA105"));
        click(header, "关于我们");
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL is the failure message; the pattern needs the User/AboutUs path and a sign
        // parameter in its query.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").matches(".*User/AboutUs\\?.*sign=.*"));
        click(header, "小程序");
        // The emulated device has no WeChat installed, so the mini-program tile only shows this
        // toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast()); // no WeChat on this device
    }

    @Test
    public void newTabListsProductsOnSaleNewestFirst() {
        View list = tab(start(MainActivity.class, new Intent()), 1);
        waitUntil(() -> texts(list).contains("木棉&MM102"));
        String seen = texts(list);
        // The index order checks newest first: BA106 before QH103 before MM101; QH104 must not
        // appear as it is not on sale.
        assertTrue(seen, seen.indexOf("BA106") < seen.indexOf("QH103") && seen.indexOf("QH103") < seen.indexOf("MM101"));
        assertFalse(seen.contains("QH104"));
    }

    @Test
    public void productTabFiltersByCategoryAndSortsByTheMenuTheSplashFetched() {
        SplashActivity splash = splash();
        assertTrue(K3Application.getInstance().getSettingConfigManager().getProductFilterMenu().getDistrict() != null);
        // Waits past the splash's 3 s delay so it starts its next screens.
        idle(3500);
        assertEquals(GuideActivity.class.getName(), started(splash)); // a first run: the guide over the main screen
        // On a first run the main screen is started too, under the guide.
        View list = tab(next(splash, MainActivity.class), 2);
        waitUntil(() -> texts(list).contains("北岸&BA105"));
        click(list, "连衣裙");
        // Picking the category must both drop BA105 and keep the two products that belong to it.
        waitUntil(() -> !texts(list).contains("BA105") && texts(list).contains("木棉&MM101") && texts(list).contains("青禾&QH103"));
        assertFalse(texts(list).contains("MM102"));
        list.findViewById(R.id.btn_sort).performClick();
        // Lets the sort popup lay out before its options are searched by text.
        idle(100); // the popup lays out
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "价格从高到低");
        // Sorted by price from high to low, QH103 must come before MM101.
        waitUntil(() -> texts(list).indexOf("QH103") >= 0 && texts(list).indexOf("QH103") < texts(list).indexOf("MM101"));
        // the attribute filter: the category's own groups (its Search/Prop answer), and the price ranges once
        waitUntil(() -> K3Application.getInstance().getSettingConfigManager().getProductFilterMenu().getProps().getItems().size() == 2);
        list.findViewById(R.id.btn_attribute).performClick();
        idle(100);
        String groups = texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(groups, groups.contains("袖长") && !groups.contains("裤长") && groups.contains("价格"));
        // With "价格" known to be present, an equal first and last index proves the price group is
        // listed once.
        assertEquals(groups, groups.indexOf("价格"), groups.lastIndexOf("价格"));
    }

    /** An attribute group keeps one option: one picked while the group was open gives way to a later pick. */
    @Test
    public void attributeFilterKeepsOneOptionOfAGroup() {
        splash();
        View list = tab(start(MainActivity.class, new Intent()), 2);
        waitUntil(() -> texts(list).contains("北岸&BA105"));
        list.findViewById(R.id.btn_attribute).performClick();
        idle(100);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // tv_selected shows the group's current pick, so its text tells which option the group
        // kept.
        TextView fabric = popup.findViewById(R.id.tv_selected); // the first group, 面料, shows three of its four options
        fabric.performClick();
        idle(100);
        click(popup, "牛仔布");
        // Reopening the group and picking again must replace the first pick rather than add to it.
        fabric.performClick();
        idle(100);
        click(popup, "雪纺");
        assertEquals("雪纺", fabric.getText().toString());
        click(popup, "确定");
        // Confirming with the later pick must filter the list: BA105 goes and MM101 stays.
        waitUntil(() -> !texts(list).contains("BA105") && texts(list).contains("木棉&MM101"));
    }

    @Test
    public void keywordSearchSuggestsShowsResultsAndKeepsHistory() {
        MainActivity main = start(MainActivity.class, new Intent());
        tab(main, 0).findViewById(R.id.rl_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        EditText box = search.findViewById(R.id.actionbar_et_keyword);
        search.findViewById(R.id.actionbar_right_btn).performClick();
        // An empty keyword is refused with a toast and opens nothing.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        box.setText("连衣");
        // A partial keyword already brings suggestions into the list under the box.
        waitUntil(() -> texts(search.findViewById(R.id.recyclerView)).contains("法式收腰连衣裙"));
        box.setText("连衣裙");
        search.findViewById(R.id.actionbar_right_btn).performClick();
        SearchResultActivity result = next(search, SearchResultActivity.class);
        waitUntil(() -> texts(result.getWindow().getDecorView()).contains("木棉&MM101"));
        assertFalse(texts(result.getWindow().getDecorView()).contains("BA105"));
        // The server's last search record holds the keyword that was sent.
        assertEquals("连衣裙", server.records("search").get(server.records("search").size() - 1).get("key"));
        // The keyword is also kept in the shared-preference history.
        assertTrue(SharedPreferencesUtils.getString("history_keyword").contains("连衣裙"));
        EditText again = result.findViewById(R.id.actionbar_et_keyword);
        again.setText("北");
        again.setText("北岸"); // inside the same second: searched when it ends
        // Only the text left when the second ends is searched, so the last record must carry "北岸".
        waitUntil(() -> "北岸".equals(last("search").get("key")));
    }

    @Test
    public void imageSearchUploadsThePickedPictureAndListsLookalikes() throws Exception {
        // The picture is written to the app's cache dir so the app can read the file by its path.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        BufferedImage blue = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // i runs over 64 pixels: x = i % 8, y = i / 8, so i = 9 sets the pixel at (1, 1) and the
        // loop fills the whole 8 by 8 grid.
        for (int i = 0; i < 64; i++) {
            blue.setRGB(i % 8, i / 8, 0x3498db);
        }
        ImageIO.write(blue, "png", picked);
        // The photo search tile needs a logged-in user, as the other tiles do.
        login(SELLER, PASSWORD);
        SearchCameraActivity camera = fromTab(0, "拍照找货", SearchCameraActivity.class);
        // Three clicks from auto pass off and auto and end on off, which is checked next.
        for (int i = 0; i < 3; i++) camera.findViewById(R.id.take_flash).performClick(); // auto, off, auto, off
        assertEquals(Flash.OFF, ((CameraView) camera.findViewById(R.id.camera)).getFlash());
        // Message code 1 with the file path hands the picture to the activity as the camera page
        // would.
        camera.onFragmentSendMessage(1, picked.getPath()); // what the camera page sends with a cropped picture
        waitUntil(() -> texts(camera.getWindow().getDecorView()).contains("木棉&MM102"));
        assertFalse(texts(camera.getWindow().getDecorView()).contains("MM101"));
        // The upload the search made is recorded with type "search".
        assertEquals("search", server.records("upload").get(server.records("upload").size() - 1).get("type"));
    }

    @Test
    public void scannedProductCodeOpensTheProduct() {
        MainActivity main = start(MainActivity.class, new Intent());
        // The left toolbar icon starts the QR scan screen for a result.
        tab(main, 0).findViewById(R.id.actionbar_left_img).performClick();
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertTrue(texts(next(main, QRCodeScanActivity.class).getWindow().getDecorView()).contains("扫一扫"));
        // Hands main the scan screen's OK result carrying the code "101", as if a code had been
        // scanned.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, "101"));
        // The result may be handled later, so the test waits until an activity has been started.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("product_id"));
    }
}
