/*
 * Binds the adapter_product_item layout, whose root is a ProductItemView; that same object is
 * stored as both rootView and productItemView, so callers can use either. inflate creates the
 * view, optionally adds it to the parent, and passes it to bind.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualedex.application.R;
import com.qualedex.application.view.ProductItemView;

public final class AdapterProductItemBinding implements ViewBinding {
    @NonNull
    private final ProductItemView rootView;

    @NonNull
    public final ProductItemView productItemView;

    private AdapterProductItemBinding(@NonNull ProductItemView rootView,
                                      @NonNull ProductItemView productItemView) {
        this.rootView = rootView;
        this.productItemView = productItemView;
    }

    @NonNull
    @Override
    public ProductItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forcing attachToRoot to false keeps the parent only as the source of layout params. The
        // explicit addView below does the attaching, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterProductItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ProductItemView productItemView = (ProductItemView) rootView;

        return new AdapterProductItemBinding((ProductItemView) rootView, productItemView);
    }
}
