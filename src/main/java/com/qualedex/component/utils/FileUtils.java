package com.qualedex.component.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Authority of the app's FileProvider (declared in the manifest).
     */
    public static final String FILE_PROVIDER_AUTHORITY = "cn.k3.tongxie.fileProvider";

    /**
     * Null entries are skipped; a failed close is printed and the remaining ones are still closed.
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates the file and its parent folders when missing and returns it.
     */
    public static File createFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            // An existing file is returned as it is, not emptied. If creation fails the error is
            // only printed, and the returned File may not exist.
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    public static File createFile(String dir, String fileName) {
        // File(dir, fileName) adds the separator, so dir needs no trailing slash.
        return createFile(new File(dir, fileName).getPath());
    }

    /**
     * The app's own external files folder (internal files folder when there is no external one).
     */
    public static String getExternalFilePath(Context context) {
        return getExternalFilePath(context, null);
    }

    public static String getExternalFilePath(Context context, String type) {
        // Null when external storage is unavailable; from API 19 on this folder needs no storage
        // permission.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            // The fallback keeps type as a subfolder of the internal files folder.
            dir = type == null ? context.getFilesDir() : new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getExternalFilePath(Context context, String type, String fileName) {
        return new File(getExternalFilePath(context, type), fileName).getAbsolutePath();
    }

    /**
     * A folder of the given name under the app's cache folder, created when missing.
     */
    public static String getPackageCachePath(Context context, String name) {
        File cache = context.getExternalCacheDir();
        // The external cache is null when external storage is not mounted.
        if (cache == null) {
            cache = context.getCacheDir();
        }
        File dir = new File(cache, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * A shared folder on external storage, e.g. Environment.DIRECTORY_DCIM or "/DCIM/Camera".
     */
    public static String getPublicPath(String type) {
        // A leading "/" in type still lands under the storage root, because File(parent, child)
        // joins the two.
        File dir = new File(Environment.getExternalStorageDirectory(), type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static File getFile(String path) {
        return path == null ? null : new File(path);
    }

    public static boolean isExists(File file) {
        return file != null && file.exists();
    }

    /**
     * MIME type from the file extension, e.g. "a/b.jpg" gives "image/jpeg"; null when unknown.
     */
    public static String getFileMimeTypeFromUrl(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // getFileExtensionFromUrl gives "" for names with characters it rejects, such as spaces,
        // so the text after the last dot is used instead.
        if (extension == null || extension.isEmpty()) {
            int dot = url.lastIndexOf('.');
            extension = dot < 0 ? "" : url.substring(dot + 1);
        }
        // Lower-cased because the map keys are lower case; "PHOTO.JPG" gives "image/jpeg".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    /**
     * File path of a file:// or media content:// uri; null when it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Providers without a _data column make getColumnIndexOrThrow throw; the catch
                // below turns that into null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A uri other apps may read: through the FileProvider from N on, file:// before.
     */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    public static Uri getUri(Context context, String path) {
        return getUri(context, new File(path));
    }

    /**
     * The whole asset as UTF-8 text; null when it cannot be read.
     */
    public static String readFileFromAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // The whole asset is held in memory at once.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the null return.
            closeIO(in);
        }
    }
}
