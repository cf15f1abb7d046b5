/*
 * Turns push events into app behaviour through a singleton that holds a context. A push client id
 * is recorded on the user manager and, for a logged-in user, triggers alias binding. A push
 * payload is parsed into a PushMessage and then handled on the main thread through mHandler. There
 * it is stored, mapped by its type to a tap target, and shown as a system notification. High-level
 * type-2 messages additionally get an in-app dialog when the current activity is MainActivity. The
 * same handler drives a delayed chain of account-binding dialogs.
 */
package com.qualedex.myapplication.session;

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

import com.qualedex.component.logger.Logger;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.db.MessageDbHelper;
import com.qualedex.myapplication.model.PushMessage;
import com.qualedex.myapplication.ui.MainActivity;
import com.qualedex.myapplication.ui.dialog.AdvertisementDialog;
import com.qualedex.myapplication.ui.dialog.DialogUtils;
import com.qualedex.myapplication.ui.user.LoginPlatformAuthActivity;
import com.qualedex.myapplication.ui.webview.WebViewActivity;

public class K3MessageHandleManager {

    private final static String TAG = "K3MessageHandleManager";

    /**
     * All notifications share this id, so each new one replaces the previous one.
     */
    private static final int NOTIFICATION_ID = 9527;

    private static K3MessageHandleManager mInstance;
    private final Context mContext;
    private final NotificationManager mNotificationManager;
    private Handler mHandler;

    /**
     * Later calls return the existing instance and ignore their context; the first context is held
     * for the singleton's lifetime.
     */
    public static K3MessageHandleManager init(Context context) {
        if (mInstance == null) {
            mInstance = new K3MessageHandleManager(context);
        }
        return mInstance;
    }

    private K3MessageHandleManager(Context context) {
        this.mContext = context;
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A main-looper handler, so posted runnables and delayed what=1 messages run on the UI
        // thread. mMessageCallback is a field initialised before the constructor body runs, so it
        // is already set here.
        this.mHandler = new Handler(Looper.getMainLooper(), mMessageCallback);
    }

    public void handleBandAlias(String clientId) {
        if (TextUtils.isEmpty(clientId)) {
            Logger.d(TAG, "绑定别名失败, 获取到的clientId为空");
            return;
        }

        Logger.d(TAG, "绑定别名clientId：" + clientId);

        K3UserManager useManager = K3Application.getInstance().getUserManager();
        // The id is stored before the login check, so it is kept even while logged out. It is
        // written only when it differs from the stored one.
        if (!TextUtils.equals(clientId, useManager.getPushClientID())) {
            useManager.setPushClientID(clientId);
        }

        if (!useManager.isLogin()) {
            return;
        }

        // This is reached only for a non-empty id and a logged-in user.
        K3Application.getInstance().getUserManager().pushBandAlias();
    }

    public void handleMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // A null parse result is logged and the message dropped.
        final PushMessage pushMessage = PushMessage.parser(message);
        if (pushMessage == null) {
            Logger.e(TAG, "推送消息数据格式错误，解析失败");
            return;
        }

        // 更新UI不在UI线程进行异常
        runOnUIThread(new Runnable() {

            @Override
            public void run() {
                // Any exception from storing or displaying is caught and logged at info level, so
                // it does not propagate on the main thread; nothing is retried.
                try {
                    playMsg(pushMessage);
                    Logger.i(TAG, " [state] --- handlePushMessage: display message success");
                } catch (Exception e) {
                    Logger.i(TAG, " [state] --- handlePushMessage: display message wrong");
                }
            }
        });
    }

    /**
     * 更新UI
     */
    private void runOnUIThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * 处理显示新消息
     */
    private void playMsg(PushMessage pushMessage) {
        // The message is stored before anything is shown, so it is saved even if building the
        // notification fails afterwards.
        MessageDbHelper.insertMessage(pushMessage);

        PendingIntent pIntent = null;
        int pushType = pushMessage.getType();
        switch (pushType) {
            case 2:
                Activity activity = K3Application.getInstance().getCurrentActivity();
                // Falls back to a notification that opens MainActivity when there is no current
                // activity, the current activity is not MainActivity, or level is 5 or less. For
                // example, level 8 while MainActivity is current shows the dialog instead.
                if (activity == null || !(activity instanceof MainActivity) || pushMessage.getLevel() <= 5) {
                    // push intent
                    Intent intent1 = new Intent(mContext, MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    pIntent = PendingIntent.getActivity(mContext, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    handleNoticeTips(pushMessage);
                    // With a null content intent the notification below is still posted, but
                    // tapping it starts nothing.
                    pIntent = null;
                }
                break;

            // Types 0, 1 and every value other than 2 build the same WebViewActivity intent
            // carrying the message url.
            case 0:
                // push intent
                Intent intent2 = new Intent(mContext, WebViewActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The title extra is the string resource id, an int, not the resolved text.
                intent2.putExtra("title", R.string.app_name);
                intent2.putExtra("url", pushMessage.getUrl());
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for these
                // WebViewActivity intents, updating the url extra each time.
                pIntent = PendingIntent.getActivity(mContext, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case 1:
                // push intent
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("title", R.string.app_name);
                intent.putExtra("url", pushMessage.getUrl());
                pIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            default:
                // push intent
                Intent intent3 = new Intent(mContext, WebViewActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.putExtra("title", R.string.app_name);
                intent3.putExtra("url", pushMessage.getUrl());
                pIntent = PendingIntent.getActivity(mContext, 0, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
        }

        String title = pushMessage.getTitle();
        if (TextUtils.isEmpty(title)) {
            // The default title is used when the message title is null or empty.
            title = "新消息";
        }

        String message = pushMessage.getMsg();
        if (TextUtils.isEmpty(message)) {
            // The default body is used when the message text is null or empty.
            message = "您有一条新的消息提醒";
        }
        showNotification(pIntent, title, message);
    }

    /**
     * Posts a fixed-text notification that opens WebViewActivity on a hard-coded url, independent
     * of any push message. It shares NOTIFICATION_ID, so it replaces any real notification.
     */
    public void showNotificationTest() {
        // push intent
        Intent intent1 = new Intent(mContext, WebViewActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent1.putExtra("title", R.string.app_name);
        intent1.putExtra("url", "http://www.baidu.com");
        PendingIntent pIntent = PendingIntent.getActivity(mContext, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        String title = null;
        if (TextUtils.isEmpty(title)) {
            title = "新消息测试";
        }

        String message = null;
        if (TextUtils.isEmpty(message)) {
            message = "测试您有一条新的消息提醒";
        }
        showNotification(pIntent, title, message);
    }

    public void showNotification(PendingIntent pIntent, String title, String message) {
        // The launcher bitmap is decoded on every call and used as the large icon in every branch
        // except the pre-16 one.
        Bitmap mBm = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
        Notification n = null;
        // The branch depends only on SDK_INT. Below 16: a bare Notification with just an icon and
        // auto-cancel. From 16 to 22: the framework builder. From 23 to 25: the compat builder on
        // channel id "1". From 26 up: the "message" channel is created and used.
        if (Build.VERSION.SDK_INT < 16) {
            n = new Notification();
            n.icon = R.drawable.ic_launcher;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
        } else if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 22) {
            n = new Notification.Builder(mContext)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(false)
                    .setContentIntent(pIntent)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(mBm)
                    .setWhen(System.currentTimeMillis())
                    .build();
            n.defaults |= Notification.DEFAULT_SOUND;
            n.defaults |= Notification.DEFAULT_VIBRATE;
            n.defaults = Notification.DEFAULT_ALL;
            // Auto-cancel is added to the flags the builder set.
            n.flags |= Notification.FLAG_AUTO_CANCEL;
        } else if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT < 26) {
            // Channels do not exist on these versions, so the system ignores the "1" channel id.
            n = new NotificationCompat.Builder(mContext, "1")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(mBm)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .build();
            n.defaults |= Notification.DEFAULT_SOUND;
            n.defaults |= Notification.DEFAULT_VIBRATE;
            n.defaults = Notification.DEFAULT_ALL;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
        } else if (Build.VERSION.SDK_INT >= 26) {
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // createNotificationChannel accepts an existing id, so this runs on every notification
            // without error, and the user's own changes to the channel are kept.
            NotificationChannel mChannel = new NotificationChannel("message", "新消息通知", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("新消息通知");//通道描述
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(true);
            mChannel.shouldShowLights();
            mChannel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            // Vibration pattern in milliseconds: a 100 ms delay, then alternating on and off
            // durations.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});//当有新消息是手机震动的节奏
            mChannel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(mChannel);
            // Builds against the "message" channel id created just above.
            n = new NotificationCompat.Builder(mContext, "message")
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setLargeIcon(mBm)
                    .setAutoCancel(true)
                    .setContentIntent(pIntent)
                    .setLights(Color.BLUE, 500, 1000)
                    .build();
            n.defaults |= Notification.DEFAULT_SOUND;
            n.defaults |= Notification.DEFAULT_VIBRATE;
            n.defaults = Notification.DEFAULT_ALL;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        mNotificationManager.notify(NOTIFICATION_ID, n);
    }

    public void handleNoticeTips(PushMessage pushMessage) {
        // When reached from playMsg, the current activity is MainActivity.
        AdvertisementDialog dialog = new AdvertisementDialog(K3Application.getInstance().getCurrentActivity());
        dialog.showAdvertisement(pushMessage);
    }

    /**
     * Only what=1 is acted on. Returning false lets the Handler's own handleMessage run too, which
     * does nothing for a plain Handler.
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
        // Shows the binding dialog 1.5 s later on the main thread via mMessageCallback; calling
        // this twice within that window queues two dialogs.
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }

    private void showBindDialog() {
        // The activity is captured when the dialog opens. The "关联" button opens the platform
        // binding screen, which holds LoginPlatformBindFragment, from that activity.
        final Activity activity = K3Application.getInstance().getCurrentActivity();
        // Declining leads to showCancelBindDialog. Its "取消" returns here and its "稍后绑定" ends in a
        // final OK-only dialog, so the user can move between these two dialogs until choosing to
        // bind or defer.
        DialogUtils.createSimpleOkCancelDialog(activity,
                "关联", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, LoginPlatformAuthActivity.class));
                    }
                },
                "不关联", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showCancelBindDialog();
                    }
                },
                "绑定用户名*关联手机号", "亲，系统暂未检测到你的手机号和用户名有关联！如需要手机号登录时产生的数据和用户名登陆时产生的数据共享，则需要关联。").show();
    }

    private void showCancelBindDialog() {
        DialogUtils.createSimpleOkCancelDialog(K3Application.getInstance().getCurrentActivity(),
                "取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showBindDialog();
                    }
                },
                "稍后绑定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showNextBindDialog();
                    }
                },
                "温馨提示", "确认退出账号关联，将不再共享手机号登录和用户名登陆后所产生的数据共享！！！").show();
    }

    private void showNextBindDialog() {
        // End of the chain: the OK button has no listener here, so nothing further is opened.
        DialogUtils.createSimpleOkDialog(K3Application.getInstance().getCurrentActivity(),
                "确定", null,
                "退出绑定", "如需要绑定，可前往我的 》 个人资料页 》 绑定账号 共享数据一栏目再次绑定即可。").show();
    }
}
