/*
 * Full-screen image gallery: an intent supplies a list of image URLs and a starting index, a
 * ViewPager shows one zoomable image per page with an "n/total" indicator, and tapping an image
 * closes the screen. The download button asks for storage permission, then on a background thread
 * fetches the current page's image at full size with Glide and saves it to the gallery. If that
 * save returns nothing, it falls back to writing a JPEG into DCIM and inserting it into the album.
 * mCurIndex is the state shared between page changes and the download worker.
 */
package com.qualedex.application.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.qualedex.component.app.LaraActivity;
import com.qualedex.component.helper.MediaHelper;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.ContextUtils;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.application.R;
import com.qualedex.application.ui.base.BaseActivity;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.util.K3Utils;
import com.qualedex.application.widget.HackyViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageBrowseActivity extends BaseActivity {

    /**
     * Intent keys: the URLs must be put as a string ArrayList, and the index as an int, which
     * reads as 0 when absent.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_SELECTED_INDEX = "image_selected_index";

    /**
     * Page currently shown, set by onPageSelected and read by the download worker when it starts,
     * so the saved image is the one on screen at that moment.
     */
    private int mCurIndex = 0;
    private int mSize = 0;
    private List<String> mImageUrlList;
    private ImageBrowsePagerAdapter mImageBrowsePagerAdapter;
    private ViewPager mViewPager;
    private TextView tv_indicator, btn_download;

    @Override
    protected int onBindLayoutResId() {
        // No layout id is returned here; initView sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected void initData() {
        mImageUrlList = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        mCurIndex = getIntent().getExtras().getInt(EXTRA_IMAGE_SELECTED_INDEX);
        if (mImageUrlList == null) {
            showToast("数据错误");
            finish();
            // An empty list lets the rest of setup run harmlessly while the activity finishes.
            mImageUrlList = new ArrayList<>();
        }
        mSize = mImageUrlList.size();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_image_browse);
        mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        mImageBrowsePagerAdapter = new ImageBrowsePagerAdapter(this, mImageUrlList);
        mImageBrowsePagerAdapter.setCurrentActivity(this);
        mViewPager.setAdapter(mImageBrowsePagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, so position 2 of 5 pages shows "3/5".
                tv_indicator.setText(String.format("%d/%d", position + 1, mSize));
                mCurIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // These lookups must stay before setCurrentItem below, since moving to a non-zero page
        // fires onPageSelected, which writes to tv_indicator.
        tv_indicator = findViewById(R.id.tv_indicator);
        btn_download = findViewById(R.id.btn_download);
        btn_download.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Saving needs write access to shared storage; if it is refused the user only gets
                // a toast and nothing is saved.
                checkRequestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                        new LaraActivity.PermissionCheckCallback() {

                            @Override
                            public void onPermissionsGranted(String[] permission) {
                                // The dialog stays up until the worker posts back to the UI
                                // thread, on success or failure alike.
                                showProgressDialog();

                                // saveImageFile blocks on a Glide load, so it runs off the UI
                                // thread, and the dialog and toast calls are posted back to the UI
                                // thread.
                                UIUtils.runOnAsyncThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final String url = mImageUrlList.get(mCurIndex);
                                        // A null Uri is the only failure signal, including when
                                        // saveImageFile caught an exception.
                                        if(null != saveImageFile(url)){
                                            UIUtils.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dismissProgressDialog();
                                                    showToast("图片已保存到相册");
                                                }
                                            },1000);
                                        } else{
                                            UIUtils.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dismissProgressDialog();
                                                    showToast("图片保存失败");
                                                }
                                            },1000);
                                        }
                                    }
                                });

                            }

                            @Override
                            public void onPermissionDenied(String[] permission) {
                                showToast("保存图片，请开启文件存储权限");
                            }
                        });
            }
        });
        // Initial indicator text, e.g. index 0 of 4 images gives "1/4"; for index 0 setCurrentItem
        // causes no page change, so this line is what sets the text.
        tv_indicator.setText(String.format("%d/%d", mCurIndex + 1, mSize));
        mViewPager.setCurrentItem(mCurIndex);
    }

    /**
     * Supplies one PhotoView page per URL, holding the same list object as the activity, so its
     * count matches mSize.
     */
    class ImageBrowsePagerAdapter extends PagerAdapter {

        private LayoutInflater mLayoutInflater;
        private List<String> mImageUrlList;
        private Activity mCurrentActivity;

        public ImageBrowsePagerAdapter(Context context, List<String> imageUrlList) {
            this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.mImageUrlList = imageUrlList;
        }

        /**
         * Activity that a tap on any image finishes; while it is null, taps do nothing.
         */
        public void setCurrentActivity(Activity activity) {
            this.mCurrentActivity = activity;
        }

        @Override
        public int getCount() {
            return mImageUrlList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.adapter_image_browse_item, container, false);
            PhotoView photoView = itemView.findViewById(R.id.photo_view);
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float v, float v1) {
                    if (mCurrentActivity != null) {
                        mCurrentActivity.finish();
                    }
                }
            });

            String imageUrl = mImageUrlList.get(position);
            // 加载图片
            ImageLoader.load(ImageBrowseActivity.this, photoView, imageUrl);
            // -1 for width and height is MATCH_PARENT, so each page fills the pager.
            container.addView(itemView, -1, -1);
            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the item view itself as
            // the page key, which destroyItem also removes directly.
            return (view == object);
        }
    }

    @Override
    protected void initLoad() {

    }

    /**
     * 保存图片到Gallery
     */
    private Uri saveImageFile(String url) {
        // Stays null until a save path yields a Uri, and is returned as it stands if anything
        // throws.
        Uri result = null;
        try {
            // submit(...).get() blocks until Glide has the bitmap at its original size rather than
            // scaled to a view, which is why this method must run on a background thread.
            Bitmap bitmap = Glide.with(getActivity()).asBitmap().load(url)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            if (bitmap != null) {
                result = MediaHelper.saveImageToMediaStore(getActivity(), bitmap);
            }

            // Second path: when the media store save gives no Uri, the failure is reported with
            // phone info, the bitmap is written to a JPEG file and that file is inserted into the
            // album.
            if (result == null && bitmap != null) {
                AnalyticsUtils.reportError(getActivity(), "MediaHelper保存图片失败"+ ContextUtils.getPhoneInfo(getActivity()));
                File file = saveImage(bitmap);
                result = K3Utils.insertImageToAlbum(getActivity(), file);
            }

            if (bitmap == null) {
                AnalyticsUtils.reportError(getActivity(), "保存图片失败,Glide获取到的bitmap=null");
            }
        } catch (Exception e) {
            // Any exception from loading or saving ends here, leaving result null when no save had
            // finished.
            e.printStackTrace();
        }
        return result;
    }

    private File saveImage(Bitmap bitmap) throws IOException {
        // File in the public DCIM folder named by the current time in milliseconds, so saves made
        // at different milliseconds get distinct names.
        File file = FileUtils.createFile(
                FileUtils.getPublicPath(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + ".jpg");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // JPEG quality 100 is the highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // Write errors are only logged, and the file is still returned to the caller.
            e.printStackTrace();
        }
        return file;
    }
}
