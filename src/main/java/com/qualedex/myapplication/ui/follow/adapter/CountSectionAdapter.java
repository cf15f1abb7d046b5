/*
 * Lists products in sections for a RecyclerView, one section per UIProduct. Each section has a
 * header showing its date, followed by that entry's products as items. No section has a footer.
 * Each item shows brand and article number, price, and a square image with rounded top corners.
 * Taps are forwarded to an optional listener: the whole row calls productClick and the more icon
 * calls productHandleClick. setList only stores the reference, so rows change only once the
 * adapter is notified.
 */
package com.qualedex.myapplication.ui.follow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.follow.model.UIProduct;
import com.qualedex.myapplication.ui.follow.viewholders.CountFooterViewHolder;
import com.qualedex.myapplication.ui.follow.viewholders.CountHeaderViewHolder;
import com.qualedex.myapplication.ui.follow.viewholders.CountItemViewHolder;
import com.qualedex.myapplication.util.K3Utils;
import com.qualedex.myapplication.widget.RoundedCornersTransformation;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class CountSectionAdapter
        extends SectionedRecyclerViewAdapter<CountHeaderViewHolder, CountItemViewHolder, CountFooterViewHolder> {

    private List<UIProduct> products;

    protected Context context = null;

    private int mImageWidth;

    private OnProductClickListener onProductClickListener;

    public CountSectionAdapter(Context context) {
        this.context = context;
        // Square image side: a third of the display width after a 24dp margin, using integer
        // division. With a 1080px screen at density 3, this is (1080 - 72) / 3 = 336px.
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(24.0F)) / 3;
    }

    public void setList(List<UIProduct> products) {
        this.products = products;
    }

    public void setOnProductClickListener(OnProductClickListener onProductClickListener) {
        this.onProductClickListener = onProductClickListener;
    }

    @Override
    protected int getSectionCount() {
        // A null list gives zero sections, so no per-section method is called.
        return (this.products == null) ? 0 : this.products.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Assumes products is set, since this runs only for sections counted above. A null inner
        // list gives an empty section.
        List<Product> list = this.products.get(section).getList();
        return (list == null) ? 0 : list.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section is built without a footer row.
        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(context);
    }

    @Override
    protected CountHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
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
        View view = getLayoutInflater().inflate(R.layout.adapter_my_browse_product, parent,
                false);
        return new CountItemViewHolder(context, view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CountHeaderViewHolder holder, int section) {
        holder.render(products.get(section).getDate());
    }

    @Override
    protected void onBindItemViewHolder(CountItemViewHolder holder, int section, int position) {
        // Captured as final so the click listeners below report this bound product.
        final Product product = products.get(section).getList().get(position);
        holder.setText(R.id.tv_name, product.getBrand() + "&" + product.getArticle_number());
        holder.setText(R.id.tv_price, K3Utils.getProductPrice(product.getPrice()));
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        RequestOptions requestOptions = ImageLoader.getRequestOptions(R.drawable.global_default);
        // Radius 8 and margin 0, rounding only the top corners.
        requestOptions.transform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP));
        // Loads the image at the fixed square size computed in the constructor.
        requestOptions.override(mImageWidth, mImageWidth);
        ImageLoader.load(context, ivImg, product.getIndex_image(), requestOptions);

        // Listeners are reset on every bind, so a recycled view reports its current product. The
        // listener null check runs at click time, so a listener set after binding still works.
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
    protected void onBindSectionFooterViewHolder(CountFooterViewHolder holder, int section) {
        // Footer label numbered from 1, so section 0 shows "Footer 1".
        holder.render("Footer " + (section + 1));
    }

    /**
     * Receives taps on a bound product: productClick for the whole row and productHandleClick for
     * the more icon.
     */
    public interface OnProductClickListener {
        void productClick(Product product);

        void productHandleClick(Product product);

    }
}
