/*
 * Binds the adapter_tag_grid_item layout, a LinearLayout with an icon ImageView and a content
 * TextView. inflate creates the tree and passes it to bind, which must find iv_icon and then
 * tv_content before constructing the binding. On the first miss it throws with that view's full
 * resource name.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class AdapterTagGridItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    private AdapterTagGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
                                      @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvContent = tvContent;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterTagGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterTagGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_tag_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterTagGridItemBinding bind(@NonNull View rootView) {
        // Records the id being searched so it names the missing view once control leaves the
        // block.
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            // A null iv_icon skips the tv_content lookup entirely, so only the first missing view
            // is ever reported.
            if (ivIcon != null) {
                id = R.id.tv_content;
                TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    return new AdapterTagGridItemBinding((LinearLayout) rootView, ivIcon, tvContent);
                }
            }
        }
        // Example: with iv_icon present and tv_content absent, id is R.id.tv_content and the
        // message ends with package:id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
