/*
 * Base activity that sets up shared screen chrome and lifecycle work. The support action bar is
 * switched to custom-view mode and hidden before the parent onCreate runs. Helpers either install
 * a custom title view in the action bar or configure the layout's R.id.toolbar with a back icon, a
 * menu and a title. Resume and pause drive ImageLoader and AnalyticsUtils, and onStop cancels this
 * activity's HttpRequestClient calls. mLoadingDialog tracks a single loading dialog, opened by
 * showProgressDialog and closed by dismissProgressDialog, and the toast helpers stay quiet once
 * the activity is finishing.
 */
package com.qualedex.application.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.qualedex.application.R;
import com.qualedex.application.ui.dialog.LoadingDialog;
import com.qualedex.application.ui.dialog.SimpleDialog;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.view.ActionBarLayout;
import com.qualedex.application.widget.TitleCenterToolbar;
import com.qualedex.component.app.LaraActivity;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.network.HttpRequestClient;
import com.qualedex.component.utils.UIUtils;

public abstract class BaseActivity extends LaraActivity {

    /**
     * Left empty so subclasses override only what they need.
     */
    @Override
    protected void initView() {
    }

    private ActionBar mActionBar;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the parent onCreate, so the action bar is already hidden by the time the
        // parent's setup runs.
        onCreateActionBar();
        super.onCreate(savedInstanceState);
    }

    /**
     * Turns off the title, home and logo parts so only a custom view can appear, then hides the
     * bar until a helper shows it; nothing happens when the theme gives no action bar.
     */
    private void onCreateActionBar() {
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(false);
            mActionBar.setDisplayUseLogoEnabled(false);
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setDisplayShowHomeEnabled(false);
            mActionBar.setHomeButtonEnabled(false);
            mActionBar.setDisplayShowTitleEnabled(false);
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.hide();
        }
    }

    protected void showActionBar() {
        if (mActionBar != null) {
            mActionBar.show();
        }
    }

    protected void hideActionBar() {
        if (mActionBar != null) {
            mActionBar.hide();
        }
    }

    /**
     * Returns the view without attaching it; the caller places it, and its back click closes the
     * activity.
     */
    protected ActionBarLayout buildActionBarLayout(String title) {
        ActionBarLayout layout = new ActionBarLayout(this);
        layout.setTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return layout;
    }

    /**
     * Builds the same back-closing title view as buildActionBarLayout, but installs it and shows
     * the bar.
     */
    protected void setActionBarTitle(String title) {
        ActionBarLayout layout = new ActionBarLayout(this);
        layout.setTitle(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar.setCustomView(layout);
        mActionBar.show();
    }

    protected void setActionBarLayout(View customView) {
        mActionBar.setCustomView(customView);
        mActionBar.show();
    }

    /**
     * Title with the default back arrow, which closes the activity.
     */
    protected Toolbar setToolbarTitle(CharSequence title) {
        return setToolbarTitle(title, R.mipmap.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Passes menu id 0 with a null menu listener, so the menu step below is skipped.
     */
    protected Toolbar setToolbarTitle(CharSequence title, int iconId, View.OnClickListener listener) {
        return setToolbarTitle(title, iconId, listener, 0, null);
    }

    protected Toolbar setToolbarTitle(CharSequence title, int menuId, Toolbar.OnMenuItemClickListener menuListener) {
        return setToolbarTitle(title, R.mipmap.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, menuId, menuListener);
    }

    /**
     * Needs a TitleCenterToolbar with id toolbar in the layout. The title is cleared first, so an
     * empty title leaves the bar blank. The icon is set only with a listener, and menuId is
     * inflated only when menuListener is non-null.
     */
    protected Toolbar setToolbarTitle(CharSequence title, int iconId, View.OnClickListener listener, int menuId, Toolbar.OnMenuItemClickListener menuListener) {
        TitleCenterToolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("");
        if (listener != null) {
            mToolbar.setNavigationIcon(iconId);
            mToolbar.setNavigationOnClickListener(listener);
        }
        if (menuListener != null) {
            mToolbar.inflateMenu(menuId);
            mToolbar.setOnMenuItemClickListener(menuListener);
        }
        if (!TextUtils.isEmpty(title)) {
            mToolbar.setTitle(title);
        }
        return mToolbar;
    }

    protected void onResume() {
        super.onResume();
        ImageLoader.resume(this);
        AnalyticsUtils.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        ImageLoader.pause(this);
        // Pauses loading and then clears the loader's memory cache for this activity while it is
        // in the background.
        ImageLoader.cleanMemory(this);
        AnalyticsUtils.onPause(this);
    }

    protected void onStop() {
        // Cancels this activity's requests and closes the loading dialog before the parent onStop
        // runs.
        HttpRequestClient.cancel(this);
        dismissProgressDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Does nothing when onStop already closed the dialog.
        dismissProgressDialog();
        super.onDestroy();
    }

    public void finish() {
        super.finish();
    }

    protected void finishActivity() {
        finish();
    }

    /**
     * toast
     */
    protected void showToast(int resId) {
        showToast(getString(resId));
    }

    protected void showToast(String msg) {
        // Skips empty messages and any toast once the activity is finishing.
        if (!isFinishing() && !TextUtils.isEmpty(msg)) {
            UIUtils.showToast(msg);
        }
    }

    protected void showDialogToast(int resId) {
        showDialogToast(getString(resId));
    }

    protected void showDialogToast(String content) {
        // A modal message with one ensure button that only dismisses it.
        final SimpleDialog dialog = new SimpleDialog(this, 2);
        dialog.setOnPositiveClick(R.string.ensure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContent(content);
        dialog.show();
    }

    protected void showProgressDialog() {
        this.showProgressDialog("");
    }

    protected void showProgressDialog(CharSequence msg) {
        this.showProgressDialog(msg, false);
    }

    /**
     * While a dialog is showing, this call is ignored, including its message and cancelable flag;
     * otherwise a fresh LoadingDialog replaces any old, hidden one. Nothing is shown once the
     * activity is finishing.
     */
    protected void showProgressDialog(CharSequence msg, boolean isCancelable) {
        if (!isFinishing()) {
            if (mLoadingDialog != null) {
                if (mLoadingDialog.isShowing()) {
                    return;
                }
            }

            mLoadingDialog = null;
            mLoadingDialog = new LoadingDialog(this);

            mLoadingDialog.setMessage(msg);
            mLoadingDialog.setCancelable(isCancelable);
            mLoadingDialog.setCanceledOnTouchOutside(isCancelable);
            mLoadingDialog.show();
        }
    }

    /**
     * The reference is cleared only when the dialog is showing; a dialog closed some other way
     * stays referenced until showProgressDialog replaces it.
     */
    protected void dismissProgressDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }
    }

}
