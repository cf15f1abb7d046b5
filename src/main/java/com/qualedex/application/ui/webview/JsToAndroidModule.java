/*
 * Exposes native functions to the web page through the jsbridge library; each @JSBridgeMethod can
 * be called from JavaScript. For images, chooseImage asks the host's JsListener to pick files and
 * keeps each chosen path under a generated localId. getLocalImgData and uploadImage later turn
 * that localId back into a path. For QR codes, openQRCodeScan keeps the page's success callback,
 * and the host later passes the scan text to qrCodeScanSuccessCallback. Both image lookups
 * therefore depend on a successful chooseImage. uploadImage reads the id map directly and needs it
 * to exist already.
 */
package com.qualedex.application.ui.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.LifecycleObserver;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsStaticModule;
import com.apkfuns.jsbridge.module.WritableJBArray;
import com.apkfuns.jsbridge.module.WritableJBMap;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UploadTask;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.ArithmeticUtils;
import com.qualedex.component.utils.EncryptUtils;
import com.qualedex.component.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSBridge
 */
public class JsToAndroidModule extends JsStaticModule implements LifecycleObserver {

    public final static String TAG = "CommonJBWebModule";

    /**
     * Maps each localId given to the page to the local path behind it. The map is created on the
     * first successful pick and is not cleared anywhere in this class.
     */
    private HashMap<String, String> mStringHashMap;

    /**
     * Holds only the most recent QR success callback, and each openQRCodeScan replaces it. The
     * local successCallback variables in the image methods are separate and do not touch it.
     */
    private JBCallback successCallback;

    /**
     * Supplied by the hosting screen. While it is null, chooseImage and openQRCodeScan return
     * without calling any JavaScript callback.
     */
    private JsListener jsListener;

    public void setJsListener(JsListener jsListener) {
        this.jsListener = jsListener;
    }

    //------------------------------js call android start------------------------------

    @JSBridgeMethod
    public void open(String pageUrl, String title) {
        // The cast assumes the bridge context is an Activity.
        AppController.startPageActivity((Activity) getContext(), pageUrl, title);
    }


    //------------------------------图像接口 start------------------------------

    @JSBridgeMethod
    public void chooseImage(JBMap jbMap) {
        // The picker options are read as strings and passed on to the host without parsing.
        final String count = jbMap.getString("count");
        final String sizeType = jbMap.getString("sizeType");
        final String sourceType = jbMap.getString("sourceType");
        final JBCallback successCallback = jbMap.getCallback("success");
        final JBCallback errorCallback = jbMap.getCallback("error");

        // If there is no context or no listener, neither success nor error is called, so the page
        // gets no reply.
        if (getContext() != null) {
            if (jsListener != null) {
                jsListener.takePhoto(count, sizeType, sourceType, new JsUploadImageTakeResultCallback() {
                    @Override
                    public void onSuccess(List<String> list) {
                        if (mStringHashMap == null) {
                            mStringHashMap = new HashMap<>();
                        }
                        // A null or empty result list is reported to the page as the error "data
                        // error".
                        if (list != null && list.size() > 0) {
                            if (successCallback != null) {
                                //创建新的Array
                                WritableJBArray array = new WritableJBArray.Create();
                                for (int i = 0; i < list.size(); i++) {
                                    // Each id is the MD5 of the path joined with a 4-digit random
                                    // value. Picking the same path twice therefore gives a
                                    // different id, and the page never sees the path itself.
                                    String localId = EncryptUtils.encryptMD5ToString(list.get(i) + ArithmeticUtils.getRandom(4));
                                    array.pushString(localId);
                                    mStringHashMap.put(localId, list.get(i));
                                }

                                //新建Map回调
                                WritableJBMap map = new WritableJBMap.Create();
                                //把array放入到map
                                map.putArray("localIds", array);
                                // The page receives an object of the form {localIds: [...]}, with
                                // ids in the same order as the picked paths.
                                successCallback.apply(map);
                            }
                        } else {
                            if (errorCallback != null) {
                                errorCallback.apply("data error");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (errorCallback != null) {
                            errorCallback.apply(message);
                        }
                    }
                });
            }
        }
    }

    @JSBridgeMethod
    public void getLocalImgData(JBMap map) {
        String localId = map.getString("localId");
        JBCallback successCallback = map.getCallback("success");
        JBCallback errorCallback = map.getCallback("error");

        // An unknown localId, or a call made before any pick, ends in the "error" callback.
        String key = mStringHashMap != null ? mStringHashMap.get(localId) : null;
        if (key == null) {
            if (errorCallback != null) {
                errorCallback.apply("error");
            }
            return;
        }

        Bitmap bitmap = null;
        try {
            // The stored path is turned into a Uri so the content resolver can open it. If the
            // file is missing, the exception is logged, the bitmap stays null and the error branch
            // runs.
            Uri uri = FileUtils.getUri(getContext(), key);
            bitmap = BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            WritableJBMap map1 = new WritableJBMap.Create();
            // The image is re-encoded by bitmapToBase64 and returned to the page as a data URI
            // string under "localData".
            map1.putString("localData", "data:image/png;base64," + bitmapToBase64(bitmap));

            if (successCallback != null) {
                successCallback.apply(map1);
            }
        } else {
            if (errorCallback != null) {
                errorCallback.apply("error");
            }
        }
    }

    @JSBridgeMethod
    public void uploadImage(JBMap map) {
        final String localId = map.getString("localId");
        final String uploadUrl = map.getString("upload_url");
        final String maxWidth = map.getString("maxWidth");
        final String maxHeight = map.getString("maxHeight");
        final JBCallback progressCallback = map.getCallback("progress");
        final JBCallback successCallback = map.getCallback("success");
        final JBCallback errorCallback = map.getCallback("error");

        // mStringHashMap must already exist here, which means chooseImage has succeeded at least
        // once.
        final String key = mStringHashMap.get(localId);
        UploadTask.UploadImageTask task = new UploadTask.UploadImageTask(uploadUrl, key);
        task.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onProgress(long totalCount, long loadCount, long extra) {
                float total = (float) totalCount;//总长度，单位byte
                float current = (float) loadCount; //当前上传的进度

                if (progressCallback != null) {
                    DecimalFormat df = new DecimalFormat();
                    df.applyPattern("##0.00");
                    // The ratio is a fraction, not a percentage. For example, 512 of 2048 bytes
                    // gives 0.25, which the pattern formats as "0.25".
                    double k = current / total;
                    //当前获取的文件进度
                    Logger.d(TAG, "percent:" + df.format(k));
                    progressCallback.apply(df.format(k));//计算百分比
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject response1 = new JSONObject(response);
                    // optInt returns 0 when the "error" key is missing, so a JSON reply without
                    // that key is treated as a success.
                    if (response1.optInt("error") == 0) {
                        //http响应成功
                        String url = response1.optString("url");
                        String path = response1.optString("path");

                        //新建Map回调
                        WritableJBMap map = new WritableJBMap.Create();
                        WritableJBMap map2 = new WritableJBMap.Create();
                        map2.putString("path", path);
                        map2.putString("url", url);
                        // The page receives {data: {path, url}}. optString fills in an empty
                        // string for any missing key.
                        map.putMap("data", map2);
                        Logger.d(TAG, "上传成功");
                        if (successCallback != null) {
                            successCallback.apply(map);
                        }
                    } else {
                        Logger.d(TAG, "上传失败");
                        if (errorCallback != null) {
                            errorCallback.apply("上传失败");
                        }
                    }
                } catch (JSONException e) {
                    // A reply body that is not valid JSON is reported with the same failure
                    // message as a non-zero error.
                    e.printStackTrace();
                    if (errorCallback != null) {
                        errorCallback.apply("上传失败");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                Logger.d(TAG, "上传失败");
                if (errorCallback != null) {
                    // On transport failure the handler's own message is passed to the page, not
                    // the fixed failure text.
                    errorCallback.apply(error_msg);
                }
            }
        });
        // Starts the POST. Progress and results come back only through the handler set above.
        task.sendPost(this);
    }

    //------------------------------图像接口 end------------------------------

    //------------------------------二维码 start------------------------------

    @JSBridgeMethod
    public void openQRCodeScan(JBMap jbMap) {
        // The callback is stored because the scan result arrives later through
        // qrCodeScanSuccessCallback, not from this call.
        successCallback = jbMap.getCallback("success");
        if (jsListener != null) {
            jsListener.openQRCodeScan();
        }
    }

    //------------------------------二维码 end------------------------------

    //------------------------------常用的工具方法 start------------------------------

    private String bitmapToBase64(Bitmap bitmap) {
        // Returns null if the intermediate decode fails or an IOException occurs.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            //压缩位图
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            byte[] bitmapBytes = baos.toByteArray();
            Bitmap returnBm = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
            if (returnBm != null) {
                baos = new ByteArrayOutputStream();
                returnBm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT wraps its output with line breaks, and those breaks end up inside
                // the data URI.
                result = android.util.Base64.encodeToString(bitmapBytes, android.util.Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes whichever stream baos points to at this moment. Closing a
            // ByteArrayOutputStream again has no effect.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 二维码结果回调
     *
     * @param result
     */
    public void qrCodeScanSuccessCallback(String result) {
        // Does nothing if openQRCodeScan was never called. The callback is not cleared afterwards,
        // so later results reuse it.
        if (successCallback != null) {
            successCallback.apply(result);
        }
    }

    //------------------------------常用的工具方法 end------------------------------

}
