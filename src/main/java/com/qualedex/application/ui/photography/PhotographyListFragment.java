/*
 * Lists photography merchants for one district, with an advertisement carousel as the list header.
 * newInstance stores the district key in the arguments, initData reads it, and each page request
 * filters by that key through a where clause built by K3Utils.whereKeyConcat. A separate
 * advertisement request fills the carousel, or hides the header when no advertisements come back.
 * Row taps open merchant details, and the contact button offers phone and QQ actions in an action
 * sheet.
 */
package com.qualedex.application.ui.photography;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.qualedex.application.R;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.CommonTask;
import com.qualedex.application.http.task.PhotographyTask;
import com.qualedex.application.model.Advertisement;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Photography;
import com.qualedex.application.ui.base.BaseListFragment;
import com.qualedex.application.ui.dialog.ActionSheetDialog;
import com.qualedex.application.util.K3Utils;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.component.widget.ultrapagerview.UltraPagerView;

import java.util.List;

public class PhotographyListFragment extends BaseListFragment<Photography> {

    private String mDistrictKey;
    private UltraPagerView mUltraViewPager;
    private UltraPagerAdapter mAdapter;
    /**
     * Shared between updateAdverUI, which hands this same list to the pager adapter, and the click
     * handler in UltraPagerAdapter, which reads the tapped advertisement from it by position.
     */
    private List<Advertisement> mAdvertisements;

    public static Fragment newInstance(String districtKey) {
        Bundle args = new Bundle();
        args.putString("district", districtKey);
        PhotographyListFragment fragment = new PhotographyListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PhotographyListAdapter onListCreateAdapter() {
        final PhotographyListAdapter adapter = new PhotographyListAdapter(getLifecycleActivity());
        // The carousel view is created together with the adapter and added as its header, so it
        // sits above the first merchant row whether or not advertisements arrive.
        mUltraViewPager = new UltraPagerView(getLifecycleActivity());
        adapter.addHeaderView(mUltraViewPager);
        return adapter;
    }

    @Override
    protected void initData() {
        mDistrictKey = getArguments().getString("district");
    }

    @Override
    protected void initView() {
        super.initView();
        final SpacesItemDecoration decoration = new SpacesItemDecoration(getLifecycleActivity(), 8);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    protected void initLoad() {
        // The advertisement request is sent after super.initLoad and has its own callback, so the
        // list and the carousel are filled independently of each other.
        super.initLoad();
        httpRequestAdv();
    }

    @Override
    protected void onListPullLoad(int pageIndex) {
        // The where clause holds only the district filter, and group.getTotalSize is passed on as
        // the total count.
        String where = K3Utils.whereKeyConcat(null, "district", mDistrictKey);
        PhotographyTask.PhotographyListTask task = new PhotographyTask.PhotographyListTask(pageIndex, where, "");
        task.setCallback(new HttpResponseHandler<Group<Photography>>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {
                onListPullLoadFailure(errorMsg);
            }

            @Override
            public void onSuccess(Group<Photography> group) {
                onListPullLoadSuccess(group.getList(), group.getTotalSize());
            }
        });
        task.sendGet(this);
    }

    private void httpRequestAdv() {
        CommonTask.AdvertisementTask task = new CommonTask.AdvertisementTask(CommonTask.AdvertisementTask.PHOTOGRAPHY);
        task.setCallback(new HttpResponseHandler<List<Advertisement>>() {
            // A failed advertisement request leaves mAdvertisements null and the header as it was.
            @Override
            public void onFailure(int statusCode, String msg) {

            }

            @Override
            public void onSuccess(List<Advertisement> list) {
                mAdvertisements = list;
                updateAdverUI();
            }
        });
        task.sendGet(this);
    }

    private void updateAdverUI() {
        // A null or empty list takes the else branch and hides the header instead of showing an
        // empty pager.
        if (mAdvertisements != null && mAdvertisements.size() > 0) {
            mAdapter = new UltraPagerAdapter(getLifecycleActivity());
            mAdapter.setAdvertisementList(mAdvertisements);
            mUltraViewPager.setOrientation(1);
            mUltraViewPager.setAdapter(mAdapter);
            mUltraViewPager
                    .initIndicator()
                    .setOrientation(1)
                    .setFocusColor(Color.GRAY)
                    .setNormalColor(Color.WHITE)
                    .setIndicatorPadding(12)
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()))
                    .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                    .setMargin(0, 0, 0, 16)
                    .build();
            mUltraViewPager.setInfiniteLoop(true);
            mUltraViewPager.setAutoScroll(5000);
            mUltraViewPager.setOrientation(1);
            mUltraViewPager.setItemRatio(2.7f);
            mUltraViewPager.setRatio(2.7f);
            mUltraViewPager.setScrollTime(2000);
        } else {
            // GONE removes the header from layout, so it takes no space above the rows.
            mUltraViewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemChildClick(View view, final int position) {
        // The item is looked up by position in the adapter; the action depends on the clicked
        // child's view id, and any other id does nothing.
        final Photography item = mRecyclerAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.btn_contact:
                ActionSheetDialog dialog = new ActionSheetDialog(getLifecycleActivity());
                // Both sheet entries capture the same item, so dialing and QQ use the same phone
                // number and QQ shown in the entry labels.
                dialog.addSheetItem("拨打电话:" + item.getPhone(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        ContextUtils.callSystemActionDial(getLifecycleActivity(), item.getPhone());
                    }
                });
                dialog.addSheetItem("联系QQ:" + item.getQq(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        K3Utils.startQQ(getLifecycleActivity(), item.getQq());
                    }
                });
                dialog.show();
                break;
            case R.id.btn_product:
                AppController.startPhotographyDetailActivity(getLifecycleActivity(), item.getUid());
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        final Photography item = mRecyclerAdapter.getItem(position);
        AppController.startPhotographyDetailActivity(getLifecycleActivity(), item.getUid());
    }

    /**
     * Adds a bottom gap, sized by UIUtils.dipToPx from the dp value given, under each child whose
     * layout position is greater than headerCount.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(Context context, int i) {
            space = UIUtils.dipToPx(i);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int headerCount = 1;
            // Layout positions count the carousel header too; with headerCount 1, positions 0 and
            // 1 get no offset and positions 2 onward get the bottom gap.
            int position = parent.getChildLayoutPosition(view);
            if (position > headerCount) {
                outRect.bottom = space;
            }
        }
    }

    /**
     * Pager adapter for the carousel: each page is a FrameLayout holding one full-size,
     * center-cropped image loaded from the advertisement's picture URL.
     */
    private class UltraPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<Advertisement> mAdvertisementList;

        public UltraPagerAdapter(Context context) {
            mContext = context;
        }

        public void setAdvertisementList(List<Advertisement> advertisementList) {
            mAdvertisementList = advertisementList;
        }

        @Override
        public int getCount() {
            return mAdvertisementList == null ? 0 : mAdvertisementList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so an identity comparison is enough to
            // match a view to its key object.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes ViewPager treat every page as changed on
            // notifyDataSetChanged and rebuild it.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            String url = mAdvertisementList.get(position).getPicture();
            FrameLayout itemView = new FrameLayout(mContext);
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click reads from the fragment's mAdvertisements, the same list given to
                    // setAdvertisementList, so the position maps to the advertisement shown; an
                    // empty URL does nothing.
                    if (mAdvertisements != null) {
                        Advertisement advertisement = mAdvertisements.get(position);
                        if (!TextUtils.isEmpty(advertisement.getUrl())) {
                            AppController.startWebViewActivity(getLifecycleActivity(), advertisement.getUrl());
                        }
                    }
                }
            });
            itemView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.load(mContext, imageView, url);
            container.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            FrameLayout v = (FrameLayout) object;
            // The image view is detached from the page before the page itself is removed from the
            // container.
            v.removeAllViews();
            container.removeView(v);
        }
    }
}
