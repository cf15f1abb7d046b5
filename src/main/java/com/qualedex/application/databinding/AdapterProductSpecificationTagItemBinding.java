/*
 * Binds the adapter_product_specification_tag_item layout, whose root view is itself the TextView,
 * so rootView and tvContent always refer to the same object. There are no child lookups: bind only
 * rejects null and casts.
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

public final class AdapterProductSpecificationTagItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvContent;

    private AdapterProductSpecificationTagItemBinding(@NonNull TextView rootView,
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
    public static AdapterProductSpecificationTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterProductSpecificationTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, but attaching is left to addView.
        // addView is called only when attachToParent is true, and then it needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_product_specification_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterProductSpecificationTagItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if bind is given a view whose class is not TextView or a
        // subclass.
        TextView tvContent = (TextView) rootView;

        return new AdapterProductSpecificationTagItemBinding((TextView) rootView, tvContent);
    }
}
