/*
 * One cell of a followed-products list, built from an inflated layout with a square cover image
 * sized for two columns per screen width. `setData` copies a `Product` onto the views. Before it
 * does, it overrides the product's follow flag with any state recorded by the app's product
 * manager, and it builds the tag row from the product's tags plus a sale-status label. It also
 * shows the follow date and a cancel label.
 */
package com.qualedex.application.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.model.Product;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.widget.RoundedCornersTransformation;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.DatetimeUtils;
import com.qualedex.component.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowProductItemView extends FrameLayout {

    private Context mContext;
    /**
     * Side length in pixels of the square cover image, shared by the layout params and the image
     * request.
     */
    private int mImageWidth;
    private TextView tv_name;
    private TextView tv_top_tag;
    private TextView tv_popularity;
    private ImageView iv_follow;
    private TextView tv_price;
    private TagCloudView tg_list;
    private ImageView iv_video_tag;
    private ImageView iv_img;
    private TextView tv_state;
    private TextView tv_cancel;

    public FollowProductItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FollowProductItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FollowProductItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Half the screen width after taking off 24dp of spacing, using integer division. For
        // example, a 1080px screen at density 3 gives (1080 - 72) / 2 = 504px.
        mImageWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(24f)) / 2;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_follow_product_item, this);

        tv_name = findViewById(R.id.tv_name);
        tv_top_tag = findViewById(R.id.tv_top_tag);
        tv_popularity = findViewById(R.id.tv_popularity);
        iv_follow = findViewById(R.id.iv_follow);
        tv_price = findViewById(R.id.tv_price);
        tg_list = findViewById(R.id.tg_list);
        iv_video_tag = findViewById(R.id.iv_video_tag);
        iv_img = findViewById(R.id.iv_img);
        // Replaces the image's params with a fixed square so the cell keeps its height before the
        // image loads.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mImageWidth, mImageWidth);
        iv_img.setLayoutParams(params);
        tv_state = findViewById(R.id.tv_state);
        tv_cancel = findViewById(R.id.tv_cancel);
    }

    public void setData(Product product) {
        // A null product leaves the views showing whatever they held before.
        if (product == null) {
            return;
        }

        //收藏
        int state = K3Application.getInstance().getProductManager().getFollowState(product.getId());
        // State 0 keeps the product's own flag. State 1 marks it followed, and any other non-zero
        // value marks it unfollowed. This writes into the product object itself.
        if (state != 0) {
            product.setFollow((state == 1) ? true : false);
        }

        tv_name.setText(product.getBrand() + "&" + product.getArticle_number());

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

        if ((product.getList_tag() != null)
                && (product.getList_tag().size() > 0)) {
            // Copied so that adding the status label does not change the product's own tag list.
            List<String> lists = new ArrayList<>(product.getList_tag());
            // Only states 1, 0 and -1 add a label; any other state adds nothing.
            if (product.getState() == 1) {
                lists.add("销售中");
            } else if (product.getState() == 0) {
                lists.add("已下架");
            } else if (product.getState() == -1) {
                lists.add("已删除");
            }
            tg_list.setProductTagList(lists);
            tg_list.setVisibility(View.VISIBLE);
        } else {
            // With no product tags the row still shows, holding only the status label, or nothing
            // for an unknown state.
            List<String> lists = new ArrayList<>();
            if (product.getState() == 1) {
                lists.add("销售中");
            } else if (product.getState() == 0) {
                lists.add("已下架");
            } else if (product.getState() == -1) {
                lists.add("已删除");
            }
            tg_list.setProductTagList(lists);
            tg_list.setVisibility(View.VISIBLE);
        }

        // `TextUtils.isEmpty` treats null and "" alike, so either hides the top tag.
        if (TextUtils.isEmpty(product.getTop_tag())) {
            tv_top_tag.setVisibility(GONE);
        } else {
            tv_top_tag.setText(product.getTop_tag());
            tv_top_tag.setVisibility(VISIBLE);
        }

        RequestOptions options = ImageLoader.getRequestOptions(R.mipmap.global_default);
        // Rounds only the top corners with radius 8, and the override size matches the square view
        // so the loaded bitmap fits it.
        options.transform(new RoundedCornersTransformation(8, 0, RoundedCornersTransformation.CornerType.TOP));
        options.override(mImageWidth, mImageWidth);
        ImageLoader.load(mContext, iv_img, product.getIndex_image(), options);
        if ((product.getVideo() != null)
                && (product.getVideo().size() > 0)) {
            iv_video_tag.setVisibility(View.VISIBLE);
        } else {
            iv_video_tag.setVisibility(View.GONE);
        }


        tv_cancel.setText("取消收藏");
        // Reformats the follow time from a full date-time pattern to the date part only, for
        // example "2020-01-02 10:00:00" to "2020-01-02".
        tv_state.setText(DatetimeUtils.format(product.getFollow_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
    }
}
