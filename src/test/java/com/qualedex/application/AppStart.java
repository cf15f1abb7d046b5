/*
 * Launches the activity from the manifest's launch intent, answers its last permission request
 * with grants, then repeatedly builds the activities that the launcher activity starts until one
 * of them is MainActivity. A GuideActivity met along the way is paged to its end and clicked
 * through. On the main screen, a dialog left showing is printed and agreed to before the current
 * tab's texts are printed and the window is drawn to a PNG.
 */
package com.qualedex.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.splash.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The start command's runner (tools/start.sh; not part of the test run): starts the app from the
 * manifest's launcher against the server that -Dk3.server names, grants the permissions it asks
 * for, follows the screens it opens to the main screen, prints that screen's texts and writes it
 * to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + System.getProperty("k3.server"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is loaded by the name in the launch intent, and setup runs it up to
        // resumed.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("launcher: " + activity.getClass().getSimpleName());
        // Null when the launcher requested no permissions, and granting is then skipped.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            System.out.println("granted: " + Arrays.toString(request.requestedPermissions));
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            // Every permission is reported as granted to the activity's own handler.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        MainActivity main = null;
        while (main == null) {
            // Started activities are always read from the launcher activity, never from the
            // activities opened here.
            AppTestBase.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped rather than built.
                if (next.getComponent() == null) {
                    continue; // the system's permission request, answered above
                }
                Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                System.out.println("opened: " + opened.getClass().getSimpleName());
                if (opened instanceof MainActivity) {
                    main = (MainActivity) opened;
                } else if (opened instanceof GuideActivity) {
                    ViewPager pager = opened.findViewById(R.id.viewPager);
                    // Pages to the last item; with 3 pages, count minus 1 selects item 2.
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                    AppTestBase.idle(100);
                    AppTestBase.click(opened.getWindow().getDecorView(), "立即体验");
                }
            }
        }
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            System.out.println("dialog:\n" + AppTestBase.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
            AppTestBase.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        }
        // Five seconds of looper time let the main screen load its pages before they are read.
        AppTestBase.idle(5000);
        View decor = main.getWindow().getDecorView();
        // The pages' fragments are tagged f plus their index, so page 0 is found under f0.
        int page = ((ViewPager2) main.findViewById(R.id.contentViewPager)).getCurrentItem();
        System.out.println("main screen:\n" + AppTestBase.texts(main.getSupportFragmentManager().findFragmentByTag("f" + page).getView())
                + AppTestBase.texts(main.findViewById(R.id.bottomNavigationView)));
        // The bitmap takes the decor view's laid-out size and is drawn at that size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/start-screen.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
