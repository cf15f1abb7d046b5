/*
 * A FrameLayout card for one Product. init computes a square image size from half the screen width
 * and inflates the card. setData fills the name, characters, popularity, follow icon, price, tags,
 * top tag, image and video marker from the product. Every optional part is set to VISIBLE or GONE
 * on each call, so a reused card shows only what the current product has.
 */
package com.qualedex.myapplication.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.util.K3Utils;

/**
 * 产品item
 */
public class ProductItemHorizontalView extends FrameLayout {

    private Context mContext;
    /**
     * Side length in pixels of the square product image, fixed at construction.
     */
    private int mImageWidth;

    private TextView tv_name;
    private TextView tv_top_tag;
    private TextView tv_characters;
    private TextView tv_popularity;
    private ImageView iv_follow;
    private TextView tv_price;
    private TagCloudView tg_list;
    private ImageView iv_img;
    private ImageView iv_video_tag;

    public ProductItemHorizontalView(Context context) {
        super(context);
        init(context);
    }

    public ProductItemHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductItemHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Half of the display width after subtracting 8 dp. With a 1080 px screen and dipToPx(8) =
        // 24, the image is (1080-24)/2 = 528 px square.
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(8)) / 2;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_item_horizontal, this);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_top_tag = (TextView) findViewById(R.id.tv_top_tag);
        tv_characters = (TextView) findViewById(R.id.tv_characters);
        tv_popularity = (TextView) findViewById(R.id.tv_popularity);
        iv_follow = (ImageView) findViewById(R.id.iv_follow);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tg_list = (TagCloudView) findViewById(R.id.tg_list);
        iv_video_tag = (ImageView) findViewById(R.id.iv_video_tag);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        // Replaces any size given in the XML with the computed square, using LinearLayout params.
        iv_img.setLayoutParams(new LinearLayout.LayoutParams(mImageWidth, mImageWidth));
    }

    public void setData(Product product) {
        // The name is the brand and the article number joined by &; for example, brand X and
        // number 123 give X&123. Concatenation turns a null part into the text null.
        tv_name.setText(product.getBrand() + "&" + product.getArticle_number());
        tv_characters.setText(product.getCharacters());
        // When stats are hidden, the popularity view is hidden entirely; otherwise it shows the
        // number as text.
        if (product.is_hide_stats()) {
            tv_popularity.setVisibility(GONE);
        } else {
            tv_popularity.setVisibility(VISIBLE);
            tv_popularity.setText(String.valueOf(product.getPopularity()));
        }
        if (product.isFollow()) {
            iv_follow.setImageResource(R.drawable.icon_follow_red);
        } else {
            iv_follow.setImageResource(R.drawable.icon_follow);
        }
        // Price formatting is handled by K3Utils.getProductPrice.
        tv_price.setText(K3Utils.getProductPrice(product.getPrice()));
        // The tag cloud is filled and shown only when the list is non-null and non-empty.
        if (product.getList_tag() != null && product.getList_tag().size() > 0) {
            tg_list.setProductTagList(product.getList_tag());
            tg_list.setVisibility(VISIBLE);
        } else {
            tg_list.setVisibility(GONE);
        }

        if (TextUtils.isEmpty(product.getTop_tag())) {
            tv_top_tag.setVisibility(GONE);
        } else {
            tv_top_tag.setText(product.getTop_tag());
            tv_top_tag.setVisibility(VISIBLE);
        }
        // Requests the image at the same square size the view was given, with global_default as
        // the fallback.
        ImageLoader.loadSize(mContext, iv_img, product.getIndex_image(), mImageWidth, mImageWidth, R.drawable.global_default);
        // The video marker shows when the product has at least one video entry.
        if (product.getVideo() != null && product.getVideo().size() > 0) {
            iv_video_tag.setVisibility(VISIBLE);
        } else {
            iv_video_tag.setVisibility(GONE);
        }
    }
}
