/*
 * Saves bitmaps, local files and HTTP downloads into the device's shared media collections, and
 * copies a content Uri into a private file. Most save paths first call getMediaSource to insert a
 * MediaStore row and get its Uri, then write the bytes through the content resolver's output
 * stream. When AndroidVersionCheckUtils.beforeQ() is true, they then turn the Uri back into a path
 * and ask the media scanner to index it. saveImageToDCIM is the exception: it writes a JPEG
 * straight to a DCIM path and then broadcasts a scan request. getFileName supplies timestamped
 * names whenever the caller passes none.
 */
package com.qualedex.component.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.qualedex.component.logger.Logger;
import com.qualedex.component.utils.AndroidVersionCheckUtils;
import com.qualedex.component.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds only static methods and no state, so calls from different threads share nothing but the
 * content resolver.
 */
public class MediaHelper {

    public static final String TAG = "MediaHelper";
    /**
     * These four codes choose the default name prefix and extension in getFileName and the target
     * collection and folder in getMediaSource; any other int follows the TYPE_OTHER path.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_OTHER = 4;

    /**
     * With SOURCE retention, the annotation only lets lint check that callers pass one of the four
     * codes; it is gone at run time.
     */
    @IntDef(value = {TYPE_IMAGE, TYPE_AUDIO, TYPE_VIDEO, TYPE_OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaFileType {
    }

    /**
     * Copies the content behind a readable Uri into the given file, replacing what the file held;
     * an IOException is printed, not thrown, so the caller cannot tell a partial copy from a full
     * one.
     */
    public static void copyPublicDirToPackageDir(Context context, Uri uri, File file) {
        InputStream in = null;
        FileOutputStream out = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            in = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
            out = new FileOutputStream(file);
            int bufSize = 2048;
            byte[] buf = new byte[bufSize];
            int len;
            // Only the len bytes actually read are written, so the last short chunk adds no stale
            // bytes: a 5000-byte source is read as 2048, 2048 and 904, then -1 ends the loop.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams and the descriptor are closed here whether or not the copy finished.
            FileUtils.closeIO(out, in);
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存bitmap图片到系统相册
     */
    public static Uri saveImageToDCIM(Context context, Bitmap bmp) {
        return saveImageToDCIM(context, bmp, null);
    }

    /**
     * 保存bitmap图片到系统相册
     */
    public static Uri saveImageToDCIM(Context context, Bitmap bmp, String fileName) {
        // A null bitmap returns null at once, before any file is created.
        if (null == bmp) {
            Logger.e(TAG, "Bitmap is null");
            return null;
        }

        // An empty or null name falls back to a timestamped name such as IMG_ followed by 14
        // digits and .jpg.
        if (TextUtils.isEmpty(fileName)) {
            fileName = getFileName(TYPE_IMAGE);
        }

        //首先保存图片
        String photoPath;
        String storePath = Environment.getExternalStorageDirectory().getPath();
        // One device brand gets its images under DCIM/Camera; every other brand writes directly
        // into DCIM.
        if (Build.BRAND.equals("Xiaomi")) {
            photoPath = storePath + "/DCIM/Camera/" + fileName;
        } else {
            photoPath = storePath + "/DCIM/" + fileName;
        }
        File photoFile = new File(photoPath);
        // Deleting an existing file first means a repeated name replaces the old image instead of
        // being appended to.
        if (photoFile.exists()) {
            photoFile.delete();
        }
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(photoFile);
            // JPEG quality 90 is used here; the stream is flushed, closed and registered with
            // MediaStore only when compress reports success.
            if (bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();

                MediaStore.Images.Media.insertImage(context.getContentResolver(), photoFile.getAbsolutePath(), fileName, null);
            }
        } catch (FileNotFoundException e) {
            // A missing or unwritable target directory surfaces here, and the method gives up with
            // null before any broadcast.
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs also when compressing or closing the file failed, so the returned Uri and the scan
        // broadcast can refer to a file not fully written.
        Uri uri = FileUtils.getUri(context, photoFile);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return uri;
    }

    public static Uri saveImageToMediaStore(Context context, Bitmap bmp) {
        return saveImageToMediaStore(context, bmp, null);
    }

    /**
     * Builds the MediaStore row with the bitmap's own width and height, so the image entry carries
     * its pixel size.
     */
    public static Uri saveImageToMediaStore(Context context, Bitmap bmp, String fileName) {
        if (null == bmp) {
            Logger.e(TAG, "Bitmap is null");
            return null;
        }

        Uri outputMediaUri = null;
        OutputStream out = null;
        try {
            if (TextUtils.isEmpty(fileName)) {
                fileName = getFileName(TYPE_IMAGE);
            }
            // Passing no source file leaves SIZE unset, because there is no file whose length
            // could be read.
            outputMediaUri = getMediaSource(context, null, fileName, TYPE_IMAGE, 0, bmp.getWidth(), bmp.getHeight());
            if (outputMediaUri != null) {
                out = context.getContentResolver().openOutputStream(outputMediaUri);
            }
            if (out != null) {
                // Quality 100 is used here, unlike the 90 in saveImageToDCIM, so the saved JPEG is
                // larger for the same bitmap.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                // Only on the beforeQ() path is the Uri converted to a file path and scanned;
                // otherwise the inserted row is returned without a scan.
                if (AndroidVersionCheckUtils.beforeQ()) {
                    String sourceFileNew = FileUtils.getPath(context, outputMediaUri);
                    String mimeType = FileUtils.getFileMimeTypeFromUrl(fileName);
                    scanFile(context, sourceFileNew, mimeType);
                }
            }
        } catch (Exception e) {
            // Any exception, not only IOException, turns the result into null, so the caller sees
            // failure the same way in every case.
            e.printStackTrace();
            outputMediaUri = null;
        } finally {
            FileUtils.closeIO(out);
        }
        return outputMediaUri;
    }

    public static Uri saveImageToMediaStore(Context context, String sourceFile) {
        return saveImageToMediaStore(context, sourceFile, null);
    }

    public static Uri saveImageToMediaStore(Context context, String sourceFile, String saveFileName) {
        return saveFileToMediaStore(context, sourceFile, saveFileName, TYPE_IMAGE, 0, 0, 0);
    }

    public static Uri saveAudioToMediaStore(Context context, String sourceFile, long duration) {
        return saveAudioMediaStore(context, sourceFile, null, duration);
    }

    public static Uri saveAudioMediaStore(Context context, String sourceFile, String saveFileName, long duration) {
        return saveFileToMediaStore(context, sourceFile, saveFileName, TYPE_AUDIO, duration, 0, 0);
    }

    public static Uri saveVideoToMediaStore(Context context, String sourceFile, long duration) {
        return saveVideoToMediaStore(context, sourceFile, null, duration);
    }

    public static Uri saveVideoToMediaStore(Context context, String sourceFile, String saveFileName, long duration) {
        return saveFileToMediaStore(context, sourceFile, saveFileName, TYPE_VIDEO, duration, 0, 0);
    }

    /**
     * Copies an existing local file into a new MediaStore entry of the given type and returns that
     * entry's Uri, or null when the source is missing, no row could be inserted or the copy threw
     * an IOException.
     */
    public static Uri saveFileToMediaStore(Context context, String sourceFile, String saveFileName, int type, long duration, int width, int height) {
        int bufSize = 2048;
        InputStream in = null;
        OutputStream out = null;
        Uri outputMediaUri = null;

        // The check runs before any MediaStore insert, so a missing source never leaves an empty
        // entry behind.
        File sourceFileSrc = FileUtils.getFile(sourceFile);
        if (sourceFileSrc == null || !sourceFileSrc.exists()) {
            Logger.e(TAG, "源文件不存在");
            return null;
        }

        try {
            // A caller's name is used unchanged, so its extension decides the MIME type that
            // getMediaSource stores.
            String fileName = !TextUtils.isEmpty(saveFileName) ? saveFileName : getFileName(type);
            // Passing the source file lets getMediaSource record its byte length in the SIZE
            // column.
            outputMediaUri = getMediaSource(context, sourceFileSrc, fileName, type, duration, width, height);
            if (outputMediaUri != null) {
                out = context.getContentResolver().openOutputStream(outputMediaUri);
            }
            if (out != null) {
                in = new BufferedInputStream(new FileInputStream(sourceFile));
                byte[] buf = new byte[bufSize];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
                if (AndroidVersionCheckUtils.beforeQ()) {
                    String sourceFileNew = FileUtils.getPath(context, outputMediaUri);
                    String mimeType = FileUtils.getFileMimeTypeFromUrl(fileName);
                    scanFile(context, sourceFileNew, mimeType);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the Uri makes an I/O failure look the same as a failed insert, although the
            // inserted row can remain.
            outputMediaUri = null;
        } finally {
            FileUtils.closeIO(out, in);
        }

        return outputMediaUri;
    }

    /**
     * 下载网络文件到媒体库(例如下载网络视频文件保存到系统相册)，保存的文件请使用uri来访问
     *
     * @param context  上下文
     * @param url      下载URL
     * @param fileName 下载文件保存名称，若为空则默认使用时间戳作为名称
     * @param fileType 文件类型参照 MediaHelper#MediaFileType
     */
    public static void downloadFileToMediaStore(Context context, String url, String fileName, @MediaFileType int fileType, OnFileDownloadListener listener) {
        if (listener != null) {
            listener.onStart();
        }

        // The name is fixed before the request is enqueued, so its timestamp reflects the call
        // time, not the time the response arrives.
        final String saveFileName = TextUtils.isEmpty(fileName) ? MediaHelper.getFileName(fileType) : fileName;
        Request request = new Request.Builder().url(url).build();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each call builds its own client with two-hour connect, write and read timeouts, so large
        // downloads over slow links are not cut off.
        builder.connectTimeout(2, TimeUnit.HOURS);
        builder.writeTimeout(2, TimeUnit.HOURS);
        builder.readTimeout(2, TimeUnit.HOURS);
        OkHttpClient okHttpClient = builder.build();
        // enqueue runs the request on OkHttp's worker threads, so every listener callback except
        // onStart runs off the caller's thread and UI code must switch threads itself.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Every terminal path calls onFinish first and then exactly one of onFailure,
                // onCancel or onSuccess.
                if (listener != null) {
                    listener.onFinish();
                    listener.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // A call cancelled before the body is read reports onCancel instead of saving
                // anything.
                if (call.isCanceled()) {
                    if (listener != null) {
                        listener.onFinish();
                        listener.onCancel();
                    }
                    return;
                }

                // A non-2xx status reports the code, as in "HTTP 404", and closes the response so
                // its connection is released.
                if (!response.isSuccessful()) {
                    if (listener != null) {
                        listener.onFinish();
                        listener.onFailure("HTTP " + response.code());
                    }
                    response.close();
                    return;
                }

                Uri outputMediaUri = null;
                OutputStream out = null;
                InputStream in = null;
                try {
                    // The MediaStore entry is created only after a successful response, so failed
                    // requests leave no empty file behind.
                    outputMediaUri = getMediaSource(context, null, saveFileName, fileType, 0, 0, 0);
                    if (outputMediaUri != null) {
                        out = context.getContentResolver().openOutputStream(outputMediaUri);
                    } else {
                        if (listener != null) {
                            listener.onFinish();
                            listener.onFailure("创建文件失败");
                        }
                        return;
                    }
                    if (out != null) {
                        in = response.body().byteStream();
                        byte[] buf = new byte[2048];
                        int len = 0;
                        // contentLength is -1 when the server sends no length, so totalSize can be
                        // -1 in every onProgress call.
                        long totalSize = response.body().contentLength();
                        long totalDownSize = 0;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            totalDownSize += len;
                            if (listener != null) {
                                // Progress reports the total, the running sum and this chunk's
                                // size: with a length of 5000 the calls get 2048, 4096 and 5000 as
                                // the sum.
                                listener.onProgress(totalSize, totalDownSize, len);
                            }
                        }
                        out.flush();
                        if (AndroidVersionCheckUtils.beforeQ()) {
                            String sourceFileNew = FileUtils.getPath(context, outputMediaUri);
                            String mimeType = FileUtils.getFileMimeTypeFromUrl(saveFileName);
                            scanFile(context, sourceFileNew, mimeType);
                        }
                        // onSuccess receives the MediaStore Uri, the handle through which the
                        // saved file should be read.
                        if (listener != null) {
                            listener.onFinish();
                            listener.onSuccess(outputMediaUri);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFinish();
                            listener.onFailure("保存文件失败");
                        }
                    }
                } catch (IOException e) {
                    // A read or write failure mid-stream reports onFailure, but the partly written
                    // MediaStore entry is not removed.
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFinish();
                        listener.onFailure(e.getMessage());
                    }
                } finally {
                    // The finally block runs on every path inside the try, including the early
                    // return when no Uri could be created.
                    FileUtils.closeIO(out, in);
                }
            }
        });
    }

    /**
     * 下载文件监听器
     */
    public interface OnFileDownloadListener {
        void onStart();

        /**
         * breakPointDownloadSize is the byte count of the chunk just written, not a running total.
         */
        void onProgress(long totalSize, long downloadSize, long breakPointDownloadSize);

        void onSuccess(Uri uri);

        void onCancel();

        void onFailure(String error);

        void onFinish();
    }

    /**
     * Builds a name from the current local time at second resolution, so two calls in the same
     * second give the same name.
     */
    private static String getFileName(int type) {
        String fileName;
        String timeStr = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        switch (type) {
            case TYPE_IMAGE:
                fileName = String.format("IMG_%s.jpg", timeStr);
                break;
            case TYPE_AUDIO:
                fileName = String.format("AUDIO_%s.mp3", timeStr);
                break;
            case TYPE_VIDEO:
                fileName = String.format("VIDEO_%s.mp4", timeStr);
                break;
            default:
                // TYPE_OTHER and unknown codes get no extension, so no MIME type can come from the
                // name's suffix.
                fileName = String.format("FILE_%s", timeStr);
                break;
        }
        return fileName;
    }

    /**
     * Inserts a MediaStore row for the given type and returns its Uri; only the default branch
     * without hasQ() skips MediaStore and returns a Uri for a file it creates itself.
     */
    private static Uri getMediaSource(Context context, File srcFile, String saveFileName, int type, long duration, int width, int height) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, saveFileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, FileUtils.getFileMimeTypeFromUrl(saveFileName));
        // DATE_TAKEN is stored in milliseconds, while DATE_ADDED and DATE_MODIFIED are in seconds,
        // so 5250 ms becomes 5 after the integer division.
        contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, currentTimeMillis);
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeMillis / 1000);
        // SIZE is set only when a source file exists, which holds for saveFileToMediaStore and not
        // for bitmap saves or downloads.
        if (FileUtils.isExists(srcFile)) {
            contentValues.put(MediaStore.MediaColumns.SIZE, srcFile.length());
        }

        Uri contentUri;
        switch (type) {
            case TYPE_IMAGE:
                // With hasQ() the folder is given as RELATIVE_PATH and MediaStore picks the real
                // path; otherwise the full path goes in the DATA column.
                if (AndroidVersionCheckUtils.hasQ()) {
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                } else {
                    contentValues.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + saveFileName);
                }
                // Zero or negative sizes, as passed by the file and download paths, leave the
                // width and height columns unset.
                if (width > 0) {
                    contentValues.put(MediaStore.Images.Media.WIDTH, width);
                }
                if (height > 0) {
                    contentValues.put(MediaStore.Images.Media.HEIGHT, height);
                }

                contentUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                break;
            case TYPE_AUDIO:
                if (AndroidVersionCheckUtils.hasQ()) {
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MUSIC);
                } else {
                    contentValues.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath() + "/" + saveFileName);
                }
                // Duration is set only when positive; downloads always pass 0.
                if (duration > 0) {
                    contentValues.put(MediaStore.MediaColumns.DURATION, duration);
                }
                contentUri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
                break;
            case TYPE_VIDEO:
                if (AndroidVersionCheckUtils.hasQ()) {
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                } else {
                    contentValues.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath() + "/" + saveFileName);
                }
                if (duration > 0) {
                    contentValues.put(MediaStore.MediaColumns.DURATION, duration);
                }
                if (width > 0) {
                    contentValues.put(MediaStore.Video.Media.WIDTH, width);
                }
                if (height > 0) {
                    contentValues.put(MediaStore.Video.Media.HEIGHT, height);
                }

                contentUri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                break;
            default:
                // Files of other types go to the Downloads collection when hasQ() is true.
                if (AndroidVersionCheckUtils.hasQ()) {
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                    contentUri = context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    // Without hasQ() no MediaStore row is made; the file is created at the path
                    // that FileUtils.getExternalFilePath builds, and its Uri is returned.
                    String path = FileUtils.getExternalFilePath(context, Environment.DIRECTORY_DOWNLOADS, saveFileName);
                    File file = FileUtils.createFile(path);
                    contentUri = FileUtils.getUri(context, file);
                }
                break;
        }
        return contentUri;
    }

    /**
     * Asks the media scanner to index one path with the given MIME type; the scan runs
     * asynchronously and its result is only logged.
     */
    private static void scanFile(Context context, String filePath, String mimeType) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{mimeType},
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Logger.d(TAG, String.format("onScanCompleted#uri:%s   path:%s", uri, path));
                    }
                });
    }
}
