/*
 * Wraps the toolbar layout, whose root is an AppBarLayout holding a TitleCenterToolbar, so callers
 * reach both views through typed fields instead of repeated lookups. The inflate overloads build
 * the view tree and pass it to bind, which checks for the required child and then constructs the
 * binding.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.qualedex.application.R;
import com.qualedex.application.widget.TitleCenterToolbar;

/**
 * ToolbarBinding类
 */
public final class ToolbarBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind passes the root cast to AppBarLayout for both.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final TitleCenterToolbar toolbar;

    private ToolbarBinding (
            @NonNull AppBarLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull TitleCenterToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot () {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflate (
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout parameters from the parent
        // without attaching the view, which happens below. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind (@NonNull View rootView) {
        // The root must itself be an AppBarLayout, otherwise this cast throws ClassCastException.
        AppBarLayout appbar = (AppBarLayout) rootView;

        TitleCenterToolbar toolbar =
                ViewBindings.findChildViewById(rootView, R.id.toolbar);
        // A layout without the toolbar ID fails here with a message naming the resource, not later
        // through a null field.
        if (toolbar == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ToolbarBinding((AppBarLayout) rootView, appbar, toolbar);
    }
}
