/*
 * Binds Merchant records into adapter_merchant_item rows with a header (logo, level image, name,
 * tags, phone, QQ, address) and two action buttons. When setPreview(true) is set, each row also
 * shows count texts and up to three new-product thumbnails, each a third of the screen width. The
 * thumbnail layout params are built once in the constructor and reused for every row. Because rows
 * are recycled, every bind sets the visibility of each optional section explicitly.
 */
package com.qualedex.myapplication.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHFViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Merchant;
import com.qualedex.myapplication.view.TagCloudView;

import java.util.List;

public class MerchantListAdapter extends RecyclerViewHFViewAdapter<Merchant> {

    private int mDefaultImg = R.drawable.global_default;
    /**
     * This is the thumbnail side in pixels; for example, if dipToPx(32) gives 96 px on a 1080 px
     * wide screen, (1080 - 96) / 3 = 328.
     */
    private int mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(32)) / 3;
    private LinearLayout.LayoutParams mLayoutParams;
    private LinearLayout.LayoutParams mMarginLayoutParams;
    /**
     * Off by default, so rows show only the header until setPreview(true) is called.
     */
    private boolean mPreview;

    public MerchantListAdapter(Context context) {
        super(context);
        mLayoutParams = new LinearLayout.LayoutParams(mImageWidth, mImageWidth);
        // The second and third thumbnails get an 8dp left margin, while the first uses the plain
        // params.
        mMarginLayoutParams = new LinearLayout.LayoutParams(mImageWidth, mImageWidth);
        mMarginLayoutParams.setMargins(UIUtils.dipToPx(8), 0, 0, 0);
    }

    /**
     * Only stores the flag, which is read on each bind, so rows already on screen keep their old
     * state until they are bound again.
     */
    public void setPreview(boolean preview) {
        mPreview = preview;
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_merchant_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Merchant data) {
        holder.setImageUrl(R.id.iv_merchant_logo, data.getAvatar(), mDefaultImg);
        ImageView rbMerchantLeve = holder.getView(R.id.rb_merchant_level);
        ImageLoader.load(mContext, rbMerchantLeve, data.getLevel_pic());
        holder.setText(R.id.tv_merchant_name, data.getTitle());

        TagCloudView tvTagList = holder.getView(R.id.tg_list);
        tvTagList.setMerchantTagList(data.getList_tags());

        holder.setText(R.id.tv_phone, "电话：" + data.getPhone());
        holder.setText(R.id.tv_qq, "Q Q：" + data.getQq());
        holder.setText(R.id.tv_address, "地址：" + data.getFirstAddress());

        bindItemChildClickListener(holder.getView(R.id.btn_contact), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_location), holder);
        if (mPreview) {
            // Both sections are made visible first because a recycled row may have had them hidden
            // by an earlier bind.
            holder.setVisible(R.id.layout_data, true);
            holder.setVisible(R.id.layout_new_product, true);
            // Each value is formatted into a string resource and passed through Html.fromHtml, so
            // the resource text can carry markup.
            holder.setText(R.id.tv_product_num, Html.fromHtml(mContext.getString(R.string.merchant_product_num, data.getProductNum())));
            holder.setText(R.id.tv_active_num, Html.fromHtml(mContext.getString(R.string.merchant_active_num, data.getSellerNum())));
            holder.setText(R.id.tv_join_mouth, Html.fromHtml(mContext.getString(R.string.merchant_join_mouth, data.getEnter_time())));

            ImageView iv1 = holder.getView(R.id.iv_new_product_img1);
            ImageView iv2 = holder.getView(R.id.iv_new_product_img2);
            ImageView iv3 = holder.getView(R.id.iv_new_product_img3);
            // These LayoutParams objects are shared by the thumbnails of every row.
            iv1.setLayoutParams(mLayoutParams);
            iv2.setLayoutParams(mMarginLayoutParams);
            iv3.setLayoutParams(mMarginLayoutParams);

            List<Merchant.NewProductBean> newProductList = data.getNewProduct();
            int size = 0;
            // size is assigned inside the condition and then decides how many thumbnails to fill;
            // for example, a list of four products loads the first three and ignores the fourth.
            if (newProductList != null && (size = newProductList.size()) > 0) {
                if (size > 2) {
                    ImageLoader.loadSize(mContext, iv1, newProductList.get(0).getIndex_image(), mImageWidth, mImageWidth, R.drawable.global_default);
                    ImageLoader.loadSize(mContext, iv2, newProductList.get(1).getIndex_image(), mImageWidth, mImageWidth, R.drawable.global_default);
                    ImageLoader.loadSize(mContext, iv3, newProductList.get(2).getIndex_image(), mImageWidth, mImageWidth, R.drawable.global_default);
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    iv3.setVisibility(View.VISIBLE);
                } else if (size > 1) {
                    ImageLoader.loadSize(mContext, iv1, newProductList.get(0).getIndex_image(), mImageWidth, mImageWidth, R.drawable.global_default);
                    ImageLoader.loadSize(mContext, iv2, newProductList.get(1).getIndex_image(), mImageWidth, mImageWidth, R.drawable.global_default);
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the empty slot's space, so the filled
                    // thumbnails stay in place.
                    iv3.setVisibility(View.INVISIBLE);
                } else if (size > 0) {
                    ImageLoader.loadSize(mContext, iv1, newProductList.get(0).getIndex_image(), mImageWidth, mImageWidth, R.drawable.global_default);
                    iv1.setVisibility(View.VISIBLE);
                    iv2.setVisibility(View.INVISIBLE);
                    iv3.setVisibility(View.INVISIBLE);
                }
            } else {
                // A null or empty product list hides the strip that was made visible above.
                holder.setVisible(R.id.layout_new_product, false);
            }
        } else {
            // Without preview, both sections are hidden so that a row recycled from preview mode
            // does not keep them.
            holder.setVisible(R.id.layout_data, false);
            holder.setVisible(R.id.layout_new_product, false);
        }
    }
}
