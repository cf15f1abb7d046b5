/*
 * Binds a RelativeLayout item layout holding two ImageViews, ivChecked and ivImg. inflate creates
 * the tree and forwards it to bind, which finds iv_checked and then iv_img. It builds the binding
 * only when both exist and otherwise throws with the name of the missing id.
 */
package com.qualedex.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualedex.application.R;

public final class AdapterPublishWechatMomentsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final ImageView ivImg;

    private AdapterPublishWechatMomentsItemBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull ImageView ivChecked,
                                                   @NonNull ImageView ivImg) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.ivImg = ivImg;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPublishWechatMomentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPublishWechatMomentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_publish_wechat_moments_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPublishWechatMomentsItemBinding bind(@NonNull View rootView) {
        // Carries the id currently being searched, so it still names the failed lookup when
        // control drops out of the block.
        int id;
        missingId:
        {
            // iv_checked is searched first; if it and iv_img are both absent, only iv_checked is
            // reported.
            id = R.id.iv_checked;
            ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked != null) {
                id = R.id.iv_img;
                ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
                if (ivImg != null) {
                    // The root cast throws ClassCastException if the layout's top view is not a
                    // RelativeLayout.
                    return new AdapterPublishWechatMomentsItemBinding((RelativeLayout) rootView, ivChecked, ivImg);
                }
            }
        }
        // With iv_img missing, id equals R.id.iv_img here and the message ends with its full
        // package:id/iv_img resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
