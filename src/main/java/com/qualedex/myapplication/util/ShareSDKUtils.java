/*
 * Wraps ShareSDK's one-key share panel and WeChat's Moments share screen for the app's sharing and
 * third-party login. Both panel methods fill an OnekeyShare the same way: pick silent or edit
 * mode, optionally fix one platform, fall back to string resources when the title or link is
 * empty, then show the panel and report through the listener. The File overloads skip the SDK and
 * send an explicit intent straight to WeChat, turning a missing client into a toast. login checks
 * that the chosen client is installed before asking the SDK platform for the user.
 */
package com.qualedex.myapplication.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareSDKUtils {

    /**
     * Platform names passed to setPlatform and ShareSDK.getPlatform; the WeChat and QQ values come
     * from the SDK classes, the other two are literal names.
     */
    public static final String TYPE_WEIXIN_CIRCLE = "WechatMoments";// 朋友圈
    public static final String TYPE_WEIXIN = Wechat.NAME; // 微信
    public static final String TYPE_QQ = QQ.NAME; // QQ
    public static final String TYPE_QZONE = "QZone"; // QQ空间

    public static void share(Context context, String platform, boolean isEditPage, String title, String content, String shareUrl, PlatformActionListener listener) {
        share(context, platform, isEditPage, title, content, shareUrl, null, listener);
    }

    public static void share(Context context, String platform, boolean isEditPage, String title, String content, String shareUrl, String picPath, PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        // Silent mode skips the edit page, so passing false for isEditPage shares directly.
        oks.setSilent(!isEditPage);
        // A null platform leaves the panel free to list the configured platforms; a name limits
        // the share to that one.
        if (platform != null) {
            oks.setPlatform(platform);
        }

        //设置分享主题
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 是否使用对话框形式
        oks.setDialogMode(true);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 设置分享的logo
        oks.setImageUrl(picPath);
        // The bundled asset bitmap is supplied together with picPath as the share image.
        oks.setImageData(getAssetsBitmap(context, "share.png"));

        // title标题
        if (TextUtils.isEmpty(title)) {
            // Empty or null titles fall back to the share_title string resource.
            oks.setTitle(UIUtils.getString(R.string.share_title));
        } else {
            oks.setTitle(title);
        }

        // text是分享文本
        oks.setText(content);

        // 分享链接，为空时使用默认链接
        if (!TextUtils.isEmpty(shareUrl)) {
            oks.setUrl(shareUrl);
            oks.setTitleUrl(shareUrl);
            oks.setSiteUrl(shareUrl);
        } else {
            // With no link given, the share_url resource fills all three URL fields, so every
            // platform gets the same default link.
            oks.setUrl(context.getString(R.string.share_url));
            oks.setTitleUrl(context.getString(R.string.share_url));
            oks.setSiteUrl(context.getString(R.string.share_url));
        }
        // comment是我对这条分享的评论
        oks.setComment("分享");
        // site是分享此内容的网站名称
        oks.setSite(title);

        oks.setCallback(listener);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Decodes a bitmap from the app's assets; a failed open prints the stack trace and leaves the
     * stream null, and the method then returns null.
     */
    public static Bitmap getAssetsBitmap(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap = BitmapFactory.decodeStream(is);
        return bitmap;
    }

    /**
     * Same setup as share, but sends an array of image paths and no asset logo.
     */
    public static void shareImages(Context context, String platform, boolean isEditPage, String title, String content, String shareUrl, String[] picPaths, PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!isEditPage);
        if (platform != null) {
            oks.setPlatform(platform);
        }

        //设置分享主题
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 是否使用对话框形式
        oks.setDialogMode(true);
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 设置分享的图片
        oks.setImageArray(picPaths);

        // title标题
        if (TextUtils.isEmpty(title)) {
            oks.setTitle(UIUtils.getString(R.string.share_title));
        } else {
            oks.setTitle(title);
        }

        // text是分享文本
        oks.setText(content);

        // 分享链接，为空时使用默认链接
        if (!TextUtils.isEmpty(shareUrl)) {
            oks.setUrl(shareUrl);
            oks.setTitleUrl(shareUrl);
            oks.setSiteUrl(shareUrl);
        } else {
            oks.setUrl(context.getString(R.string.share_url));
            oks.setTitleUrl(context.getString(R.string.share_url));
            oks.setSiteUrl(context.getString(R.string.share_url));
        }
        // comment是我对这条分享的评论
        oks.setComment("分享");
        // site是分享此内容的网站名称
        oks.setSite(title);

        oks.setCallback(listener);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 直接分享图片到微信朋友圈
     */
    public static void share(Activity activity, String content, File file) {
        // A null file shows a toast and stops before any intent is built.
        if (file == null) {
            UIUtils.showToast("未获取到图片文件");
            return;
        }
        Intent intent = new Intent();
        // The explicit component targets WeChat's Moments share screen; if WeChat is absent, the
        // start call below throws ActivityNotFoundException.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setType("image/*");
        intent.putExtra("Kdescription", content);// 分享描述

        intent.setAction(Intent.ACTION_SEND);
        // Grants the receiving app read access to the content URI built by FileUtils.getUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getUri(activity, file));
        try {
            // Any result returns to this activity's onActivityResult with request code 300.
            activity.startActivityForResult(intent, 300);
        } catch (ActivityNotFoundException e) {
            UIUtils.showToast("未安装微信客户端");
        }
    }

    /**
     * 直接分享图片到微信朋友圈，支持多图分享
     */
    public static void share(Activity activity, String content, List<File> files) {
        // Returns silently, with no toast, on a null or empty list or a null first file; only the
        // first element is checked.
        if (files == null || files.size() == 0 || files.get(0) == null)
            return;

        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 分享描述
        intent.putExtra("Kdescription", content);

        // 分享多张图片
        if (files.size() > 1) {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            ArrayList<Uri> list = new ArrayList<Uri>();
            for (File file : files) {
                list.add(FileUtils.getUri(activity, file));
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);

            // 分享1张图片
        } else {
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getUri(activity, files.get(0)));
        }
        try {
            activity.startActivityForResult(intent, 300);
        } catch (ActivityNotFoundException e) {
            UIUtils.showToast("未安装微信客户端");
        }
    }

    /**
     * Desc 登录
     */
    public static void login(Context context, String platform, PlatformActionListener listener) {
        // Only WeChat and QQ get an install check; any other platform name goes straight to the
        // SDK.
        if (TYPE_WEIXIN.equals(platform)) {
            if (!K3Utils.isWeixinInstalled(context)) {
                // The toast appears only when a listener was given, but the method returns either
                // way, so the listener is never called when the client is missing.
                if (listener != null) {
                    UIUtils.showToast("未安装微信客户端");
                }
                return;
            }
        } else if (TYPE_QQ.equals(platform)) {
            if (!K3Utils.isQQInstalled(context)) {
                if (listener != null) {
                    UIUtils.showToast("未安装QQ客户端");
                }
                return;
            }
        }
        Platform weChat = ShareSDK.getPlatform(platform);
        weChat.SSOSetting(false);
        weChat.setPlatformActionListener(listener); // 设置授权结果监听
        // The user request runs through the SDK platform, and its outcome reaches the listener set
        // just above.
        weChat.showUser(null);
    }

}
