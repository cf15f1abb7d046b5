/*
 * Holds the view for the adapter_product_images layout, whose root is a single ImageView with no
 * child views to look up, so the binding exposes only getRoot. inflate builds the view and
 * forwards it to bind, which checks it for null and casts it.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;

public final class AdapterProductImagesBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private AdapterProductImagesBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterProductImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterProductImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_product_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterProductImagesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view handed to bind is not an ImageView, for
        // example one inflated from another layout.
        return new AdapterProductImagesBinding((ImageView) rootView);
    }
}
