/*
 * Binds the adapter_publish_item layout, a LinearLayout with an icon ImageView and a content
 * TextView. inflate builds the tree and passes it to bind, which looks up iv_icon and then
 * tv_content. It creates the binding only when both are present, so the public fields are never
 * null.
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

public final class AdapterPublishItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvContent;

    private AdapterPublishItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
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
    public static AdapterPublishItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPublishItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_publish_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPublishItemBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress so a failure can be reported by name after the
        // block.
        int id;
        // The chain breaks at the first null and leaves the block. If iv_icon is missing,
        // tv_content is never searched and the error names iv_icon.
        missingId:
        {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = R.id.tv_content;
                TextView tvContent = ViewBindings.findChildViewById(rootView, id);
                if (tvContent != null) {
                    return new AdapterPublishItemBinding((LinearLayout) rootView, ivIcon, tvContent);
                }
            }
        }
        // getResourceName gives the fully qualified name, e.g. package:id/tv_content when only
        // tv_content is missing, and the joined message is thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
