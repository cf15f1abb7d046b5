/*
 * Runs an image-based product search. initLoad shows the chosen image and compresses it on a
 * background thread. Back on the UI thread it requests an upload URL, uploads the compressed file
 * and reads the returned image address from the response body. Once that address is stored in
 * mBase64Image, onListLoadData hands over to the inherited list, and onListPullLoad sends the
 * address, the current sort key and a page number to the search task. setImagePath must be called
 * before initLoad. The three sort buttons share mSort and restyle each other before each reload.
 */
package com.qualedex.myapplication.ui.search;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.UIUtils;
import com.qualedex.myapplication.R;
import com.qualedex.myapplication.helper.ImageHelper;
import com.qualedex.myapplication.http.base.HttpResponseHandler;
import com.qualedex.myapplication.http.task.SearchTask;
import com.qualedex.myapplication.http.task.UploadTask;
import com.qualedex.myapplication.model.Group;
import com.qualedex.myapplication.model.Product;
import com.qualedex.myapplication.ui.product.BaseProductListFragment;
import com.qualedex.myapplication.util.AnalyticsUtils;
import com.qualedex.myapplication.widget.hover.HoverView;
import com.qualedex.myapplication.widget.hover.ViewState;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchImgFragment extends BaseProductListFragment {

    /**
     * Sort key sent with every page request. It is "default", "priceDESC" or "popularityDESC", and
     * only the three sort buttons below change it.
     */
    private String mSort = "default";

    private ImageView imageView;
    private ImageView iv_headimg;
    private View ll_loading;
    private View btn_cancel;

    private HoverView hoverView;
    private ImageView btn_close;
    private TextView btn_price;
    private TextView btn_popularity;
    private TextView btn_colligate;

    // 上传到服务器的图片路径
    private String mImgPath;

    // 上传后服务器返回的图片地址
    private String mBase64Image;

    @Override
    protected void initView() {
        super.initView();

        imageView = findViewById(R.id.imageView);
        iv_headimg = findViewById(R.id.iv_headimg);
        ll_loading = findViewById(R.id.ll_loading);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends code 0 with "close" to the listener when one is attached, the same message
                // btn_close sends after its delay.
                if (mOnFragmentMessageListener != null) {
                    mOnFragmentMessageListener.onFragmentSendMessage(0, "close");
                }
            }
        });

        hoverView = findViewById(R.id.hv);
        btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hover view gets its CLOSE state change 500 ms before the listener hears
                // "close".
                hoverView.changeState(ViewState.CLOSE);
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnFragmentMessageListener != null) {
                            mOnFragmentMessageListener.onFragmentSendMessage(0, "close");
                        }
                    }
                }, 500);
            }
        });

        btn_price = findViewById(R.id.btn_price);
        btn_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sort that is already active returns early, so the list is not
                // reloaded for nothing.
                if (mSort.equals("priceDESC")) {
                    return;
                }
                mSort = "priceDESC";

                // Highlights this button with the theme background and white text and greys the
                // other two. The three handlers mirror each other, so a new sort option needs
                // matching edits in each one.
                btn_price.setBackgroundResource(R.drawable.bg_corner24_theme);
                btn_price.setTextColor(getResources().getColor(R.color.white));

                btn_popularity.setBackgroundResource(R.drawable.bg_corner24_gray);
                btn_popularity.setTextColor(getResources().getColor(R.color.gray_999999));

                btn_colligate.setBackgroundResource(R.drawable.bg_corner24_gray);
                btn_colligate.setTextColor(getResources().getColor(R.color.gray_999999));

                // Reloads the list so that page requests from now on carry the new mSort.
                onListPullReload();
            }
        });

        // The price handler above refers to this button and to btn_colligate before they are
        // assigned. That works because handlers run only on a click, after initView has finished.
        btn_popularity = findViewById(R.id.btn_popularity);
        btn_popularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSort.equals("popularityDESC")) {
                    return;
                }
                mSort = "popularityDESC";

                btn_popularity.setBackgroundResource(R.drawable.bg_corner24_theme);
                btn_popularity.setTextColor(getResources().getColor(R.color.white));

                btn_price.setBackgroundResource(R.drawable.bg_corner24_gray);
                btn_price.setTextColor(getResources().getColor(R.color.gray_999999));

                btn_colligate.setBackgroundResource(R.drawable.bg_corner24_gray);
                btn_colligate.setTextColor(getResources().getColor(R.color.gray_999999));

                onListPullReload();
            }
        });

        btn_colligate = findViewById(R.id.btn_colligate);
        btn_colligate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSort.equals("default")) {
                    return;
                }
                mSort = "default";

                btn_colligate.setBackgroundResource(R.drawable.bg_corner24_theme);
                btn_colligate.setTextColor(getResources().getColor(R.color.white));

                btn_popularity.setBackgroundResource(R.drawable.bg_corner24_gray);
                btn_popularity.setTextColor(getResources().getColor(R.color.gray_999999));

                btn_price.setBackgroundResource(R.drawable.bg_corner24_gray);
                btn_price.setTextColor(getResources().getColor(R.color.gray_999999));

                onListPullReload();
            }
        });
    }

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_camera_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLoad() {
        mLazyVisible = false;
        uploadFile();
    }

    private void uploadFile() {

        // With no path there is nothing to search. close() taps btn_close, so initView must have
        // run already, and the problem is reported to analytics.
        if (TextUtils.isEmpty(mImgPath)) {
            close();

            AnalyticsUtils.reportError(getActivity(), "搜索图片路径未空 mImgPath");
            return;
        }

        // The original image appears in both views at once, before compression finishes.
        ImageLoader.load(getActivity(), iv_headimg, mImgPath);
        ImageLoader.load(getActivity(), imageView, mImgPath);

        // 压缩图片
        UIUtils.runOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                // Compression runs off the UI thread into the fixed file image_camera_temp.png
                // under the "search" cache folder.
                String cacheImagePath = FileUtils.getPackageCachePath(getActivity(), "search");

                try {
                    File file = FileUtils.createFile(cacheImagePath, "image_camera_temp.png");
                    cacheImagePath = file.getAbsolutePath();
                    // Passes the bounds 480 and 800, JPEG format and quality 70 to the compressor,
                    // which writes to the cache file.
                    ImageHelper.compress(new File(mImgPath), 480, 800, Bitmap.CompressFormat.JPEG, 70, cacheImagePath);
                } catch (IOException e) {
                    // On an IOException the error is only printed and the upload still goes ahead.
                    // If createFile threw, cacheImagePath still holds the folder path; if compress
                    // threw, it holds the file path.
                    e.printStackTrace();
                }

                final String finalCacheImagePath = cacheImagePath;
                // The network chain is started back on the UI thread.
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        httpRequestGetUploadImgUrl(finalCacheImagePath);
                    }
                });
            }
        });
    }

    private void httpRequestGetUploadImgUrl(String imageFile) {
        // First of two requests: it fetches an upload URL for the "search" category, and
        // httpRequestUploadImg then sends the file there.
        UploadTask.GetUploadUrlTask task = new UploadTask.GetUploadUrlTask("search");
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String data) {
                // The returned string is used as the target URL for the file upload.
                httpRequestUploadImg(data, imageFile);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Hides the loading view and hands the error message to the list's failure
                // handling.
                ll_loading.setVisibility(View.GONE);
                onListPullLoadFailure(errorMessage);
            }
        });
        task.sendPost(this);
    }

    private void httpRequestUploadImg(String uploadUrl, String imageFile) {
        UploadTask.UploadImageTask task = new UploadTask.UploadImageTask(uploadUrl, imageFile);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // Left empty. The result of this upload is read in onFailureResponseBody from the raw
            // body.
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailureResponseBody(int statusCode, String responseBody) {
                super.onFailureResponseBody(statusCode, responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);

                    // optInt returns 0 when "error" is absent, so a body without that field takes
                    // the success branch.
                    int error = jsonObject.optInt("error");
                    if (error == 0) {
                        // From here on, every page request and re-sort uses this URL. A malformed
                        // JSON body hides the loading view and reports the failure.
                        mBase64Image = jsonObject.optString("url");
                        onListLoadData();
                    } else {
                        ll_loading.setVisibility(View.GONE);
                        onListPullLoadFailure("上传失败");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ll_loading.setVisibility(View.GONE);
                    onListPullLoadFailure("上传失败");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
        task.sendPost(this);
    }

    @Override
    protected void onListPullLoad(int page) {
        // mBase64Image stays null until the upload body has been parsed, so a page request is
        // meaningful only after that.
        SearchTask.ProductImg task = new SearchTask.ProductImg(mBase64Image, mSort, page);
        task.setCallback(new HttpResponseHandler<Group<Product>>() {

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // The first response of either kind hides the loading view and moves the hover
                // view from CLOSE to FILL. Later pages find it in FILL and leave it alone.
                if (hoverView.getState() == ViewState.CLOSE) {
                    ll_loading.setVisibility(View.GONE);
                    hoverView.changeState(ViewState.FILL);
                }
                onListPullLoadFailure(errorMessage);
            }

            @Override
            public void onSuccess(Group<Product> data) {
                if (hoverView.getState() == ViewState.CLOSE) {
                    ll_loading.setVisibility(View.GONE);
                    hoverView.changeState(ViewState.FILL);
                }
                // Passes the page items and the total count so the list can tell whether more
                // pages remain.
                onListPullLoadSuccess(data.getList(), data.getTotalSize());
            }
        });
        task.sendPost(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * uploadFile reads mImgPath once, inside initLoad, so this must be called before then.
     */
    public void setImagePath(String path) {
        mImgPath = path;
    }

    /**
     * Closes by simulating a tap on btn_close, which runs the same CLOSE change and the delayed
     * "close" message.
     */
    public void close() {
        btn_close.performClick();
    }
}
