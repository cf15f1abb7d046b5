/*
 * Gives fragments a fixed setup order and a one-call runtime permission check. onCreateView runs
 * the subclass hooks in turn, and onViewCreated then calls initLoad, so loading starts only after
 * the view exists. checkRequestPermissions either answers at once or stores one pending callback,
 * which onRequestPermissionsResult takes and clears.
 */
package com.qualedex.component.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qualedex.component.utils.PermissionCheckUtils;

/**
 * Base of every fragment. onCreateView runs initData, inflates onBindLayoutResId (0 for none)
 * into mRootView, then runs initView, which may set mRootView itself; initLoad runs once the view
 * is created.
 */
public abstract class LaraFragment extends Fragment {

    /**
     * Marks this class's permission requests; results with any other code are left to other
     * handlers.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x1a1b;

    protected final String TAG = getClass().getSimpleName();

    protected View mRootView;

    /**
     * Only one request waits at a time: a second check made before the first is answered replaces
     * this callback, and the first callback is never called.
     */
    private PermissionCheckCallback mPermissionCheckCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initData runs before inflation, so data the subclass prepares is ready when initView
        // wires the views.
        initData();
        int layoutResId = onBindLayoutResId();
        // With 0 nothing is inflated and mRootView keeps whatever it held, so initView must set it
        // or the fragment has no view.
        if (layoutResId != 0) {
            mRootView = inflater.inflate(layoutResId, container, false);
        }
        initView();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLoad();
    }

    protected abstract int onBindLayoutResId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initLoad();

    /**
     * Finds a view in this fragment's layout.
     */
    public <T extends View> T findViewById(int id) {
        // Valid only once mRootView is set; called earlier, or when no layout was given and
        // initView set none, it throws NullPointerException.
        return mRootView.findViewById(id);
    }

    /**
     * The host activity; null while detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Calls back at once when all are granted, else asks the user and calls back with the answer.
     */
    public void checkRequestPermissions(String[] permissions, PermissionCheckCallback callback) {
        // requireContext throws IllegalStateException while the fragment is not attached.
        if (PermissionCheckUtils.checkPermission(requireContext(), permissions)) {
            callback.onPermissionsGranted(permissions);
            return;
        }
        mPermissionCheckCallback = callback;
        requestPermissions(permissions, REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION || mPermissionCheckCallback == null) {
            return;
        }
        PermissionCheckCallback callback = mPermissionCheckCallback;
        // Cleared before the callback runs, so the callback may start a new check without that
        // check being wiped.
        mPermissionCheckCallback = null;
        String[] denied = LaraActivity.getDeniedPermissions(permissions, grantResults);
        // An empty grantResults, as when the request is interrupted, takes the denied branch even
        // if the denied array is empty.
        if (grantResults.length > 0 && denied.length == 0) {
            callback.onPermissionsGranted(permissions);
        } else {
            callback.onPermissionDenied(denied);
        }
    }

    public interface PermissionCheckCallback {

        void onPermissionsGranted(String[] permissions);

        void onPermissionDenied(String[] permissions);
    }
}
