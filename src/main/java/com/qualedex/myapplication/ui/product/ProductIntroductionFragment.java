/*
 * Shows one product's detail page: a square image carousel that can switch to the product's first
 * video, the name, retail and wholesale prices, tags, sizes, colours, view stats, dates, a
 * listing-state badge and a merchant card. initView binds every view once, and the host then
 * pushes data through setProductData and setMerchantData, both of which write straight into those
 * views. The image/video toggle exists only when the product has a video; mVideoBoolean records
 * which one is showing, and openVideoFromUri flips it. Lifecycle callbacks pause the player on
 * resume and on pause, and release players when the view is destroyed. Merchant-card and location
 * clicks do nothing until a merchant has been set.
 */
package com.qualedex.myapplication.ui.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.component.helper.TextStyleHelper;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.StringUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.videoplayer.GSYVideoManager;
import com.qualedex.component.videoplayer.utils.GSYVideoOrientationHelper;
import com.qualedex.component.videoplayer.video.base.GSYVideoPlayer;
import com.qualedex.component.widget.listview.ListViewHolder;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.controller.AppController;
import com.qualedex.myapplication.map.MapNavigationHelper;
import com.qualedex.myapplication.model.Address;
import com.qualedex.myapplication.model.Merchant;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.adapter.base.BaseListAdapter;
import com.qualedex.myapplication.ui.base.BaseFragment;
import com.qualedex.myapplication.util.AnalyticsUtils;
import com.qualedex.myapplication.view.ImageSwitch;
import com.qualedex.myapplication.view.TagCloudView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the click listener for the merchant card and the location button, which are registered
 * in initView.
 */
public class ProductIntroductionFragment extends BaseFragment implements View.OnClickListener {

    private Merchant mMerchant;
    private Product mProduct;

    private ImageSwitch mImageSwitch;
    private View layout_video;
    private TextView tv_new;
    private ImageView iv_delist;
    private TextView tv_product_name;
    private TextView tv_product_exittime;
    private TextView tv_product_characters;// 规格+包装
    private TextView tv_money_sn; // 零售价
    private TextView tv_money_zn; // 批发价
    private TextView tv_size;
    private TagCloudView tg_support;
    private TagCloudView tg_remark;
    private TagCloudView tg_size;
    private TagCloudView tg_color;
    private View layout_introduce;
    private View view_introduce;
    private TextView tv_introduce1;
    private TextView tv_introduce2;
    private TextView tv_introduce3;
    private TextView tv_date;
    private TextView tv_update_date;
    private TextView tv_delist_time;
    private ImageView iv_merchant_logo;
    private TextView tv_merchant_name;
    private LinearLayout tg_merchant;
    private ImageView rb_merchant_level;
    private TextView tv_address;

    private GSYVideoPlayer mGSYVideoPlayer;
    private GSYVideoOrientationHelper mOrientationHelper;

    private View ll_switch;
    private TextView btn_switch;
    private TextView btn_switch_img;

    /**
     * True while the video player is shown. It starts false, so the carousel is shown first.
     */
    private boolean mVideoBoolean;

    @Override
    protected int onBindLayoutResId() {
        return R.layout.fragment_product_introduction;
    }

    @Override
    protected void initView() {
        int width = UIUtils.getDisplayWidth();
        layout_video = findViewById(R.id.layout_video);
        // Makes the video area a square whose side is the display width.
        layout_video.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        mImageSwitch = findViewById(R.id.imageViewFlow);
        // Opens the image browser at the tapped index. The cast requires getIndex_images to return
        // an ArrayList, and mProduct must already be set, which holds once setData has filled the
        // carousel.
        mImageSwitch.setOnItemClickListener((parent, v, position, id) -> {
            if (getActivity() != null)
                AppController.startImageBrowseActivity(getActivity(), (ArrayList<String>) mProduct.getIndex_images(), position);
        });
        // A 1:1 ratio matches the square container; auto-scroll and looping are both turned off,
        // so the user pages manually from the first to the last image.
        mImageSwitch.setWHRatio(1);
        mImageSwitch.setScaleType(1);
        mImageSwitch.setAutoScroll(false);
        mImageSwitch.setLoop(false);
        iv_delist = findViewById(R.id.iv_delist);

        // Also binds the switch row and its two buttons, which updateProductUI later wires up.
        initVideoView();

        tv_new = findViewById(R.id.tv_new);
        tv_product_name = findViewById(R.id.tv_product_name);
        tv_product_exittime = findViewById(R.id.tv_product_exittime);
        tv_product_characters = findViewById(R.id.tv_product_characters);
        tv_money_sn = findViewById(R.id.tv_money_sn);
        tv_money_zn = findViewById(R.id.tv_money_zn);
        tv_size = findViewById(R.id.tv_size);
        tg_support = findViewById(R.id.tg_support);
        tg_remark = findViewById(R.id.tg_remark);
        tg_color = findViewById(R.id.tg_color);
        tg_size = findViewById(R.id.tg_size);
        layout_introduce = findViewById(R.id.layout_introduce);
        view_introduce = findViewById(R.id.view_introduce);
        tv_introduce1 = findViewById(R.id.tv_introduce1);
        tv_introduce2 = findViewById(R.id.tv_introduce2);
        tv_introduce3 = findViewById(R.id.tv_introduce3);
        tv_date = findViewById(R.id.tv_date);
        tv_update_date = findViewById(R.id.tv_update_date);
        tv_delist_time = findViewById(R.id.tv_delist_time);
        iv_merchant_logo = findViewById(R.id.iv_merchant_logo);
        tv_merchant_name = findViewById(R.id.tv_merchant_name);
        tg_merchant = findViewById(R.id.tg_merchant);
        rb_merchant_level = findViewById(R.id.rb_merchant_level);

        tv_address = findViewById(R.id.tv_address);

        // Both clicks go to onClick, which returns early while mMerchant is null.
        findViewById(R.id.layout_merchant).setOnClickListener(this);
        findViewById(R.id.btn_location).setOnClickListener(this);
    }

    /**
     * Left empty because data arrives through setProductData and setMerchantData.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
    }

    private void initVideoView() {
        mGSYVideoPlayer = findViewById(R.id.videoplayer);
        //增加封面
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mGSYVideoPlayer.setThumbImageView(imageView);
        mGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mGSYVideoPlayer.getBackButton().setVisibility(View.GONE);

        // Replaces the player's own fullscreen handling. onBackPressed leaves this fullscreen
        // mode.
        mGSYVideoPlayer.getFullscreenButton().setOnClickListener(v -> {
            // 横屏
            mGSYVideoPlayer.startWindowFullscreen(getActivity(), false, false);
        });
        mGSYVideoPlayer.setIsTouchWidget(true);
        mGSYVideoPlayer.hideSmallVideo();
        // Hidden until the user picks the video side of the switch.
        mGSYVideoPlayer.setVisibility(View.GONE);

        ll_switch = findViewById(R.id.ll_switch);
        btn_switch = findViewById(R.id.btn_switch);
        btn_switch_img = findViewById(R.id.btn_switch_img);
    }

    //视频转换按钮状态切换
    private void openVideoFromUri() {

        // Each branch restyles both buttons as a pair, so the active side is
        // white-on-video-background and the other is grey-on-white.
        if (mVideoBoolean) {
            //切换为图片
            btn_switch.setBackgroundResource(R.drawable.bg_corner24_white_alpha_e0);
            btn_switch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p_1, 0, 0, 0);
            btn_switch.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
            btn_switch_img.setBackgroundResource(R.drawable.common_video_byn_bg);
            btn_switch_img.setTextColor(getActivity().getResources().getColor(R.color.white));
            mVideoBoolean = false;

            mImageSwitch.setVisibility(View.VISIBLE);
            mGSYVideoPlayer.setVisibility(View.GONE);
            // Pauses playback so the hidden player does not keep playing behind the carousel.
            mGSYVideoPlayer.onVideoPause();
            // Same state mapping as at the end of updateProductUI: states 0 and -1 show the badge,
            // while 1 and any other value hide it.
            switch (mProduct.getState()) {
                case 0: //预上架
                    iv_delist.setVisibility(View.VISIBLE);
                    break;
                case 1: //上架
                    iv_delist.setVisibility(View.GONE);
                    break;
                case -1: //已下架
                    iv_delist.setVisibility(View.VISIBLE);
                    break;
                default:
                    iv_delist.setVisibility(View.GONE);
                    break;
            }

        } else {
            //切换为视频
            btn_switch.setBackgroundResource(R.drawable.common_video_byn_bg);
            btn_switch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.p_2, 0, 0, 0);
            btn_switch.setTextColor(getActivity().getResources().getColor(R.color.white));
            btn_switch_img.setBackgroundResource(R.drawable.bg_corner24_white_alpha_e0);
            btn_switch_img.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
            mVideoBoolean = true;

            mImageSwitch.setVisibility(View.GONE);
            mGSYVideoPlayer.setVisibility(View.VISIBLE);
            // Relies on setUp having been called in updateProductUI, the only place where the
            // switch buttons get listeners.
            mGSYVideoPlayer.onVideoResume();
            mGSYVideoPlayer.startPlayLogic();
            // The badge is hidden over the video whatever the product state.
            iv_delist.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pauses rather than resumes, so after returning to this screen the user must press play
        // again.
        goOnPlayOnPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mGSYVideoPlayer != null) {
            mGSYVideoPlayer.onVideoPause();
        }
    }

    /**
     * Only pauses; the null check covers calls made before initView has bound the player.
     */
    protected void goOnPlayOnPause() {
        if (mGSYVideoPlayer != null) {
            mGSYVideoPlayer.onVideoPause();
        }
    }

    /**
     * Returns true when the back press was used to leave fullscreen. The player is not
     * null-checked, so this must only be called after initView.
     */
    protected boolean onBackPressed() {
        if (mGSYVideoPlayer.isIfCurrentIsFullscreen()) {
            mGSYVideoPlayer.onBackFullscreen();
            return true;
        }
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases players through the shared GSYVideoManager, not only this fragment's player.
        GSYVideoManager.releaseAllVideos();
        if (mOrientationHelper != null) {
            mOrientationHelper.releaseListener();
        }

    }

    /**
     * Touches views directly, so it must be called after initView.
     */
    public void setProductData(Product product) {
        updateProductUI(product);
    }

    /**
     * Tags are appended to tg_merchant without removing its existing children, so each call adds
     * another set of tag views.
     */
    public void setMerchantData(Merchant merchant) {
        mMerchant = merchant;
        tv_merchant_name.setText(mMerchant.getTitle());
        tv_address.setText("地址：" + mMerchant.getFirstAddress());


        List<String> tags = mMerchant.getList_tags();
        // getList_tags must not return null, because size() is called on it directly.
        int size = tags.size();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // One params object with a 16 px right margin is shared by every tag view.
        params.setMargins(0, 0, 16, 0);
        for (int i = 0; i < size; i++) {
            // Inflated without a parent, so the item layout's own layout params are not applied;
            // the params are set on the next line instead.
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.adapter_list_tag_item, null);
            textView.setLayoutParams(params);
            TagCloudView.setMerchantTagStyle(getActivity(), textView, tags.get(i), 5);
            tg_merchant.addView(textView);
        }

        ImageLoader.load(getActivity(), rb_merchant_level, mMerchant.getLevel_pic());

        // Caches the avatar on disk and shows the default drawable both while loading and on
        // failure.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(R.drawable.global_default);
        options.error(R.drawable.global_default);
        Glide.with(getActivity()).load(mMerchant.getAvatar()).apply(options).into(iv_merchant_logo);
    }

    private void updateProductUI(Product product) {
        mProduct = product;
        //图片滑动视图
        List<String> list = mProduct.getIndex_images();
        // A null image list leaves the carousel holding whatever it had before.
        if (list != null) {
            mImageSwitch.setData(list);
            mImageSwitch.stopAutoFlowTimer();
        }
        // Only the first video entry is used, for both its cover and its path.
        if (mProduct.getVideo() != null && mProduct.getVideo().size() > 0) {
            ImageLoader.load(getActivity(), (ImageView) mGSYVideoPlayer.getThumbImageView(), mProduct.getVideo().get(0).getCover());
            mGSYVideoPlayer.setUp(mProduct.getVideo().get(0).getPath(), true, "视频");

            //视频切换
            ll_switch.setVisibility(View.VISIBLE);
            // Each button calls openVideoFromUri only when its side is not already active, so
            // tapping the active side does nothing and each real switch flips the state exactly
            // once.
            btn_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mVideoBoolean) {
                        openVideoFromUri();
                    }
                }
            });
            btn_switch_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVideoBoolean) {
                        openVideoFromUri();
                    }
                }
            });
        } else {
            // Without a video the switch row is hidden, so the user cannot reach the player.
            ll_switch.setVisibility(View.GONE);
        }


        // Joins brand and article number with "&", e.g. brand "Acme" and number "A100" give
        // "Acme&A100".
        tv_product_name.setText(mProduct.getBrand() + "&" + mProduct.getArticle_number());
        tv_product_exittime.setText(mProduct.getExisting_time());
        if (TextUtils.isEmpty(mProduct.getCharacters())) {
            tv_product_characters.setVisibility(View.GONE);
        } else {
            tv_product_characters.setText(mProduct.getCharacters());
            tv_product_characters.setVisibility(View.VISIBLE);
        }
        // Only visibility depends on is_new; any non-empty value shows the label.
        if (TextUtils.isEmpty(mProduct.getIs_new())) {
            tv_new.setVisibility(View.GONE);
        } else {
            tv_new.setVisibility(View.VISIBLE);
        }

        //标签
        List<String> tagList = mProduct.getBadge_tag();
        tg_support.setAdapter(new SupportTagAdapter(getActivity(), tagList));

        // A value of 0 means a single retail price. A price that parses to 0 or less shows "电询",
        // and its two characters, positions 0 to 2, are enlarged 1.4 times.
        if (mProduct.getIs_price_section() == 0) {
            if (StringUtils.parseDouble(mProduct.getPrice()) <= 0) {
                TextStyleHelper helper = TextStyleHelper.from("电询");
                helper.setRelativeSize(1.4f, 0, 2);
                tv_money_sn.setText(helper.format());
            } else {
                String money = StringUtils.formatMoney(mProduct.getPrice());
                TextStyleHelper helper = TextStyleHelper.from("￥" + money);
                // The range starts at 1 to skip "￥" and ends at money.length() - 1 within "￥" +
                // money; e.g. for money "12.50" the text is "￥12.50" and the range is 1 to 4.
                helper.setRelativeSize(1.4f, 1, money.length() - 1);
                tv_money_sn.setText(helper.format());
            }
        } else {
            String minMoney = StringUtils.formatMoney(mProduct.getMin_price());
            String maxMoney = StringUtils.formatMoney(mProduct.getMax_price());
            // With minMoney "10.00" and maxMoney "20.00" the text is "￥10.00 - 20.00", and the two
            // enlarged ranges are 1 to 4 and 7 to 11.
            TextStyleHelper helper = TextStyleHelper.from(String.format("￥%s - %s", minMoney, maxMoney));
            helper.setRelativeSize(1.4f, 1, minMoney.length() - 1);
            helper.setRelativeSize(1.4f, minMoney.length() + 2, minMoney.length() + maxMoney.length() + 1);
            tv_money_sn.setText(helper.format());
        }

        // The wholesale price falls into three cases: empty or exactly "0" shows "电询"; a value
        // containing "电询" is shown as-is and fully enlarged; otherwise it is formatted as a single
        // price or a range, using the same index rules as the retail price.
        if (TextUtils.isEmpty(mProduct.getWholesale_price()) || TextUtils.equals("0", mProduct.getWholesale_price())) {
            TextStyleHelper helper = TextStyleHelper.from("电询");
            helper.setRelativeSize(1.4f, 0, 2);
            tv_money_zn.setText(helper.format());
        } else if (mProduct.getWholesale_price().contains("电询")) {
            TextStyleHelper helper = TextStyleHelper.from(mProduct.getWholesale_price());
            helper.setRelativeSize(1.4f, 0, mProduct.getWholesale_price().length());
            tv_money_zn.setText(helper.format());
        } else {
            if (mProduct.getIs_whole_price_section() == 0) {
                String money = StringUtils.formatMoney(mProduct.getWholesale_price());
                TextStyleHelper helper = TextStyleHelper.from("￥" + money);
                helper.setRelativeSize(1.4f, 1, money.length() - 1);
                tv_money_zn.setText(helper.format());
            } else {
                String minMoney = StringUtils.formatMoney(mProduct.getMin_wholesale_price());
                String maxMoney = StringUtils.formatMoney(mProduct.getMax_wholesale_price());
                TextStyleHelper helper = TextStyleHelper.from(String.format("￥%s - %s", minMoney, maxMoney));
                helper.setRelativeSize(1.4f, 1, minMoney.length() - 1);
                helper.setRelativeSize(1.4f, minMoney.length() + 2, minMoney.length() + maxMoney.length() + 1);
                tv_money_zn.setText(helper.format());
            }
        }


        // The size label is shown in both branches; when there are no sizes, one placeholder tag
        // asks the user to check the details or contact the supplier.
        if (mProduct.getSize() != null && mProduct.getSize().size() > 0) {
            tv_size.setVisibility(View.VISIBLE);
            tg_size.setProductSizeTagList(mProduct.getSize());
        } else {
            tv_size.setVisibility(View.VISIBLE);
            tg_size.setProductSizeTagList(Collections.singletonList("请查看商品明细或联系供货商"));
        }
        if (mProduct.getColor() != null && mProduct.getColor().size() > 0) {
            tg_color.setProductSizeTagList(mProduct.getColor());
        } else {
            tg_color.setProductSizeTagList(Collections.singletonList("请查看商品明细或联系供货商"));
        }

        // Uses the parameter rather than mProduct, but both refer to the same object at this
        // point.
        tg_remark.setTag14(product.getSearch_tag());


        if (mProduct.is_hide_stats()){// 不显示隐藏浏览量
            layout_introduce.setVisibility(View.GONE);
            view_introduce.setVisibility(View.GONE);
        }else {
            layout_introduce.setVisibility(View.VISIBLE);
            view_introduce.setVisibility(View.VISIBLE);
            // The three counters are shown with fixed prefixes for popularity, publish count and
            // downloads.
            tv_introduce1.setText("总人气：" + mProduct.getPopularity());
            tv_introduce2.setText("发布量：" + mProduct.getTaobaoNum());
            tv_introduce3.setText("总下载：" + mProduct.getDownloadNum());
        }


        tv_date.setText("首发：" + mProduct.getCreate_time());
        tv_update_date.setText("更新：" + mProduct.getUpdate_time());

        // The delist-time row appears only when a delist time is present.
        if (TextUtils.isEmpty(mProduct.getDelist_time())){
            tv_delist_time.setVisibility(View.GONE);
        }else {
            tv_delist_time.setVisibility(View.VISIBLE);
            tv_delist_time.setText("下架：" + mProduct.getDelist_time());
        }

        // Restores the badge for the carousel view; openVideoFromUri repeats this mapping when
        // switching back from the video.
        switch (mProduct.getState()) {
            case 0: //预上架
                iv_delist.setVisibility(View.VISIBLE);
                break;
            case 1: //上架
                iv_delist.setVisibility(View.GONE);
                break;
            case -1: //已下架
                iv_delist.setVisibility(View.VISIBLE);
                break;
            default:
                iv_delist.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Both actions need merchant data, so clicks made before setMerchantData are ignored.
        if (mMerchant == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.layout_merchant: //进入店铺
                // Logs the "entershop" event before opening the merchant detail screen by uid.
                AnalyticsUtils.onEvent(getActivity(), "entershop");
                AppController.startMerchantDetailActivity(getActivity(), mMerchant.getUid());
                break;
            case R.id.btn_location:
                // Navigates to the first address only, which requires the address list to have at
                // least one entry; the route is planned in "driving" mode.
                Address address = mMerchant.getAddress().get(0);
                LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                MapNavigationHelper.startBaiduMapRoutePlan(getActivity(), latLng.latitude, latLng.longitude, address.getAddress(), "driving");
                break;
        }
    }

    /**
     * Supplies the product's badge tags to tg_support. Each item layout's root is used directly as
     * the TextView that shows one tag string.
     */
    private final class SupportTagAdapter extends BaseListAdapter<String> {

        public SupportTagAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_product_support_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder viewHolder, String mode) {
            // The cast relies on adapter_product_support_item having a TextView as its root.
            TextView tv = (TextView) viewHolder.getConvertView();
            tv.setText(mode);
        }
    }
}
