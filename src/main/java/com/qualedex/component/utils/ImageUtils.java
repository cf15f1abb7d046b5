package com.qualedex.component.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Writes the bitmap to the path (parent folders made as needed).
     *
     * @return whether the image was written
     */
    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) throws IOException {
        // A recycled bitmap cannot be compressed, so return false before opening any file.
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file; a failure to open it reaches the caller
            // as an IOException.
            out = new FileOutputStream(FileUtils.createFile(path));
            return bitmap.compress(format, quality, out);
        } finally {
            // Closed even when compress throws.
            FileUtils.closeIO(out);
        }
    }
}
