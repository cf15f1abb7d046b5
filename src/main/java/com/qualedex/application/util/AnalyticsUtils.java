/*
 * Forwards app analytics calls to the Umeng MobclickAgent through static methods, and holds the
 * event tag strings used with onEvent. Most methods quietly drop a call when its context is null
 * or its page name, tag or value is null or empty, so nothing is recorded.
 */
package com.qualedex.application.util;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsUtils {

    /**
     * Returns without recording when context is null, and onPause does the same.
     */
    public static void onResume(Context context) {
        if (context == null)
            return;

        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        if (context == null)
            return;

        MobclickAgent.onPause(context);
    }

    /**
     * onPageStart and onPageEnd skip on the same emptiness test, so a given page name is either
     * sent to both or to neither.
     */
    public static void onPageStart(String pageName) {
        if (TextUtils.isEmpty(pageName))
            return;

        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(String pageName) {
        if (TextUtils.isEmpty(pageName))
            return;

        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Context is not null-checked here, and the event is recorded against the application context
     * rather than the one passed in.
     */
    public static void onEvent(Context context, String tag) {
        if (TextUtils.isEmpty(tag))
            return;

        MobclickAgent.onEvent(context.getApplicationContext(), tag);
    }

    /**
     * Both tag and value must be non-empty, otherwise nothing is recorded.
     */
    public static void onEvent(Context context, String tag, String value) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(value))
            return;

        MobclickAgent.onEvent(context.getApplicationContext(), tag, value);
    }

    /**
     * No guard here: context and message go straight to the library.
     */
    public static void reportError(Context context,String s){
        MobclickAgent.reportError(context,s);
    }


    /**
     * For the adv_ entries the constant name differs from its string value, and the string is what
     * reaches onEvent.
     */
    public interface EventTag {
        public static final String screen = "screen";

        public static final String indexfunction = "indexfunction";

        public static final String indexbanner = "indexbanner";

        public static final String relationservice = "relationservice";

        public static final String naigation = "naigation";

        public static final String backfunction = "backfunction";

        public static final String searchgood = "searchgood";

        public static final String entershop = "entershop";

        public static final String sellercentermsg = "sellercentermsg";

        public static final String contactseller = "contactseller";

        public static final String adv_open_click2view = "open-click2view";

        public static final String adv_open_screen_advertising = "open-screen-advertising";

        public static final String adv_click2jump = "click2jump";

        public static final String adv_auto2jump = "auto2jump";

    }
}
