/*
 * Shows one product's detail page and its merchant. The host calls setProductData and
 * setMerchantData after the views exist. A square media area switches between an image pager and a
 * video player; mVideoBoolean records which one is shown. Colour and size tag adapters each keep
 * their own selection and share the product's SKU list. Each tap refreshes the enabled tags and
 * then updatePriceBySpecification, which falls back to updatePrice when no SKU matches. The
 * merchant block and its buttons open navigation, the shop page or a deposit dialog.
 */
package com.qualedex.application.ui.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.databinding.FragmentProductIntroductionBinding;
import com.qualedex.application.model.Merchant;
import com.qualedex.application.model.Product;
import com.qualedex.application.model.ProductSkus;
import com.qualedex.application.ui.adapter.base.BaseListAdapter;
import com.qualedex.application.ui.base.BaseBindingFragment;
import com.qualedex.application.ui.dialog.DialogUtils;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.view.TagCloudView;
import com.qualedex.component.helper.TextStyleHelper;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.StringUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.listview.ListViewHolder;
import com.qualedex.component.videoplayer.GSYVideoManager;
import com.qualedex.component.videoplayer.utils.OrientationUtils;
import com.qualedex.component.videoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also serves as the click listener for the merchant row and location button. Click handling is
 * dispatched by view id in onClick.
 */
public class ProductIntroductionFragment extends BaseBindingFragment<FragmentProductIntroductionBinding> implements View.OnClickListener {

    /**
     * True while the video player is shown in place of the image pager. openVideoFromUri flips it,
     * and the two switch buttons read it.
     */
    private boolean mVideoBoolean;
    /**
     * The last product given to updateProductUI. It is read later by the price methods, the SKU
     * lookup and the pager's image-click handler, so it must be set before any of those run.
     */
    private Product mProduct;
    /**
     * Stays null until setMerchantData runs. onClick ignores taps until then.
     */
    private Merchant mMerchant;
    private UltraPagerAdapter mAdapter;
    private OrientationUtils mOrientationHelper;
    private GSYVideoPlayer mGSYVideoPlayer;

    /**
     * Both tag adapters are replaced on every product update. The tag click listeners read these
     * fields at tap time, so they always reach the current adapters.
     */
    private ProductSizeTagAdapter mProductSizeTagAdapter;
    private ProductColorTagAdapter mProductColorTagAdapter;

    public ProductIntroductionFragment() {
    }

    @Override
    protected FragmentProductIntroductionBinding onViewBinding() {
        return FragmentProductIntroductionBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        super.initView();

        // The media container is sized to display width by display width, so the pager and the
        // player share one square area.
        int width = UIUtils.getDisplayWidth();
        binding.layoutMedia.setLayoutParams(new LinearLayout.LayoutParams(width, width));

        // 初始化banner
        mAdapter = new UltraPagerAdapter(getLifecycleActivity());
        binding.ultraPagerView.setOrientation(1);
        binding.ultraPagerView.setAdapter(mAdapter);
        // The indicator radius is 4 dp converted to pixels with the current display metrics, so
        // its size stays the same across screen densities.
        binding.ultraPagerView.initIndicator()
                .setOrientation(1)
                .setFocusColor(Color.parseColor("#feb49a"))
                .setNormalColor(Color.parseColor("#e4e4e4"))
                .setIndicatorPadding(12)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()))
                .setGravity(Gravity.CENTER | Gravity.BOTTOM)
                .setMargin(0, 0, 0, 16).build();
        binding.ultraPagerView.setItemRatio(1d);
        binding.ultraPagerView.setRatio(1f);
        binding.ultraPagerView.setInfiniteLoop(false);
        binding.ultraPagerView.setAutoScroll(0);

        // video
        initVideoView();

        // 初始化监听器
        binding.layoutMerchant.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);
    }

    /**
     * Prepares the player hidden, with its own centre-cropped thumbnail view. updateProductUI
     * later loads the video cover into that thumbnail and sets the source.
     */
    private void initVideoView() {
        mGSYVideoPlayer = binding.videoPlayer;
        ImageView imageView = new ImageView(getLifecycleActivity());
        imageView.setScaleType(ScaleType.CENTER_CROP);
        mGSYVideoPlayer.setThumbImageView(imageView);
        mGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mGSYVideoPlayer.getBackButton().setVisibility(View.GONE);

        // 设置全屏按键功能
        mGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGSYVideoPlayer.startWindowFullscreen(getLifecycleActivity(), false, false);
            }
        });
        mGSYVideoPlayer.setIsTouchWiget(true);
        // 隐藏小窗显示
        mGSYVideoPlayer.hideSmallVideo();
        // 隐藏player
        mGSYVideoPlayer.setVisibility(View.GONE);
    }

    /**
     * Toggles between the image pager and the video player, swapping the two buttons' background,
     * icon and text colour. When mVideoBoolean is true it returns to images and pauses the video;
     * otherwise it shows the player, resumes it and starts playback. Callers only invoke it from
     * the button for the mode not yet shown.
     */
    private void openVideoFromUri() {
        if (mVideoBoolean) {
            binding.btnSwitch.setBackgroundResource(R.drawable.bg_corner24_white_alpha_e0);
            binding.btnSwitch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.p_1, 0, 0, 0);
            binding.btnSwitch.setTextColor(getLifecycleActivity().getResources().getColor(R.color.color_666666));

            binding.btnSwitchImg.setBackgroundResource(R.drawable.common_video_byn_bg);
            binding.btnSwitchImg.setTextColor(getLifecycleActivity().getResources().getColor(R.color.white));

            mVideoBoolean = false;
            binding.ultraPagerView.setVisibility(View.VISIBLE);
            mGSYVideoPlayer.setVisibility(View.GONE);
            mGSYVideoPlayer.onVideoPause();

            // Back in image mode, the delisted mark is restored from the product state with the
            // same rule as updateProductUI. States -1 and 0 show it; 1 and any other value hide
            // it.
            switch (mProduct.getState()) {
                case -1:
                case 0:
                    binding.ivDelist.setVisibility(View.VISIBLE);
                    break;
                case 1:
                default:
                    binding.ivDelist.setVisibility(View.GONE);
                    break;
            }

        } else {
            binding.btnSwitch.setBackgroundResource(R.drawable.common_video_byn_bg);
            binding.btnSwitch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.p_2, 0, 0, 0);
            binding.btnSwitch.setTextColor(getLifecycleActivity().getResources().getColor(R.color.white));

            binding.btnSwitchImg.setBackgroundResource(R.drawable.bg_corner24_white_alpha_e0);
            binding.btnSwitchImg.setTextColor(getLifecycleActivity().getResources().getColor(R.color.color_666666));

            // In video mode the delisted mark is always hidden so it does not cover the player.
            mVideoBoolean = true;
            binding.ultraPagerView.setVisibility(View.GONE);
            mGSYVideoPlayer.setVisibility(View.VISIBLE);
            mGSYVideoPlayer.onVideoResume();
            mGSYVideoPlayer.startPlayLogic();

            binding.ivDelist.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming only pauses the player, so video stays paused until the user starts it again.
        goOnPlayOnPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before initView has assigned the player.
        if (mGSYVideoPlayer != null) {
            mGSYVideoPlayer.onVideoPause();
        }
    }

    protected void goOnPlayOnPause() {
        if (mGSYVideoPlayer != null) {
            mGSYVideoPlayer.onVideoPause();
        }
    }

    /**
     * Returns true when the back press was used to leave fullscreen video. It returns false
     * otherwise, so the caller can go on with normal back handling. It reads mGSYVideoPlayer
     * directly, so it assumes initView has run.
     */
    protected boolean onBackPressed() {
        //先返回正常状态
        if (mGSYVideoPlayer.isIfCurrentIsFullscreen()) {
            mGSYVideoPlayer.onBackFullscreen();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every player the shared video manager holds when the view goes away, not only
        // this fragment's player.
        GSYVideoManager.releaseAllVideos();
        if (mOrientationHelper != null) {
            mOrientationHelper.releaseListener();
        }
    }

    /**
     * Entry point for product data. It needs initView to have run, because updateProductUI uses
     * mAdapter and mGSYVideoPlayer.
     */
    public void setProductData(Product product) {
        updateProductUI(product);
    }

    /**
     * Fills the merchant block. getList_tags must return a non-null list, since its size is read
     * directly.
     */
    public void setMerchantData(Merchant merchant) {
        mMerchant = merchant;
        binding.tvMerchantName.setText(merchant.getTitle());
        binding.tvAddress.setText("地址：" + merchant.getFirstAddress());
        List<String> tags = merchant.getList_tags();
        final int len = tags.size();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One LayoutParams object with a 16 px right margin is shared by every tag view added
        // below.
        params.setMargins(0, 0, 16, 0);
        for (int i = 0; i < len; i++) {
            TextView textView = (TextView) LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.adapter_list_tag_item, null);
            textView.setLayoutParams(params);
            TagCloudView.setMerchantTagStyle(getLifecycleActivity(), textView, tags.get(i), 5);
            binding.tgMerchant.addView(textView);
        }
        ImageLoader.load(getLifecycleActivity(), binding.rbMerchantLevel, merchant.getLevel_pic());

        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(R.mipmap.global_default);
        options.error(R.mipmap.global_default);
        Glide.with(getLifecycleActivity()).load(merchant.getAvatar()).apply(options).into(binding.ivMerchantLogo);

        // The deposit badge shows only when both values are positive. For example, need 1 and
        // deposit 0 hides it. Tapping the badge opens a simple OK dialog.
        if (merchant.getNeed_cash_deposit() > 0 && merchant.getCash_deposit() > 0) {
            binding.layoutDeposit.setVisibility(View.VISIBLE);
            binding.layoutDeposit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.createSimpleOkDialog(getLifecycleActivity(), "", "该商家已缴纳保证金", R.string.ensure, null).show();
                }
            });
        } else {
            binding.layoutDeposit.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every product field to the views and rebuilds both spec adapters. It stores the
     * product first, because the price methods and listeners read mProduct.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    private void updateProductUI(Product product) {
        mProduct = product;

        // banner
        List<String> banner = product.getIndex_images();
        // A null image list leaves the pager's previous images in place. A non-null list replaces
        // them, and notifyDataSetChanged rebuilds every page because getItemPosition returns
        // POSITION_NONE.
        if (banner != null) {
            mAdapter.setImagesList(banner);
            mAdapter.notifyDataSetChanged();
        }
        // 视频
        if (mProduct.getVideo() != null && mProduct.getVideo().size() > 0) {
            // Only the first video entry is used, for both the thumbnail cover and the playback
            // path. The product title is passed to the player as its title.
            ImageLoader.load(getLifecycleActivity(), (ImageView) mGSYVideoPlayer.getThumbImageView(), mProduct.getVideo().get(0).getCover());
            mGSYVideoPlayer.setUp(mProduct.getVideo().get(0).getPath(), true, mProduct.getTitle());

            binding.llSwitch.setVisibility(View.VISIBLE);
            // Each button acts only from the opposite mode. Tapping the button for the mode
            // already shown does nothing.
            binding.btnSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mVideoBoolean) {
                        openVideoFromUri();
                    }
                }
            });
            binding.btnSwitchImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVideoBoolean) {
                        openVideoFromUri();
                    }
                }
            });
        } else {
            binding.llSwitch.setVisibility(View.GONE);
        }

        // 商品名称
        binding.tvProductName.setText(mProduct.getBrand() + "&" + mProduct.getArticle_number());

        // The existing-time text is set as given, with no empty check.
        binding.tvProductExittime.setText(mProduct.getExisting_time());

        if (TextUtils.isEmpty(mProduct.getCharacters())) {
            binding.tvProductCharacters.setVisibility(View.GONE);
        } else {
            binding.tvProductCharacters.setText(mProduct.getCharacters());
            binding.tvProductCharacters.setVisibility(View.VISIBLE);
        }

        // Only whether the value is empty matters. Any non-empty string shows the tag, and its
        // text is never displayed.
        if (TextUtils.isEmpty(mProduct.getIs_new())) {
            binding.tvNew.setVisibility(View.GONE);
        } else {
            binding.tvNew.setVisibility(View.VISIBLE);
        }

        // 保障
        binding.tgSupport.setAdapter(new SupportTagAdapter(getLifecycleActivity(), product.getBadge_tag()));

        // 定价
        updatePrice();
        // 助记符
        binding.tgRemark.setTag14(product.getSearch_tag());

        // 规格
        if (product.getSize() != null && product.getSize().size() > 0) {
            // When the product has no sizes, a single placeholder tag is shown instead. It is
            // still bound to the SKU list, so its enabled state follows the same rules as real
            // sizes.
            binding.tvSize.setVisibility(View.VISIBLE);
            binding.tgSize.setAdapter(mProductSizeTagAdapter = new ProductSizeTagAdapter(getContext(), product.getSize(), mProduct.getSkus()));
        } else {
            binding.tvSize.setVisibility(View.VISIBLE);
            binding.tgSize.setAdapter(mProductSizeTagAdapter = new ProductSizeTagAdapter(getContext(), Collections.singletonList("请查看商品明细或联系供货商"), mProduct.getSkus()));
        }
        // A tap toggles the size selection, then reprices from the current colour and size pair.
        binding.tgSize.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                mProductSizeTagAdapter.setSelectedItem(mProductSizeTagAdapter.getItem(position));
                updatePriceBySpecification();
            }
        });

        // Empty colour strings are dropped before binding, so no blank tags appear. For example
        // ["Red", "", "Blue"] becomes ["Red", "Blue"].
        if (product.getColor() != null && product.getColor().size() > 0) {
            List<String> colors = new ArrayList<>();
            for (String color : product.getColor()) {
                if (!TextUtils.isEmpty(color)) {
                    colors.add(color);
                }
            }
            binding.tgColor.setAdapter(mProductColorTagAdapter = new ProductColorTagAdapter(getContext(), colors, mProduct.getSkus()));
        } else {
            // The placeholder colour tag is enabled only if some SKU's colour equals that same
            // text, ignoring case.
            binding.tgColor.setAdapter(mProductColorTagAdapter = new ProductColorTagAdapter(getContext(), Collections.singletonList("请查看商品明细或联系供货商"), mProduct.getSkus()));
        }
        binding.tgColor.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // The order matters here. The colour selection is toggled first, then passed to
                // the size adapter, and only then is the price looked up.
                // updatePriceBySpecification reads both adapters' current selections.
                mProductColorTagAdapter.setSelectedItem(mProductColorTagAdapter.getItem(position));
                // Passing null, after a colour is tapped again to clear it, makes the size adapter
                // treat every size as available again.
                mProductSizeTagAdapter.setColor(mProductColorTagAdapter.selectedItem);
                updatePriceBySpecification();
            }
        });

        // When stats are hidden, both the stats row and its separator view are hidden together.
        if (product.is_hide_stats()) {
            binding.layoutIntroduce.setVisibility(View.GONE);
            binding.viewIntroduce.setVisibility(View.GONE);
        } else {
            binding.layoutIntroduce.setVisibility(View.VISIBLE);
            binding.viewIntroduce.setVisibility(View.VISIBLE);
            binding.tvIntroduce1.setText("总人气：" + product.getPopularity());
            binding.tvIntroduce2.setText("发布量：" + product.getTaobaoNum());
            binding.tvIntroduce3.setText("总下载：" + product.getDownloadNum());
        }

        // The first-release date needs a non-empty value and the hide flag off. The update and
        // delist dates below need only a non-empty value.
        if (!TextUtils.isEmpty(product.getCreate_time()) && !product.isIs_hide_create_time()) {
            binding.tvDate.setText("首发：" + product.getCreate_time());
            binding.tvDate.setVisibility(View.VISIBLE);
        } else {
            binding.tvDate.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(product.getUpdate_time())) {
            binding.tvUpdateDate.setVisibility(View.GONE);
        } else {
            binding.tvUpdateDate.setText("更新：" + product.getUpdate_time());
            binding.tvUpdateDate.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(product.getDelist_time())) {
            binding.tvDelistTime.setVisibility(View.GONE);
        } else {
            binding.tvDelistTime.setVisibility(View.VISIBLE);
            binding.tvDelistTime.setText("下架：" + product.getDelist_time());
        }

        // Sale state 2 shows the end-of-sale block, with the stock count and stock comment
        // formatted into string resources.
        if (product.getSale_state() == 2) {
            binding.layoutProductEnd.setVisibility(View.VISIBLE);
            binding.tvProductEndNum.setText(getString(R.string.product_end_num, product.getKucun_num()));
            binding.tvProductEndRemark.setText(getString(R.string.product_end_remark, product.getKucun_comment()));
        } else {
            binding.layoutProductEnd.setVisibility(View.GONE);
        }

        // Sets the delisted mark for image mode. States -1 and 0 show it; 1 and any other value
        // hide it.
        switch (mProduct.getState()) {
            case -1:
            case 0:
                binding.ivDelist.setVisibility(View.VISIBLE);
                break;
            case 1:
            default:
                binding.ivDelist.setVisibility(View.GONE);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void updatePrice() {
        // An is_price_section of 0 means a single price. Any other value shows the min to max
        // range.
        if (mProduct.getIs_price_section() == 0) {
            // A price that parses to zero or less, for example "0", shows the text "电询" instead of
            // a number. Its two characters are enlarged by the range 0 to 2.
            if (StringUtils.parseDouble(mProduct.getPrice()) <= 0) {
                TextStyleHelper helper = TextStyleHelper.from("电询");
                helper.setRelativeSize(1.4f, 0, 2);
                binding.tvMoneySn.setText(helper.format());
            } else {
                String price = StringUtils.formatMoney(mProduct.getPrice());
                TextStyleHelper helper = TextStyleHelper.from("￥" + price);
                // The enlarged range starts after the currency sign. For example, if formatMoney
                // returns "12.50", the text is "￥12.50" and the range passed is 1 to 4.
                helper.setRelativeSize(1.4f, 1, price.length() - 1);
                binding.tvMoneySn.setText(helper.format());
            }
        } else {
            String minPrice = StringUtils.formatMoney(mProduct.getMin_price());
            String maxPrice = StringUtils.formatMoney(mProduct.getMax_price());
            TextStyleHelper helper = TextStyleHelper.from(String.format("￥%s - %s", minPrice, maxPrice));
            // For example, with "10.00" and "20.00" the text is "￥10.00 - 20.00". The two ranges
            // passed are 1 to 4 and 7 to 11.
            helper.setRelativeSize(1.4f, 1, minPrice.length() - 1);
            helper.setRelativeSize(1.4f, minPrice.length() + 2, minPrice.length() + maxPrice.length() + 1);
            binding.tvMoneySn.setText(helper.format());
        }

        // An empty wholesale price or exactly "0" shows "电询". A value such as "0.00" is not caught
        // here and goes on to the checks below.
        if (TextUtils.isEmpty(mProduct.getWholesale_price()) || TextUtils.equals("0", mProduct.getWholesale_price())) {
            TextStyleHelper helper = TextStyleHelper.from("电询");
            helper.setRelativeSize(1.4f, 0, 2);
            binding.tvMoneyZn.setText(helper.format());
        } else {
            // A wholesale value that already contains "电询" is shown as given, with the whole
            // string enlarged.
            if (mProduct.getWholesale_price().contains("电询")) {
                TextStyleHelper helper = TextStyleHelper.from(mProduct.getWholesale_price());
                helper.setRelativeSize(1.4f, 0, mProduct.getWholesale_price().length());
                binding.tvMoneyZn.setText(helper.format());
            } else {
                // An is_whole_price_section of 0 means a single wholesale price; any other value
                // uses the min and max wholesale range.
                if (mProduct.getIs_whole_price_section() == 0) {
                    String price = StringUtils.formatMoney(mProduct.getWholesale_price());
                    TextStyleHelper helper = TextStyleHelper.from("￥" + price);
                    helper.setRelativeSize(1.4f, 1, price.length() - 1);
                    binding.tvMoneyZn.setText(helper.format());
                } else {
                    String minWholesalePrice = StringUtils.formatMoney(mProduct.getMin_wholesale_price());
                    String maxWholesalePrice = StringUtils.formatMoney(mProduct.getMax_wholesale_price());
                    TextStyleHelper helper = TextStyleHelper.from(String.format("￥%s - %s", minWholesalePrice, maxWholesalePrice));
                    helper.setRelativeSize(1.4f, 1, minWholesalePrice.length() - 1);
                    helper.setRelativeSize(1.4f, minWholesalePrice.length() + 2, minWholesalePrice.length() + maxWholesalePrice.length() + 1);
                    binding.tvMoneyZn.setText(helper.format());
                }
            }
        }
    }

    /**
     * Shows the price of the SKU that matches the selected colour and size, or the product-level
     * prices when none matches. It returns without changes when the product has no SKUs.
     */
    private void updatePriceBySpecification() {
        List<ProductSkus> productSkuses = mProduct.getSkus();
        if (productSkuses == null || productSkuses.isEmpty()) {
            return;
        }
        ProductSkus productSkus = null;
        // The first SKU whose colour and size both equal the selections wins. TextUtils.equals
        // treats two nulls as equal, so with nothing selected only a SKU whose colour and size are
        // both null can match.
        for (ProductSkus skus : productSkuses) {
            if (TextUtils.equals(skus.color, mProductColorTagAdapter.selectedItem)
                    && TextUtils.equals(skus.size, mProductSizeTagAdapter.selectedItem)) {
                productSkus = skus;
                break;
            }
        }
        // The matched SKU has a single retail and a single wholesale price. No range is shown
        // here, unlike updatePrice.
        if (productSkus != null) {
            if (StringUtils.parseDouble(productSkus.price) <= 0) {
                TextStyleHelper helper = TextStyleHelper.from("电询");
                helper.setRelativeSize(1.4f, 0, 2);
                binding.tvMoneySn.setText(helper.format());
            } else {
                String price = StringUtils.formatMoney(productSkus.price);
                TextStyleHelper helper = TextStyleHelper.from("￥" + price);
                helper.setRelativeSize(1.4f, 1, price.length() - 1);
                binding.tvMoneySn.setText(helper.format());
            }
            if (TextUtils.isEmpty(productSkus.whole_price) || TextUtils.equals("0", productSkus.whole_price)) {
                TextStyleHelper helper = TextStyleHelper.from("电询");
                helper.setRelativeSize(1.4f, 0, 2);
                binding.tvMoneyZn.setText(helper.format());
            } else {
                if (productSkus.whole_price.contains("电询")) {
                    TextStyleHelper helper = TextStyleHelper.from(productSkus.whole_price);
                    helper.setRelativeSize(1.4f, 0, productSkus.whole_price.length());
                    binding.tvMoneyZn.setText(helper.format());
                } else {
                    String wholePrice = StringUtils.formatMoney(productSkus.whole_price);
                    TextStyleHelper helper = TextStyleHelper.from("￥" + wholePrice);
                    helper.setRelativeSize(1.4f, 1, wholePrice.length() - 1);
                    binding.tvMoneyZn.setText(helper.format());
                }
            }
        } else {
            // With no match, for example when only a colour is chosen, the product-level prices
            // are restored. This undoes any SKU price shown earlier.
            updatePrice();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before setMerchantData has run are ignored, so both actions always have a merchant.
        if (mMerchant == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_location:
                AppController.startMerchantAddressNavigation(getLifecycleActivity(), mMerchant);
                break;
            case R.id.layout_merchant:
                // Records an analytics event before opening the merchant page with the merchant's
                // uid.
                AnalyticsUtils.onEvent(getLifecycleActivity(), "entershop");
                AppController.startMerchantDetailActivity(getLifecycleActivity(), mMerchant.getUid());
                break;
        }
    }

    @Override
    protected void initLoad() {
    }

    @Override
    protected void initData() {
    }

    /**
     * Shows each guarantee label as plain text in the support tag group.
     */
    private final class SupportTagAdapter extends BaseListAdapter<String> {

        public SupportTagAdapter(Context context, List<String> items) {
            super(context, items);
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_product_support_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, final String item) {
            TextView textView = holder.getConvertView();
            textView.setText(item);
        }
    }

    /**
     * Binds colour tags. A tag is enabled when some SKU has that colour, ignoring case. A tag is
     * selected when it equals the current selection exactly.
     */
    private final class ProductColorTagAdapter extends BaseListAdapter<String> {

        private List<ProductSkus> mProductSkuses;
        /**
         * Null means no colour is chosen. The fragment reads this field directly for the SKU
         * lookup and the size filter.
         */
        private String selectedItem;

        public ProductColorTagAdapter(Context context, List<String> items, List<ProductSkus> productSkuses) {
            super(context, items);
            mProductSkuses = productSkuses;
        }

        /**
         * Tapping the selected tag again clears it to null. Tapping any other tag replaces the
         * selection. Either way every tag is rebound.
         */
        public void setSelectedItem(String item) {
            if (TextUtils.equals(item, selectedItem)) {
                selectedItem = null;
            } else {
                selectedItem = item;
            }
            notifyDataSetChanged();
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_product_specification_tag_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, final String item) {
            TextView textView = holder.getConvertView();
            textView.setText(item);

            boolean shown = false;
            if (mProductSkuses != null) {
                for (int i = 0; i < mProductSkuses.size(); i++) {
                    if (mProductSkuses.get(i).color.equalsIgnoreCase(item)) {
                        shown = true;
                        break;
                    }
                }
            }
            textView.setEnabled(shown);
            // Selection uses an exact match, while enabling ignores case. So "red" can be enabled
            // by a SKU with "Red" and still not show as selected for the selection "Red".
            textView.setSelected(TextUtils.equals(selectedItem, item));
        }
    }

    /**
     * Binds size tags. Sizes are enabled according to the colour passed in through setColor.
     */
    private final class ProductSizeTagAdapter extends BaseListAdapter<String> {

        private List<ProductSkus> mProductSkuses;
        private String selectedItem;
        /**
         * Null or empty means no colour filter, so all sizes are enabled as long as any SKU
         * exists.
         */
        private String selectedColor;

        public ProductSizeTagAdapter(Context context, List<String> items, List<ProductSkus> productSkuses) {
            super(context, items);
            mProductSkuses = productSkuses;
        }

        /**
         * Rebinds every tag so the enabled states follow the new colour.
         */
        public void setColor(String item) {
            selectedColor = item;
            notifyDataSetChanged();
        }

        public void setSelectedItem(String item) {
            if (TextUtils.equals(item, selectedItem)) {
                selectedItem = null;
            } else {
                selectedItem = item;
            }
            notifyDataSetChanged();
        }

        @Override
        protected int onBindItemViewResId() {
            return R.layout.adapter_product_specification_tag_item;
        }

        @Override
        protected void onBindItemViewData(ListViewHolder holder, final String item) {
            TextView textView = holder.getConvertView();
            textView.setText(item);

            boolean shown = false;
            if (mProductSkuses != null) {
                for (int i = 0; i < mProductSkuses.size(); i++) {
                    // With no colour chosen, the first SKU already makes every size enabled. With
                    // a colour chosen, a size needs a SKU that has both that colour and that size,
                    // ignoring case. For example, SKUs Red/M and Blue/L with Red chosen enable M
                    // only. An empty SKU list leaves every tag disabled.
                    if (TextUtils.isEmpty(selectedColor) || (mProductSkuses.get(i).color.equalsIgnoreCase(selectedColor) && mProductSkuses.get(i).size.equalsIgnoreCase(item))) {
                        shown = true;
                        break;
                    }
                }
            }
            textView.setEnabled(shown);
            textView.setSelected(TextUtils.equals(selectedItem, item));
        }
    }

    /**
     * Pages the product's main images. Each page is a FrameLayout holding one centre-cropped image
     * that opens the image browser on tap.
     */
    private final class UltraPagerAdapter extends PagerAdapter {

        private Context mContext;
        private List<String> mImages;

        public UltraPagerAdapter(Context context) {
            mContext = context;
        }

        public void setImagesList(List<String> images) {
            mImages = images;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages, so the pager can exist before any product arrives.
            return mImages == null ? 0 : mImages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // The image URL for this page is read from the list set by setImagesList.
            final String image = mImages.get(position);

            FrameLayout layout = new FrameLayout(mContext);
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the browser at the tapped position. It uses the product's own image
                    // list, which it expects to be an ArrayList because of the cast.
                    AppController.startImageBrowseActivity(getLifecycleActivity(), (ArrayList<String>) mProduct.getIndex_images(), position);
                }
            });
            layout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.load(mContext, imageView, image, R.mipmap.global_default);

            // 将图片控件添加到ViewPager中
            container.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return layout;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object passed in is the FrameLayout returned by instantiateItem. Its image view
            // is removed before the layout leaves the container.
            FrameLayout layout = (FrameLayout) object;
            layout.removeAllViews();
            container.removeView(layout);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Always returning POSITION_NONE makes notifyDataSetChanged drop and recreate every
            // page, so new images replace the old ones.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page key returned by instantiateItem is the view itself, so identity comparison
            // is enough.
            return view == object;
        }
    }
}
