package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.qualedex.application.controller.AppController;
import com.qualedex.application.ui.product.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProductJobsTest extends AppTestBase {

    /** The detail screen of a product, opened as the lists open it, once product and merchant are shown. */
    private ProductDetailActivity detail(String id, String merchant) {
        Activity host = start(Activity.class, new Intent());
        AppController.startProductDetailActivity(host, id);
        ProductDetailActivity a = next(host, ProductDetailActivity.class);
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains(merchant));
        return a;
    }

    private static java.util.Map<String, Object> last(String kind) {
        java.util.List<java.util.Map<String, Object>> l = server.records(kind);
        return l.get(l.size() - 1);
    }

    @Test
    public void detailShowsProductAndMerchant() {
        String shown = texts(detail("101", "木棉服饰").getWindow().getDecorView());
        assertTrue(shown, shown.contains("木棉&MM101") && shown.contains("￥68.00") && shown.contains("地址：天河区沙河路1号"));
    }

    @Test
    public void followFromDetail() {
        String user = (String) login(SELLER, PASSWORD).getUser_id();
        ProductDetailActivity a = detail("102", "木棉服饰");
        a.findViewById(R.id.btn_follow).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("follow").stream().anyMatch(f -> f.get("user_id").equals(user) && f.get("id").equals("102")));
    }

    @Test
    public void complaintNeedsContentThenReaches() {
        login(SELLER, PASSWORD);
        ProductDetailActivity a = detail("101", "木棉服饰");
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(3);
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains("价格错误"));
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_content)).setText("颜色偏深");
        a.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("颜色偏深", last("complaint").get("content"));
    }

    @Test
    public void daifaAddsOrder() {
        login(SELLER, PASSWORD);
        ProductDetailActivity a = detail("101", "木棉服饰");
        a.findViewById(R.id.btn_daifa).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_daifa_add).performClick();
        waitUntil(() -> "加订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", last("order").get("id"));
    }
}
