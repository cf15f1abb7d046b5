/*
 * Decides whether to ask the server for the newest app version and, when the server's version code
 * is higher than the installed one, shows UpdateDialogFragment. checkUpdate stores the context and
 * the manual flag, checks connectivity, and for automatic checks applies a once-a-day gate kept in
 * SharedPreferences before httpRequestCheckUpdate posts CommonTask.UpdateTask. Each outcome
 * becomes a CheckHandler message, which dismisses any progress dialog and then shows the notice
 * dialog or, for manual checks only, a toast. mContext, mAccord, mHandler and mUpdateVersion are
 * shared across these steps, so checkUpdate must run before the rest. Accepting the update opens
 * the app's market page.
 */
package com.qualedex.application.ui.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.qualedex.application.K3Application;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.model.Upgrade;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UpdateManager {
    /**
     * The minimum number of whole days that must pass after the stored update date before an
     * automatic check may run.
     */
    private static final int CHECK_UPDATE_DAY = 1;
    private Context mContext;
    /* 检查更新时的进度框 */
    private ProgressDialog mProgressDialog;
    private UpdateVersion mUpdateVersion;
    // 是否在下载更新
    private boolean mDownloading = false;
    // 是否手动检查更新
    private boolean mAccord = false;

    private Handler mHandler;

    public UpdateManager() {

    }

    /**
     * isCheck true marks a manual check: it bypasses the daily gate and shows the progress dialog
     * and the result toasts.
     */
    public void checkUpdate(Context context, boolean isCheck) {
        // 正在下载更新，退出。
        if (mDownloading) {
            Toast.makeText(mContext, "正在下载更新版本。", Toast.LENGTH_LONG).show();
            return;
        }

        mContext = context;
        mAccord = isCheck;
        // A new CheckHandler is made on each call and bound to the calling thread's looper, so
        // every result is handled on that thread.
        mHandler = new CheckHandler();

        // 网络未连接，退出
        if (!NetworkUtils.isConnected(mContext)) {
            // A network failure goes through the handler like the other outcomes, so its toast
            // appears only for manual checks.
            mHandler.sendEmptyMessage(CheckHandler.CHECK_NETFAIL);
            return;
        }

        // 判断今天是否已经检查更新，非手动检查间隔时间设置的才更新。
        if (checkTodayUpdate() || mAccord) {
            httpRequestCheckUpdate();
        }
    }

    /**
     * 提示更新对话框
     */
    private void showNoticeDialog() {
        // The update is forced if the server flag is set or the installed version code is at or
        // below the force code. For example, with a force code of 12, an installed 12 is forced
        // and an installed 13 is not.
        boolean updateForce = mUpdateVersion.isForceUpdate();
        if (!updateForce) {
            if (mUpdateVersion.getForceUpdateVersionCode() >= ContextUtils.getVersionCode(mContext))
                updateForce = true;
        }
        UpdateDialogFragment updateFragment = UpdateDialogFragment.newInstance(mUpdateVersion.getVersion(), mUpdateVersion.getApkLog(), updateForce);
        updateFragment.setUpdateListener(new UpdateDialogFragment.UpdateListener() {
            @Override
            public void onUpdate() {
                // A forced fragment is not cancelable, so it stays open while the market page
                // opens.
                if (updateFragment.isCancelable()) {
                    updateFragment.dismiss();
                }
                K3Utils.openMarket(mContext, ContextUtils.getPackageName(mContext), "");
            }

            @Override
            public void onCancel() {
                updateFragment.dismiss();
            }
        });
        // The fragment's cancelable state follows the force decision: only a non-forced prompt can
        // be cancelled.
        updateFragment.setCancelable(!updateForce);
        // The dialog is shown on the application's current activity, not on mContext. That
        // activity must be a FragmentActivity, and nothing is shown if it is finishing.
        Activity activity = K3Application.getInstance().getCurrentActivity();
        if (!activity.isFinishing()) {
            updateFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), "updateFragment");
        }
    }

    /**
     * 弹出检查更新的进度框
     */
    private void showProgressDialog() {
        try {
            // ProgressDialog.show both builds and shows the dialog. Exceptions are printed so the
            // check still goes on.
            mProgressDialog = ProgressDialog.show(mContext, "", "请稍后，正在检查更新...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    /**
     * http获取服务器上的最新版本信息
     */
    private void httpRequestCheckUpdate() {
        CommonTask.UpdateTask httpTask = new CommonTask.UpdateTask();
        httpTask.setCallback(new HttpResponseHandler<Upgrade>() {

            @Override
            public void onStart() {
                super.onStart();
                // The progress dialog appears only for manual checks, matching the dismissal in
                // onFinish.
                if (mAccord) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Every failure, whatever its code, becomes CHECK_FAIL.
                mHandler.sendEmptyMessage(CheckHandler.CHECK_FAIL);
            }

            @Override
            public void onSuccess(Upgrade obj) {
                mUpdateVersion = new UpdateVersion();
                mUpdateVersion.setVersionCode(obj.getVersion_code());
                mUpdateVersion.setForceUpdateVersionCode(obj.getForce_update_version_code());
                mUpdateVersion.setVersion(obj.getVersion());
                // Only a force_update value of 1 means forced, and any other value means optional.
                mUpdateVersion.setForceUpdate(obj.getForce_update() == 1);
                mUpdateVersion.setDownloadUrl(obj.getUrl());
                mUpdateVersion.setApkLog(obj.getChangelog());
                if (mUpdateVersion != null && checkApkVersionCode()) {// 服务器有新版本可以更新
                    // An optional update records today as checked, so further automatic checks
                    // that day skip the prompt. A forced update leaves CHECK_DATE alone, so the
                    // next automatic check that passes the date gate prompts again.
                    if (!mUpdateVersion.isForceUpdate()) {
                        checkedTodayUpdate();// 若不是强制更新则本次更新完成后不再提示更新。
                    }
                    mHandler.sendEmptyMessage(CheckHandler.CHECK_SUCCESS);
                } else {
                    checkedTodayUpdate();// 当天已经检查过更新
                    mHandler.sendEmptyMessage(CheckHandler.CHECK_NOUPGRADE);// 当前已是最新版本
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mAccord) {
                    dismissProgressDialog();
                }
            }
        });
        httpTask.sendPost(this);
    }

    /**
     * 检查今天是否可以检查更新
     *
     * @return
     */
    private boolean checkTodayUpdate() {
        // 获取当前时间并与上次提示日期间隔日期判断是否提示。
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // On first run, when both stored dates are empty, today is written as both dates along
        // with the installed version name and code, and the check is allowed. Otherwise it returns
        // false until at least CHECK_UPDATE_DAY whole days have passed since UPDATE_DATE, then
        // true only if CHECK_DATE is not today. Any parse failure gives false.
        SharedPreferences share = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, Context.MODE_PRIVATE);
        String prevDate = share.getString(UpdateShared.CHECK_DATE, "");
        String updateDate = share.getString(UpdateShared.UPDATE_DATE, "");
        if ("".equals(prevDate) && "".equals(updateDate)) {
            int versionCode = ContextUtils.getVersionCode(mContext);
            String version = ContextUtils.getVersionName(mContext);
            Date curDate = new Date();
            String date = format.format(curDate);
            share.edit()
                    .putString(UpdateShared.CHECK_DATE, date)
                    .putString(UpdateShared.UPDATE_DATE, date)
                    .putString(UpdateShared.APK_VERSION, version)
                    .putInt(UpdateShared.APK_VERCODE, versionCode)
                    .commit();
            return true;
        }
        try {
            Date curDate = new Date();
            long curMillisecond = curDate.getTime();
            // Parsing a yyyy-MM-dd string yields local midnight, and the integer division counts
            // only full days. For example, 108,000,000 ms (30 hours) gives 108,000 s, then 30 h,
            // then 1 day.
            long prevMillisecond = format.parse(updateDate).getTime();
            // 给定日期已经过去了几天，若小于CHECK_UPDATE_DAY则不需要检查更新。
            if ((curMillisecond - prevMillisecond) / 1000 / 3600 / 24 < CHECK_UPDATE_DAY) {
                return false;
            }
            return !prevDate.equalsIgnoreCase(format.format(curDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查更新完成
     */
    private void checkedTodayUpdate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date curDate = new Date();
        String date = format.format(curDate);
        SharedPreferences share = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, Context.MODE_PRIVATE);
        // Writes only CHECK_DATE, in the same format that checkTodayUpdate compares against.
        // commit writes synchronously, before the next check could read it.
        share.edit().putString(UpdateShared.CHECK_DATE, date).commit();
    }

    /**
     * 从服务器上检查是否有APK可以更新
     *
     * @return
     */
    private boolean checkApkVersionCode() {
        int serverCode = mUpdateVersion.getVersionCode();
        int localCode = ContextUtils.getVersionCode(mContext);
        // The comparison is strict, so equal codes count as no update.
        return (serverCode > localCode);
    }

    /**
     * The preference file name and its keys. The version name and code are written once, on the
     * first check.
     */
    interface UpdateShared {
        String SETTING_UPDATE_APK_INFO = "cbt_upgrade_setting";
        String CHECK_DATE = "checkdate";
        String UPDATE_DATE = "updatedate";
        String APK_VERSION = "apkversion";
        String APK_VERCODE = "apkvercode";
    }

    /**
     * A non-static inner class, so it can reach the manager's dialog, context and manual flag.
     */
    private class CheckHandler extends Handler {

        static final int CHECK_FAIL = 0x0000;
        static final int CHECK_SUCCESS = 0x0001;
        static final int CHECK_NOUPGRADE = 0x0002;
        static final int CHECK_NETFAIL = 0x0003;

        @Override
        public void handleMessage(Message msg) {
            // Any progress dialog is dismissed first, whatever the outcome.
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }

            switch (msg.what) {
                case CHECK_SUCCESS:
                    showNoticeDialog();
                    break;
                case CHECK_NOUPGRADE:
                    // Automatic checks stay silent here. Only CHECK_SUCCESS shows anything for
                    // them.
                    if (mAccord) {
                        Toast.makeText(mContext, "当前版本是最新版。", Toast.LENGTH_LONG).show();
                    }
                    break;
                case CHECK_FAIL:
                    if (mAccord) {
                        Toast.makeText(mContext, "从服务器获取更新数据失败。", Toast.LENGTH_LONG).show();
                    }
                    break;
                case CHECK_NETFAIL:
                    if (mAccord) {
                        Toast.makeText(mContext, "网络连接不正常。", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    }
}
