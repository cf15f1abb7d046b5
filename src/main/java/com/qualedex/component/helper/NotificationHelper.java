/*
 * Creates the app's notification channel and builds and posts notifications. show overloads fill
 * in a default id and no intent, then the last overload picks one of four build paths by API
 * level. From API 26 it creates the default channel before building, so callers need no separate
 * setup step. The tag and id passed to show decide which earlier notification, if any, is
 * replaced.
 */
package com.qualedex.component.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.qualedex.component.utils.AndroidVersionCheckUtils;

public class NotificationHelper {

    /**
     * Default id used by the shortest show overload; posting again with the same tag and this id
     * replaces the earlier notification instead of adding one.
     */
    private final static int NOTIFICATION_ID = 1089;

    /**
     * Every notification built on API 26 and up is posted to this channel id, so the channel must
     * exist before notify.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "default";
    private static final String NOTIFICATION_CHANNEL_NAME = "应用消息通知";

    /**
     * @param context 上下文
     */
    public static void createNotificationChannel(Context context) {
        createNotificationChannel(context, NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME);
    }

    /**
     * @param context     上下文
     * @param channelId   channelId 包名+"."+"频道id英文简称,例如：com.android.update
     * @param channelName channelName 频道id名，通常用于展示给用户的
     */
    public static void createNotificationChannel(Context context, String channelId, String channelName) {
        // Below the hasO() level channels do not exist, so the method does nothing there.
        if (AndroidVersionCheckUtils.hasO()) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // IMPORTANCE_HIGH lets notifications on this channel appear as heads-up banners with
            // sound.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            // 设置渠道描述
            notificationChannel.setDescription("新消息通知");
            // 通道是否应该亮灯
            notificationChannel.enableLights(true);
            // 查询是否亮灯
            notificationChannel.shouldShowLights();
            // 在应用图标上显示角标
            notificationChannel.setShowBadge(true);
            // 设置通知提示声音
            notificationChannel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // 应该在此渠道发布的通知是否应该开启自动震动模式。
            notificationChannel.enableVibration(true);
            // 设置通知震动模式
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // 创建通道
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * 清除通知栏所有消息
     *
     * @param context 上下文
     */
    public static void clearAllNotification(Context context) {
        // cancelAll removes only the notifications this app has posted.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * 显示通知
     *
     * @param context     上下文
     * @param notifyTag   通知标签
     * @param title       通知标题
     * @param content     通知内容
     * @param smallPicRid 小图标
     */
    public static void show(Context context, String notifyTag, String title, String content, int smallPicRid) {
        // Uses the fixed default id, so successive calls with the same tag replace each other.
        show(context, NOTIFICATION_ID, notifyTag, title, content, smallPicRid);
    }

    /**
     * 显示通知
     *
     * @param context     上下文
     * @param nId         通知id
     * @param notifyTag   通知标签
     * @param title       通知标题
     * @param content     通知内容
     * @param smallPicRid 小图标
     */
    public static void show(Context context, int nId, String notifyTag, String title, String content, int smallPicRid) {
        show(context, null, nId, notifyTag, title, content, smallPicRid);
    }

    /**
     * 显示通知
     *
     * @param context     上下文
     * @param intent      通知展示行为
     * @param nId         通知id
     * @param notifyTag   通知标签
     * @param title       通知标题
     * @param content     通知内容
     * @param smallPicRid 小图标
     */
    public static void show(Context context, PendingIntent intent, int nId, String notifyTag, String title, String content, int smallPicRid) {
        Notification notification = null;
        // The large icon is decoded from the same resource as the small icon.
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), smallPicRid);
        // Branches run from the newest API level down, so each device takes the first path its
        // level allows.
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating the default channel on every call is cheap: recreating an existing channel
            // id keeps the settings already in place.
            createNotificationChannel(context);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(smallPicRid)
                    .setLargeIcon(bm)
                    .setAutoCancel(true)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setDefaults(Notification.DEFAULT_ALL);
            // Without an intent, tapping the notification opens nothing.
            if (null != intent) {
                builder.setContentIntent(intent);
            }
            notification = builder.build();
            // Adds AUTO_CANCEL to the flags the builder set, so a tap removes the notification
            // and it can still be swiped away.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else if (Build.VERSION.SDK_INT >= 22) {
            // The channel id is passed but has no effect below API 26, where channels do not
            // exist.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(smallPicRid)
                    .setLargeIcon(bm)
                    .setAutoCancel(true);
            if (null != intent) {
                builder.setContentIntent(intent);
            }
            notification = builder.build();
            // These lines set which defaults the notification uses for sound and vibration, and
            // mark it as auto-cancel.
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults = Notification.DEFAULT_ALL;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else if (Build.VERSION.SDK_INT >= 16) {
            // The platform builder is used here instead of NotificationCompat and sets the posting
            // time itself.
            Notification.Builder builder = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(smallPicRid)
                    .setLargeIcon(bm)
                    .setAutoCancel(false)
                    .setWhen(System.currentTimeMillis());
            if (null != intent) {
                builder.setContentIntent(intent);
            }
            notification = builder.build();
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults = Notification.DEFAULT_ALL;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else {
            // Only the icon and the auto-cancel flag are set on this path.
            notification = new Notification();
            notification.icon = smallPicRid;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tag and id together identify the notification; a null tag falls back to matching on
        // the id alone.
        notificationManager.notify(notifyTag, nId, notification);
    }
}
