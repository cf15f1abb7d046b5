/*
 * Binds photography services into a list that may carry header views. Each item shows a square
 * cover image, a brand-and-article-number title, a characters line and a price. The image size is
 * computed once in the constructor from the screen width. When the list uses a grid, headers span
 * the full row and each item takes one span.
 */
package com.qualedex.myapplication.ui.photography;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.recyclerview.RecyclerViewHFViewAdapter;
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.PhotographyService;
import com.qualedex.myapplication.util.K3Utils;

public class PhotographyServiceListAdapter extends RecyclerViewHFViewAdapter<PhotographyService> {

    /**
     * Side length in pixels of each square cover image.
     */
    private int mImageWidth;

    public PhotographyServiceListAdapter(Context context) {
        super(context);

        // Half of the screen width less 8dp, for two columns. Example: 1080px wide at 3x density
        // gives (1080 - 24) / 2 = 528.
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(8.0F)) / 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions below the header count are headers and fill the whole row. With
                    // one header, position 0 is full width and position 1 onward take one span
                    // each.
                    return (getHeaderViewsCount() <= position) ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }

    @Override
    protected int onBindItemViewResId() {
        return R.layout.adapter_photography_service_item;
    }

    @Override
    protected void onBindItemViewData(RecyclerViewHolder holder, PhotographyService data) {
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        // Set on every bind so recycled views keep the square size.
        iv_logo.setLayoutParams(new LinearLayout.LayoutParams(mImageWidth, mImageWidth));

        holder.setImageUrl(R.id.iv_logo, data.getIndex_image(), R.drawable.global_default);
        holder.setText(R.id.tv_name, data.getBrand() + "&" + data.getArticle_number());
        holder.setText(R.id.tv_characters, data.getCharacters());

        // Price "0" shows the negotiable label; any other price gets a "￥" prefix before the
        // spannable formatting.
        if (data.getPrice().equals("0")) {
            holder.setText(R.id.tv_money, "面议");
        } else {
            holder.setText(R.id.tv_money, K3Utils.getProductPriceSpannable("￥" + data.getPrice()));
        }
    }
}
