/*
 * Exposes native actions to web pages through a JavaScript bridge: opening a page, picking images,
 * reading a picked image back as Base64, and uploading it. chooseImage hands the picking to the
 * hosting context, then stores each returned file path in mStringHashMap under a salted MD5 key.
 * Only those keys ("localIds") go back to the page. getLocalImgData and uploadImage later turn a
 * localId back into a path through the same map, so they rely on an earlier chooseImage on the
 * same module instance. Every result reaches JavaScript through the success, error or progress
 * callbacks carried in the JBMap argument.
 */
package com.qualedex.application.ui.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.apkfuns.jsbridge.module.JBCallback;
import com.apkfuns.jsbridge.module.JBMap;
import com.apkfuns.jsbridge.module.JSBridgeMethod;
import com.apkfuns.jsbridge.module.JsStaticModule;
import com.apkfuns.jsbridge.module.WritableJBArray;
import com.apkfuns.jsbridge.module.WritableJBMap;
import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.ArithmeticUtils;
import com.qualedex.component.utils.EncryptUtils;
import com.qualedex.component.utils.FileUtils;
import com.qualedex.application.controller.AppController;
import com.qualedex.application.http.base.HttpResponseHandler;
import com.qualedex.application.http.task.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonJBWebModule extends JsStaticModule {
    public static final String TAG = "CommonJBWebModule";

    /**
     * Maps the opaque localId keys given to the page onto real file paths. It is created lazily by
     * the first chooseImage result and read by getLocalImgData and uploadImage.
     */
    private HashMap<String, String> mStringHashMap;

    /**
     * Casts the bridge context to Activity, so a non-Activity context throws ClassCastException
     * here before any navigation.
     */
    @JSBridgeMethod
    public void open(String pageName, String data) {
        AppController.startPageActivity((Activity) getContext(), pageName, data);
    }

    @JSBridgeMethod
    public void chooseImage(JBMap data) {
        // count, sizeType and sourceType are never parsed here; they are passed to the host's
        // takePhoto as raw strings.
        String count = data.getString("count");
        String sizeType = data.getString("sizeType");
        String sourceType = data.getString("sourceType");
        final JBCallback successCallback = data.getCallback("success");
        final JBCallback errorCallback = data.getCallback("error");

        UploadImageWebEvent event;

        // If there is no context, or the context does not implement UploadImageWebEvent, the call
        // returns silently and neither callback fires.
        if (getContext() == null)
            return;
        if (getContext() instanceof UploadImageWebEvent) {
            event = ((UploadImageWebEvent) getContext());
        } else {
            return;
        }

        event.takePhoto(count, sizeType, sourceType, new UploadImageTakeResult() {
            @Override
            public void onSuccess(List<String> paths) {
                if (mStringHashMap == null) {
                    mStringHashMap = new HashMap<>();
                }
                // A null or empty path list is reported as "data error", and nothing is stored in
                // the map.
                if (paths == null || paths.size() <= 0) {
                    if (errorCallback != null) {
                        errorCallback.apply("data error");
                    }
                    return;
                }

                // Paths are stored only when a success callback exists, so without one no localIds
                // are created for later lookups.
                if (successCallback != null) {
                    WritableJBArray jbArray = new WritableJBArray.Create();
                    for (int i = 0; i < paths.size(); i++) {
                        // Appends ArithmeticUtils.getRandom(4) to the path before hashing, so the
                        // page sees only a hex digest and a path picked twice usually gets two
                        // different keys.
                        String key = EncryptUtils.encryptMD5ToString(paths.get(i) + ArithmeticUtils.getRandom(4));
                        jbArray.pushString(key);
                        mStringHashMap.put(key, paths.get(i));
                    }
                    WritableJBMap result = new WritableJBMap.Create();
                    // The page receives {localIds: [...]}, with keys in the same order as the
                    // paths the host returned.
                    result.putArray("localIds", jbArray);
                    successCallback.apply(result);
                }
            }

            @Override
            public void onFailure(String error) {
                // Forwards the host's error text unchanged.
                if (errorCallback != null) {
                    errorCallback.apply(error);
                }
            }
        });
    }

    @JSBridgeMethod
    public void getLocalImgData(JBMap data) {
        String localId = data.getString("localId");
        final JBCallback successCallback = data.getCallback("success");
        final JBCallback errorCallback = data.getCallback("error");

        // An unknown localId, or a call before any chooseImage, falls to the generic "error"
        // callback.
        String path = mStringHashMap != null ? mStringHashMap.get(localId) : null;
        if (path == null) {
            if (errorCallback != null) {
                errorCallback.apply("error");
            }
            return;
        }
        Bitmap bitmap = null;
        try {
            // Resolves the path to a Uri through FileUtils and decodes it via the content
            // resolver. A FileNotFoundException is only logged and leaves bitmap null, which ends
            // in the error callback below.
            Uri uri = FileUtils.getUri(getContext(), path);
            InputStream is = getContext().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            WritableJBMap result = new WritableJBMap.Create();
            // The Base64 text is prefixed so the page can use the whole string directly as an
            // image data URL.
            result.putString("localData", "data:image/png;base64," + bitmapToBase64(bitmap));
            if (successCallback != null) {
                successCallback.apply(result);
            }
        } else {
            if (errorCallback != null) {
                errorCallback.apply("error");
            }
        }
    }

    @JSBridgeMethod
    public void uploadImage(JBMap data) {
        String localId = data.getString("localId");
        String upload_url = data.getString("upload_url");
        data.getString("maxWidth");
        data.getString("maxHeight");

        JBCallback progressCallback = data.getCallback("progress");
        final JBCallback successCallback = data.getCallback("success");
        final JBCallback errorCallback = data.getCallback("error");

        // localId must come from an earlier chooseImage on this module instance.
        String filePath = mStringHashMap.get(localId);

        UploadTask.UploadImageTask uploadTask = new UploadTask.UploadImageTask(upload_url, filePath);
        uploadTask.setCallback(new HttpResponseHandler<String>() {
            @Override
            public void onProgress(long totalCount, long currCount, long speed) {
                // percent is a fraction, not 0 to 100: for example currCount 512 and totalCount
                // 2048 give 0.25, which the "##0.00" pattern formats as "0.25", and 1 of 3 gives
                // "0.33".
                float percent = (float) currCount / (float) totalCount;
                if (progressCallback != null) {
                    DecimalFormat decimalFormat = new DecimalFormat();
                    decimalFormat.applyPattern("##0.00");
                    Logger.d(TAG, "percent:" + decimalFormat.format(percent));
                    progressCallback.apply(decimalFormat.format(percent));
                }
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            // The upload result arrives through the failure body callback
            @Override
            public void onFailureResponseBody(int statusCode, String responseBody) {
                super.onFailureResponseBody(statusCode, responseBody);
                JSONObject resultObj = null;
                try {
                    resultObj = new JSONObject(responseBody);
                    // optInt returns 0 when "error" is missing, so a body without that field is
                    // also treated as success.
                    if (resultObj.optInt("error") == 0) {
                        String url = resultObj.optString("url");
                        String path = resultObj.optString("path");
                        // Builds {data: {path, url}}; optString gives an empty string for any
                        // field the body lacks.
                        WritableJBMap result = new WritableJBMap.Create();
                        WritableJBMap data = new WritableJBMap.Create();
                        data.putString("path", path);
                        data.putString("url", url);
                        result.putMap("data", data);

                        Logger.d(TAG, "上传成功");
                        if (successCallback != null) {
                            successCallback.apply(result);
                        }
                    } else {
                        // A nonzero error code sends a fixed failure message to the page instead
                        // of the server's text.
                        Logger.d(TAG, "上传失败");
                        if (errorCallback != null) {
                            errorCallback.apply("上传失败");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
        // Starts the POST request; the handler above receives the progress updates and the
        // response body.
        uploadTask.sendPost(this);
    }

    /**
     * bitmap 转换成 base64
     *
     * @param bitmap 源bitmap
     * @return 返回base64字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // The bitmap is first encoded as JPEG at quality 50, then decoded and re-encoded at
            // quality 100. The output is therefore the full-quality re-encoding of an already
            // reduced image, and detail lost in the first pass is not recovered.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

            baos.flush();
            baos.close();

            byte[] bitmapBytes = baos.toByteArray();
            Bitmap bitmap1 = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
            // If the intermediate bytes cannot be decoded, result stays null and the caller gets
            // null.
            if (bitmap1 != null) {
                baos = new ByteArrayOutputStream();
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();

                byte[] bitmapBytes1 = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output, so the string contains
                // newlines.
                result = Base64.encodeToString(bitmapBytes1, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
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
}
