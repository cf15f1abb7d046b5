/*
 * Checks the server for a newer app version and offers to download it. checkUpdate is the entry
 * point: it stores the context and the mAccord flag, then either reports no network or sends the
 * update request, subject to a once-per-day limit kept in SharedPreferences. Request outcomes are
 * turned into CheckHandler messages; a newer version shows UpdateDialogFragment, whose update
 * action starts UpdateDownloadManger with the download URL. When mAccord is true, a progress
 * dialog and result toasts are shown and the daily limit is bypassed; otherwise only a found
 * update is shown.
 */
package com.qualedex.myapplication.ui.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.NetworkUtils;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.CommonTask;
import com.qualedex.myapplication.model.Upgrade;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 更新管理
 */
public class UpdateManager {
    /**
     * Minimum whole days since the stored update date before an automatic check may run.
     */
    private static final int CHECK_UPDATE_DAY = 1;

    private Context mContext;
    private Handler mHandler;
    private UpdateVersion mUpdateVersion;
    private boolean mDownloading = false;
    private ProgressDialog mProgressDialog;
    /**
     * Controls both UI feedback (progress dialog, toasts) and whether checkTodayUpdate can be
     * bypassed.
     */
    private boolean mAccord = false;

    /**
     * Each outcome arrives as a message what; every message first dismisses any progress dialog.
     */
    private class CheckHandler extends Handler {
        static final int CHECK_FAIL = 0;
        static final int CHECK_SUCCESS = 1;
        static final int CHECK_NOUPGRADE = 2;
        static final int CHECK_NETFAIL = 3;

        @Override
        public void handleMessage(Message msg) {
            if (mProgressDialog != null)
                mProgressDialog.dismiss();
            switch (msg.what) {
                case CHECK_FAIL: {
                    if (mAccord) {
                        Toast.makeText(mContext, "从服务器获取更新数据失败。", Toast.LENGTH_LONG).show();
                    }
                }
                break;
                case CHECK_SUCCESS: {
                    showNoticeDialog();
                }
                break;
                case CHECK_NOUPGRADE: {
                    if (mAccord) {
                        Toast.makeText(mContext, "当前版本是最新版。", Toast.LENGTH_LONG).show();
                    }
                }
                break;
                case CHECK_NETFAIL: {
                    if (mAccord) {
                        Toast.makeText(mContext, "网络连接不正常。", Toast.LENGTH_LONG).show();
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    public void checkUpdate(Context context, boolean accord) {
        if (mDownloading) {
            Toast.makeText(mContext, "正在下载更新版本。", Toast.LENGTH_LONG).show();
            return;
        }
        mContext = context;
        mAccord = accord;
        // A new Handler is made per call on the calling thread's looper, so checkUpdate must be
        // called from a thread that has one.
        mHandler = new CheckHandler();
        if (!NetworkUtils.isConnected(mContext)) {
            mHandler.sendEmptyMessage(CheckHandler.CHECK_NETFAIL);
        } else if (checkTodayUpdate() || mAccord) {
            httpRequestCheckUpdate();
        }
    }

    private void showNoticeDialog() {
        // mUpdateVersion was filled in onSuccess before CHECK_SUCCESS was posted, so it is set
        // when this runs.
        UpdateDialogFragment updateFragment = UpdateDialogFragment.newInstance(
                mUpdateVersion.getVersion(), mUpdateVersion.getApkLog(),
                mUpdateVersion.isForceUpdate());
        updateFragment.setUpdateListener(new UpdateDialogFragment.UpdateListener() {
            @Override
            public void onUpdate() {
                if (!mUpdateVersion.isForceUpdate()) {
                    updateFragment.dismiss();
                }
                // 开始下载
                UpdateDownloadManger downloadManger = new UpdateDownloadManger(
                        mContext, mUpdateVersion.getDownloadUrl());
                downloadManger.startDownloadApk();
            }

            @Override
            public void onCancel() {
                updateFragment.dismiss();
            }
        });
        updateFragment.setCancelable(!mUpdateVersion.isForceUpdate());
        // The current activity from K3Application is cast to FragmentActivity, so it must be one
        // when the result arrives.
        updateFragment.show(((FragmentActivity) K3Application.getInstance().getCurrentActivity()).getSupportFragmentManager(), "updateFragment");
    }

    private void showProgressDialog() {
        // Any exception from showing the dialog is printed and swallowed, leaving mProgressDialog
        // unchanged.
        try {
            mProgressDialog = ProgressDialog.show(mContext, "",
                    "请稍后，正在检查更新...");
            // 设置此对话框的进度条风格
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog == null || !mProgressDialog.isShowing())
            return;
        mProgressDialog.dismiss();
    }

    private void httpRequestCheckUpdate() {
        CommonTask.UpdateTask updateTask = new CommonTask.UpdateTask();
        updateTask.setCallback(new HttpResponseHandler<Upgrade>() {
            @Override
            public void onStart() {
                super.onStart();
                if (mAccord) {
                    showProgressDialog();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                mHandler.sendEmptyMessage(CheckHandler.CHECK_FAIL);
            }

            @Override
            public void onSuccess(Upgrade response) {
                mUpdateVersion = new UpdateVersion();
                mUpdateVersion.setVersionCode(response.getVersion_code());
                mUpdateVersion.setVersion(response.getVersion());
                // Only the value 1 marks a forced update; any other value is optional.
                mUpdateVersion.setForceUpdate(response.getForce_update() == 1);
                mUpdateVersion.setDownloadUrl(response.getUrl());
                mUpdateVersion.setApkLog(response.getChangelog());
                // Recording today's check date stops further automatic checks today; a forced
                // update skips that record so it stays eligible.
                if (mUpdateVersion != null && checkApkVersionCode()) {
                    if (!mUpdateVersion.isForceUpdate())
                        checkedTodayUpdate();
                    mHandler.sendEmptyMessage(CheckHandler.CHECK_SUCCESS);
                } else {
                    checkedTodayUpdate();
                    mHandler.sendEmptyMessage(CheckHandler.CHECK_NOUPGRADE);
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
        updateTask.sendPost(this);
    }

    /**
     * First run (both dates empty) stores today in both keys plus the installed version and
     * returns true. Otherwise it returns false when under CHECK_UPDATE_DAY whole days have passed
     * since UPDATE_DATE, or when CHECK_DATE equals today's string; a parse failure also returns
     * false.
     */
    private boolean checkTodayUpdate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SharedPreferences preference = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, 0);
        String checkDate = preference.getString(UpdateShared.CHECK_DATE, "");
        String updateDate = preference.getString(UpdateShared.UPDATE_DATE, "");
        if ("".equals(checkDate) && "".equals(updateDate)) {
            int versionCode = ContextUtils.getVersionCode(mContext);
            String versionName = ContextUtils.getVersionName(mContext);
            String currentDate = sdf.format(new Date());
            preference.edit().putString(UpdateShared.CHECK_DATE, currentDate)
                    .putString(UpdateShared.UPDATE_DATE, currentDate)
                    .putString(UpdateShared.APK_VERSION, versionName)
                    .putInt(UpdateShared.APK_VERCODE, versionCode).commit();
            return true;
        } else {
            try {
                Date cd = new Date();
                Date ud = sdf.parse(updateDate);
                long rm = cd.getTime() - ud.getTime();
                // Integer division truncates: 36 hours gives 1 day, 23 hours gives 0.
                long rt = rm / 1000 / 3600 / 24;
                if (rt < CHECK_UPDATE_DAY) {
                    return false;
                }
                // Within this class UPDATE_DATE is written only on first run, so after one day the
                // limit rests on CHECK_DATE alone.
                return !checkDate.equalsIgnoreCase(sdf.format(new Date()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private void checkedTodayUpdate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        SharedPreferences preference = mContext.getSharedPreferences(UpdateShared.SETTING_UPDATE_APK_INFO, 0);
        // commit writes synchronously, so the date is stored before the handler message is posted.
        preference.edit().putString(UpdateShared.CHECK_DATE, currentDate).commit();
    }

    private boolean checkApkVersionCode() {
        // A strictly greater server code is required; an equal code counts as no upgrade.
        return mUpdateVersion.getVersionCode() > ContextUtils.getVersionCode(mContext);
    }

    /**
     * Preference file name and keys shared by checkTodayUpdate and checkedTodayUpdate.
     */
    interface UpdateShared {
        String SETTING_UPDATE_APK_INFO = "cbt_upgrade_setting";
        String CHECK_DATE = "checkdate";
        String UPDATE_DATE = "updatedate";
        String APK_VERSION = "apkversion";
        String APK_VERCODE = "apkvercode";
    }
}
