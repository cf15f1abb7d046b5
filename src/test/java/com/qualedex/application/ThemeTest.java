/*
 * Checks that the main screen's bottom navigation shows its selected label in the theme colour.
 */
package com.qualedex.application;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.qualedex.application.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ThemeTest extends AppTestBase {

    /** The selected tab's label takes AppTheme's colorPrimary. */
    @Test
    public void themeAppliesToMainActivity() {
        // The activity is only created, not started or resumed, which is enough for the navigation
        // labels to exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).create().get();
        TextView label = (TextView) main.findViewById(R.id.navigation_bar_item_large_label_view);
        // The label's colour is compared with R.color.common_theme.
        assertEquals(main.getColor(R.color.common_theme), label.getCurrentTextColor());
    }
}
