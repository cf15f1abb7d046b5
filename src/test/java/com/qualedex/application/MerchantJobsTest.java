package com.qualedex.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.qualedex.application.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MerchantJobsTest extends AppTestBase {

    private static MainActivity merchantTab() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("index", 3));
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("北岸牛仔"));
        return main;
    }

    /** The merchant tab lists the shops; an area from the filter toolbar narrows the list. */
    @Test
    public void merchantTabFiltersByArea() {
        MainActivity main = merchantTab();
        View root = main.getWindow().getDecorView();
        System.out.println(texts(root));
        click(root, "区域");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        idle(100);
        System.out.println(texts(popup));
        click(popup, "越秀区");
        waitUntil(() -> !texts(root).contains("北岸牛仔"));
        assertTrue(texts(root).contains("青禾女装"));
    }
}
