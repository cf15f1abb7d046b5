/*
 * Robolectric tests that drive the product detail screen opened from the new tab's list, using the
 * AppTestBase helpers for login, waiting, reading shown text and the test server's records. Each
 * test reaches a detail through detail(), presses its controls and checks the outcome: a toast, a
 * dialog, the next started activity, a page fetched from the server, or a record the server then
 * holds. Several steps are asynchronous, so results are awaited with waitUntil or idle before they
 * are read. Where a test logs in, it does so before opening the detail or the main screen.
 */
package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.http.task.MerchantTask;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.common.ImageBrowseActivity;
import com.qualedex.application.ui.follow.MyBrowseProductListActivity;
import com.qualedex.application.ui.follow.MyFollowMerchantListActivity;
import com.qualedex.application.ui.follow.MyFollowProductListActivity;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.product.PublishWechatMomentsActivity;
import com.qualedex.application.ui.webview.WebViewActivity;
import com.qualedex.component.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w360dp-h1600dp") // the new tab's list shows its first products, as scrolling would
public class ProductJobsTest extends AppTestBase {

    /** The detail screen of a product clicked in the new tab's list, once product and merchant are shown. */
    private ProductDetailActivity detail(String product, String merchant) {
        // Opens the product from tab 1 by its shown label and expects the detail screen as the
        // result.
        ProductDetailActivity a = fromTab(1, product, ProductDetailActivity.class);
        // The merchant's name shows only once the detail has loaded, so callers can read and press
        // the screen without racing that load.
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains(merchant));
        return a;
    }

    @Test
    public void detailShowsProductAndMerchant() {
        String shown = texts(detail("木棉&MM101", "木棉服饰").getWindow().getDecorView());
        // Name, price and address must all come from the server's data for this product.
        assertTrue(shown, shown.contains("木棉&MM101") && shown.contains("￥68.00") && shown.contains("地址：天河区沙河路1号"));
    }

    @Test
    public void complaintNeedsContentThenReaches() {
        login(SELLER, PASSWORD);
        // Logged in first, so the complaint is sent under the seller's account.
        ProductDetailActivity a = detail("木棉&MM101", "木棉服饰");
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(3);
        // Page 3 of the pager holds the complaint form; its "价格错误" option shows once it is laid
        // out.
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains("价格错误"));
        a.findViewById(R.id.btnSubmit).performClick();
        // An empty description is refused at once with a toast, so the toast is read without
        // waiting.
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_content)).setText("颜色偏深");
        a.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // last("complaint") answers the newest complaint record the server holds.
        assertEquals("颜色偏深", last("complaint").get("content"));
    }

    @Test
    public void daifaAddsOrder() {
        login(SELLER, PASSWORD);
        ProductDetailActivity a = detail("木棉&MM101", "木棉服饰");
        a.findViewById(R.id.btn_daifa).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The daifa dialog's add entry sends the order for the shown product.
        d.findViewById(R.id.tv_daifa_add).performClick();
        waitUntil(() -> "加订单成功".equals(ShadowToast.getTextOfLatestToast()));
        // MM101 is the product with id 101, the same id the publish page's address carries.
        assertEquals("101", last("order").get("id"));
    }

    /** The publish sheet of a product's detail, opened by its publish button. */
    private RecyclerView publishSheet(ProductDetailActivity a) {
        a.findViewById(R.id.btn_publish).performClick();
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The sheet's list has no children until it has been laid out, and getChildAt is used on
        // it right after.
        idle(100);
        return items;
    }

    @Test
    public void publishToMomentsSavesPicturesOrSaysWechatIsMissing() {
        login(SELLER, PASSWORD);
        ProductDetailActivity a = detail("木棉&MM101", "木棉服饰");
        publishSheet(a).getChildAt(0).performClick();
        PublishWechatMomentsActivity m = next(a, PublishWechatMomentsActivity.class);
        RecyclerView grid = m.findViewById(R.id.recyclerView);
        idle(100);
        // A grid item is pressed before sending, so there is a selection to send or save.
        grid.getChildAt(1).performClick();
        m.findViewById(R.id.btn_send).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        // The test device has no WeChat app, so sending is refused with this toast after the
        // confirm dialog.
        assertEquals("未安装微信应用", ShadowToast.getTextOfLatestToast());
        m.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Saving the pictures also finishes the publish screen.
        assertTrue(m.isFinishing());
    }

    @Test
    public void publishToOtherChannelOpensSignedPage() throws Exception {
        login(SELLER, PASSWORD);
        ProductDetailActivity a = detail("木棉&MM101", "木棉服饰");
        RecyclerView items = publishSheet(a);
        // texts ends each piece of text with a line break, hence the trailing "\n".
        assertEquals("上架到淘宝\n", texts(items.getChildAt(1)));
        items.getChildAt(1).performClick();
        WebViewActivity w = next(a, WebViewActivity.class);
        String url = shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl();
        // The address must carry the product id and a signature; the page itself is then fetched
        // from the test server to check it names the product.
        assertTrue(url, url.contains("id=101") && url.contains("sign="));
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(page, page.contains("上架到淘宝：碎花雪纺连衣裙"));
    }

    @Test
    public void shareFromHeader() {
        ProductDetailActivity a = detail("木棉&MM101", "木棉服饰");
        a.findViewById(R.id.btn_share).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tv_share_weixin).performClick();
        // Choosing a share target closes the share dialog.
        assertFalse(d.isShowing());
    }

    @Test
    public void browsePictureSavesItToTheAlbum() {
        ProductDetailActivity a = detail("木棉&MM101", "木棉服饰");
        ViewGroup banner = (ViewGroup) ((ViewGroup) a.findViewById(R.id.ultraPagerView)).getChildAt(0);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        ImageBrowseActivity b = next(a, ImageBrowseActivity.class);
        // "1/2" shows that the first of the product's two pictures opened.
        assertEquals("1/2\n下载\n", texts(b.findViewById(R.id.tv_indicator).getRootView()));
        b.findViewById(R.id.btn_download).performClick();
        waitUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tap on a detail picture below the detail text opens that picture among all of them. */
    @Test
    public void detailPictureOpensInTheBrowser() {
        ProductDetailActivity a = detail("木棉&MM101", "木棉服饰");
        RecyclerView images = a.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        // Child 0 of the detail list is the detail text, so the pictures start at child 1; the
        // idle lets the list lay them out first.
        idle(100);
        images.getChildAt(1).performClick(); // the first picture
        ImageBrowseActivity b = next(a, ImageBrowseActivity.class);
        assertEquals("1/2\n下载\n", texts(b.findViewById(R.id.tv_indicator).getRootView()));
    }

    @Test
    public void downloadProductVideoToTheAlbum() {
        // MM102 is used here, and its switch button is pressed before the video player's download
        // button is looked up.
        ProductDetailActivity a = detail("木棉&MM102", "木棉服饰");
        a.findViewById(R.id.btn_switch).performClick();
        // A phone with room on its storage (Robolectric's reports none free).
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        a.findViewById(R.id.videoPlayer).findViewById(R.id.btn_download).performClick();
        // Completion of the video download is reported in a dialog rather than a toast.
        waitUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("文件下载完成,已保存到相册"));
    }

    /** The main screen on its me-tab: a logged-in seller's centre. */
    private MainActivity sellerCentre() {
        login(SELLER, PASSWORD);
        // Written before MainActivity starts, so the stored flag is already set when the screen
        // comes up.
        SharedPreferencesUtils.putBoolean("privacy_agreement", true);
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.me).performClick();
        // ll_browse exists only once the me-tab's centre is inflated, so the wait marks the centre
        // as ready.
        waitUntil(() -> main.findViewById(R.id.ll_browse) != null);
        return main;
    }

    @Test
    public void browseHistoryListsViewedProducts() {
        // The product is viewed before the seller centre opens; its history entry is expected in
        // the browse list.
        detail("青禾&QH103", "青禾女装");
        MainActivity main = sellerCentre();
        main.findViewById(R.id.ll_browse).performClick();
        MyBrowseProductListActivity b = next(main, MyBrowseProductListActivity.class);
        idle(500);
        String shown = texts(b.getWindow().getDecorView());
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The list shows the viewing day as yyyy-MM-dd above the product's label and price.
        assertTrue(shown, shown.contains(today + "\n青禾&QH103\n￥98.00"));
    }

    /** A product collected on its detail shows in the seller centre's collected list; a followed shop in its list. */
    @Test
    public void collectProductThenSeeCollectedProductsAndShops() {
        MainActivity main = sellerCentre();
        // The logged-in user's id is read so the follow record can be matched to this account.
        String user = K3Application.getInstance().getUserManager().getUser().getUser_id();
        ProductDetailActivity a = detail("木棉&MM102", "木棉服饰");
        a.findViewById(R.id.btn_follow).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("follow").stream().anyMatch(x -> x.get("user_id").equals(user) && x.get("id").equals("102")));
        // The shop with id 203 is followed through the task itself, with 1 as its flag, rather
        // than through a screen.
        MerchantTask.MerchantFollowTask task = new MerchantTask.MerchantFollowTask("203", 1);
        task.sendPost("test");
        // sendPost returns before the server holds the record, so the test waits for it.
        waitUntil(() -> server.records("follow").stream().anyMatch(x -> x.get("id").equals("203")));
        main.findViewById(R.id.ll_follow_product).performClick();
        MyFollowProductListActivity p = next(main, MyFollowProductListActivity.class);
        waitUntil(() -> texts(p.getWindow().getDecorView()).contains("MM102"));
        // Both lists open from the same main screen, which stays on its me-tab.
        main.findViewById(R.id.ll_follow_merchant).performClick();
        MyFollowMerchantListActivity m = next(main, MyFollowMerchantListActivity.class);
        waitUntil(() -> texts(m.getWindow().getDecorView()).contains("北岸牛仔"));
    }
}
