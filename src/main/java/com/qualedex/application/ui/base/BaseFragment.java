/*
 * Base for app fragments that links page analytics to the lifecycle, hands the host context to an
 * optional message callback, and owns at most one loading dialog. Both onAttach overloads lead
 * into onAttachToContext, so the listener is captured on old and new platform levels. onResume and
 * onPause bracket a page using the inherited TAG. onStop and onDestroyView both dismiss the dialog
 * so it does not stay open once the fragment is stopped or its view is gone.
 */
package com.qualedex.application.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.qualedex.component.app.LaraFragment;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.R;
import com.qualedex.application.ui.dialog.LoadingDialog;
import com.qualedex.application.ui.dialog.SimpleDialog;
import com.qualedex.application.util.AnalyticsUtils;

public abstract class BaseFragment extends LaraFragment {

	/**
	 * Set only when the host context implements the interface, otherwise left null, so callers
	 * must check for null before using it.
	 */
	protected OnFragmentMessageListener mOnFragmentMessageListener;
	private LoadingDialog mLoadingDialog;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		onAttachToContext(context);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Below API 23 the listener lookup runs here; from API 23 it is left to the Context
		// overload so it does not run twice.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			onAttachToContext(activity);
		}
	}

	protected void onAttachToContext(Context context) {
		if (context instanceof OnFragmentMessageListener) {
			mOnFragmentMessageListener = (OnFragmentMessageListener) context;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsUtils.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsUtils.onPageEnd(TAG);
	}

	@Override
	public void onStop() {
		// Dismissed before super.onStop; the same call in onDestroyView does nothing if this one
		// already cleared the dialog.
		this.dismissProgressDialog();
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		this.dismissProgressDialog();
		super.onDestroyView();
	}

	/**
	 * 显示toast消息提示
	 *
	 * @param msg
	 */
	protected void showToast(int resId) {
		showToast(getString(resId));
	}

	protected void showDialogToast(String content) {
		// A one-button dialog whose confirm button only closes it.
		final SimpleDialog dialog = new SimpleDialog(getActivity(), 2);
		dialog.setOnPositiveClick(R.string.ensure, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContent(content);
		dialog.show();
	}

	protected void showToast(String msg) {
		// Toasts are dropped when the fragment is detached or the host is finishing; unlike the
		// activity version, empty strings are not filtered out.
		if (getActivity() != null && !getActivity().isFinishing()) {
			UIUtils.showToast(msg);
		}
	}

	/**
	 * 显示等待
	 */
	protected void showProgressDialog() {
		showProgressDialog("");
	}

	/**
	 * 显示等待
	 *
	 * @param message
	 */
	protected void showProgressDialog(CharSequence message) {
		// The fragment default is cancelable (true), the opposite of the activity default of
		// false.
		showProgressDialog(message, true);
	}

	/**
	 * 显示等待
	 *
	 * @param message
	 */
	protected void showProgressDialog(CharSequence message, boolean canceledOnTouchOutside) {
		if (getActivity() != null && !getActivity().isFinishing()) {
			// Keeps a single dialog: a call while one is showing is ignored, even if it passes a
			// different message.
			if (mLoadingDialog != null && mLoadingDialog.isShowing())
				return;

			mLoadingDialog = new LoadingDialog(getActivity());
			mLoadingDialog.setMessage(message);
			// One flag drives both back-key cancel and outside-touch cancel.
			mLoadingDialog.setCancelable(canceledOnTouchOutside);
			mLoadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
			mLoadingDialog.show();
		}
	}

	/**
	 * 关闭等待
	 */
	public void dismissProgressDialog() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
			// Clearing the reference lets the next showProgressDialog build a fresh dialog.
			mLoadingDialog = null;
		}
	}

	/**
	 * Implemented by the host activity to receive page-change requests and messages from the
	 * fragment through mOnFragmentMessageListener.
	 */
	public interface OnFragmentMessageListener {
		void onFragmentChange(int index, int flag);
		void onFragmentSendMessage(int type, String msg);
	}
}
