/*
 * Binds one merchant per row: logo, level badge, name, tag cloud, and the optional phone, QQ and
 * address lines, each shown only when it has text. The contact and location buttons are registered
 * through bindItemChildClickListener for child-click handling. When preview mode is on, each row
 * also fills a stats block and a strip of up to three new-product thumbnails. The thumbnails'
 * square size and LayoutParams are computed once in the constructor and shared by every row.
 */
package com.qualedex.application.ui.merchant;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualedex.application.R;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHFViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

import java.util.List;

public class MerchantListAdapter extends RecyclerViewHFViewAdapter<Merchant> {

    private int mDefaultImg = R.mipmap.global_default;

    /**
     * Side of each square thumbnail in pixels. It is fixed at construction from the display width,
     * so nothing here updates it if that width later changes.
     */
    private int mImageWidth;

    /**
     * A single LayoutParams instance assigned to the first thumbnail of every row, so any change
     * to it affects all those views at once.
     */
    private LinearLayout.LayoutParams mLayoutParams;

    /**
     * Shared params for the second and third thumbnails; they match mLayoutParams except for an
     * 8dp left margin that spaces each one from the image before it.
     */
    private LinearLayout.LayoutParams mMarginLayoutParams;

    /**
     * Starts false, so the stats block and the thumbnail strip stay hidden unless setPreview(true)
     * is called.
     */
    private boolean mPreview;

    public MerchantListAdapter(Context context) {
        super(context);
        // three product thumbnails per row, minus 32dp of padding and gaps
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(32)) / 3;
        // Worked example: on a 1080px-wide display where dipToPx(32) returns 96, each thumbnail is
        // (1080 - 96) / 3 = 328px; integer division drops any remainder.
        mLayoutParams = new LinearLayout.LayoutParams(mImageWidth, mImageWidth);
        mMarginLayoutParams = new LinearLayout.LayoutParams(mImageWidth, mImageWidth);
        mMarginLayoutParams.setMargins(UIUtils.dipToPx(8), 0, 0, 0);
    }

    /**
     * Only rows bound after this call see the change; rows already on screen keep their old state
     * until they are rebound.
     */
    public void setPreview(boolean isPreview) {
        mPreview = isPreview;
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_merchant_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, Merchant item) {
        holder.setImageUrl(R.id.iv_merchant_logo, item.getAvatar(), mDefaultImg);
        ImageView rbLevel = (ImageView) holder.getView(R.id.rb_merchant_level);
        ImageLoader.load(mContext, rbLevel, item.getLevel_pic());
        holder.setText(R.id.tv_merchant_name, item.getTitle());

        TagCloudView tagCloudView = (TagCloudView) holder.getView(R.id.tg_list);
        tagCloudView.setMerchantTagList(item.getList_tags());

        // Each optional line is set in both branches because RecyclerView reuses holders; setting
        // only one branch would leave the previous merchant's visibility in place.
        if (TextUtils.isEmpty(item.getPhone())) {
            holder.setVisible(R.id.tv_phone, false);
        } else {
            holder.setText(R.id.tv_phone, "电话：" + item.getPhone());
            holder.setVisible(R.id.tv_phone, true);
        }

        if (TextUtils.isEmpty(item.getQq())) {
            holder.setVisible(R.id.tv_qq, false);
        } else {
            holder.setText(R.id.tv_qq, "Q Q：" + item.getQq());
            holder.setVisible(R.id.tv_qq, true);
        }

        if (TextUtils.isEmpty(item.getFirstAddress())) {
            holder.setVisible(R.id.tvAddress, false);
        } else {
            holder.setVisible(R.id.tvAddress, true);
            holder.setText(R.id.tvAddress, "地址：" + item.getFirstAddress());
        }

        bindItemChildClickListener(holder.getView(R.id.btn_contact), holder);
        bindItemChildClickListener(holder.getView(R.id.btn_location), holder);

        // Only a value of exactly 0 shows the stop flag; any other value hides it.
        if (item.getIs_supply() == 0) {
            holder.setVisible(R.id.ivStopFlag, true);
        } else {
            holder.setVisible(R.id.ivStopFlag, false);
        }

        if (mPreview) {
            holder.setVisible(R.id.layout_data, true);
            // The strip is made visible first and hidden again below when there are no new
            // products, so a recycled row never keeps a stale state.
            holder.setVisible(R.id.layout_new_product, true);
            // Each count is formatted into its string resource and parsed with Html.fromHtml, so
            // any markup in the resource is shown as styled text.
            holder.setText(R.id.tv_product_num, Html.fromHtml(mContext.getString(R.string.merchant_product_num, item.getProductNum())));
            holder.setText(R.id.tv_active_num, Html.fromHtml(mContext.getString(R.string.merchant_active_num, item.getSellerNum())));
            holder.setText(R.id.tv_join_mouth, Html.fromHtml(mContext.getString(R.string.merchant_join_mouth, item.getEnter_time())));

            ImageView ivNewProduct1 = (ImageView) holder.getView(R.id.iv_new_product_img1);
            ImageView ivNewProduct2 = (ImageView) holder.getView(R.id.iv_new_product_img2);
            ImageView ivNewProduct3 = (ImageView) holder.getView(R.id.iv_new_product_img3);

            // Params are set on every bind so that all three slots get the computed square size,
            // whatever the layout file declares.
            ivNewProduct1.setLayoutParams(mLayoutParams);
            ivNewProduct2.setLayoutParams(mMarginLayoutParams);
            ivNewProduct3.setLayoutParams(mMarginLayoutParams);

            List<Merchant.NewProductBean> newProduct = item.getNewProduct();
            if (newProduct != null && newProduct.size() > 0) {
                int size = newProduct.size();
                // Three or more products fill all three slots and ignore the rest; two fill two;
                // one fills one. For example, five products load items 0 to 2, and two products
                // leave the third slot INVISIBLE.
                if (size > 2) {
                    ImageLoader.loadSize(mContext, ivNewProduct1, newProduct.get(0).getIndex_image(), mImageWidth, mImageWidth, R.mipmap.global_default);
                    ImageLoader.loadSize(mContext, ivNewProduct2, newProduct.get(1).getIndex_image(), mImageWidth, mImageWidth, R.mipmap.global_default);
                    ImageLoader.loadSize(mContext, ivNewProduct3, newProduct.get(2).getIndex_image(), mImageWidth, mImageWidth, R.mipmap.global_default);

                    ivNewProduct1.setVisibility(View.VISIBLE);
                    ivNewProduct2.setVisibility(View.VISIBLE);
                    ivNewProduct3.setVisibility(View.VISIBLE);
                } else if (size > 1) {
                    ImageLoader.loadSize(mContext, ivNewProduct1, newProduct.get(0).getIndex_image(), mImageWidth, mImageWidth, R.mipmap.global_default);
                    ImageLoader.loadSize(mContext, ivNewProduct2, newProduct.get(1).getIndex_image(), mImageWidth, mImageWidth, R.mipmap.global_default);

                    ivNewProduct1.setVisibility(View.VISIBLE);
                    ivNewProduct2.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the empty slot's space, so the filled
                    // thumbnails stay in their left-hand positions.
                    ivNewProduct3.setVisibility(View.INVISIBLE);
                } else if (size > 0) {
                    ImageLoader.loadSize(mContext, ivNewProduct1, newProduct.get(0).getIndex_image(), mImageWidth, mImageWidth, R.mipmap.global_default);

                    ivNewProduct1.setVisibility(View.VISIBLE);
                    ivNewProduct2.setVisibility(View.INVISIBLE);
                    ivNewProduct3.setVisibility(View.INVISIBLE);
                }
            } else {
                // A null or empty product list hides the whole strip rather than showing three
                // empty slots.
                holder.setVisible(R.id.layout_new_product, false);
            }
        } else {
            // Both blocks are hidden explicitly because this holder may last have been bound while
            // preview mode was on.
            holder.setVisible(R.id.layout_data, false);
            holder.setVisible(R.id.layout_new_product, false);
        }
    }
}
