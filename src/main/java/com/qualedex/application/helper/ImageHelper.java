/*
 * Downscales an image file by a power-of-two sample size, then writes it compressed in the given
 * format and quality to outPath, throwing IOException when the source cannot be decoded.
 */
package com.qualedex.application.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image file helpers.
 */
public class ImageHelper {

    /**
     * Writes the image scaled down to about maxWidth x maxHeight to outPath.
     */
    public static void compress(File src, int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality, String outPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight and decodes no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        int sampleSize = 1;
        // Doubles the sample size while both halved sides still reach their limits, so neither
        // side drops below its maximum. For 4000x3000 with a 1000x1000 maximum: size 1 passes
        // (2000, 1500), size 2 fails (1000, 750), so the sample size is 2 and the decoded image is
        // 2000x1500.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + src);
        }
        // The bitmap is recycled even when writing fails; try-with-resources closes the stream.
        try (OutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(format, quality, out);
        } finally {
            bitmap.recycle();
        }
    }
}
