/*
 * Static helpers shared by the app's screens, with no instance state; the only persisted state is
 * the store-score prompt's two preference keys. Filter helpers turn a FilterMenu into KeyValue
 * lists and groups for the filter toolbars and keep the chosen filters as one JSON where-string.
 * The intent-based launch helpers funnel through start, which adds the new-task flag and turns a
 * missing handler into a toast.
 */
package com.qualedex.application.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualedex.application.K3Config;
import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.KeyValueGroup;
import com.qualedex.application.model.PropsKeyValue;
import com.qualedex.application.ui.dialog.StoreScoreDialog;
import com.qualedex.component.helper.MediaHelper;
import com.qualedex.component.helper.TextStyleHelper;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.SharedPreferencesUtils;
import com.qualedex.component.utils.StringUtils;
import com.qualedex.component.utils.UIUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * App-wide helpers: filters and where-clauses, prices, other apps (QQ, WeChat, Taobao, market),
 * clipboard, album, status bar and the store-score prompt.
 */
public class K3Utils {

    /**
     * One day in milliseconds (86,400,000). The trailing L makes the product long, so 14 * DAY
     * (1,209,600,000) in storeScore is computed as a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * The where parameter is the JSON object of the filters, e.g. {"district":"1:天河区","prop":"a,b;"}.
     */
    public static String whereKeyConcat(Map<String, String> map) {
        // Builds the where-string from scratch, so an earlier where-string is replaced rather than
        // merged; use the three-argument form to change one key.
        return JSON.toJSONString(map);
    }

    /**
     * Adds key=value to the where object (null starts a new one).
     */
    public static String whereKeyConcat(String where, String key, String value) {
        // A null or empty where starts a new object; otherwise the existing filters are parsed, so
        // put replaces the same key or adds a new one. For example, {"sort":"1"} plus district=2
        // gives an object with both keys.
        JSONObject json = TextUtils.isEmpty(where) ? new JSONObject() : JSON.parseObject(where);
        json.put(key, value);
        return json.toJSONString();
    }

    public static List<KeyValue> getFilterDistrict(FilterMenu menu) {
        // A null menu or a menu without districts gives an empty list, never null.
        return items(menu == null ? null : menu.getDistrict());
    }

    public static List<KeyValue> getFilterSort(FilterMenu menu) {
        return items(menu == null ? null : menu.getSort());
    }

    /**
     * One group per attribute of the menu, then the price ranges as the group "price_range".
     */
    public static List<KeyValueGroup> getFilterProps(FilterMenu menu) {
        // Attribute groups keep their own keys, and the price ranges use the fixed key
        // price_range. For example, a menu with two attributes and a price range yields three
        // groups in that order.
        List<KeyValueGroup> groups = new ArrayList<>();
        if (menu == null) {
            return groups;
        }
        if (menu.getProps() != null && menu.getProps().getItems() != null) {
            for (PropsKeyValue props : menu.getProps().getItems()) {
                groups.add(new KeyValueGroup(props.getKey(), props.getName(),
                        props.getItems() == null ? new ArrayList<KeyValue>() : props.getItems()));
            }
        }
        if (menu.getPrice_range() != null) {
            groups.add(new KeyValueGroup("price_range", menu.getPrice_range().getName(), items(menu.getPrice_range())));
        }
        return groups;
    }

    private static List<KeyValue> items(FilterMenu.Menu<KeyValue> menu) {
        return menu == null || menu.getItems() == null ? new ArrayList<KeyValue>() : menu.getItems();
    }

    /**
     * "￥12.50", or "电询" (ask by phone) when there is no price.
     */
    public static String getProductPrice(String price) {
        // Any price that parses to zero or less shows the phone-inquiry text; "12.5" becomes the
        // yen sign followed by formatMoney's text for 12.5.
        double value = StringUtils.parseDouble(price);
        return value <= 0 ? "电询" : "￥" + StringUtils.formatMoney(value);
    }

    /**
     * The amount after the currency sign is shown larger.
     */
    public static CharSequence getProductPriceSpannable(String price) {
        TextStyleHelper helper = TextStyleHelper.from(price);
        // Index 0 is taken to be the currency sign, so the 1.4x size runs from index 1 to the end;
        // for "￥12.50" that is "12.50". A one-character string is returned unstyled.
        return price.length() > 1 ? helper.setRelativeSize(1.4f, 1, price.length()).format() : helper.format();
    }

    public static String delHTMLTag(String html) {
        // Strips every tag with a regex, then turns &nbsp; into spaces and trims; "<p>a&nbsp;b</p>
        // " gives "a b". Other entities stay as written, and null gives an empty string.
        return html == null ? "" : html.replaceAll("<[^>]+>", "").replace("&nbsp;", " ").trim();
    }

    public static void copy(Activity activity, String text) {
        UIUtils.copyTextToClip(text);
        UIUtils.showToast("已复制：" + text);
    }

    public static Uri insertImageToAlbum(Activity activity, File file) {
        return MediaHelper.saveImageToMediaStore(activity, file.getPath(), file.getName());
    }

    public static Uri insertVideoToAlbum(Context context, File file) {
        return MediaHelper.saveVideoToMediaStore(context, file.getPath(), file.getName(), 0);
    }

    public static Uri getUriFromFile(Context context, File file) {
        return FileUtils.getUri(context, file);
    }

    public static boolean isWeixinInstalled(Context context) {
        return ContextUtils.isAppInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return ContextUtils.isAppInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * Opens the mini program id at path (null = its home page) in WeChat.
     */
    public static void openWXMiniProgram(Activity activity, String id, String path) {
        if (!isWeixinInstalled(activity)) {
            UIUtils.showToast("请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // The mini program id goes in userName, and the release build is requested. A WeChat API
        // object is created on each call with the configured app id.
        WXAPIFactory.createWXAPI(activity, K3Config.WX_APP_ID).sendReq(req);
    }

    public static void startQQ(Activity activity, String qq) {
        if (!isQQInstalled(activity)) {
            UIUtils.showToast("请先安装QQ");
            return;
        }
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
    }

    public static void startTaobao(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Pinning the package makes the Taobao app handle the link; without it, any app that views
        // the URL, such as a browser, can take it.
        if (ContextUtils.isAppInstalled(activity, "com.taobao.taobao")) {
            intent.setPackage("com.taobao.taobao");
        }
        start(activity, intent);
    }

    /**
     * Starts the installed app, or opens its page in the market.
     */
    public static void startApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; either way the market page opens with no preferred store.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            openMarket(context, packageName, "");
        } else {
            start(context, intent);
        }
    }

    /**
     * @param marketPackage the store app to use; empty lets the user choose
     */
    public static void openMarket(Context context, String packageName, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!TextUtils.isEmpty(marketPackage)) {
            intent.setPackage(marketPackage);
        }
        start(context, intent);
    }

    public static void startScorePlatform(Activity activity) {
        openMarket(activity, activity.getPackageName(), "");
    }

    private static void start(Context context, Intent intent) {
        // The new-task flag lets startApp and openMarket start an activity from a non-activity
        // Context, which would otherwise make startActivity throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtils.showToast("未找到可打开的应用");
        }
    }

    /**
     * Asks for a store score a week after the first run; a refusal asks once more two weeks
     * later. score_enable: 0 not asked, 1 refused once, 2 never again.
     */
    public static void storeScore(final Activity activity) {
        // For example, the first call stores now as score_date and returns, and calls within the
        // next 7 days return too. After that the dialog shows. Refusing sets score_enable to 1 and
        // restarts the clock, so the dialog shows again 14 days later. A second refusal makes it
        // 2, and it never shows again. Agreeing sets 2 at once.
        final int scoreEnable = SharedPreferencesUtils.getInt("score_enable");
        if (scoreEnable == 2) {
            return;
        }
        long scoreDate = SharedPreferencesUtils.getLong("score_date");
        long now = System.currentTimeMillis();
        // A stored 0 means no start date yet, so the first call only starts the clock and never
        // shows the dialog.
        if (scoreDate == 0) {
            SharedPreferencesUtils.putLong("score_date", now);
            return;
        }
        if (now - scoreDate < (scoreEnable == 0 ? 7 : 14) * DAY) {
            return;
        }
        StoreScoreDialog dialog = new StoreScoreDialog(activity);
        dialog.setNotAgreeActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // scoreEnable is the value read when the dialog was built, so a refusal moves it
                // from 0 to 1, or from 1 to 2.
                SharedPreferencesUtils.putInt("score_enable", scoreEnable + 1);
                SharedPreferencesUtils.putLong("score_date", System.currentTimeMillis());
            }
        });
        dialog.setAgreeActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferencesUtils.putInt("score_enable", 2);
                startScorePlatform(activity);
            }
        });
        dialog.show();
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Translucent: the content is laid out under a transparent status bar.
     */
    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        if (translucent) {
            // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps the
            // insets steady while the bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag, including the
            // light-status-bar flag set by StatusBarUtil.setLightMode. The status bar colour is
            // left as it is.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * The view of an empty list: the text and, when given, a button.
     */
    public static View getEmptyView(Activity activity, String text, String button, View.OnClickListener listener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView textView = new TextView(activity);
        textView.setText(text);
        layout.addView(textView);
        // No button is added for a null or empty label, and the listener is then unused.
        if (!TextUtils.isEmpty(button)) {
            Button btn = new Button(activity);
            btn.setText(button);
            btn.setOnClickListener(listener);
            layout.addView(btn);
        }
        return layout;
    }
}
