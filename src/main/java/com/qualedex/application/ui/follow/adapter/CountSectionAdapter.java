/*
 * Shows a list of UIProduct groups as RecyclerView sections: each group gives one header, bound
 * from its date, followed by one item per Product in its inner list. Items are bound with brand,
 * formatted price and a square image with rounded top corners. Taps on the whole item and on its
 * "more" icon go to the OnProductClickListener set on the adapter, and are dropped while none is
 * set. Footer holders can be built, but hasFooterInSection returns false, so no section shows one.
 * The image size is worked out once, in the constructor.
 */
package com.qualedex.application.ui.follow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestOptions;
import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.follow.model.UIProduct;
import com.qualedex.application.ui.follow.viewholders.CountFooterViewHolder;
import com.qualedex.application.ui.follow.viewholders.CountHeaderViewHolder;
import com.qualedex.application.ui.follow.viewholders.CountItemViewHolder;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.widget.RoundedCornersTransformation;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class CountSectionAdapter extends SectionedRecyclerViewAdapter<CountHeaderViewHolder, CountItemViewHolder, CountFooterViewHolder> {

    /**
     * The list is kept by reference, not copied, so later edits to it show up on the next bind.
     */
    public void setList(List<UIProduct> products) {
        this.products = products;
    }

    public void setOnProductClickListener(OnProductClickListener onProductClickListener) {
        this.onProductClickListener = onProductClickListener;
    }

    /**
     * productClick fires for a tap anywhere on an item, productHandleClick for a tap on its "more"
     * icon, and both receive the bound Product.
     */
    public interface OnProductClickListener {
        void productClick(Product product);

        void productHandleClick(Product product);
    }

    private OnProductClickListener onProductClickListener;
    private int mImageWidth;
    private List<UIProduct> products;
    protected Context context;

    public CountSectionAdapter(Context context) {
        this.context = context;
        // A third of the display width less 32dp, truncated by int division; e.g. 1080 px wide and
        // 32dp = 96 px gives (1080 - 96) / 3 = 328 px for both sides of each image.
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(32.0F)) / 3;
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A group whose inner list is null counts as an empty section, so its header still shows
        // but it has no items.
        List<Product> list = products.get(section).getList();
        return list == null ? 0 : list.size();
    }

    @Override
    protected int getSectionCount() {
        // A null outer list means zero sections, so an adapter with no setList call draws nothing.
        return products == null ? 0 : products.size();
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    protected CountHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.view_count_header, parent, false);
        return new CountHeaderViewHolder(view);
    }

    @Override
    protected CountFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.view_count_footer, parent, false);
        return new CountFooterViewHolder(view);
    }

    @Override
    protected CountItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.adapter_my_browse_product, parent, false);
        return new CountItemViewHolder(context, view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CountHeaderViewHolder holder, int section) {
        holder.render(products.get(section).getDate());
    }

    @Override
    protected void onBindSectionFooterViewHolder(CountFooterViewHolder holder, int section) {
        // Labels are 1-based, e.g. section 0 gets "Footer 1"; with no footers enabled this is not
        // reached.
        holder.render("Footer " + (section + 1));
    }

    @Override
    protected void onBindItemViewHolder(CountItemViewHolder holder, int section, int position) {
        // Looks the product up by section, then by position inside that section's own list.
        final Product product = products.get(section).getList().get(position);
        // The history keeps brand and article number together under "name", read back as the brand.
        holder.setText(R.id.tv_name, product.getBrand());
        holder.setText(R.id.tv_price, K3Utils.getProductPrice(product.getPrice()));

        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        // Forces a square of mImageWidth on each side whatever the layout file says.
        ivImg.setLayoutParams(new LinearLayout.LayoutParams(mImageWidth, mImageWidth));
        RequestOptions requestOptions = ImageLoader.getRequestOptions(R.mipmap.global_default);
        // Radius 8 and margin 0, rounding only the top corners.
        requestOptions.transform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP));
        // Asks the loader to decode at the same square size as the view.
        requestOptions.override(mImageWidth, mImageWidth);
        ImageLoader.load(context, ivImg, product.getIndex_image(), requestOptions);

        // The listeners are set again on every bind, so a recycled view always reports the product
        // it now shows, not an earlier one.
        holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onProductClickListener != null) {
                    onProductClickListener.productHandleClick(product);
                }
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onProductClickListener != null) {
                    onProductClickListener.productClick(product);
                }
            }
        });
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Returning false for every section keeps footers from being created or bound.
        return false;
    }
}
