/*
 * Gathers the app's screen navigation into static helpers. Most build an explicit Intent with
 * named extras for their target screen and start it from the caller's Activity; a few open
 * dialogs, or pass a page to WebPageTask. startPageActivity is the central router that maps a type
 * string plus one data string onto those helpers, and checkScheme feeds it from incoming links.
 * Several broadcast helpers pair an in-process local broadcast with a matching call on
 * AppDataSyncManager, so a state change reaches both kinds of listener. The class has no fields,
 * so no state is kept between calls.
 */
package com.qualedex.application.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.qualedex.component.logger.Logger;
import com.qualedex.component.mediapacker.MediaPicker;
import com.qualedex.component.mediapacker.MimeType;
import com.qualedex.component.mediapacker.engine.impl.GlideEngine;
import com.qualedex.component.mediapacker.internal.entity.CaptureStrategy;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.task.WebPageTask;
import com.qualedex.application.map.MapAddress;
import com.qualedex.application.model.Address;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.Photography;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.common.CommonDetailActivity;
import com.qualedex.application.ui.common.ImageBrowseActivity;
import com.qualedex.application.ui.daifa.DaifaActivity;
import com.qualedex.application.ui.dialog.NavigationAddressDialog;
import com.qualedex.application.ui.dialog.NavigationMapDialog;
import com.qualedex.application.ui.dialog.ShareDialog;
import com.qualedex.application.ui.information.InformationDetailActivity;
import com.qualedex.application.ui.merchant.MerchantDetailActivity;
import com.qualedex.application.ui.merchant.MerchantMapRouteActivity;
import com.qualedex.application.ui.message.MessageManageActivity;
import com.qualedex.application.ui.photography.PhotographyActivity;
import com.qualedex.application.ui.photography.PhotographyDetailActivity;
import com.qualedex.application.ui.photography.PhotographyServiceDetailActivity;
import com.qualedex.application.ui.product.ProductDetailActivity;
import com.qualedex.application.ui.product.ProductListActivity;
import com.qualedex.application.ui.search.SearchActivity;
import com.qualedex.application.ui.search.SearchResultActivity;
import com.qualedex.application.ui.splash.GuideActivity;
import com.qualedex.application.ui.user.PasswordModifyActivity;
import com.qualedex.application.ui.user.UserLoginActivity;
import com.qualedex.application.ui.user.UserRegisterActivity;
import com.qualedex.application.ui.viewmodel.AppDataSyncManager;
import com.qualedex.application.ui.webview.VideoWebViewActivity;
import com.qualedex.application.ui.webview.WebViewActivity;
import com.qualedex.application.ui.webview.WebViewContentActivity;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP业务逻处理类
 */
public class AppController {

    // =====================app页面流程统一跳转方法=====================
    public static void startGuideAndMainActivity(Activity activity) {
        // Starts both screens in one call as a back stack: MainActivity sits below and
        // GuideActivity shows on top, so leaving the guide returns to the main screen instead of
        // leaving the app.
        activity.startActivities(new Intent[]{new Intent(activity, MainActivity.class),
                new Intent(activity, GuideActivity.class)});
    }

    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // SINGLE_TOP reuses MainActivity when it is already on top of the task and delivers this
        // intent to its onNewIntent instead of stacking a second copy; backHomePage and
        // backHomePageToLogin rely on the same behaviour.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void startUserLoginActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UserLoginActivity.class));
    }

    /**
     * userType is passed unchanged as the user_type extra;
     * AppDifferenceController.selectRegisterType sends 0 or 1 here.
     */
    public static void startUserRegisterActivity(Activity activity, int userType) {
        Intent intent = new Intent(activity, UserRegisterActivity.class);
        intent.putExtra("user_type", userType);
        activity.startActivity(intent);
    }

    public static void startPasswordModifyActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PasswordModifyActivity.class));
    }

    public static void startWebViewActivity(Activity activity, String url) {
        // The shorter overloads chain down to the four-argument form and fill in an empty title
        // and refresh=false, so startWebViewActivity(a, url) arrives as (a, "", url, false).
        startWebViewActivity(activity, "", url);
    }

    public static void startWebViewActivity(Activity activity, String title, String url) {
        startWebViewActivity(activity, title, url, false);
    }

    public static void startWebViewActivity(Activity activity, String title, String url, boolean refresh) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("refresh", refresh);
        activity.startActivity(intent);
    }

    public static void startVideoWebViewActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoWebViewActivity.class);
        // Uses the app name string as the screen title instead of taking one from the caller.
        intent.putExtra("title", activity.getString(R.string.app_name));
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public static void startSearchActivity(Activity activity, String keywords) {
        Intent intent = new Intent(activity, SearchActivity.class);
        // The search, search result and product list screens all read the keyword under the same
        // p_keyword key.
        intent.putExtra("p_keyword", keywords);
        activity.startActivity(intent);
    }

    public static void startSearchResultActivity(Activity activity, String keywords) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("p_keyword", keywords);
        activity.startActivity(intent);
    }

    public static void startProductListActivity(Activity activity, String title, String keywords) {
        Intent intent = new Intent(activity, ProductListActivity.class);
        intent.putExtra("p_title", title);
        intent.putExtra("p_keyword", keywords);
        activity.startActivity(intent);
    }

    public static void startProductDetailActivity(Activity activity, String productId) {
        // A null or empty id opens nothing and gives no feedback, so product links that reach
        // startPageActivity or checkScheme without data are dropped here.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        Intent intent = new Intent(activity, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        activity.startActivity(intent);
    }

    public static void startMerchantDetailActivity(Activity activity, String merchantId) {
        // Same guard as for products: a null or empty merchant id opens nothing.
        if (TextUtils.isEmpty(merchantId)) {
            return;
        }
        Intent intent = new Intent(activity, MerchantDetailActivity.class);
        intent.putExtra("merchant_id", merchantId);
        activity.startActivity(intent);
    }

    public static void startMerchantMapRouteActivity(Activity activity, Merchant merchant) {
        if (merchant == null) {
            return;
        }
        Intent intent = new Intent(activity, MerchantMapRouteActivity.class);
        // The whole Merchant object goes into the extras, so it must be storable in an Intent; a
        // null merchant opens nothing.
        intent.putExtra("merchant", merchant);
        activity.startActivity(intent);
    }

    /**
     * Lets the user pick one of the merchant's addresses, then a navigation app for it.
     */
    public static void startMerchantAddressNavigation(final Activity activity, Merchant merchant) {
        // No dialog appears when the merchant or its address list is null; an empty list still
        // shows the dialog, with no items in it.
        if (merchant == null || merchant.getAddress() == null) {
            return;
        }
        NavigationAddressDialog dialog = new NavigationAddressDialog(activity);
        for (MapAddress address : merchant.getAddress()) {
            // Each MapAddress is wrapped in a new Address for the sheet, and the listener captures
            // activity, so choosing a row opens the map chooser for that row's address.
            dialog.addSheetItem(new Address(address), new NavigationAddressDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(Address item) {
                    NavigationMapDialog mapDialog = new NavigationMapDialog(activity);
                    mapDialog.setAddress(item);
                    mapDialog.show();
                }
            });
        }
        dialog.show();
    }

    public static void startDaifaActivity(Activity activity) {
        activity.startActivity(new Intent(activity, DaifaActivity.class));
    }

    public static void startPhotographyActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PhotographyActivity.class));
    }

    public static void startPhotographyDetailActivity(Activity activity, String photographyId) {
        // Unlike the product and merchant helpers, this does not check the id, so a null or empty
        // id still opens the screen.
        Intent intent = new Intent(activity, PhotographyDetailActivity.class);
        intent.putExtra("photography_id", photographyId);
        activity.startActivity(intent);
    }

    public static void startPhotographyServiceActivity(Activity activity, Photography photography, String serviceId) {
        Intent intent = new Intent(activity, PhotographyServiceDetailActivity.class);
        // The photography extra is left out when null, which is the case when startPageActivity
        // handles the photo type; only the service id is always sent, under an upper-case key
        // unlike the other extras.
        if (photography != null) {
            intent.putExtra("photography", photography);
        }
        intent.putExtra("PHOTOGRAPHY_SERVICE_ID", serviceId);
        activity.startActivity(intent);
    }

    public static void startInformationDetailActivity(Activity activity, String informationId) {
        Intent intent = new Intent(activity, InformationDetailActivity.class);
        intent.putExtra("information_id", informationId);
        activity.startActivity(intent);
    }

    public static void startMessageManageActivity(Activity activity) {
        // Message management needs a signed-in user; without one, the login screen opens instead
        // and this method does nothing further.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            activity.startActivity(new Intent(activity, MessageManageActivity.class));
        } else {
            startUserLoginActivity(activity);
        }
    }

    public static void startCommonDetailActivity(Activity activity, String title, String content) {
        Intent intent = new Intent(activity, CommonDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }

    public static void startWebViewContentActivity(Activity activity, String title, String content) {
        Intent intent = new Intent(activity, WebViewContentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }

    public static void startImageBrowseActivity(Activity activity, ArrayList<String> urls, int index) {
        Intent intent = new Intent(activity, ImageBrowseActivity.class);
        // index is the position in urls to show first; it is passed on as given, with no range
        // check here.
        intent.putExtra("image_selected_index", index);
        intent.putStringArrayListExtra("image_urls", urls);
        activity.startActivity(intent);
    }

    // =====================网页工具类=====================
    /**
     * 打开app协议网页，type为协议类型
     */
    public static void startAgreementWebActivity(Activity activity, String type) {
        // Rather than building the URL here, the agreement address and the type go to WebPageTask
        // as its URL and request parameter, and sendWebView is handed the activity.
        WebPageTask webPageTask = new WebPageTask();
        webPageTask.setHttpUrl(HttpClientApi.URL_WEB_tools_agreement);
        webPageTask.setParam("type", type);
        webPageTask.sendWebView(activity);
    }

    public static void startWebActivity(Activity activity, String url) {
        WebPageTask webPageTask = new WebPageTask();
        webPageTask.setHttpUrl(url);
        webPageTask.sendWebView(activity);
    }

    public static void startContactUs(Activity activity) {
        // The analytics event is recorded first, on every call, before the page is requested.
        AnalyticsUtils.onEvent(activity, "relationservice");
        WebPageTask webPageTask = new WebPageTask();
        webPageTask.setHttpUrl(HttpClientApi.URL_USER_ContactUs);
        webPageTask.sendWebView(activity);
    }

    public static void startPlatformSDKActivity(Activity activity) {
        startWebActivity(activity, "http://notice.example/platform_sdk.html");
    }

    public static void startOpenWebPage(Activity activity, String url) {
        WebPageTask webPageTask = new WebPageTask();
        webPageTask.setHttpUrl(url);
        webPageTask.sendWebView(activity);
    }


    // =====================其它工具类=====================
    public static void startPageActivity(Activity activity, String type, String csid) {
        // Central router: type selects the target and csid carries its data, which is an id, URL,
        // phone number, text or a JSON string depending on type. Any type not matched below ends
        // in a toast that echoes both values.
        Logger.d("AppController", "type:" + type + "   data:" + csid);
        if ("product".equals(type)) {// 商品详情
            startProductDetailActivity(activity, csid);
        } else if ("supplier".equals(type)) {// 商家详情
            startMerchantDetailActivity(activity, csid);
        } else if ("sheying".equals(type)) {// 摄影详情
            startPhotographyDetailActivity(activity, csid);
        } else if ("link".equals(type)) {// 外链 url
            startWebViewActivity(activity, csid);
        } else if ("photo".equals(type)) {// 拍摄套餐详情
            startPhotographyServiceActivity(activity, null, csid);
        } else if ("info".equals(type)) {// 显示扫描结果内容
            startCommonDetailActivity(activity, "扫描结果", csid);
        } else if ("login".equals(type)) {// 登录直接传入login
            // For login, an already signed-in user only gets a toast and no screen opens.
            if (K3Application.getInstance().getUserManager().isLogin()) {
                UIUtils.showToast("账号已登录");
            } else {
                startUserLoginActivity(activity);
            }
        } else if ("tel".equals(type)) { // 手机 tel号码
            ContextUtils.callSystemActionDial(activity, csid);
        } else if ("qq".equals(type)) { // qq号码
            K3Utils.startQQ(activity, csid);
        } else if ("browserRefresh".equals(type)) { // 刷新url{“type”:0:不刷新 1：刷新,"url":"xxxxx"}
            // csid is JSON here. optString returns "" for a missing key, so only a type of "1"
            // (string or number) turns refresh on: {"type":1,"url":u} refreshes, {"url":u} does
            // not. Malformed JSON only prints the stack trace and opens nothing.
            try {
                JSONObject obj = new JSONObject(csid);
                String param = obj.optString("type");
                String url = obj.optString("url");
                if (param.equals("1")) {
                    startWebViewActivity(activity, "", url, true);
                } else {
                    startWebViewActivity(activity, "", url);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("browserClose".equals(type)) { // 关闭当前页面
            // Finishes the activity that was passed in, which is the caller's own screen.
            activity.finish();
        } else if ("browser".equals(type)) { // 浏览器打开
            // Opens csid in an external browsable app. A missing value, or a URI that no app can
            // handle, opens nothing.
            if (TextUtils.isEmpty(csid)) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri uri = Uri.parse(csid);
            intent.setData(uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if ("taobao".equals(type)) {
            // csid is handed to K3Utils unchanged, as for the type above.
            K3Utils.startTaobao(activity, csid);
        } else if ("share".equals(type)) {
            try {
                JSONObject obj = new JSONObject(csid);
                // The share dialog title is always the app name; the JSON supplies label, url and
                // img, each "" when absent. Malformed JSON shows no dialog.
                String title = activity.getResources().getString(R.string.app_name);
                String label = obj.optString("title");
                String url = obj.optString("url");
                String imgurl = obj.optString("img");
                ShareDialog dialog = new ShareDialog(activity, title, label, url, imgurl, null);
                dialog.show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            UIUtils.showToast("type:" + type + "   data:" + csid + "无法处理");
        }
    }

    /**
     * Routes an ACTION_VIEW link (...?type=&data=) the same way as a scanned code, for the types
     * that open a detail screen only: a link from outside loads no page, dials, shares or closes
     * nothing.
     */
    public static void checkScheme(Activity activity, Intent intent) {
        Uri uri = intent.getData();
        // A missing URI gives a null type, which matches none of the types below, so nothing
        // happens.
        String type = uri == null ? null : uri.getQueryParameter("type");
        if ("product".equals(type) || "supplier".equals(type) || "sheying".equals(type)
                || "photo".equals(type) || "info".equals(type)) {
            // The data parameter may be absent; null then reaches startPageActivity, where null
            // product and supplier ids are dropped by the empty checks.
            startPageActivity(activity, type, uri.getQueryParameter("data"));
        }
    }

    public static void startPickMediaActivity(Activity activity, int maxSelectable, int requestCode) {
        // Opens an image-only picker with camera capture, locked to portrait; maxSelectable caps
        // how many images can be picked, and requestCode is passed to forResult.
        MediaPicker.from(activity)
                .choose(MimeType.ofImage(), true)
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "cn.k3.tongxie.fileProvider", null))
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(5)
                .autoHideToolbarOnSingleTap(true)
                .forResult(requestCode);
    }

    public static void startPickMediaActivity(Fragment fragment, int maxSelectable, int requestCode) {
        // Same settings as the Activity version, except the third capture strategy argument is
        // "temp" instead of null and preview is switched on; the picker is started from the
        // fragment.
        MediaPicker.from(fragment)
                .choose(MimeType.ofImage(), true)
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(false, "cn.k3.tongxie.fileProvider", "temp"))
                .maxSelectable(maxSelectable)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .showSingleMediaType(true)
                .originalEnable(true)
                .maxOriginalSize(5)
                .autoHideToolbarOnSingleTap(true)
                .showPreview(true)
                .forResult(requestCode);
    }

    /**
     * 关闭当前页面
     */
    public static void back(Activity activity) {
        activity.finish();
    }

    /**
     * 设置返回结果并关闭当前页面
     */
    public static void backWithResult(Activity activity, int resultCode, Bundle bundle) {
        // An Intent is always passed, even with a null bundle, so the receiving side gets non-null
        // data with no extras. The result has to be set before finish() to be delivered.
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    /**
     * 返回到指定activity
     */
    public static void backToActivity(Activity activity, Class activityClass) {
        Intent intent = new Intent(activity, activityClass);
        // SINGLE_TOP only reuses the target when it is already on top of the task; if other
        // screens sit above it, a new instance starts on top and the old one stays.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * 返回首页
     */
    public static void backHomePage(Activity activity) {
        startMainActivity(activity);
    }

    /**
     * 返回首页并带上login标记
     */
    public static void backHomePageToLogin(Activity activity) {
        // Same as startMainActivity plus login=true; when MainActivity is reused, the flag arrives
        // through onNewIntent, not onCreate.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("login", true);
        activity.startActivity(intent);
    }

    /**
     * 关闭当前页面
     */
    public static void finish(Activity activity) {
        activity.finish();
    }

    //=============================发送广播=============================
    public static void sendLoginBroadcast(Context context) {
        // Login and logout send the same action with no extras, so listeners cannot tell from the
        // broadcast alone which one happened. LocalBroadcastManager delivers only inside this
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.qualedex.k3.state_changed"));
    }

    public static void sendLoginBroadcast() {
        // Notifies two channels: first local broadcast receivers, then AppDataSyncManager, which
        // gets the login state read at the time of the call.
        sendLoginBroadcast(K3Application.getInstance());
        AppDataSyncManager.Instance().sendUserLoginStatusChangeBroadcast(K3Application.getInstance().getUserManager().isLogin());
    }

    public static void sendUserInfoChangeBroadcast() {
        sendChangeBroadcastReceiver(K3Application.getInstance());
        // AppDataSyncManager gets the current user object; the local broadcast carries no data.
        AppDataSyncManager.Instance().sendUserInfoUpdateBroadcast(K3Application.getInstance().getUserManager().getUser());
    }

    public static void sendProductFollowStateChangeBroadcast(String productId, int followState) {
        // The follow state is stored and broadcast first; AppDataSyncManager gets only the product
        // id, not the state.
        sendFollowStateChangedBroadcast(K3Application.getInstance(), productId, followState);
        AppDataSyncManager.Instance().sendProductFollowStateBroadcast(productId);
    }

    public static void sendLogoutBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.qualedex.k3.state_changed"));
    }

    public static void sendChangeBroadcastReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.qualedex.k3.user.info_change"));
    }

    public static void sendFollowStateChangedBroadcast(Context context, String productId, int followState) {
        // Because the state is stored before the broadcast, receivers that read it from the
        // product manager on receipt already see the new value.
        K3Application.getInstance().getProductManager().addFollowState(productId, followState);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.qualedex.k3.product_follow_state_changed"));
    }

}
