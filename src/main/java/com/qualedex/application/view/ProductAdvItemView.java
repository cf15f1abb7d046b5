/*
 * A FrameLayout that shows a row of two large qz images and a row of three small rs images, both
 * sized from the screen width. setData stores the two lists and loads the images; each row appears
 * only when its list has enough entries. onViewClicked maps a tapped image back to its list entry.
 * A qz entry either opens a merchant detail screen or starts another app chosen by its link, and
 * an rs entry opens search results for its content. ButterKnife binds the view fields and the
 * click method in init.
 */
package com.qualedex.application.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.model.ProductAdvert;
import com.qualedex.application.util.K3Utils;

import java.util.List;

public class ProductAdvItemView extends FrameLayout {

    private Context mContext;
    /**
     * Package-private because ProductAdvItemView_ViewBinding, in the same package, writes these
     * fields directly.
     */
    @BindView(R.id.iv_qz_1)
    ImageView ivQz1;
    @BindView(R.id.iv_qz_2)
    ImageView ivQz2;
    @BindView(R.id.iv_rs_1)
    ImageView ivRs1;
    @BindView(R.id.iv_rs_2)
    ImageView ivRs2;
    @BindView(R.id.iv_rs_3)
    ImageView ivRs3;

    /**
     * The lists that setData last displayed. Click handling uses them to find the advert behind a
     * tapped image.
     */
    List<ProductAdvert> mQz;
    List<ProductAdvert> mRs;

    public ProductAdvItemView(Context context) {
        super(context);
        init(context);
    }

    public ProductAdvItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductAdvItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_adv_item, this);
        // Binding must come after the inflate, because it looks up ids among the inflated
        // children. It must also come before the sizing below, which reads the bound fields.
        ButterKnife.bind(this, this);

        // Each width is the display width minus dp padding, divided among the images. With a 1080
        // px screen and dipToPx(24) = 72, each qz image is (1080-72)/2 = 504 px wide and
        // (int)(504*1.41) = 710 px tall.
        int qzWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(24)) / 2;
        int qzHeight = (int) (qzWidth * 1.41);
        // The rs row subtracts 32 dp. If dipToPx(32) = 96, each rs image is (1080-96)/3 = 328 px
        // wide and (int)(328*0.52) = 170 px tall.
        int rsWidth = (UIUtils.getDisplayWidth() - UIUtils.dipToPx(24 + 8)) / 3;
        int rsHeight = (int) (rsWidth * 0.52);

        // The params are changed in place before the first layout pass, so these sizes apply when
        // the view is first measured.
        ViewGroup.LayoutParams layoutParams = ivQz1.getLayoutParams();
        layoutParams.width = qzWidth;
        layoutParams.height = qzHeight;

        layoutParams = ivQz2.getLayoutParams();
        layoutParams.width = qzWidth;
        layoutParams.height = qzHeight;

        layoutParams = ivRs1.getLayoutParams();
        layoutParams.width = rsWidth;
        layoutParams.height = rsHeight;

        layoutParams = ivRs2.getLayoutParams();
        layoutParams.width = rsWidth;
        layoutParams.height = rsHeight;

        layoutParams = ivRs3.getLayoutParams();
        layoutParams.width = rsWidth;
        layoutParams.height = rsHeight;
    }

    /**
     * The qz row needs at least two entries and the rs row at least three. With fewer, the whole
     * row is hidden rather than partly filled, and entries beyond those counts are never shown.
     */
    public void setData(List<ProductAdvert> qz, List<ProductAdvert> rs) {
        if (qz == null || qz.size() <= 1) {
            ivQz1.setVisibility(GONE);
            ivQz2.setVisibility(GONE);
        } else {
            mQz = qz;
            // The qz images are loaded with rounded corners of radius 8; the rs images below are
            // loaded without rounding.
            ImageLoader.loadRoundedCorners(mContext, ivQz1, qz.get(0).getImage(), R.drawable.global_default, 8);
            ImageLoader.loadRoundedCorners(mContext, ivQz2, qz.get(1).getImage(), R.drawable.global_default, 8);
            ivQz1.setVisibility(VISIBLE);
            ivQz2.setVisibility(VISIBLE);
        }

        if (rs == null || rs.size() <= 2) {
            ivRs1.setVisibility(GONE);
            ivRs2.setVisibility(GONE);
            ivRs3.setVisibility(GONE);
        } else {
            mRs = rs;
            ImageLoader.load(mContext, ivRs1, rs.get(0).getImage(), R.drawable.global_default);
            ImageLoader.load(mContext, ivRs2, rs.get(1).getImage(), R.drawable.global_default);
            ImageLoader.load(mContext, ivRs3, rs.get(2).getImage(), R.drawable.global_default);
            ivRs1.setVisibility(VISIBLE);
            ivRs2.setVisibility(VISIBLE);
            ivRs3.setVisibility(VISIBLE);
        }
    }

    /**
     * Each image maps to a fixed index in its list. The size checks keep that index within the
     * stored list.
     */
    @OnClick({R.id.iv_qz_1, R.id.iv_qz_2, R.id.iv_rs_1, R.id.iv_rs_2, R.id.iv_rs_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qz_1:
                if (mQz != null && mQz.size() > 0) {
                    startQz(mQz.get(0));
                }
                break;
            case R.id.iv_qz_2:
                if (mQz != null && mQz.size() > 1) {
                    startQz(mQz.get(1));
                }
                break;
            case R.id.iv_rs_1:
                if (mRs != null && mRs.size() > 0) {
                    startRs(mRs.get(0));
                }
                break;
            case R.id.iv_rs_2:
                if (mRs != null && mRs.size() > 1) {
                    startRs(mRs.get(1));
                }
                break;
            case R.id.iv_rs_3:
                if (mRs != null && mRs.size() > 2) {
                    startRs(mRs.get(2));
                }
                break;
        }
    }

    /**
     * A non-empty user id takes priority and opens merchant detail. Otherwise, a link equal to one
     * of five fixed keys passes a fixed package string to K3Utils.startApp. Any other link, or
     * empty fields, does nothing.
     */
    private void startQz(ProductAdvert productAdv) {
        // The merchant screen is started from the application's current activity rather than from
        // this view's context.
        Activity activity = K3Application.getInstance().getCurrentActivity();
        if (!TextUtils.isEmpty(productAdv.getUser_id())) {
            AppController.startMerchantDetailActivity(activity, productAdv.getUser_id());
        } else if (!TextUtils.isEmpty(productAdv.getLink())) {
            if ("k3app".equals(productAdv.getLink())) {
                K3Utils.startApp(mContext, "cn.k3.k3");
            } else if ("ertongapp".equals(productAdv.getLink())) {
                K3Utils.startApp(mContext, "cn.k3.tongxie");
            } else if ("bao66app".equals(productAdv.getLink())) {
                K3Utils.startApp(mContext, "cn.k3.bao66");
            } else if ("juyi5app".equals(productAdv.getLink())) {
                K3Utils.startApp(mContext, "cn.k3.juyi5");
            } else if ("xinkuan5app".equals(productAdv.getLink())) {
                K3Utils.startApp(mContext, "cn.k3.xikuan5");
            }
        }
    }

    /**
     * Passes the advert's content to the search result screen, started from the current activity.
     */
    private void startRs(ProductAdvert productAdv) {
        Activity activity = K3Application.getInstance().getCurrentActivity();
        AppController.startSearchResultActivity(activity, productAdv.getContent());
    }
}
