/*
 * Base for portrait-only activities that sets up a hidden support action bar, offers helpers for a
 * custom action-bar view or a centered-title toolbar, and shows toasts, a confirm dialog and a
 * single loading dialog. onResume and onPause resume and pause image loading, free image memory on
 * pause, and report analytics. onStop calls HttpRequestClient.cancel with this activity, and
 * onStop and onDestroy both dismiss the loading dialog. setToolbarTitle looks up R.id.toolbar in
 * the current content view, so call it only after the layout is set.
 */
package com.qualedex.myapplication.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.qualedex.component.app.LaraActivity;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.network.HttpRequestClient;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.ui.dialog.LoadingDialog;
import com.qualedex.myapplication.ui.dialog.SimpleDialog;
import com.qualedex.myapplication.util.AnalyticsUtils;
import com.qualedex.myapplication.view.ActionBarLayout;
import com.qualedex.myapplication.widget.TitleCenterToolbar;

public abstract class BaseActivity extends LaraActivity {
	private ActionBar mActionBar;
	private LoadingDialog mLoadingDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Orientation and action-bar setup run before super.onCreate, ahead of any setup the
		// superclass does there.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.onCreateActionBar();
		super.onCreate(savedInstanceState);
	}

	/**
	 * create the actionBar
	 */
	private void onCreateActionBar() {
		// Null when the theme provides no action bar; the helpers that check it then do nothing.
		mActionBar = this.getSupportActionBar();
		if (mActionBar != null) {
			mActionBar.setDisplayHomeAsUpEnabled(false);
			mActionBar.setDisplayUseLogoEnabled(false);
			mActionBar.setDisplayShowTitleEnabled(false);
			mActionBar.setDisplayShowHomeEnabled(false);
			mActionBar.setHomeButtonEnabled(false);
			mActionBar.setDisplayShowTitleEnabled(false);
			// Only custom-view display is left on, so a view from setActionBarLayout or
			// setActionBarTitle fills the bar; the bar stays hidden until one of those or
			// showActionBar runs.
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
	 * Returns the view without installing it; tapping its title finishes the activity.
	 */
	protected ActionBarLayout buildActionBarLayout(String title) {
		ActionBarLayout actionBarLayout = new ActionBarLayout(this);
		actionBarLayout.setTitle(title, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		return actionBarLayout;
	}
	
	protected void setActionBarTitle(String title) {
		ActionBarLayout actionBarLayout = new ActionBarLayout(this);
		actionBarLayout.setTitle(title, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Requires a support action bar, since mActionBar is used here without a null check.
		mActionBar.setCustomView(actionBarLayout);
		mActionBar.show();
	}

	protected void setActionBarLayout(View view) {
		mActionBar.setCustomView(view);
		mActionBar.show();
	}

	protected Toolbar setToolbarTitle(CharSequence title) {
		// Uses the default back icon and a click that finishes the activity.
		return setToolbarTitle(title, R.drawable.actionbar_back, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	protected Toolbar setToolbarTitle(CharSequence title, int navIconId, View.OnClickListener navListener) {
		// menuId 0 with a null listener means no menu is inflated.
		return setToolbarTitle(title, navIconId, navListener, 0, null);
	}

	/**
	 * The last parameter's type picks this overload: passing a Toolbar.OnMenuItemClickListener
	 * selects the menu variant.
	 */
	protected Toolbar setToolbarTitle(CharSequence title, int menuId, Toolbar.OnMenuItemClickListener listener) {
		return setToolbarTitle(title, R.drawable.actionbar_back, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		}, menuId, listener);
	}

	protected Toolbar setToolbarTitle(CharSequence title, int navIconId, View.OnClickListener navListener, int menuId, Toolbar.OnMenuItemClickListener listener) {
		TitleCenterToolbar toolbar = findViewById(R.id.toolbar);
		// Clearing the title first means a null or empty title leaves the toolbar blank.
		toolbar.setTitle("");
		// The icon is set only together with a listener, and the menu is inflated only when a menu
		// listener is given.
		if (navListener != null) {
			toolbar.setNavigationIcon(navIconId);
			toolbar.setNavigationOnClickListener(navListener);
		}
		if (listener != null) {
			toolbar.inflateMenu(menuId);
			toolbar.setOnMenuItemClickListener(listener);
		}
		if (!TextUtils.isEmpty(title)) {
			toolbar.setTitle(title);
		}
		return toolbar;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ImageLoader.resume(this);
		AnalyticsUtils.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ImageLoader.pause(this);
		// Image memory is freed on every pause, not only when the activity ends.
		ImageLoader.cleanMemory(this);
		AnalyticsUtils.onPause(this);
	}

	@Override
	protected void onStop() {
		HttpRequestClient.cancel(this);
		this.dismissProgressDialog();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		dismissProgressDialog();
		super.onDestroy();
	}

	@Override
	public void finish(){
		super.finish();
	}
	
	protected void finishActivity() {
		finish();
	}

	/**
	 * 显示toast消息提示
	 *
	 * @param id
	 */
	protected void showToast(int id) {
		showToast(getString(id));
	}

	/**
	 * 显示toast消息提示
	 *
	 * @param msg
	 */
	protected void showToast(String msg) {
		// Messages are dropped while the activity is finishing and when they are null or empty.
		if (!isFinishing()) {
			if (!TextUtils.isEmpty(msg)) {
				UIUtils.showToast(msg);
			}
		}
	}

	/**
	 * 显示toast消息提示 dialog
	 *
	 * @param id
	 */
	protected void showDialogToast(int id) {
		showDialogToast(getString(id));
	}

	/**
	 * 显示toast消息提示 dialog
	 *
	 * @param msg
	 */
	protected void showDialogToast(String msg) {
		final SimpleDialog dialog = new SimpleDialog(this, 2);
		dialog.setOnPositiveClick(R.string.ensure, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.setContent(msg);
		dialog.show();
	}

	/**
	 * 显示等待
	 */
	protected void showProgressDialog() {
		this.showProgressDialog("");
	}

	/**
	 * 显示等待
	 *
	 * @param message
	 */
	protected void showProgressDialog(CharSequence message) {
		// The activity default is not cancelable, so back and outside touch do not close the
		// dialog; pass true to the two-argument form to allow it.
		this.showProgressDialog(message, false);
	}

	/**
	 * 显示等待
	 *
	 * @param msg
	 */
	protected void showProgressDialog(CharSequence msg, boolean cancelable) {
		if (!isFinishing()) {
			// Keeps a single dialog: a call while one is showing is ignored, and that dialog's
			// message is not updated.
			if (mLoadingDialog != null && mLoadingDialog.isShowing())
				return;

			mLoadingDialog = new LoadingDialog(this);
			mLoadingDialog.setMessage(msg);
			mLoadingDialog.setCancelable(cancelable);
			mLoadingDialog.setCanceledOnTouchOutside(cancelable);
			mLoadingDialog.show();
		}
	}

	/**
	 * 关闭等待
	 */
	protected void dismissProgressDialog() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
			// Dropping the reference makes the next show create a new dialog.
			mLoadingDialog = null;
		}
	}
}
