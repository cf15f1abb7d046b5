/*
 * Supplies a ViewPager with one full-size, center-cropped image page per ProductAdvert, each
 * wrapped in a FrameLayout that also serves as the page's key object. Tapping a page opens the
 * merchant detail screen when the advert has a user id, otherwise a web view for its link, and
 * does nothing when both are empty. The list is kept by reference and read both when a page is
 * built and when it is tapped. Every page is reported as changed, so all of them are rebuilt after
 * a data change.
 */
package com.qualedex.application.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.model.ProductAdvert;
import com.qualedex.component.imageloader.ImageLoader;

import java.util.List;

public class UltraPagerProductAdvAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Null until setAdvertisementList is called; getCount reports zero pages in that case.
     */
    private List<ProductAdvert> mAdvertisementList;

    public UltraPagerProductAdvAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps only the reference; under the PagerAdapter contract the caller must still call
     * notifyDataSetChanged for the pager to show the new list.
     */
    public void setAdvertisementList(List<ProductAdvert> items) {
        mAdvertisementList = items;
    }

    @Override
    public int getCount() {
        return mAdvertisementList == null ? 0 : mAdvertisementList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page on notifyDataSetChanged
        // instead of keeping stale images.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String imageUrl = mAdvertisementList.get(position).getImage();
        FrameLayout frameLayout = new FrameLayout(mContext);
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list again at tap time by position, so it uses whatever list is
                // current then; the cast needs the adapter to have been built with an Activity
                // context.
                ProductAdvert item = mAdvertisementList.get(position);
                if (!TextUtils.isEmpty(item.getUser_id())) {
                    AppController.startMerchantDetailActivity((Activity) mContext, item.getUser_id());
                } else if (!TextUtils.isEmpty(item.getLink())) {
                    // Empty title with the advert link; the last argument is passed as true.
                    AppController.startWebViewActivity((Activity) mContext, "", item.getLink(), true);
                }
            }
        });
        frameLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        ImageLoader.load(mContext, imageView, imageUrl, R.mipmap.global_default);
        container.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the FrameLayout returned by instantiateItem; its image child is removed
        // before the frame is detached from the pager.
        FrameLayout frameLayout = (FrameLayout) object;
        frameLayout.removeAllViews();
        container.removeView(frameLayout);
    }

}
