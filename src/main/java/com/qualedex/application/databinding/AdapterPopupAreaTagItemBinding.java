/*
 * Wraps the inflated adapter_popup_area_tag_item layout, whose root is itself a TextView, so
 * rootView and tvContent are the same view object. Callers either call inflate, which creates the
 * view and hands it to bind, or call bind on a view they already hold.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class AdapterPopupAreaTagItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvContent;

    private AdapterPopupAreaTagItemBinding(@NonNull TextView rootView,
                                           @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPopupAreaTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPopupAreaTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from the parent
        // without attaching the view. The view is added afterwards only when asked, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_popup_area_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPopupAreaTagItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvContent = (TextView) rootView;

        return new AdapterPopupAreaTagItemBinding((TextView) rootView, tvContent);
    }
}
