/*
 * Binds the toolbar title layout, whose root is a Toolbar containing a TextView for the title.
 * inflate creates the views and hands them to bind, which finds the title view and fails at once
 * if it is absent.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

/**
 * ToolbarTitleBinding类
 */
public final class ToolbarTitleBinding implements ViewBinding {

    @NonNull
    private final Toolbar rootView;

    /**
     * Refers to the same Toolbar as rootView, since the layout root is the toolbar itself.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private ToolbarTitleBinding (
            @NonNull Toolbar rootView,
            @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot () {
        return rootView;
    }

    @NonNull
    public static ToolbarTitleBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarTitleBinding inflate (
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Adding to it happens in the next step,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.toolbar_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarTitleBinding bind (@NonNull View rootView) {
        // Throws ClassCastException unless the root view is a Toolbar.
        Toolbar toolbar = (Toolbar) rootView;

        TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
        // A missing title ID raises NullPointerException with the resource name, so a layout
        // without toolbar_title can never be bound.
        if (toolbarTitle == null) {
            String missingId =
                    rootView.getResources().getResourceName(R.id.toolbar_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ToolbarTitleBinding((Toolbar) rootView, toolbar, toolbarTitle);
    }
}
