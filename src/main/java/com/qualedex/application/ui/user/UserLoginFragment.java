/*
 * Fragment form of the login screen. Through its child fragment manager it swaps a password-login
 * and an SMS-login fragment, shows the clickable agreement sentence, and runs Weixin or QQ login
 * through ShareSDK. Both child fragments report back via setOnFragmentMessageListener: the message
 * "sms" selects SMS login, and anything else selects password login. Third-party login needs the
 * agreement box checked and reuses a cached authorization only when it carries a user id;
 * otherwise it asks the platform to authorize. Both paths end in the same bind lookup, which
 * either saves the User and broadcasts the login or stores the ShareUser and opens
 * LoginPlatformAuthActivity.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UserTask;
import com.qualedex.application.model.ShareUser;
import com.qualedex.application.model.User;
import com.qualedex.application.ui.K3UIKit;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.util.ShareSDKUtils;
import com.qualedex.application.util.SpanUtils;
import com.qualedex.application.widget.TitleCenterToolbar;
import com.qualedex.component.utils.UIUtils;

import java.util.HashMap;

public class UserLoginFragment extends BaseFragment implements BaseFragment.OnFragmentMessageListener, View.OnClickListener {

    private TitleCenterToolbar mToolbar;
    private LinearLayout layoutLoginAgreement;
    private TextView tvAgreement;
    private ImageView ivChecked;
    /**
     * Unchecked on each new fragment; every toggle copies it into the global K3UIKit.isAgreement.
     */
    private boolean mAgree = false;

    /**
     * Created in initLoad and reused on every swap, so switching modes does not recreate them.
     */
    private UserLoginPwdFragment mUserLoginPwdFragment;
    private UserLoginSmsFragment mUserLoginSmsFragment;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onFragmentChange(int index, int change) {
    }

    @Override
    protected void initData() {
        // Resets the shared agreement flag to this fragment's initial false.
        K3UIKit.isAgreement = mAgree;
    }

    @Override
    protected void initView() {
        // The service menu lives on this layout's own toolbar, and its single handler opens the
        // contact screen whatever item is tapped.
        mToolbar = (TitleCenterToolbar) findViewById(R.id.toolbar);
        mToolbar.inflateMenu(R.menu.menu_service);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                AppController.startContactUs(getLifecycleActivity());
                return false;
            }
        });

        findViewById(R.id.btn_weixin).setOnClickListener(this);
        findViewById(R.id.btn_qq).setOnClickListener(this);
        findViewById(R.id.layoutLoginAgreement).setOnClickListener(this);

        layoutLoginAgreement = (LinearLayout) findViewById(R.id.layoutLoginAgreement);
        tvAgreement = (TextView) findViewById(R.id.tvAgreement);
        ivChecked = (ImageView) findViewById(R.id.ivChecked);

        // The privacy link starts from the application's current activity, while the seller and
        // supplier agreements start from getLifecycleActivity().
        SpanUtils.with(tvAgreement)
                .append(getString(R.string.login_agreement1)).append(getString(R.string.privacy_agreement_info))
                .setClickSpan(getResources().getColor(R.color.common_agreement), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppController.startWebActivity(K3Application.getInstance().getCurrentActivity(), "http://notice.example/privocy.html");
                    }
                }).append("、").append(getString(R.string.seller_agreement_info))
                .setClickSpan(getResources().getColor(R.color.common_agreement), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppController.startAgreementWebActivity(getLifecycleActivity(), "seller");
                    }
                }).append("、").append(getString(R.string.supplier_agreement_info))
                .setClickSpan(getResources().getColor(R.color.common_agreement), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppController.startAgreementWebActivity(getLifecycleActivity(), "supplier");
                    }
                }).append(getString(R.string.login_agreement2))
                .create();

        // Draws the checkbox for the initial state once ivChecked has been found.
        showCheckedAgree();
    }

    @Override
    protected void initLoad() {
        mUserLoginPwdFragment = new UserLoginPwdFragment();
        mUserLoginSmsFragment = new UserLoginSmsFragment();
        // Both listeners are set before either child is shown, so messages from either child reach
        // onFragmentSendMessage and can switch the mode.
        mUserLoginPwdFragment.setOnFragmentMessageListener(this);
        mUserLoginSmsFragment.setOnFragmentMessageListener(this);
        // Child transactions keep both login fragments inside this fragment's ll_content, and
        // password login is shown first.
        getChildFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginPwdFragment).commit();
    }

    @Override
    public void onFragmentSendMessage(int code, String message) {
        // "sms" shows SMS login; any other message, such as "pwd" or null, shows password login.
        if ("sms".equals(message)) {
            getChildFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginSmsFragment).commit();
        } else {
            getChildFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginPwdFragment).commit();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutLoginAgreement:
                // Each tap on the agreement row flips the state, updates the shared flag and
                // redraws the checkbox.
                mAgree = !mAgree;
                K3UIKit.isAgreement = mAgree;
                showCheckedAgree();
                break;
            case R.id.btn_qq:
                clickOtherLogin(ShareSDKUtils.TYPE_QQ);
                break;
            case R.id.btn_weixin:
                clickOtherLogin(ShareSDKUtils.TYPE_WEIXIN);
                break;
        }
    }

    private void showCheckedAgree() {
        if (mAgree) {
            ivChecked.setImageResource(R.mipmap.r3);
        } else {
            ivChecked.setImageResource(R.mipmap.r4);
        }
    }

    /**
     * 第三方登录
     */
    private void clickOtherLogin(final String type) {
        if (!mAgree) {
            // Without agreement only the tips dialog appears; here the text is resolved with
            // getString before it is shown.
            showDialogToast(getString(R.string.login_agreement_tips));
            return;
        }
        if (ShareSDKUtils.TYPE_WEIXIN.equals(type)) {
            if (!K3Utils.isWeixinInstalled(getLifecycleActivity())) {
                showToast("未安装微信客户端");
                return;
            }
        }
        if (ShareSDKUtils.TYPE_QQ.equals(type)) {
            if (!K3Utils.isQQInstalled(getLifecycleActivity())) {
                showToast("未安装QQ客户端");
                return;
            }
        }
        // The platform is looked up before the progress dialog is shown, so a null platform
        // returns with no dialog to close.
        Platform p = ShareSDK.getPlatform(type);
        if (p == null) {
            showToast("未安装SDK");
            return;
        }

        showProgressDialog("请求中，请稍等...");
        p.isClientValid();

        // A cached authorization is reused only when it also holds a user id. An authorized state
        // without an id falls through to fresh authorization, so the bind lookup always receives a
        // non-null id.
        if (p.isAuthValid() && p.getDb().getUserId() != null) {
            ShareUser shareUser = new ShareUser();
            shareUser.setUserGender(p.getDb().getUserGender());
            shareUser.setUserIcon(p.getDb().getUserIcon());
            shareUser.setUserName(p.getDb().getUserName());
            shareUser.setUserId(p.getDb().getUserId());
            httpRequestIsBind(p.getName(), shareUser);
            return;
        } else {
            // The listener is attached only on the fresh-authorization path, just before showUser
            // starts that authorization.
            p.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(final Platform p, int i, HashMap<String, Object> hashMap) {
                    // 第一步登录授权成功
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null platform is reported here and the dialog is closed directly,
                            // because no bind request follows to close it.
                            if (p != null) {
                                ShareUser shareUser = new ShareUser();
                                shareUser
                                        .setUserGender(p.getDb().getUserGender());
                                shareUser.setUserIcon(p.getDb().getUserIcon());
                                shareUser.setUserName(p.getDb().getUserName());
                                shareUser.setUserId(p.getDb().getUserId());
                                //第二步，查询是否绑定
                                httpRequestIsBind(p.getName(), shareUser);
                            } else {
                                showToast("登录获取数据失败");
                                dismissProgressDialog();
                            }
                        }
                    });
                }

                @Override
                public void onError(Platform actionPlatform, int action, Throwable throwable) {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // The failure toast appends the throwable's message, and string
                            // concatenation prints "null" if that message is absent.
                            showToast("登录失败：" + throwable.getMessage());
                        }
                    });
                }

                @Override
                public void onCancel(Platform actionPlatform, int action) {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            showToast("登录取消");
                        }
                    });
                }
            });
            // SSOSetting(false) is applied after the listener is set; showUser(null) then starts
            // authorization, and its result returns through the listener.
            p.SSOSetting(false);
            p.showUser(null);// 第三方登录授权
        }
    }

    private void httpRequestIsBind(String platform, final ShareUser shareUser) {
        // The Weixin platform name maps to "weixin", and every other name, QQ included, maps to
        // "qq".
        String type = platform.equals(ShareSDKUtils.TYPE_WEIXIN) ? "weixin" : "qq";
        UserTask.Isbind request = new UserTask.Isbind(shareUser.getUserId(), type);
        request.setCallback(new HttpResponseHandler<User>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("请求中，请稍等...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                // A failed lookup means "not bound yet". The ShareUser is tagged with its platform
                // and stored in the user manager before the platform-auth screen opens.
                shareUser.setPlatformName(platform);
                K3Application.getInstance().getUserManager().setShareUser(shareUser);
                // Navigation runs only while a host activity exists and is not destroyed, since
                // the reply may arrive after the screen is gone.
                if (getLifecycleActivity() != null && !getLifecycleActivity().isDestroyed()) {
                    startActivity(new Intent(getLifecycleActivity(), LoginPlatformAuthActivity.class));
                }
            }

            @Override
            public void onSuccess(User user) {
                loginSuccess(user);
            }
        });
        request.sendPost(this);
    }

    /**
     * Saves the logged-in user, then sends the login broadcast; this fragment takes no further
     * step after a successful login.
     */
    private void loginSuccess(User user) {
        //记录登录信息
        K3Application.getInstance().getUserManager().setUser(user);
        AppController.sendLoginBroadcast();
    }
}
