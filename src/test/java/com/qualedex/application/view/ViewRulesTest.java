package com.qualedex.application.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.qualedex.application.AppTestBase;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.ui.merchant.MerchantDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** On a phone-sized screen: the shop's header fills Robolectric's default 470dp. */
@Config(qualifiers = "w411dp-h891dp")
public class ViewRulesTest extends AppTestBase {

    /**
     * A shop's screen from the merchant tab's list, reached after the splash has fetched the categories and the filter
     * menu, once it shows its products and its detail (its buttons ignore taps until the detail is in).
     */
    private static MerchantDetailActivity shop() {
        // The waits below poll until their condition holds, so each step starts only once the data
        // it needs has arrived from the server.
        splash();
        waitUntil(() -> K3Application.getInstance().getSettingConfigManager().getProductCategories() != null);
        MerchantDetailActivity shop = shop("木棉服饰");
        // MM102 must be listed before the tests start: the sort test reorders it and the category
        // test expects it to drop out.
        waitUntil(() -> texts(list(shop)).contains("MM102"));
        return shop;
    }

    private static View list(Activity shop) {
        return shop.findViewById(R.id.recyclerView);
    }

    /** Picks the option with the given name in the list that the toolbar button opened. */
    private static void pick(Activity shop, int button, String name) {
        shop.findViewById(R.id.merchant_header_sort_view).findViewById(button).performClick();
        // The newest popup window Robolectric has recorded is the one the click above just opened.
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (((KeyValue) options.getAdapter().getItem(i)).getName().equals(name)) {
                // No row view is passed; position and id are both the option's index.
                options.performItemClick(null, i, i);
                return;
            }
        }
        // A missing option fails with its name as the message.
        throw new AssertionError(name);
    }

    /** The sort option goes out as sort, the category as where's category_id: the shop's list follows both. */
    @Test
    public void productFilterToolbarSortsAndFilters() {
        MerchantDetailActivity shop = shop();
        // Default order: MM101 before MM102. The sort pick below must reverse it.
        assertTrue(texts(list(shop)).indexOf("MM101") < texts(list(shop)).indexOf("MM102"));
        pick(shop, R.id.btn_sort, "价格从低到高");
        // The list reloads from the server after each pick, so this waits instead of asserting at
        // once.
        waitUntil(() -> texts(list(shop)).indexOf("MM102") < texts(list(shop)).indexOf("MM101"));
        pick(shop, R.id.btn_category, "连衣裙");
        waitUntil(() -> !texts(list(shop)).contains("MM102"));
        assertTrue(texts(list(shop)).contains("MM101"));
    }

    /** A contact sheet item reports its own index: the first row dials the shop's first phone. */
    @Test
    public void actionSheetItemsCallBackWithTheirIndex() {
        MerchantDetailActivity shop = shop();
        shop.findViewById(R.id.btn_merchant_contact).performClick();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(R.id.actionsheet_items);
        // On failure the message shows the whole sheet. The phone row comes first, then QQ.
        assertTrue(texts(items), texts(items).startsWith("电话:13800000201\nQQ:20100201\n"));
        items.getChildAt(0).performClick();
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals("tel:13800000201", dial.getDataString());
        // Tapping an item also dismisses the sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
