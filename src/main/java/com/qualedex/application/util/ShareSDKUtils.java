/*
 * Wraps ShareSDK's OnekeyShare, an explicit WeChat timeline intent and ShareSDK login behind
 * static helpers. The two OnekeyShare paths build the same setup: silent when no edit page is
 * wanted, classic theme in dialog mode, a resource title when none is given, and one URL copied
 * into url, titleUrl and siteUrl. The File-based share methods skip the SDK and send images
 * straight to a fixed WeChat activity, turning files into URIs one way on Android N and later and
 * another way before it. Login checks that the WeChat or QQ client is installed before asking the
 * platform for the user's data.
 */
package com.qualedex.application.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.qualedex.application.R;
import com.qualedex.component.utils.UIUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareSDKUtils {

    /**
     * Platform names taken from the ShareSDK platform classes; pass these as the platform or
     * platformName arguments.
     */
    public final static String TYPE_WEIXIN = Wechat.NAME;
    public final static String TYPE_WEIXIN_CIRCLE = WechatMoments.NAME;
    public final static String TYPE_QQ = QQ.NAME;
    public final static String TYPE_QZONE = QZone.NAME;


    /**
     * Passes a null image URL, so the image step below is skipped and only text and links are
     * shared.
     */
    public static void share(Context context, String platform, boolean isEditPage, String title, String text, String url, PlatformActionListener callback) {
        share(context, platform, isEditPage, title, text, url, null, callback);
    }

    public static void share(Context context, String platform, boolean isEditPage, String title, String text, String url, String imgUrl, PlatformActionListener callback) {
        OnekeyShare oks = new OnekeyShare();
        // 不显示编辑页时静默分享
        oks.setSilent(!isEditPage);

        // A null platform leaves OnekeyShare's target unset instead of choosing one.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);

        // 编辑页显示为dialog模式
        oks.setDialogMode(true);
        oks.disableSSOWhenAuthorize();
        if (!TextUtils.isEmpty(imgUrl)) {
            oks.setImageUrl(imgUrl.replace("http://", "https://"));
        }

        // Both null and "" fall back to R.string.share_title, but setSite below still gets the raw
        // title, which may be null.
        if (TextUtils.isEmpty(title)) {
            oks.setTitle(UIUtils.getString(R.string.share_title));
        } else {
            oks.setTitle(title);
        }
        oks.setText(text);

        // An empty or null url makes all three link fields use R.string.share_url instead.
        if (!TextUtils.isEmpty(url)) {
            // url仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(url);
            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl(url);
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl(url);
        } else {
            // url仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(context.getString(R.string.share_url));
            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl(context.getString(R.string.share_url));
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl(context.getString(R.string.share_url));
        }

        // 分享评论
        oks.setComment("分享");

        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(title);

        // 设置回调并启动分享GUI
        oks.setCallback(callback);
        // If show throws, the error is reported through AnalyticsUtils with the platform name and
        // message and a toast is shown; the callback is not told of this failure.
        try {
            oks.show(context);
        } catch (Exception e) {
            AnalyticsUtils.reportError(context, "分享异常: platform:" + platform + "  msg:" + e.getMessage());
            UIUtils.showToast("分享失败");
        }
    }

    /**
     * If open throws, inputStream stays null and BitmapFactory.decodeStream returns null, so
     * callers must handle a null Bitmap.
     */
    public static Bitmap getAssetsBitmap(Context context, String fileName) {
        AssetManager am = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = am.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return BitmapFactory.decodeStream(inputStream);
    }

    /**
     * Same setup as the link share but with an image array, and show is not wrapped in try/catch,
     * so its exceptions reach the caller.
     */
    public static void shareImages(Context context, String platform, boolean isEditPage, String title, String text, String url, String[] images, PlatformActionListener callback) {
        OnekeyShare oks = new OnekeyShare();
        // 不显示编辑页时静默分享
        oks.setSilent(!isEditPage);

        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);

        // 编辑页显示为dialog模式
        oks.setDialogMode(true);
        oks.disableSSOWhenAuthorize();
        // 分享图片多图
        oks.setImageArray(images);

        if (TextUtils.isEmpty(title)) {
            oks.setTitle(UIUtils.getString(R.string.share_title));
        } else {
            oks.setTitle(title);
        }
        oks.setText(text);

        if (!TextUtils.isEmpty(url)) {
            // url仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(url);
            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl(url);
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl(url);
        } else {
            // url仅在微信（包括好友和朋友圈）中使用
            oks.setUrl(context.getString(R.string.share_url));
            // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
            oks.setTitleUrl(context.getString(R.string.share_url));
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl(context.getString(R.string.share_url));
        }

        // 分享评论
        oks.setComment("分享");

        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(title);

        // 设置回调并启动分享GUI
        oks.setCallback(callback);
        oks.show(context);
    }

    /**
     * A null file shows a toast and returns before any intent is built.
     */
    public static void share(Activity activity, String text, File file) {
        if (file == null) {
            UIUtils.showToast("未获取到图片文件");
            return;
        }
        Uri uri = null;
        if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
            uri = K3Utils.insertImageToAlbum(activity, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_SEND);
        // Lets the receiving WeChat activity read the content URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("Kdescription", text);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            // Request code 300 is what the activity sees in onActivityResult; a missing WeChat app
            // or timeline component throws ActivityNotFoundException and shows a toast.
            activity.startActivityForResult(intent, 300);
        } catch (ActivityNotFoundException e) {
            UIUtils.showToast("未安装微信客户端");
        }
    }

    /**
     * An empty list or a null first file returns silently with no toast; later elements are not
     * checked for null.
     */
    public static void share(Activity activity, String text, List<File> file) {
        if (file == null || file.size() == 0) {
            return;
        }
        if (file.get(0) == null) {
            return;
        }
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setType("image/*");
        intent.putExtra("Kdescription", text);
        // More than one file uses ACTION_SEND_MULTIPLE with a URI list, so three files give three
        // URIs in EXTRA_STREAM; one file uses ACTION_SEND with a single URI.
        if (file.size() > 1) {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> uriList = new ArrayList<Uri>();
            for (File imageFile : file) {
                if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                    uriList.add(K3Utils.insertImageToAlbum(activity, imageFile));
                } else {
                    uriList.add(Uri.fromFile(imageFile));
                }
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        } else {
            Uri uri = null;
            if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                uri = K3Utils.insertImageToAlbum(activity, file.get(0));
            } else {
                uri = Uri.fromFile(file.get(0));
            }
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        try {
            activity.startActivityForResult(intent, 300);
        } catch (ActivityNotFoundException e) {
            UIUtils.showToast("未安装微信客户端");
        }
    }

    /**
     * Only WeChat and QQ get an install check; other platform names go straight to ShareSDK.
     */
    public static void login(Context context, String platformName, PlatformActionListener callback) {
        if (TYPE_WEIXIN.equals(platformName)) {
            if (!K3Utils.isWeixinInstalled(context)) {
                // When the client is missing, the toast appears only if a callback was passed, and
                // the callback itself is never called.
                if (callback != null) {
                    UIUtils.showToast("未安装微信客户端");
                }
                return;
            }
        } else if (TYPE_QQ.equals(platformName)) {
            if (!K3Utils.isQQInstalled(context)) {
                if (callback != null) {
                    UIUtils.showToast("未安装QQ客户端");
                }
                return;
            }
        }
        // The platform is looked up by name, set to use SSO and given the callback before
        // showUser, so results of the user request arrive through it.
        Platform platform = ShareSDK.getPlatform(platformName);
        // true表示不使用SSO方式授权，false表示使用SSO方式授权
        platform.SSOSetting(false);
        // 设置回调
        platform.setPlatformActionListener(callback);
        platform.showUser(null);
    }
}
