/*
 * Base fragment whose root view comes from a ViewBinding built by the subclass. It also picks up
 * an optional host message listener, reports page start and end to analytics, and owns at most one
 * loading dialog at a time. initView stores the binding and uses its root as the fragment's root
 * view. The showProgressDialog overloads create the dialog on demand, and it is dismissed when the
 * fragment stops or its view is destroyed.
 */
package com.qualedex.application.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.ui.dialog.LoadingDialog;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.component.app.LaraFragment;
import com.qualedex.component.utils.UIUtils;

/**
 * Fragment基类
 * <p>说明: <br>
 * 支持Fragment事件通知，须由宿主Activity实现此接口，才可以接收事件通知
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends LaraFragment {

    protected T binding;

    /**
     * Stays null unless the attaching context implements the interface, so callers must check it
     * before sending a message.
     */
    protected OnFragmentMessageListener mOnFragmentMessageListener;

    /**
     * Cleared only by a dismiss while it is showing; otherwise it keeps the last dialog until the
     * next show replaces it.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initView() {
        binding = onViewBinding();
        mRootView = binding.getRoot();
    }

    @Override
    protected int onBindLayoutResId() {
        // The root view is taken from the binding in initView, so no layout id is given here.
        return 0;
    }

    protected abstract T onViewBinding();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // This overload forwards to onAttachToContext only below API 23; from 23 on, the lookup
        // relies on the Context overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /**
     * Picks up the host as message listener if it implements OnFragmentMessageListener
     *
     * @param context
     */
    protected void onAttachToContext(Context context) {
        if (context instanceof OnFragmentMessageListener) {
            mOnFragmentMessageListener = (OnFragmentMessageListener) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // TAG, inherited from the superclass, names the page, and onPause ends the same name, so
        // each resume is paired with a pause.
        AnalyticsUtils.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(TAG);
    }

    @Override
    public void onStop() {
        // Dismissed before calling super, so the dialog does not outlive a stopped fragment or a
        // destroyed view.
        dismissProgressDialog();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
    }

    /**
     * Show information toast
     *
     * @param message
     */
    protected void showToast(final String message) {
        // Does nothing when the fragment is detached or its activity is finishing.
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            UIUtils.showToast(message);
        }
    }

    /**
     * Show progress dialog
     */
    protected void showProgressDialog() {
        // Uses an empty message, cancelable by the back key and by touching outside.
        showProgressDialog("");
    }

    /**
     * Show progress dialog
     *
     * @param message
     */
    protected void showProgressDialog(CharSequence message) {
        showProgressDialog(message, true);
    }

    /**
     * Show progress dialog
     *
     * @param message
     * @param isCancelable
     */
    protected void showProgressDialog(CharSequence message, boolean isCancelable) {
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            // If a dialog is already showing, the call does nothing, even when the message
            // differs.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                return;
            }
            mLoadingDialog = new LoadingDialog(getLifecycleActivity());
            mLoadingDialog.setMessage(message);
            mLoadingDialog.setCancelable(isCancelable);
            mLoadingDialog.setCanceledOnTouchOutside(isCancelable);
            mLoadingDialog.show();
        }
    }

    /**
     * Dismiss progress dialog
     */
    public void dismissProgressDialog() {
        // A dialog that exists but is not showing is left referenced here and replaced on the next
        // show.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    /**
     * Implemented by the host activity; the fragment reaches it through
     * mOnFragmentMessageListener.
     */
    public interface OnFragmentMessageListener {

        /**
         * Fragment是否响应切换事件
         * <p>
         * Observer, respond to fragment switching changes
         */
        void onFragmentChange(int oldIndex, int newIndex);

        /**
         * Fragment messgae listener
         * <p>
         * 接收Fragment所有发送通知的中心处理器
         *
         * @param message
         */
        void onFragmentSendMessage(int what, String message);
    }

}
