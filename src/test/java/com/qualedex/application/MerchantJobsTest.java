/*
 * Covers the merchant side under Robolectric: the merchant tab with its supplier-type filter, a
 * shop's screens (notices, sold-out products, profile, in-shop search), contacting, following and
 * searching shops, and handing a shop's address to a map app. Tests reach screens through the
 * AppTestBase helpers and merchantSearch, then check the shown text, the clipboard, started
 * intents or what the test server recorded.
 */
package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.merchant.*;
import com.qualedex.application.ui.search.SearchMerchantActivity;
import com.qualedex.application.ui.user.UserLoginActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A 360 by 800 dp screen is enough here, unlike the tall screen the browse tests need for the home
 * header.
 */
@Config(qualifiers = "w360dp-h800dp")
public class MerchantJobsTest extends AppTestBase {

    /** The merchant tab lists the shops; a supplier type picked in its filter (menu fetched by the splash) leaves the others out. */
    @Test
    public void merchantTabFiltersBySupplierType() {
        // The splash fetches the merchant filter menu that the category popup offers.
        splash();
        View tab = tab(start(MainActivity.class, new Intent()), 3);
        waitUntil(() -> texts(tab).contains("木棉服饰") && texts(tab).contains("青禾女装"));
        tab.findViewById(R.id.btn_category).performClick();
        idle(100);
        // Picking one supplier type must drop the shops of other types from the list.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "档口");
        waitUntil(() -> !texts(tab).contains("木棉服饰") && texts(tab).contains("青禾女装"));
    }

    /** The shop shows its products; notices, sold-out products, profile and in-shop search open from it. */
    @Test
    public void shopOpensItsScreens() {
        MerchantDetailActivity shop = shop("青禾女装");
        waitUntil(() -> texts(root(shop)).contains("QH103"));
        // QH104 is sold out, so it shows only on the sold-out screen opened below.
        assertFalse(texts(root(shop)).contains("QH104"));

        click(root(shop), "商家公告");
        NoticeActivity notice = next(shop, NoticeActivity.class);
        waitUntil(() -> texts(root(notice)).contains("本周六休息一天"));

        click(root(shop), "下架商品");
        SoldOutActivity soldOut = next(shop, SoldOutActivity.class);
        waitUntil(() -> texts(root(soldOut)).contains("QH104"));

        shop.findViewById(R.id.ll_profile).performClick();
        MerchantProfileActivity profile = next(shop, MerchantProfileActivity.class);
        waitUntil(() -> texts(root(profile)).contains("拿货地址：越秀区"));
        // The profile lists several addresses; this one is the fifth, so the whole list must be
        // shown.
        assertTrue(texts(root(profile)).contains("越秀区站西路7号")); // the fifth address
        // Tapping the phone line needs a login, so it opens the login screen.
        click(root(profile), "手   机：13800000202");
        next(profile, UserLoginActivity.class);

        click(root(shop), "搜索");
        MerchantProductSearchActivity search = next(shop, MerchantProductSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("连衣裙");
        search.findViewById(R.id.btn_search).performClick();
        // The count line confirms the in-shop search ran and matched one product.
        waitUntil(() -> texts(root(search)).contains("共查找到1款产品"));
        assertTrue(texts(root(search)).contains("QH103"));
    }

    /** The contact sheet copies the shop's WeChat id (dialling: ViewRulesTest). */
    @Test
    public void contactSheetCopiesWeChat() {
        MerchantDetailActivity shop = shop("木棉服饰");
        click(root(shop), "联系商家");
        // The latest dialog is the contact sheet; tapping the WeChat line copies the id.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信:mumian201");
        // The same sheet then shows its confirmation.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("复制成功"));
        ClipboardManager clip = (ClipboardManager) shop.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the id after the label reaches the clipboard.
        assertEquals("mumian201", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Following the shop needs a login; then the server holds the follow. */
    @Test
    public void followShop() {
        MerchantDetailActivity shop = shop("青禾女装");
        // Without a login the follow button opens the login screen.
        click(root(shop), "+ 关注");
        next(shop, UserLoginActivity.class);
        login(SELLER, PASSWORD);
        click(root(shop), "+ 关注");
        waitUntil(() -> texts(root(shop)).contains("已关注"));
        // The server holds a follow of shop 202 as a supplier.
        assertTrue(server.records("follow").stream().anyMatch(f -> "202".equals(f.get("id")) && "supplier".equals(f.get("what"))));
    }

    /** The merchant search, from the merchant tab's search button. */
    private static SearchMerchantActivity merchantSearch() {
        MainActivity main = start(MainActivity.class, new Intent());
        // The merchant tab's right toolbar icon opens the merchant search.
        tab(main, 3).findViewById(R.id.actionbar_right_img2).performClick();
        return next(main, SearchMerchantActivity.class);
    }

    /** A keyword opens the merchants that match it and stays in the search history; an empty one is refused. */
    @Test
    public void searchMerchants() {
        SearchMerchantActivity search = merchantSearch();
        ((EditText) search.findViewById(R.id.actionbar_et_keyword)).setText("北");
        ((EditText) search.findViewById(R.id.actionbar_et_keyword)).setText(""); // inside the same second
        // Waits past that second so the empty box shows its tags again.
        idle(1100);
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_search_tags).getVisibility());
        click(root(search), "确定");
        // An empty keyword is refused with a toast.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.actionbar_et_keyword)).setText("北岸");
        click(root(search), "确定");
        MerchantSearchActivity result = next(search, MerchantSearchActivity.class);
        waitUntil(() -> texts(root(result)).contains("北岸牛仔"));
        assertFalse(texts(root(result)).contains("木棉服饰"));
        SearchMerchantActivity again = merchantSearch();
        // A new merchant search shows "北岸" in its history; the line break after it keeps a longer
        // text such as "北岸牛仔" from counting.
        assertTrue(texts(root(again)).contains("北岸\n"));
    }

    /** A row's location offers the shop's addresses, then the map apps; the chosen app gets the route. */
    @Test
    public void navigateToShopAddress() {
        // With the map app's package installed, the dialog offers it among the map apps.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.baidu.BaiduMap"));
        SearchMerchantActivity search = merchantSearch();
        ((EditText) search.findViewById(R.id.actionbar_et_keyword)).setText("木棉");
        click(root(search), "确定");
        MerchantSearchActivity list = next(search, MerchantSearchActivity.class);
        waitUntil(() -> texts(root(list)).contains("木棉服饰"));
        list.findViewById(R.id.btn_location).performClick();
        // The first dialog lists the shop's addresses; the second lists the map apps.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "工厂地址");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "百度地图");
        // toUri(0) turns the started intent into text; it must name the chosen address as the
        // destination and target the installed map app's package.
        assertTrue(shadowOf(list).getNextStartedActivity().toUri(0).contains("name:白云区工业园8号#Intent;package=com.baidu.BaiduMap"));

        MerchantDetailActivity shop = shop("木棉服饰");
        click(root(shop), "导航");
        MerchantMapRouteActivity route = next(shop, MerchantMapRouteActivity.class);
        route.findViewById(R.id.btn_location).performClick();
        // From the shop's route screen the shop's main address is sent instead of the factory
        // address.
        assertTrue(shadowOf(route).getNextStartedActivity().toUri(0).contains("name:天河区沙河路1号#Intent;package=com.baidu.BaiduMap"));
    }

    /**
     * Only the package name is set, which is enough for the installed-package entry this test
     * needs.
     */
    private static android.content.pm.PackageInfo pkg(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }
}
