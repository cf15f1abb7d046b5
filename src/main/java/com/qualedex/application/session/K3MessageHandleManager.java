/*
 * Receives push-service events, records incoming push messages and turns them into system
 * notifications or in-app dialogs, and shows a chain of account-linking prompts. handleMessage
 * parses the JSON and posts playMsg to a main-looper Handler; playMsg stores the message, picks a
 * tap target from the message type and calls showNotification, which builds a notification for the
 * running API level. handleBindTips posts a delayed message to the same Handler, whose callback
 * opens the first linking dialog. Each dialog button leads to the next dialog. The dialogs and the
 * notice popup use whichever activity K3Application reports as current.
 */
package com.qualedex.application.session;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.db.MessageDbHelper;
import com.qualedex.application.model.PushMessage;
import com.qualedex.application.ui.MainActivity;
import com.qualedex.application.ui.dialog.AdvertisementDialog;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.ui.user.LoginPlatformAuthActivity;
import com.qualedex.application.ui.webview.WebViewActivity;
import com.qualedex.component.logger.Logger;

public class K3MessageHandleManager {

    private static final String TAG = "K3MessageHandleManager";

    /**
     * Each notify call reuses this one ID, so a new notification replaces the one already shown
     * instead of stacking.
     */
    private static final int NOTIFICATION_ID = 9527;

    /**
     * Lazily created singleton: only the context passed on the first init call is kept, and later
     * calls ignore their argument.
     */
    private static K3MessageHandleManager mInstance;
    private final Context mContext;
    private Handler mHandler;
    private final NotificationManager mNotificationManager;

    public static K3MessageHandleManager init(Context context) {
        if (mInstance == null) {
            mInstance = new K3MessageHandleManager(context);
        }
        return mInstance;
    }

    private K3MessageHandleManager(Context context) {
        this.mContext = context;
        mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // mMessageCallback is a field initializer, which Java runs before this constructor body,
        // so it is already set here; the main looper makes every posted runnable and delayed
        // message run on the UI thread.
        mHandler = new Handler(Looper.getMainLooper(), mMessageCallback);
    }

    /**
     * Remembers the push client ID on the user manager and binds the alias only when a user is
     * logged in; if no one is logged in, the stored ID lets a later setUser call do the binding.
     */
    public void handleBandAlias(String clientId) {
        if (TextUtils.isEmpty(clientId)) {
            Logger.d(TAG, "绑定别名失败, 获取到的clientId为空");
            return;
        }
        Logger.d(TAG, "绑定别名clientId：" + clientId);

        K3UserManager userManager = K3Application.getInstance().getUserManager();
        if (!TextUtils.equals(clientId, userManager.getPushClientID())) {
            userManager.setPushClientID(clientId);
        }
        if (!userManager.isLogin()) {
            return;
        }
        K3Application.getInstance().getUserManager().pushBandAlias();
    }

    /**
     * Empty input and JSON that PushMessage.parser rejects are dropped here; anything else is
     * displayed on the main thread.
     */
    public void handleMessage(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        final PushMessage pushMessage = PushMessage.parser(json);
        if (pushMessage == null) {
            Logger.e(TAG, "推送消息数据格式错误，解析失败");
            return;
        }
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Any exception from storing or displaying the message is caught and only logged,
                // so one bad message does not end the Handler's processing.
                try {
                    playMsg(pushMessage);
                    Logger.i(TAG, " [state] --- handlePushMessage: display message success");
                } catch (Exception e) {
                    Logger.i(TAG, " [state] --- handlePushMessage: display message wrong");
                }
            }
        });
    }

    private void runOnUIThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * The message is written to the database before any display step, so it is kept even if
     * building the notification later throws.
     */
    private void playMsg(PushMessage message) {
        MessageDbHelper.insertMessage(message);

        PendingIntent pIntent = null;
        Intent intent;
        int type = message.getType();
        // Types 0, 1 and any unlisted type open the message URL in WebViewActivity; type 2 either
        // opens MainActivity or shows a popup over it.
        switch (type) {
            case 0:
            case 1:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extra is the string resource ID, an int, not the resolved app name.
                intent.putExtra("title", R.string.app_name);
                intent.putExtra("url", message.getUrl());
                // With request code 0 and FLAG_UPDATE_CURRENT, every message targeting
                // WebViewActivity shares one PendingIntent whose extras are overwritten by the
                // newest message.
                pIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
            case 2:
                Activity activity = K3Application.getInstance().getCurrentActivity();
                // A popup is shown only when MainActivity is in front and the level is above 5;
                // for example, level 6 with MainActivity current takes the popup path, while level
                // 5 opens MainActivity.
                if (activity == null || !(activity instanceof MainActivity) || message.getLevel() <= 5) {
                    intent = new Intent(mContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    // On this path pIntent stays null, so the notification below is still posted
                    // but tapping it launches nothing.
                    handleNoticeTips(message);
                }
                break;
            default:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", R.string.app_name);
                intent.putExtra("url", message.getUrl());
                pIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                break;
        }
        // Empty title or body text falls back to fixed generic wording.
        String title;
        if (TextUtils.isEmpty(message.getTitle())) {
            title = "新消息";
        } else {
            title = message.getTitle();
        }
        String content;
        if (TextUtils.isEmpty(message.getMsg())) {
            content = "您有一条新的消息提醒";
        } else {
            content = message.getMsg();
        }
        showNotification(pIntent, title, content);
    }

    /**
     * Posts a sample notification with fixed title, body and URL; both isEmpty(null) checks are
     * true, so the fallback strings are always used.
     */
    public void showNotificationTest() {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", R.string.app_name);
        intent.putExtra("url", "http://www.baidu.com");
        PendingIntent pIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title;
        if (TextUtils.isEmpty(null)) {
            title = "新消息测试";
        } else {
            title = null;
        }
        String content;
        if (TextUtils.isEmpty(null)) {
            content = "测试您有一条新的消息提醒";
        } else {
            content = null;
        }
        showNotification(pIntent, title, content);
    }

    /**
     * 显示系统通知
     */
    public void showNotification(PendingIntent pIntent, String title, String content) {
        // Picks a builder by API level; API 22 satisfies both the second and third conditions, and
        // the earlier branch wins.
        Bitmap largeIcon = BitmapFactory.decodeResource(
                mContext.getResources(),
                R.mipmap.ic_launcher);
        Notification notification = null;
        // Below API 16 only the icon and auto-cancel flag are set, with no title, text or tap
        // intent.
        if (Build.VERSION.SDK_INT < 16) {
            notification = new Notification();
            notification.icon = R.mipmap.ic_launcher;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
        } else if ((Build.VERSION.SDK_INT >= 16) && (Build.VERSION.SDK_INT <= 22)) {
            notification = new Notification.Builder(mContext)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(false)
                    .setContentIntent(pIntent)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(largeIcon)
                    .setWhen(System.currentTimeMillis())
                    .build();
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            // This plain assignment leaves defaults equal to DEFAULT_ALL, so sound, vibration and
            // lights all apply regardless of the two OR steps above.
            notification.defaults = Notification.DEFAULT_ALL;
            // Assigning flags replaces the builder's flags with auto-cancel plus ongoing.
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else if ((Build.VERSION.SDK_INT < 26) && (Build.VERSION.SDK_INT >= 22)) {
            // Channel ID "1" is passed but no channel is created in this branch; below API 26 the
            // system does not use channels.
            notification = new NotificationCompat.Builder(mContext, "1")
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(largeIcon)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .build();
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults = Notification.DEFAULT_ALL;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        } else if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 a high-importance "message" channel with sound, lights and vibration is
            // registered before posting; creating a channel that already exists does not add a
            // second one.
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String id = "message";
            String name = "新消息通知";
            String description = "新消息通知";
            int important = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(id, name, important);
            notificationChannel.setDescription(description);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            notificationChannel.shouldShowLights();
            notificationChannel.setSound(soundUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannel.setVibrationPattern(new
                    long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            notificationChannel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(notificationChannel);
            notification = new NotificationCompat.Builder(mContext, id)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(largeIcon)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .setLights(Color.BLUE, 500, 1000)
                    .build();
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults = Notification.DEFAULT_ALL;
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * The popup is built against the current activity, so it requires one to be in front.
     */
    public void handleNoticeTips(PushMessage message) {
        new AdvertisementDialog(K3Application.getInstance().getCurrentActivity())
                .showAdvertisement(message);
    }

    /**
     * Only what == 1, sent by handleBindTips, is handled; returning false lets the Handler's own
     * handleMessage also run.
     */
    private Handler.Callback mMessageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showBindDialog();
                    break;
            }
            return false;
        }
    };

    public void handleBindTips() {
        // Opens the first linking dialog after 1.5 seconds on the main thread.
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * Confirming opens the platform-auth screen; declining goes to a confirmation dialog, whose
     * cancel button returns here, so the user can loop between the two until confirming either
     * one.
     */
    private void showBindDialog() {
        final Activity activity = K3Application.getInstance().getCurrentActivity();
        DialogUtils.createSimpleOkCancelDialog(activity,
                "关联", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(activity, LoginPlatformAuthActivity.class));
                    }
                }, "不关联", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showCancelBindDialog();
                    }
                }, "绑定用户名*关联手机号"
                , "亲，系统暂未检测到你的手机号和用户名有关联！如需要手机号登录时产生的数据和用户名登陆时产生的数据共享，则需要关联。")
                .show();
    }

    private void showCancelBindDialog() {
        DialogUtils.createSimpleOkCancelDialog(K3Application.getInstance().getCurrentActivity(),
                "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBindDialog();
                    }
                }, "稍后绑定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showNextBindDialog();
                    }
                }, "温馨提示"
                , "确认退出账号关联，将不再共享手机号登录和用户名登陆后所产生的数据共享！！！")
                .show();
    }

    /**
     * Last step of the decline path: a single OK dialog telling the user where binding can be done
     * later, with no click handler.
     */
    private void showNextBindDialog() {
        DialogUtils.createSimpleOkDialog(K3Application.getInstance().getCurrentActivity(),
                "确定", null, "退出绑定", "如需要绑定，可前往我的 》 个人资料页 》 绑定账号 共享数据一栏目再次绑定即可。")
                .show();
    }
}
