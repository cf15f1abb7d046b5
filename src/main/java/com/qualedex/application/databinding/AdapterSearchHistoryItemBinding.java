/*
 * Binds the adapter_search_history_item layout, whose root is the TextView itself, so rootView and
 * tvContent hold the same view. inflate produces that view, and bind wraps it after a null check
 * and a cast.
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

public final class AdapterSearchHistoryItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvContent;

    private AdapterSearchHistoryItemBinding(@NonNull TextView rootView,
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
    public static AdapterSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the view the parent's layout params without
        // attaching it. The addView below attaches it only on request and then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.adapter_search_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSearchHistoryItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView makes this cast throw ClassCastException.
        TextView tvContent = (TextView) rootView;

        return new AdapterSearchHistoryItemBinding((TextView) rootView, tvContent);
    }
}
