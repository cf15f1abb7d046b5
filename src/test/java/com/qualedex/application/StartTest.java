package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.splash.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    /** The splash fetches the menus the lists filter by, then opens the main screen. */
    @Test
    public void splashPrefetchesAndOpensTheMainScreen() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        waitUntil(() -> K3Application.getInstance().getSettingConfigManager().getProductFilterMenu() != null
                && K3Application.getInstance().getSettingConfigManager().getMerchantFilterMenu() != null);
        idle(3500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
