/*
 * Binds the agenda item layout: a LinearLayout root with one required TextView found by ID title.
 * Inflation ends in bind, which returns the binding or throws for a missing view.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

/**
 * ViewAgendaItemBinding类
 */
public final class ViewAgendaItemBinding implements ViewBinding {

    @NonNull
    public final TextView title;

    @NonNull
    private final LinearLayout rootView;

    private ViewAgendaItemBinding (@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot () {
        return rootView;
    }

    @NonNull
    public static ViewAgendaItemBinding inflate (@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAgendaItemBinding inflate (
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately, so during inflation the parent only lends layout
        // parameters. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_agenda_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAgendaItemBinding bind (@NonNull View rootView) {
        int id;
        // The labeled block gives one shared failure path. A lookup that finds nothing breaks out,
        // and id still holds the ID that failed, so the message names it.
        missingId:
        {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when the lookup succeeded. The cast requires a LinearLayout root.
            return new ViewAgendaItemBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
