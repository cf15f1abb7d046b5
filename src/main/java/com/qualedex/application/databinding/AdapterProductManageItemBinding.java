/*
 * Binds the adapter_product_manage_item layout, a LinearLayout holding three TextViews prefixed
 * btn, one ImageView, one TagCloudView and seven TextViews prefixed tv. inflate creates the view
 * tree and passes it to bind, which looks up each child by id in a fixed order and constructs the
 * binding only once all twelve are found. After that, callers read the public final fields
 * directly instead of searching the tree again. getRoot returns the LinearLayout for adding to a
 * list or container.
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
import com.qualedex.application.view.TagCloudView;

public final class AdapterProductManageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnMerchat;

    @NonNull
    public final TextView btnProduct;

    @NonNull
    public final TextView btnProduct2;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TagCloudView tgList;

    @NonNull
    public final TextView tvCreatetime;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPopularity;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSellPrice;

    @NonNull
    public final TextView tvUpdatetime;

    /**
     * Stores the root and child views exactly as given, with no checks of its own. It is private,
     * so bind is the only way in, and bind only calls it after every argument was found in the
     * tree.
     */
    private AdapterProductManageItemBinding(@NonNull LinearLayout rootView,
                                            @NonNull TextView btnMerchat,
                                            @NonNull TextView btnProduct,
                                            @NonNull TextView btnProduct2, @NonNull ImageView ivImg,
                                            @NonNull TagCloudView tgList,
                                            @NonNull TextView tvCreatetime,
                                            @NonNull TextView tvFollow, @NonNull TextView tvName,
                                            @NonNull TextView tvPopularity,
                                            @NonNull TextView tvPrice,
                                            @NonNull TextView tvSellPrice,
                                            @NonNull TextView tvUpdatetime) {
        this.rootView = rootView;
        this.btnMerchat = btnMerchat;
        this.btnProduct = btnProduct;
        this.btnProduct2 = btnProduct2;
        this.ivImg = ivImg;
        this.tgList = tgList;
        this.tvCreatetime = tvCreatetime;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
        this.tvPopularity = tvPopularity;
        this.tvPrice = tvPrice;
        this.tvSellPrice = tvSellPrice;
        this.tvUpdatetime = tvUpdatetime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterProductManageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterProductManageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to compute layout params here, and attaching happens on the next
        // lines. So attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_product_manage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterProductManageItemBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so when a lookup fails it still names that view
        // for the error message after the block.
        int id;
        // Each lookup is nested inside the success of the previous one, and the first null skips
        // the remaining lookups and leaves the labeled block, falling through to the throw below.
        // Because the order runs from btn_merchat to tv_updatetime, only the earliest missing view
        // is reported even if several are absent.
        missingId:
        {
            id = R.id.btn_merchat;
            TextView btnMerchat = ViewBindings.findChildViewById(rootView, id);
            if (btnMerchat != null) {
                id = R.id.btn_product;
                TextView btnProduct = ViewBindings.findChildViewById(rootView, id);
                if (btnProduct != null) {
                    id = R.id.btn_product2;
                    TextView btnProduct2 = ViewBindings.findChildViewById(rootView, id);
                    if (btnProduct2 != null) {
                        id = R.id.iv_img;
                        ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
                        if (ivImg != null) {
                            id = R.id.tg_list;
                            TagCloudView tgList = ViewBindings.findChildViewById(rootView, id);
                            if (tgList != null) {
                                id = R.id.tv_createtime;
                                TextView tvCreatetime = ViewBindings.findChildViewById(rootView, id);
                                if (tvCreatetime != null) {
                                    id = R.id.tv_follow;
                                    TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
                                    if (tvFollow != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                        if (tvName != null) {
                                            id = R.id.tv_popularity;
                                            TextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
                                            if (tvPopularity != null) {
                                                id = R.id.tv_price;
                                                TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
                                                if (tvPrice != null) {
                                                    id = R.id.tv_sell_price;
                                                    TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvSellPrice != null) {
                                                        id = R.id.tv_updatetime;
                                                        TextView tvUpdatetime = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvUpdatetime != null) {
                                                            // Reached only when all twelve lookups succeeded;
                                                            // the cast throws ClassCastException if the root is
                                                            // not a LinearLayout.
                                                            return new AdapterProductManageItemBinding((LinearLayout) rootView, btnMerchat, btnProduct, btnProduct2, ivImg, tgList, tvCreatetime, tvFollow, tvName, tvPopularity, tvPrice, tvSellPrice, tvUpdatetime);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through tv_popularity is found but tv_price is not, id still
        // holds R.id.tv_price, and getResourceName turns it into the full package:id/tv_price name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is signalled as a NullPointerException rather than a null binding, so
        // callers never receive a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
