/*
 * Binds the divider8 layout, which has no child views to look up, so the binding holds only its
 * root, of any View type.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

/**
 * ViewDivider8Binding类
 */
public final class ViewDivider8Binding implements ViewBinding {

    @NonNull
    private final View rootView;

    private ViewDivider8Binding (@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot () {
        return rootView;
    }

    @NonNull
    public static ViewDivider8Binding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDivider8Binding inflate (
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_divider8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDivider8Binding bind (@NonNull View rootView) {
        // Only the null check applies, and no cast or child lookup is made, so any View is
        // accepted. A null root fails with NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewDivider8Binding(rootView);
    }
}
