package com.qualedex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.User;
import com.qualedex.application.session.K3SettingConfigManager;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.PersonalCenterFragment;
import com.qualedex.application.ui.merchant.MerchantDetailActivity;
import com.qualedex.application.ui.setting.SettingActivity;
import com.qualedex.application.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app inside Robolectric against the server's stand-in, started once in-process on a
 * free port of 127.0.0.1; the setting k3.server points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Accounts of the server's catalogue (password 123456). */
    protected static final String SELLER = "13800001001", SUPPLIER = "13800000201", PASSWORD = "123456";

    protected static StubServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is static, so one instance serves every test class in the JVM.
        if (server == null) {
            server = StubServer.start(0);
        }
        // Set again for each class, since a test may have cleared system properties.
        System.setProperty("k3.server", server.url());
    }

    @Before
    public void grantPermissions() {
        // Granted up front so the app's permission checks pass without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /** Each test starts logged out (the user manager outlives a test's application). */
    @Before
    public void logOut() {
        if (K3Application.getInstance().getUserManager().isLogin()) {
            K3Application.getInstance().getUserManager().logout();
        }
    }

    /**
     * Runs what the test left queued on the main looper: a LiveData post dropped there would stay
     * pending in the app-scoped view models and swallow the next tests' posts.
     */
    @After
    public void runQueued() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and the requests' answers) until the condition holds, 30 s at most. */
    protected static void waitUntil(BooleanSupplier condition) {
        // The limit is wall-clock time; each round advances the app's clock 50 ms, so a wait can
        // cover far more than 30 s of app time.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle(50);
        }
    }

    /** Lets the app's clock and the requests run for the given time. */
    protected static void idle(long millis) {
        // Advances the looper's own clock; timers the app posted fire when their time is passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            // Gives the request threads real time to answer, since idleFor moves only the looper's
            // clock.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so closeScreens can destroy it after the test.
        started.add(controller);
        return controller.get();
    }

    /**
     * Starts the splash and runs until its own filter menus are in: the config manager keeps one instance
     * a process, so until this splash's answers replace them it holds a previous test's menus.
     */
    protected static SplashActivity splash() {
        K3SettingConfigManager config = K3Application.getInstance().getSettingConfigManager();
        // Held to compare by identity: a fresh answer is a new object even with equal content.
        FilterMenu products = config.getProductFilterMenu(), merchants = config.getMerchantFilterMenu();
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // Both menus must be replaced; one alone could still be a previous test's.
        waitUntil(() -> config.getProductFilterMenu() != products && config.getMerchantFilterMenu() != merchants);
        return splash;
    }

    /** Closes the screens the test started: their views no longer hear the app-wide state of the next test. */
    @After
    public void closeScreens() {
        // Closing runs each screen's pause, stop and destroy.
        for (ActivityController<?> controller : started) {
            controller.close();
        }
        started.clear();
    }

    /** The screen that the activity started next, started in turn; it must be of the given type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // Taking the intent consumes it; a second call on the same screen gets the one started
        // after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * Opens the main screen on its bottom tab's page (0 home, 1 new, 2 products, 3 merchants, 4 me), clicks what
     * shows the text there once it shows, and answers the screen that starts, which must be of the given type.
     */
    protected static <T extends Activity> T fromTab(int tab, String text, Class<T> type) {
        MainActivity main = start(MainActivity.class, new Intent());
        View page = tab(main, tab);
        // The page fills from requests, so the text may not show at first.
        waitUntil(() -> texts(page).contains(text));
        click(page, text);
        return next(main, type);
    }

    /** Selects the main screen's bottom tab (0 home, 1 new, 2 products, 3 merchants, 4 me); answers its page's view. */
    protected static View tab(MainActivity main, int tab) {
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigationView);
        // The tab index is the menu item's position, not its id.
        nav.setSelectedItemId(nav.getMenu().getItem(tab).getItemId());
        // The tag works only while item ids equal positions.
        return main.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
    }

    /** Logs in, opens the main screen and its me-tab; answers the centre fragment it shows. */
    protected static Fragment centre(String user) {
        login(user, PASSWORD);
        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.me);
        // One second for the me-tab's fragments to attach.
        idle(1000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                // The centre is the first child of the personal-centre fragment.
                return f.getChildFragmentManager().getFragments().get(0);
            }
        }
        throw new AssertionError("no me-tab");
    }

    protected static void menu(Fragment f, int item) {
        ((Toolbar) f.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
    }

    /** The settings screen, from the seller centre's menu. */
    protected static SettingActivity settings(String user) {
        Fragment mj = centre(user);
        menu(mj, R.id.nav_setting);
        return next(mj.getActivity(), SettingActivity.class);
    }

    /** The shop of the merchant tab's row with the given name, once its detail is shown. */
    protected static MerchantDetailActivity shop(String name) {
        MerchantDetailActivity shop = fromTab(3, name, MerchantDetailActivity.class);
        // The detail is loaded by request; this label shows only once it is in.
        waitUntil(() -> texts(shop.getWindow().getDecorView()).contains("地址："));
        return shop;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view of the dialog shown last. */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The server's newest record of the kind. */
    protected static Map<String, Object> last(String kind) {
        List<Map<String, Object>> records = server.records(kind);
        // No records of the kind throws an index error.
        return records.get(records.size() - 1);
    }

    /** The texts of the visible text views under the view, a line each. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the visible view under root whose text is the given one (or its clickable parent; a list row through its list). */
    protected static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        // Climbs to the nearest clickable ancestor, but stops at a list's row, which the list must
        // click.
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        // A row's click reaches the list's item listener only through performItemClick.
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        // Lets the click's results post before the caller goes on.
        idle(100);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact match on the whole text; contentEquals also takes styled text. The first match in
        // depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Logs in through the app's own login task, as the login screen does. */
    protected static User login(String username, String password) {
        AtomicReference<User> result = new AtomicReference<>();
        UserTask.LoginTask task = new UserTask.LoginTask(username, password);
        task.setCallback(new HttpResponseHandler<User>() {
            @Override
            public void onSuccess(User user) {
                // Stores the user as the login screen would, so the app counts as logged in.
                K3Application.getInstance().getUserManager().setUser(user);
                result.set(user);
            }

            @Override
            public void onFailure(int code, String message) {
                fail(message);
            }
        });
        task.sendPost("test");
        waitUntil(() -> result.get() != null);
        return result.get();
    }
}
