/*
 * Image-search results list. Given a path through setImagePath, it previews the image and
 * compresses a copy on a background thread. It then asks the server for an upload URL, uploads the
 * copy, and uses the url in the reply as the key for paged product requests. The sort buttons
 * share mSort with onListPullLoad and reload the list when the choice changes. The first page
 * response opens the HoverView to FILL; closing collapses it and tells the host after a delay.
 */
package com.qualedex.application.ui.search;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualedex.application.R;
import com.qualedex.application.helper.ImageHelper;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.SearchTask;
import com.qualedex.application.http.task.UploadTask;
import com.qualedex.application.model.Group;
import com.qualedex.application.model.Product;
import com.qualedex.application.ui.product.BaseProductListFragment;
import com.qualedex.application.util.AnalyticsUtils;
import com.qualedex.application.widget.hover.HoverView;
import com.qualedex.application.widget.hover.ViewState;
import com.qualedex.component.imageloader.ImageLoader;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.component.utils.UIUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果页
 */
public class SearchImgFragment extends BaseProductListFragment {

    /**
     * Local path of the picture to search. It must be set through setImagePath before initLoad, or
     * the screen closes itself.
     */
    private String mImgPath;
    /**
     * Set from the url field of the upload reply and sent with every page request, so it is only
     * meaningful after a successful upload.
     */
    private String mBase64Image;

    private View ll_loading;
    private View btn_cancel;
    private ImageView btn_close;
    private HoverView hoverView;
    private ImageView iv_headimg;
    private ImageView imageView;
    private TextView btn_price;
    private TextView btn_popularity;
    private TextView btn_colligate;
    private String mSort = "default";   //priceDESC价格降序;popularityDESC销量降序

    @Override
    protected int onBindLayoutResId() {
        return R.layout.activity_camera_result;
    }

    @Override
    protected void initView() {
        super.initView();
        imageView = (ImageView) findViewById(R.id.imageView);
        iv_headimg = (ImageView) findViewById(R.id.iv_headimg);
        ll_loading = findViewById(R.id.ll_loading);
        btn_cancel = findViewById(R.id.btn_cancel);
        // Cancel tells the host at once, with message 0 and "close", skipping the hover collapse
        // that btn_close performs.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFragmentMessageListener != null) {
                    mOnFragmentMessageListener.onFragmentSendMessage(0, "close");
                }
            }
        });

        hoverView = (HoverView) findViewById(R.id.hv);
        btn_close = (ImageView) findViewById(R.id.btn_close);
        // Collapses the hover panel first and sends the close message 500 ms later. The listener
        // is checked when the delayed task runs, not at click time.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hoverView.changeState(ViewState.CLOSE);
                UIUtils.runOnUiThread(new Runnable() {
                    public void run() {
                        if (mOnFragmentMessageListener != null) {
                            mOnFragmentMessageListener.onFragmentSendMessage(0, "close");
                        }
                    }
                }, 500);
            }
        });

        btn_price = (TextView) findViewById(R.id.btn_price);
        // Each sort button ignores a tap on the sort already active. Otherwise it records the new
        // mSort, styles itself as selected and the other two as unselected, and reloads the list
        // through onListPullReload.
        btn_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSort.equals("priceDESC")) {
                    return;
                }
                mSort = "priceDESC";
                btn_price.setBackgroundResource(R.drawable.bg_corner24_theme);
                btn_price.setTextColor(getResources().getColor(R.color.white));
                btn_popularity.setBackgroundResource(R.drawable.bg_corner24_gray);
                btn_popularity.setTextColor(getResources().getColor(R.color.gray_999999));
                btn_colligate.setBackgroundResource(R.drawable.bg_corner24_gray);
                btn_colligate.setTextColor(getResources().getColor(R.color.gray_999999));
                onListPullReload();
            }
        });

        btn_popularity = (TextView) findViewById(R.id.btn_popularity);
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

        btn_colligate = (TextView) findViewById(R.id.btn_colligate);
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
    protected void initLoad() {
        // Clears the inherited lazy-load flag and then starts the upload chain.
        mLazyVisible = false;
        uploadFile();
    }

    private void uploadFile() {
        // A null or empty path closes the screen through btn_close and reports the error to
        // analytics.
        if (TextUtils.isEmpty(mImgPath)) {
            close();
            AnalyticsUtils.reportError(getLifecycleActivity(), "搜索图片路径未空 mImgPath");
            return;
        }

        // Both image views show the original file, not the compressed copy.
        ImageLoader.load(getLifecycleActivity(), iv_headimg, mImgPath);
        ImageLoader.load(getLifecycleActivity(), imageView, mImgPath);

        UIUtils.runOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                // Reading and recompressing the image happens off the UI thread. The copy is
                // written as image_camera_temp.png in the package cache's search directory.
                String cacheImagePath = FileUtils.getPackageCachePath(getLifecycleActivity(), "search");
                // If createFile throws, the upload still goes ahead with the cache directory path.
                // If compress throws, it goes ahead with the temp file path.
                try {
                    File albumIconFile = FileUtils.createFile(cacheImagePath, "image_camera_temp.png");
                    cacheImagePath = albumIconFile.getAbsolutePath();
                    ImageHelper.compress(new File(mImgPath), 480, 800, Bitmap.CompressFormat.JPEG, 70, cacheImagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                final String finalCacheImagePath = cacheImagePath;
                // Back on the UI thread, the upload chain starts with the compressed file's path.
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        httpRequestGetUploadImgUrl(finalCacheImagePath);
                    }
                });

            }
        });
    }

    /**
     * First upload step: a GET for an upload URL, with "search" as the task argument. On success
     * the URL goes straight to httpRequestUploadImg. On failure the loading view is hidden and the
     * list shows the server message.
     */
    private void httpRequestGetUploadImgUrl(final String imageFile) {
        UploadTask.GetUploadUrlTask getUploadImgUrlTask = new UploadTask.GetUploadUrlTask("search");
        getUploadImgUrlTask.setCallback(new HttpResponseHandler<String>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String uploadUrl) {
                httpRequestUploadImg(uploadUrl, imageFile);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                ll_loading.setVisibility(View.GONE);
                onListPullLoadFailure(errorMessage);
            }
        });
        getUploadImgUrlTask.sendGet(this);
    }

    /**
     * Second upload step: POSTs the file to that URL and parses the reply as JSON. An error value
     * of 0 stores url and starts loading the list through onListLoadData; this includes a missing
     * key, since optInt then returns 0. Any other code, or an unparsable reply, hides the loading
     * view and reports a fixed upload-failed message.
     */
    private void httpRequestUploadImg(String uploadUrl, String imageFile) {
        UploadTask.UploadImageTask uploadImgTask = new UploadTask.UploadImageTask(uploadUrl, imageFile);
        uploadImgTask.setCallback(new HttpResponseHandler<String>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int code = json.optInt("error");
                    if (code == 0) {
                        // optString returns an empty string when url is missing, and that empty
                        // value is still used as the search key.
                        mBase64Image = json.optString("url");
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
                ll_loading.setVisibility(View.GONE);
                onListPullLoadFailure(errorMessage);
            }
        });
        uploadImgTask.sendPost(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must be called before initLoad. The path is stored as given, without any check.
     */
    public void setImagePath(String imgPath) {
        mImgPath = imgPath;
    }

    /**
     * Reuses the close button's click so both paths share the collapse and the delayed host
     * message. btn_close is assigned in initView, so the view must already be built.
     */
    public void close() {
        btn_close.performClick();
    }

    /**
     * Each page request is built from mBase64Image, the current mSort and the page number passed
     * in by the base list.
     */
    @Override
    protected void onListPullLoad(final int page) {
        SearchTask.ProductImg productImg = new SearchTask.ProductImg(mBase64Image, mSort, page);
        productImg.setCallback(new HttpResponseHandler<Group<Product>>() {

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // The first response, success or failure, finds the panel in CLOSE, so it hides
                // the loading view and expands the panel to FILL. Later responses skip this while
                // the panel stays in FILL.
                if (hoverView.getState() == ViewState.CLOSE) {
                    ll_loading.setVisibility(View.GONE);
                    hoverView.changeState(ViewState.FILL);
                }
                onListPullLoadFailure(errorMessage);
            }

            @Override
            public void onSuccess(Group<Product> result) {
                if (hoverView.getState() == ViewState.CLOSE) {
                    ll_loading.setVisibility(View.GONE);
                    hoverView.changeState(ViewState.FILL);
                }
                // Passes this page's products and the server's overall total to the base list.
                onListPullLoadSuccess(result.getList(), result.getTotalSize());
            }
        });
        productImg.sendPost(this);
    }
}
