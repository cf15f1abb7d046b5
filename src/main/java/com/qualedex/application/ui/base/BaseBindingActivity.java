/*
 * Base activity whose content comes from a ViewBinding rather than a layout id: onBindLayoutResId
 * returns 0, and initView gets the binding from the subclass's onViewBinding, keeps it in binding
 * and sets its root as the content view. Besides that it provides the same shared chrome and
 * lifecycle work as BaseActivity, a hidden custom-view action bar, toolbar title helpers, image
 * loader and analytics calls on resume and pause, and request cancelling on stop. A single tracked
 * loading dialog and finishing-aware toast helpers complete it.
 */
package com.qualedex.application.ui.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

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

public abstract class BaseBindingActivity<T extends ViewBinding> extends LaraActivity {

    /**
     * Null until initView runs; subclasses reach their views through it after that.
     */
    protected T binding;

    /**
     * Subclasses create and return their generated binding here, for example through its
     * inflate(getLayoutInflater()) method.
     */
    protected abstract T onViewBinding();

    private ActionBar mActionBar;

    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Configures the action bar before the parent onCreate does its own setup.
        onCreateActionBar();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onBindLayoutResId() {
        // Returns 0 because the content view comes from the binding in initView, not from a layout
        // resource.
        return 0;
    }

    @Override
    protected void initView() {
        // The binding must exist before setContentView; a subclass that overrides initView has to
        // call super first or binding stays null.
        binding = onViewBinding();
        setContentView(binding.getRoot());
    }

    /**
     * Leaves only the custom-view slot enabled and hides the bar until a helper shows it; skipped
     * when the theme has no action bar.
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
     * The built view is not attached here; its back click closes the activity.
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
     * Installs a back-closing title view in the action bar and makes the bar visible.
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

    protected Toolbar setToolbarTitle(CharSequence title) {
        return setToolbarTitle(title, R.mipmap.actionbar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Menu id 0 with a null listener means no menu is inflated.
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
     * Looks up the TitleCenterToolbar with id toolbar and blanks its title first. The navigation
     * icon is set only with a click listener, the menu is inflated only when menuListener is
     * non-null, and the title is applied only when it is not empty.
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
        // After pausing, the loader's memory cache is cleared for this activity.
        ImageLoader.cleanMemory(this);
        AnalyticsUtils.onPause(this);
    }

    protected void onStop() {
        // Requests tagged with this activity are cancelled and the loading dialog is closed before
        // the parent stop runs.
        HttpRequestClient.cancel(this);
        dismissProgressDialog();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // A second close here does nothing if onStop already closed the dialog.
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
        // Empty messages, and any message once the activity is finishing, are dropped.
        if (!isFinishing() && !TextUtils.isEmpty(msg)) {
            UIUtils.showToast(msg);
        }
    }

    protected void showDialogToast(int resId) {
        showDialogToast(getString(resId));
    }

    protected void showDialogToast(String content) {
        // One ensure button whose only action is to close the dialog.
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
     * An already showing dialog is left as is and the new message and flag are ignored; otherwise
     * a new dialog replaces any hidden one, and it is not shown while the activity is finishing.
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
     * The field is cleared only if the dialog was showing, so a dialog closed some other way keeps
     * its reference until showProgressDialog replaces it.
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
