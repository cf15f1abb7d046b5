/*
 * Runs the system settings screen, which opens other screens and web pages, checks for updates,
 * toggles push messages, cleans caches, starts account closing and logs out. initView sets the
 * layout, routes every row to the single onClick switch, and shows the account, push and
 * close-account rows according to the login state in the application's user manager. The push
 * toggle and the close-account check go through server requests whose callbacks update the stored
 * User or open the next screen. Cache cleaning splits its work between the UI thread and a
 * background thread, then reports back on the UI thread.
 */
package com.qualedex.application.ui.setting;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.JSONUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.HttpClientApi;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.ui.update.UpdateManager;
import com.qualedex.application.ui.user.AccountCloseApplyActivity;
import com.qualedex.application.ui.user.MySettingActivity;
import com.qualedex.application.util.DeleteFileUtil;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.util.ShareSDKUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Mirrors the stored user's push flag. Both the whole notice row and the switch itself lead to
     * httpRequestPushSetting.
     */
    private SwitchCompat noticeSwitch;

    @Override
    protected int onBindLayoutResId() {
        // No layout id is returned here. initView calls setContentView with activity_setting
        // itself.
        return 0;
    }

    @Override
    protected void initView() {
        setActionBarTitle("系统设置");
        // This must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.activity_setting);
        findViewById(R.id.btn_account).setOnClickListener(this);
        findViewById(R.id.btn_clean_cache).setOnClickListener(this);
        findViewById(R.id.btn_feedback).setOnClickListener(this);
        findViewById(R.id.btn_mark).setOnClickListener(this);
        findViewById(R.id.btn_about).setOnClickListener(this);
        findViewById(R.id.btn_update).setOnClickListener(this);
        findViewById(R.id.btn_privacy).setOnClickListener(this);
        findViewById(R.id.btnSellerAgreement).setOnClickListener(this);
        findViewById(R.id.btnSupplierAgreement).setOnClickListener(this);
        findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.btn_notice).setOnClickListener(this);
        findViewById(R.id.noticeSwitch).setOnClickListener(this);
        findViewById(R.id.btn_platform_sdk).setOnClickListener(this);
        findViewById(R.id.btn_phoneInfo).setOnClickListener(this);
        findViewById(R.id.btn_account_close).setOnClickListener(this);
        noticeSwitch = findViewById(R.id.noticeSwitch);

        TextView tv_versionCode = (TextView) findViewById(R.id.tv_versionCode);
        // Shows the version name read from the app package.
        tv_versionCode.setText(ContextUtils.getVersionName(getActivity()));

        // The account row is made visible only for a logged-in user whose type is 0. Otherwise it
        // keeps the visibility set in the layout.
        if (K3Application.getInstance().getUserManager().isLogin()
                && K3Application.getInstance().getUserManager().getUser().getType() == 0) {
            findViewById(R.id.btn_account).setVisibility(View.VISIBLE);
        }
        // The push switch and account closing belong to an account, so they show only when logged in.
        if (K3Application.getInstance().getUserManager().isLogin()) {
            findViewById(R.id.btn_notice).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_account_close).setVisibility(View.VISIBLE);
            // Push counts as on only when the stored flag equals 1. Any other value leaves the
            // switch off.
            noticeSwitch.setChecked(K3Application.getInstance().getUserManager().getUser().getIs_message_push() == 1);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_account: {//个人设置
                startActivity(new Intent(getActivity(), MySettingActivity.class));
            }
            break;
            case R.id.btn_clean_cache:
                clickCleanCache();
                break;
            case R.id.btn_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.btn_mark:
                K3Utils.startScorePlatform(getActivity());
                break;
            case R.id.btn_about:
                AppController.startWebActivity(getActivity(), HttpClientApi.URL_USER_AboutUs);
                break;
            case R.id.btn_update:
                new UpdateManager().checkUpdate(getActivity(), true);
                break;
            case R.id.btn_privacy:
                AppController.startWebActivity(getActivity(), "http://notice.example/privocy.html");
                break;
            case R.id.btnSellerAgreement:
                // Both agreement rows use the same launcher and differ only in the string key they
                // pass.
                AppController.startAgreementWebActivity(getActivity(), "seller");
                break;
            case R.id.btnSupplierAgreement:
                AppController.startAgreementWebActivity(getActivity(), "supplier");
                break;
            case R.id.btn_notice://消息推送
                // Tapping the row flips the switch in code and then sends the new state, so a row
                // tap and a switch tap both send the state the user now sees.
                noticeSwitch.toggle();
                httpRequestPushSetting(noticeSwitch.isChecked());
                break;
            // CompoundButton toggles inside performClick before this listener runs, so isChecked
            // already holds the requested state.
            case R.id.noticeSwitch:
                httpRequestPushSetting(noticeSwitch.isChecked());
                break;
            case R.id.btn_platform_sdk:
                AppController.startPlatformSDKActivity(getActivity());
                break;
            case R.id.btn_phoneInfo:
                startActivity(new Intent(getActivity(), PhoneInfoActivity.class));
                break;
            case R.id.btn_account_close:
                httpRequestCheckBalance();
                break;
            case R.id.btn_exit: {
                // No cancel action is passed. Confirming logs out through the application and then
                // closes this screen.
                DialogUtils.createExitDialog(getActivity(), "", "确定要退出登录账号吗？",
                        R.string.ensure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                K3Application.getInstance().logout();
                                finish();
                            }
                        }, R.string.cancel, null).show();
            }
            break;
        }
    }

    /**
     * 设置是否接收推送消息；开关显示服务器应答的值
     */
    private void httpRequestPushSetting(boolean checked) {
        CommonTask.PushMessageSetting task = new CommonTask.PushMessageSetting(checked ? 1 : 0);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onSuccess(String result) {
                // The response is parsed as a User, but only its push flag is copied. The rest of
                // the stored user is kept and written back through setUser.
                User user = K3Application.getInstance().getUserManager().getUser();
                user.setIs_message_push(JSONUtils.parseObject(result, User.class).getIs_message_push());
                K3Application.getInstance().getUserManager().setUser(user);
                // The switch then shows the value the server returned, which may differ from the
                // one requested.
                noticeSwitch.setChecked(user.getIs_message_push() == 1);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showToast(errorMessage);
                // Reverts the switch, since checked is the state that was requested and the server
                // did not accept it.
                noticeSwitch.setChecked(!checked);
            }
        });
        task.sendPost(this);
    }

    /**
     * 注销账号前检查余额，账户还有余额时服务器拒绝
     */
    private void httpRequestCheckBalance() {
        UserTask.CheckUserBalance task = new UserTask.CheckUserBalance();
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                // Only a successful check opens the account-close application screen. The response
                // text is not read.
                startActivity(new Intent(getActivity(), AccountCloseApplyActivity.class));
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
        task.sendPost(this);
    }

    private void clickCleanCache() {
        // The dialog stays up until the final UI-thread step below, so it covers the background
        // deletion.
        showProgressDialog();
        // Glide's memory cache is cleared here on the UI thread and its disk cache on the
        // background thread below, as Glide requires for each.
        Glide.get(getActivity()).clearMemory();
        // Stored sign-in accounts on both share platforms are removed as well. A null platform
        // lookup is skipped.
        Platform weixinPlatform = ShareSDK.getPlatform(ShareSDKUtils.TYPE_WEIXIN);
        if (weixinPlatform != null)
            weixinPlatform.removeAccount(true);
        Platform qqPlatform = ShareSDK.getPlatform(ShareSDKUtils.TYPE_QQ);
        if (qqPlatform != null)
            qqPlatform.removeAccount(true);
        UIUtils.runOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                Glide.get(getActivity()).clearDiskCache();
                // Deletes the app's external file directory, as returned by FileUtils, off the UI
                // thread.
                DeleteFileUtil.delete(FileUtils.getExternalFilePath(getActivity()));
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Asks the media scanner to rescan the external storage root so its index
                        // catches up with the deleted files.
                        String sDir = Environment.getExternalStorageDirectory().toString();
                        String[] paths = new String[]{sDir};
                        MediaScannerConnection.scanFile(getApplicationContext(), paths, null, null);
                        dismissProgressDialog();
                        showToast("缓存已清除");
                    }
                });
            }
        });
    }
}
