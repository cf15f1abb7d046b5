/*
 * Binds the adapter_search_suggest_item layout, a LinearLayout whose only bound child is the
 * tvContent TextView. inflate builds the tree and hands it to bind, which requires tv_content to
 * be found below the root and throws otherwise.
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

public final class AdapterSearchSuggestItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    private AdapterSearchSuggestItemBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterSearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterSearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_search_suggest_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterSearchSuggestItemBinding bind(@NonNull View rootView) {
        // Holds the id searched last so the throw after the block can name it; with a single
        // lookup it can only be R.id.tv_content.
        int id;
        missingId:
        {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                // The TextView is a child found by id, not the root, so tvContent and getRoot
                // return different views. The root cast requires a LinearLayout.
                return new AdapterSearchSuggestItemBinding((LinearLayout) rootView, tvContent);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
