/*
 * Uploads a list of PSMedia items one after another and reports start, success and failure through
 * UploadListener. startUpload resets the index and enters handleUpload, which walks the list: it
 * fetches and caches an upload URL per upload type, skips items that already have a remote URL,
 * and otherwise posts the local file. Each success callback advances the index and re-enters
 * handleUpload. Call setData and setUploadListener before startUpload. The list's items get their
 * remote path and URL filled in place.
 */
package com.qualedex.application.controller;

import android.text.TextUtils;

import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UploadTask;
import com.qualedex.application.model.PSMedia;
import com.qualedex.component.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件上传控制类
 */
public class FileUploadController {

    public static String TAG = "FileUploadController";

    //保存上传类型以及相应的上传地址
    private Map<String, String> mUploadUrlMap;

    private UploadListener mUploadListener;
    private List<PSMedia> mUploadMedias;
    /**
     * Index of the item being processed; failure messages report it as the position.
     */
    private int mUploadIndex;
    private boolean mUploadStop;

    public FileUploadController() {
        // mUploadUrlMap is keyed by upload type and filled by httpRequestUrl, so each type's URL
        // is requested once per controller instance.
        mUploadUrlMap = new HashMap<>();
    }

    public void setData(List<PSMedia> medias) {
        this.mUploadMedias = medias;
    }

    public void setUploadListener(UploadListener listener) {
        mUploadListener = listener;
    }

    /**
     * 开始上传
     */
    public void startUpload() {
        // A null or empty list fails at once, before onUploadStarted, so a listener can see a
        // failure with no start.
        if (mUploadMedias == null || mUploadMedias.size() == 0) {
            if (mUploadListener != null) {
                mUploadListener.onUploadFailed("请选择要上传的文件资源");
            }
            return;
        }

        if (mUploadListener != null) {
            mUploadListener.onUploadStarted();
        }

        // Every run begins at item 0; items finished earlier are passed over in handleUpload
        // because their remote URL is already set.
        mUploadIndex = 0;
        handleUpload();
    }

    /**
     * 停止上传
     */
    public void stopUpload() {
        // A stop requested while no upload is running stays set, so the next startUpload ends at
        // its first check with the stop message.
        mUploadStop = true;
    }

    private void handleUpload() {
        // Stopping is checked only between files, so a request already in flight still finishes,
        // and mUploadStop is cleared once the stop takes effect.
        if (mUploadStop) {
            mUploadStop = false;
            if (mUploadListener != null) {
                mUploadListener.onUploadFailed("停止上传");
            }
            return;
        }

        int size = mUploadMedias.size();
        if (mUploadIndex >= size) {
            Logger.d(TAG, "文件上传成功");
            if (mUploadListener != null) {
                mUploadListener.onUploadSucceed(mUploadMedias);
            }
            return;
        }

        PSMedia psMedia = mUploadMedias.get(mUploadIndex);
        Logger.d(TAG, psMedia.toString());

        //本地已存的上传地址
        String uploadUrl = mUploadUrlMap.get(psMedia.getUploadType());
        // The URL check comes before the skip check, so even an already uploaded item triggers a
        // URL request if its type has none cached.
        if (TextUtils.isEmpty(uploadUrl)) {
            //获取上传地址
            httpRequestUrl(psMedia.getUploadType());
            return;
        }

        if (!TextUtils.isEmpty(psMedia.getRemoteUrl())) {
            //已上传到服务器
            mUploadIndex++;
            handleUpload();
            return;
        }

        //上传文件
        httpRequestUploadFile(uploadUrl, psMedia.getLocalPath());
    }

    /**
     * An empty type fails without any network call.
     */
    private void httpRequestUrl(final String type) {
        if (TextUtils.isEmpty(type)) {
            if (mUploadListener != null) {
                mUploadListener.onUploadFailed("文件上传失败-文件上传类型不能为空");
            }
            return;
        }

        UploadTask.GetUploadUrlTask task = new UploadTask.GetUploadUrlTask(type);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onFailure(int code, String msg) {
                if (mUploadListener != null) {
                    mUploadListener.onUploadFailed("文件上传失败-获取上传地址失败");
                }
            }

            @Override
            public void onSuccess(String uploadUrl) {
                // After caching, startUpload runs again, which calls onUploadStarted a second time
                // and restarts from index 0. For example, with two items of type A, the first pass
                // requests A's URL, the second uploads item 0, then item 1, and then reports
                // success.
                mUploadUrlMap.put(type, uploadUrl);
                //开始上传文件
                startUpload();
            }
        });
        task.sendPost(this);
    }

    private void httpRequestUploadFile(String uploadUrl, String uploadPath) {
        UploadTask.UploadImageTask task = new UploadTask.UploadImageTask(uploadUrl, uploadPath);
        task.setCallback(new HttpResponseHandler<String>() {

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (mUploadListener != null) {
                    mUploadListener.onUploadFailed("文件上传失败#position:" + mUploadIndex + "  errorMsg:" + errorMsg);
                }
            }

            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // optInt returns 0 when the key is missing, so a response without an error
                    // field counts as success. Any other value fails the whole run without
                    // advancing.
                    int error = jsonObject.optInt("error");
                    if (error == 0) {
                        // imgx750 is stored as the remote path and url as the remote URL. Setting
                        // the URL is what makes a later restart skip this item.
                        String filePathC = jsonObject.optString("imgx750");
                        String remoteUrl = jsonObject.optString("url");
                        Logger.d(TAG, "文件上传成功#position:" + mUploadIndex + "  result:" + remoteUrl);
                        mUploadMedias.get(mUploadIndex).setRemotePath(filePathC);
                        mUploadMedias.get(mUploadIndex).setRemoteUrl(remoteUrl);
                        mUploadIndex++;
                        handleUpload();
                    } else {
                        Logger.e(TAG, "文件上传失败#position" + mUploadIndex);
                        if (mUploadListener != null) {
                            mUploadListener.onUploadFailed("文件上传失败");
                        }
                    }
                } catch (JSONException e) {
                    // If the response is not valid JSON, the upload is reported as failed.
                    e.printStackTrace();
                    if (mUploadListener != null) {
                        mUploadListener.onUploadFailed("文件上传失败");
                    }
                }
            }
        });

        task.sendPost(this);
    }

    public interface UploadListener {
        void onUploadStarted();

        void onUploadSucceed(List<PSMedia> medias);

        void onUploadFailed(String msg);
    }

}
