package com.qualedex.application.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.qualedex.application.http.task.ProductTask;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.utils.JSONUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The models parse the JSON the server sends (api-spec.md §4) and hold the rules the screens read. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    private static final String PRODUCT = "{\"id\":\"1001\",\"uid\":\"201\",\"brand\":\"木棉\",\"article_number\":\"A-1\",\"price\":\"128\","
            + "\"follow\":true,\"is_hide_stats\":true,\"is_hide_create_time\":true,\"state\":1,\"list_tag\":[\"新款\"],"
            + "\"video\":[{\"cover\":\"c.jpg\",\"path\":\"v.mp4\"}],\"skus\":[{\"color\":\"红\",\"size\":\"M\",\"price\":\"128\",\"whole_price\":\"电询\"}],"
            + "\"props\":[{\"pname\":\"面料\",\"vname\":\"棉\"}],\"wholesale_price\":\"\"}";

    /** A product as a list or the detail sends it; it travels in an Intent whole; the price shows as the screens print it. */
    @Test
    public void product() {
        Product product = JSONUtils.parseObject(PRODUCT, Product.class);
        assertTrue(product.isFollow());
        assertTrue(product.is_hide_stats());
        assertTrue(product.isIs_hide_create_time());
        assertEquals("新款", product.getList_tag().get(0));
        assertEquals("v.mp4", product.getVideo().get(0).getPath());
        assertEquals("电询", product.getSkus().get(0).whole_price);
        assertEquals("棉", product.getProps().get(0).getVname());

        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("product", product).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        back.setExtrasClassLoader(Product.class.getClassLoader());
        Product copy = back.getParcelableExtra("product");
        assertEquals("A-1", copy.getArticle_number());
        assertTrue(copy.is_hide_stats());

        assertEquals("￥128.00", K3Utils.getProductPrice(product.getPrice()));
        assertEquals("电询", K3Utils.getProductPrice(product.getWholesale_price()));
    }

    /** A merchant with its addresses (0 = pick-up), phones, supply state and deposit. */
    @Test
    public void merchant() {
        Merchant merchant = JSONUtils.parseObject("{\"uid\":\"201\",\"title\":\"木棉服饰\",\"phone\":\"13800000201\",\"listPhone\":[\"13800000201\"],"
                + "\"address\":[{\"address\":\"大道1号\",\"latitude\":23.13,\"longitude\":113.32,\"desc\":\"拿货地址\"}],"
                + "\"firstAddress\":\"大道1号\",\"is_supply\":0,\"follow\":true,\"cash_deposit\":500.5,\"need_cash_deposit\":1}", Merchant.class);
        assertEquals("13800000201", merchant.getListPhone().get(0));
        assertEquals("拿货地址", merchant.getAddress().get(0).getDesc());
        assertEquals(113.32, merchant.getAddress().get(0).getLongitude(), 1e-9);
        assertEquals(0, merchant.getIs_supply());
        assertTrue(merchant.isFollow());
        assertEquals(500.5, merchant.getCash_deposit(), 1e-9);
    }

    /** A user's type picks the personal centre; the mobile and certified flags are read as booleans. */
    @Test
    public void user() {
        User user = JSONUtils.parseObject("{\"user_id\":\"9\",\"login_time\":\"1700000000\",\"type\":1,\"is_mobile_verified\":1,"
                + "\"certified_state\":0,\"username\":\"shop\",\"mobile\":\"13800000201\"}", User.class);
        assertEquals(1, user.getType());
        assertTrue(user.isMobileVerified());
        assertFalse(user.isCertifiedState());
        User copy = new User();
        copy.copy(user);
        assertEquals("1700000000", copy.getLogin_time());
        assertTrue(copy.isMobileVerified());
    }

    /** A page of a list: {total, items}. */
    @Test
    public void groupOfItems() {
        Group<Product> group = new ProductTask.ProductListTask(2, 1, null, null)
                .parseResponse("{\"total\":21,\"items\":[" + PRODUCT + "," + PRODUCT.replace("1001", "1002") + "]}");
        assertEquals(21, group.getTotalSize());
        assertEquals(2, group.getList().size());
        assertEquals("1002", group.getList().get(1).getId());
    }
}
