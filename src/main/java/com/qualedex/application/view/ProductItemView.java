/*
 * Renders one product card for a two-column list. init inflates the card layout once and sizes the
 * image as a square from the screen width. setData then fills every child view from a Product each
 * time the card is bound. Before drawing, setData looks up a cached follow state in the
 * application's product manager and writes it back into the Product, so the follow icon reflects
 * changes made elsewhere. Images load through ImageLoader at exactly the square size computed in
 * init.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.widget.RoundedCornersTransformation;

/**
 * 产品列表Item布局
 */
public class ProductItemView extends FrameLayout {
    private ImageView iv_img;
    private TextView tv_name;
    private ImageView iv_top_tag;
    private TextView tv_popularity;
    private ImageView iv_follow;
    private TextView tv_price;

    private TagCloudView tg_list;
    private ImageView iv_video_tag;

    /**
     * Side length in pixels of the square product image, fixed once in init from the display width
     * and reused as the requested load size in setData.
     */
    private int mImageWidth;
    private Context mContext;

    public ProductItemView(Context context) {
        super(context);
        init(context);
    }

    public ProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        int displayWidth = UIUtils.getDisplayWidth();
        // Subtracts 24dp (8 × 3) and halves: if dipToPx(24) gives 72 on a 1080-pixel-wide display,
        // the image is (1080 - 72) / 2 = 504 px square.
        mImageWidth = (displayWidth - UIUtils.dipToPx(8 * 3)) / 2;

        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_item, this);
        tv_name = findViewById(R.id.tv_name);
        iv_top_tag = findViewById(R.id.iv_top_tag);
        tv_popularity = findViewById(R.id.tv_popularity);
        iv_follow = findViewById(R.id.iv_follow);
        tv_price = findViewById(R.id.tv_price);
        tg_list = findViewById(R.id.tg_list);
        iv_video_tag = findViewById(R.id.iv_video_tag);
        iv_img = findViewById(R.id.iv_img);
        // Replaces the layout's image size with the computed square, using RelativeLayout params,
        // so the view matches the size the loader requests in setData.
        iv_img.setLayoutParams(new RelativeLayout.LayoutParams(mImageWidth, mImageWidth));
    }

    public void setData(Product data) {
        if (data == null) {
            return;
        }

        // A state of 0 leaves the Product's own follow flag as it is; 1 marks it followed and any
        // other non-zero value unfollowed, mutating the passed Product.
        int followState = K3Application.getInstance().getProductManager().getFollowState(data.getId());
        if (followState != 0) {
            data.setFollow(followState == 1);
        }

        tv_name.setText(data.getBrand() + "&" + data.getArticle_number());
        if (data.is_hide_stats()) {
            tv_popularity.setVisibility(GONE);
        } else {
            tv_popularity.setVisibility(VISIBLE);
            tv_popularity.setText(String.valueOf(data.getPopularity()));
        }

        if (data.isFollow()) {
            iv_follow.setImageResource(R.drawable.icon_follow_red);
        } else {
            iv_follow.setImageResource(R.drawable.icon_follow);
        }

        tv_price.setText(K3Utils.getProductPrice(data.getPrice()));

        if (data.getList_tag() != null && data.getList_tag().size() > 0) {
            tg_list.setProductTagList(data.getList_tag());
            tg_list.setVisibility(VISIBLE);
        } else {
            tg_list.setVisibility(GONE);
        }

        // Only the presence of a top tag matters here; this method never shows the tag's text,
        // just toggles the fixed tag image.
        if (TextUtils.isEmpty(data.getTop_tag())) {
            iv_top_tag.setVisibility(GONE);
        } else {
            iv_top_tag.setVisibility(VISIBLE);
        }

        RequestOptions options = ImageLoader.getRequestOptions(R.drawable.global_default);
        // Crops to fill first, then rounds only the top corners with radius 8 and no margin.
        options.transform(new CenterCrop(), new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP));
        int imageWidth = mImageWidth;
        // Requests the bitmap at the view's square size, so the decode matches iv_img rather than
        // the source image's dimensions.
        options.override(imageWidth, imageWidth);
        ImageLoader.load(mContext, iv_img, data.getIndex_image(), options);

        if (data.getVideo() != null && data.getVideo().size() > 0) {
            iv_video_tag.setVisibility(VISIBLE);
        } else {
            iv_video_tag.setVisibility(GONE);
        }
    }

}
