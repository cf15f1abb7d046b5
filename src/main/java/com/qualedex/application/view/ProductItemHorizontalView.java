/*
 * One product cell for a horizontally arranged list, with a square cover image sized to half the
 * screen width. `setData` copies name, characters, popularity, follow icon, price, tags, top tag,
 * image and a video marker from a `Product` straight onto the views. It uses the product's own
 * follow flag as given.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;

public class ProductItemHorizontalView extends FrameLayout {

    private Context mContext;
    /**
     * Side length in pixels of the square image, used for both its layout params and the load
     * size.
     */
    private int mImageWidth;
    private TextView tv_name;
    private TextView tv_top_tag;
    private TextView tv_characters;
    private TextView tv_popularity;
    private ImageView iv_follow;
    private TextView tv_price;
    private TagCloudView tg_list;
    private ImageView iv_video_tag;
    private ImageView iv_img;

    public ProductItemHorizontalView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ProductItemHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductItemHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Half the width left after 8dp of spacing; a 1080px screen at density 3 gives (1080 - 24)
        // / 2 = 528px.
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(8f)) / 2;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_product_item_horizontal, this);

        tv_name = findViewById(R.id.tv_name);
        tv_top_tag = findViewById(R.id.tv_top_tag);
        tv_characters = findViewById(R.id.tv_characters);
        tv_popularity = findViewById(R.id.tv_popularity);
        iv_follow = findViewById(R.id.iv_follow);
        tv_price = findViewById(R.id.tv_price);
        tg_list = findViewById(R.id.tg_list);
        iv_video_tag = findViewById(R.id.iv_video_tag);
        iv_img = findViewById(R.id.iv_img);
        // Fixed square params so the cell keeps its size before the image arrives.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mImageWidth, mImageWidth);
        iv_img.setLayoutParams(params);
    }

    /**
     * Has no null check, so the product must be non-null.
     */
    public void setData(Product product) {
        tv_name.setText(product.getBrand() + "&" + product.getArticle_number());
        tv_characters.setText(product.getCharacters());

        // When stats are hidden, the popularity view is removed from layout rather than left
        // blank.
        if (product.is_hide_stats()) {
            tv_popularity.setVisibility(View.GONE);
        } else {
            tv_popularity.setVisibility(View.VISIBLE);
            tv_popularity.setText(String.valueOf(product.getPopularity()));
        }

        if (product.isFollow()) {
            iv_follow.setImageResource(R.mipmap.icon_follow_red);
        } else {
            iv_follow.setImageResource(R.mipmap.icon_follow);
        }

        tv_price.setText(K3Utils.getProductPrice(product.getPrice()));
        // A null or empty tag list hides the tag row entirely, and the product's own list is
        // passed on otherwise.
        if ((product.getList_tag() != null)
                && (product.getList_tag().size() > 0)) {
            tg_list.setProductTagList(product.getList_tag());
            tg_list.setVisibility(View.VISIBLE);
        } else {
            tg_list.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(product.getTop_tag())) {
            tv_top_tag.setVisibility(GONE);
        } else {
            tv_top_tag.setText(product.getTop_tag());
            tv_top_tag.setVisibility(VISIBLE);
        }

        // Requests the image at exactly the view's size, with a default image shown while loading
        // or on failure.
        ImageLoader.loadSize(mContext, iv_img, product.getIndex_image(),
                mImageWidth, mImageWidth, R.mipmap.global_default);
        // The video marker shows only when the product has at least one video entry.
        if ((product.getVideo() != null)
                && (product.getVideo().size() > 0)) {
            iv_video_tag.setVisibility(View.VISIBLE);
        } else {
            iv_video_tag.setVisibility(View.GONE);
        }
    }
}
