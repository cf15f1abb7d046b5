/*
 * Binds the count item layout, whose RelativeLayout root also serves as the container field, with
 * a required TextView found by ID title. inflate builds the tree, and bind performs the cast and
 * the lookup and then returns the binding or throws.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

/**
 * ViewCountItemBinding类
 */
public final class ViewCountItemBinding implements ViewBinding {

    /**
     * Same object as rootView, because bind casts the root once and stores it in both fields.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView title;

    private ViewCountItemBinding (
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot () {
        return rootView;
    }

    @NonNull
    public static ViewCountItemBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCountItemBinding inflate (
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout parameters. Attaching afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.view_count_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCountItemBinding bind (@NonNull View rootView) {
        // The cast runs before the lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even when the title exists.
        RelativeLayout container = (RelativeLayout) rootView;

        int id;
        // A missing title breaks out of this block to the throw below, which names the resource
        // held in id.
        missingId:
        {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewCountItemBinding((RelativeLayout) rootView, container, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
