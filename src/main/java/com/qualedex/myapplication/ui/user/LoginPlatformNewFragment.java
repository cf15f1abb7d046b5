/*
 * Confirms a third-party login. It shows the name and avatar of the ShareUser held by the user
 * manager, and on the submit button posts that account to the server. The request is
 * UserTask.QQLogin when the platform name equals ShareSDKUtils.TYPE_QQ and UserTask.WeixinLogin
 * otherwise. On success, loginSuccess stores the returned User. For a logged-in user it then
 * either sends the login broadcast at once, or first asks a user without a verified mobile to bind
 * one.
 */
package com.qualedex.myapplication.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.myapplication.K3Application;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.UserTask;
import com.qualedex.myapplication.model.ShareUser;
import com.qualedex.myapplication.model.User;
import com.qualedex.myapplication.ui.base.BaseFragment;
import com.qualedex.myapplication.ui.dialog.BandMobileTipsDialog;
import com.qualedex.myapplication.util.ShareSDKUtils;

public class LoginPlatformNewFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected void initLoad() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_login_platform_new;
    }

    @Override
    protected void initView() {
        ImageView iv_headimg = (ImageView) findViewById(R.id.iv_headimg);
        TextView tv_username = (TextView) findViewById(R.id.tv_username);

        ShareUser shareUser = K3Application.getInstance().getUserManager().getShareUser();
        // Without a ShareUser, the name and avatar keep the layout's defaults, but the submit
        // button is still wired.
        if (shareUser != null) {
            tv_username.setText(shareUser.getUserName());
            ImageLoader.load(getActivity(), iv_headimg, shareUser.getUserIcon(), ImageLoader.getRequestOptions(R.drawable.ic_head_img));
        }
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_submit) {
            httpRequestThirdLogin();
        }
    }

    private void httpRequestThirdLogin() {
        // The ShareUser is read again at click time rather than kept from initView. If there is
        // none, a toast is shown and no request is sent.
        ShareUser shareUser = K3Application.getInstance().getUserManager().getShareUser();
        if (shareUser == null) {
            showToast("未获取到第三方账号授权信息，无法登录");
            return;
        }

        // Every platform name other than TYPE_QQ takes the Weixin branch.
        if (shareUser.getPlatformName().equals(ShareSDKUtils.TYPE_QQ)) {
            // Both login tasks receive the ShareUser's id, name, gender and icon; the last two
            // constructor arguments are passed as null.
            UserTask.QQLogin mTask = new UserTask.QQLogin(shareUser.getUserId(), shareUser.getUserName(), shareUser.getUserGender(), shareUser.getUserIcon(), null, null);
            mTask.setCallback(new HttpResponseHandler<User>() {
                @Override
                public void onStart() {
                    // The dialog shows a login-in-progress message and is hidden in onFinish. A
                    // failure only toasts the server message and stays on this screen.
                    showProgressDialog("登录中，请稍后...");
                }

                @Override
                public void onSuccess(User result) {
                    loginSuccess(result);
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    showToast(msg);
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
            mTask.sendPost(this);
        } else {
            UserTask.WeixinLogin mTask = new UserTask.WeixinLogin(shareUser.getUserId(), shareUser.getUserName(), shareUser.getUserGender(), shareUser.getUserIcon(), null, null);
            mTask.setCallback(new HttpResponseHandler<User>() {
                @Override
                public void onStart() {
                    showProgressDialog("登录中，请稍后...");
                }

                @Override
                public void onSuccess(User result) {
                    loginSuccess(result);
                }

                @Override
                public void onFailure(int statusCode, String msg) {
                    showToast(msg);
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });
            mTask.sendPost(this);
        }
    }

    /**
     * The returned user is stored first. The rest runs only if the user manager then reports a
     * login, so otherwise nothing more happens here.
     */
    private void loginSuccess(User model) {
        K3Application.getInstance().getUserManager().setUser(model);
        if (K3Application.getInstance().getUserManager().isLogin()) {
            // A null model skips the dialog and broadcasts directly. For an unverified mobile, the
            // broadcast is sent only from the dialog's action, right after BindMobileActivity is
            // started.
            if (model != null && !model.isMobileVerified()) {
                BandMobileTipsDialog mDialog = new BandMobileTipsDialog(getActivity());
                mDialog.setPlatformActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), BindMobileActivity.class));
                        AppController.sendLoginBroadcast(getActivity());
                    }
                });
                mDialog.show();
            } else {
                AppController.sendLoginBroadcast(getActivity());
            }
        }
    }
}
