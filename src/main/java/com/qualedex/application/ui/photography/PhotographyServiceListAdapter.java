/*
 * Binds photography service entries into list items showing a square logo, a
 * brand-and-article-number title, a characters line and a price. The logo side is computed once in
 * the constructor and applied again on each bind.
 */
package com.qualedex.application.ui.photography;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualedex.application.R;
import com.qualedex.application.model.PhotographyService;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHFViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;

public class PhotographyServiceListAdapter extends RecyclerViewHFViewAdapter<PhotographyService> {

    private int mImageWidth;

    public PhotographyServiceListAdapter(Context context) {
        super(context);
        // Half of the display width after subtracting dipToPx(8); for example, a width of 1080 and
        // dipToPx(8) of 24 give (1080 - 24) / 2 = 528 px per side.
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(8.0f)) / 2;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, PhotographyService entry) {
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        ivLogo.setLayoutParams(new LinearLayout.LayoutParams(mImageWidth, mImageWidth));
        holder.setImageUrl(R.id.iv_logo, entry.getIndex_image(), R.mipmap.global_default);
        holder.setText(R.id.tv_name, entry.getBrand() + "&" + entry.getArticle_number());
        holder.setText(R.id.tv_characters, entry.getCharacters());
        // A price of exactly "0" shows the 面议 text; any other value gets a ￥ prefix and is styled
        // by K3Utils.getProductPriceSpannable.
        if (entry.getPrice().equals("0")) {
            holder.setText(R.id.tv_money, "面议");
        } else {
            holder.setText(R.id.tv_money, K3Utils.getProductPriceSpannable("￥" + entry.getPrice()));
        }
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_photography_service_item;
    }
}
