package com.qualedex.application.helper;

import android.content.Context;

import com.qualedex.application.K3Application;

import java.io.File;

/**
 * Where the app keeps its files; the directories are those the FileProvider shares.
 */
public class PathConfigurationHelper {

    /**
     * A file in the cache's temp/ directory.
     */
    public static String getTempFile(String name) {
        return file(K3Application.getInstance().getCacheDir(), "temp", name);
    }

    /**
     * A photo taken for an image search.
     */
    public static String getSearchFile(String name) {
        Context context = K3Application.getInstance();
        File dir = context.getExternalCacheDir();
        // Falls back to the internal cache when external storage is unavailable.
        return file(dir == null ? context.getCacheDir() : dir, "search", name);
    }

    /**
     * A new file named by the time in the app's external files of that type, e.g. ("image", "jpeg").
     */
    public static String getFilePathOfExternal(Context context, String type, String extension) {
        File dir = context.getExternalFilesDir(type);
        // Named by millisecond time, so two calls in the same millisecond return the same path.
        return file(dir == null ? context.getFilesDir() : dir, type, System.currentTimeMillis() + "." + extension);
    }

    private static String file(File root, String dir, String name) {
        File parent = new File(root, dir);
        // The mkdirs result is ignored; the path is returned whether the directory was made,
        // already existed or could not be created.
        parent.mkdirs();
        return new File(parent, name).getAbsolutePath();
    }
}
