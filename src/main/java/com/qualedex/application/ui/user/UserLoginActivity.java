/*
 * Hosts the login screen as an activity. It swaps a password-login and an SMS-login fragment
 * inside R.id.ll_content, shows the agreement sentence with three clickable links, and runs Weixin
 * or QQ login through ShareSDK. Third-party login starts only after the agreement box (mAgree) is
 * checked. It either reuses a cached platform authorization or asks the platform to authorize, and
 * both paths build a ShareUser from the platform's stored profile and call httpRequestIsBind. A
 * bound account saves the User and broadcasts the login, and the screen closes when the app-scoped
 * UserViewModel's login-state LiveData emits a non-null value.
 */
package com.qualedex.application.ui.user;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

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
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.ui.base.BaseFragment;
import com.qualedex.application.ui.viewmodel.UserViewModel;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.util.ShareSDKUtils;
import com.qualedex.application.util.SpanUtils;
import com.qualedex.component.utils.UIUtils;

import java.util.HashMap;

public class UserLoginActivity extends BaseActivity implements BaseFragment.OnFragmentMessageListener, View.OnClickListener {

    private TextView tvAgreement;
    private ImageView ivChecked;
    /**
     * Agreement checkbox state. It starts unchecked on every new instance, and each change is
     * copied into the global K3UIKit.isAgreement so both places hold the same value.
     */
    private boolean mAgree = false;

    /**
     * Created once in initLoad and reused by every swap in onFragmentSendMessage, so switching
     * modes does not build new fragments.
     */
    private Fragment mUserLoginPwdFragment;
    private Fragment mUserLoginSmsFragment;

    private UserViewModel mUserViewModel;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the "change" extra, which defaults to 0 when absent, and forwards it with index 0
        // to onFragmentChange.
        if (intent != null) {
            onFragmentChange(0, intent.getIntExtra("change", 0));
        }
    }

    @Override
    protected void initData() {
        // Writes the initial false into the shared flag, so a true value left by an earlier login
        // screen is cleared when this one opens.
        K3UIKit.isAgreement = mAgree;
    }

    @Override
    protected void initView() {
        setToolbarTitle(
                "",
                R.mipmap.ic_nav_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                },
                R.menu.menu_service, new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        AppController.startContactUs(getActivity());
                        // Returning false reports the item as not consumed; the handler ignores
                        // which item was tapped.
                        return false;
                    }
                });

        // Slides the screen up from the bottom on entry; finish() plays the matching slide-out.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.none);

        findViewById(R.id.btn_weixin).setOnClickListener(this);
        findViewById(R.id.btn_qq).setOnClickListener(this);
        findViewById(R.id.layoutLoginAgreement).setOnClickListener(this);

        tvAgreement = (TextView) findViewById(R.id.tvAgreement);
        ivChecked = (ImageView) findViewById(R.id.ivChecked);

        // Builds the agreement text from string resources: an intro, then three coloured clickable
        // spans (privacy page, seller agreement, supplier agreement) separated by "、", then a
        // closing part. create() applies the result to tvAgreement.
        SpanUtils.with(tvAgreement)
                .append(getString(R.string.login_agreement1)).append(getString(R.string.privacy_agreement_info))
                .setClickSpan(getResources().getColor(R.color.common_agreement), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The privacy page is started from the application's current activity
                        // rather than from getActivity() as the other two links are.
                        AppController.startWebActivity(K3Application.getInstance().getCurrentActivity(), "http://notice.example/privocy.html");
                    }
                }).append("、").append(getString(R.string.seller_agreement_info))
                .setClickSpan(getResources().getColor(R.color.common_agreement), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppController.startAgreementWebActivity(getActivity(), "seller");
                    }
                }).append("、").append(getString(R.string.supplier_agreement_info))
                .setClickSpan(getResources().getColor(R.color.common_agreement), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppController.startAgreementWebActivity(getActivity(), "supplier");
                    }
                }).append(getString(R.string.login_agreement2))
                .create();

        // Must run after ivChecked is looked up, because it sets that view's image to match
        // mAgree.
        showCheckedAgree();

        // The view model is app-scoped, so a login completed anywhere, including in the child
        // fragments, reaches this observer, and any non-null state closes the screen.
        mUserViewModel = K3UIKit.getAppScopeViewModel(UserViewModel.class);
        mUserViewModel.getUserLoginStateLiveData().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if (o != null) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initLoad() {
        mUserLoginPwdFragment = new UserLoginPwdFragment();
        mUserLoginSmsFragment = new UserLoginSmsFragment();
        // Password login is shown first; the SMS fragment is attached only when
        // onFragmentSendMessage receives "sms".
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginPwdFragment).commit();
    }

    @Override
    public void onFragmentChange(int index, int change) {

    }

    @Override
    public void onFragmentSendMessage(int code, String message) {
        // "sms".equals tolerates a null message. For example, "sms" shows SMS login, while "pwd"
        // or null falls to the else branch and shows password login.
        if ("sms".equals(message)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginSmsFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, mUserLoginPwdFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish() so the slide-down exit replaces the default close
        // transition. This applies to the back arrow, the back key and the login-state observer,
        // because all three end in finish().
        overridePendingTransition(R.anim.none, R.anim.slide_out_bottom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutLoginAgreement:
                // Each tap on the agreement row flips the state (false becomes true, and true
                // becomes false), updates the shared flag and redraws the checkbox.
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
            // r3 is drawn for the checked state and r4 for the unchecked state.
            ivChecked.setImageResource(R.mipmap.r3);
        } else {
            ivChecked.setImageResource(R.mipmap.r4);
        }
    }

    /**
     * 第三方登录
     */
    private void clickOtherLogin(final String type) {
        // Without agreement the user sees only the tips dialog, and no ShareSDK work starts.
        if (!mAgree) {
            showDialogToast(R.string.login_agreement_tips);
            return;
        }
        // The installed-client checks return before any progress dialog appears, so these exits
        // leave nothing to dismiss.
        if (ShareSDKUtils.TYPE_WEIXIN.equals(type)) {
            if (!K3Utils.isWeixinInstalled(getActivity())) {
                showToast("未安装微信客户端");
                return;
            }
        }
        if (ShareSDKUtils.TYPE_QQ.equals(type)) {
            if (!K3Utils.isQQInstalled(getActivity())) {
                showToast("未安装QQ客户端");
                return;
            }
        }
        // Every exit after this point must close the dialog. The null-platform branch does so
        // directly, the listener does so on error or cancel, and the bind request's onFinish does
        // so after the reply.
        showProgressDialog("请求中，请稍等...");
        Platform p = ShareSDK.getPlatform(type);
        if (p == null) {
            dismissProgressDialog();
            showToast("未安装SDK");
            return;
        }

        p.SSOSetting(false);
        // The listener is attached before the cached-authorization check, so it is already set
        // when showUser is called below.
        p.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform p, int i, HashMap<String, Object> hashMap) {
                // 第一步登录授权成功
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Copies gender, icon, name and user id from the platform's stored profile
                        // into a ShareUser, then asks the server whether that id is bound.
                        if (p != null) {
                            ShareUser shareUser = new ShareUser();
                            shareUser
                                    .setUserGender(p.getDb().getUserGender());
                            shareUser.setUserIcon(p.getDb().getUserIcon());
                            shareUser.setUserName(p.getDb().getUserName());
                            shareUser.setUserId(p.getDb().getUserId());
                            //第二步，查询是否绑定
                            httpRequestIsBind(p.getName(), shareUser);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform actionPlatform, int action, Throwable throwable) {
                // Error and cancel both return to the UI thread to close the progress dialog
                // before showing their toast.
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgressDialog();
                        showToast("登录失败");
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

        p.isClientValid();

        // With a still-valid cached authorization, showUser is skipped and the stored profile goes
        // straight to the bind lookup.
        if (p.isAuthValid()) {
            ShareUser shareUser = new ShareUser();
            shareUser.setUserGender(p.getDb().getUserGender());
            shareUser.setUserIcon(p.getDb().getUserIcon());
            shareUser.setUserName(p.getDb().getUserName());
            shareUser.setUserId(p.getDb().getUserId());
            httpRequestIsBind(p.getName(), shareUser);
            return;
        } else {
            // showUser(null) starts the platform's authorization; the outcome arrives through
            // onComplete, onError or onCancel above.
            p.showUser(null);// 第三方登录授权
        }
    }

    private void httpRequestIsBind(String platform, final ShareUser shareUser) {
        // Maps the platform name to the server's type string. The Weixin name gives "weixin", and
        // any other name, QQ included, gives "qq".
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
                // A failed lookup is treated as "not bound yet". The ShareUser is tagged with its
                // platform name and stored in the user manager before LoginPlatformAuthActivity
                // opens.
                shareUser.setPlatformName(platform);
                K3Application.getInstance().getUserManager().setShareUser(shareUser);
                // Navigation runs only while the activity exists and is not destroyed, because the
                // reply can arrive after the screen has closed.
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    startActivity(new Intent(getActivity(), LoginPlatformAuthActivity.class));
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
     * This method does not call finish(); the screen closes only through the login-state observer
     * registered in initView.
     */
    private void loginSuccess(User user) {
        //记录登录信息
        K3Application.getInstance().getUserManager().setUser(user);
        AppController.sendLoginBroadcast();
    }
}
