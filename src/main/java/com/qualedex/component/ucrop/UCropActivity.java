/*
 * Does the crop as soon as it opens and finishes without showing anything. It decodes the input
 * Uri, reads the EXIF rotation, cuts the largest centred region of the requested ratio, turns it
 * upright and writes it as JPEG at quality 90 to the output Uri. It reports the output Uri, or the
 * caught exception, through setResult, then finishes in both cases.
 */
package com.qualedex.component.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * UCrop 的裁剪页（无界面）：打开即按宽高比从图片中央裁剪，按拍摄方向摆正，以JPEG写入输出Uri后返回。
 * 清单中需使用透明主题。
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            // A missing ratio extra reads as 0, which crop takes as "do not crop".
            Bitmap cropped = crop(input, intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                // A null stream from the resolver and a failed compress both become an
                // IOException, so they end up as RESULT_ERROR like a read failure.
                if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("Cannot write " + output);
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            // Runtime failures, not only IO, are caught so the caller always gets a result instead
            // of the app crashing.
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        // Reached on success and on failure, so the screen never stays open.
        finish();
    }

    /**
     * @param ratioX 宽高比的宽，ratioX 或 ratioY 不大于0时不裁剪，只摆正
     */
    private Bitmap crop(Uri input, float ratioX, float ratioY) throws IOException {
        ContentResolver resolver = getContentResolver();
        Bitmap bitmap;
        // The stream is consumed by decoding, so a second stream is opened below for the EXIF
        // read.
        try (InputStream in = resolver.openInputStream(input)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + input);
        }
        int degrees;
        try (InputStream in = resolver.openInputStream(input)) {
            // ExifInterface gives 0, 90, 180 or 270; 0 also covers a picture with no orientation
            // tag.
            degrees = new ExifInterface(in).getRotationDegrees();
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The ratio applies to the upright picture, so for a quarter turn it is matched against
        // the stored picture turned on its side.
        boolean sideways = degrees == 90 || degrees == 270;
        int cropWidth = width;
        int cropHeight = height;
        if (ratioX > 0 && ratioY > 0) {
            float ratio = sideways ? ratioY / ratioX : ratioX / ratioY;
            // The picture is wider than the ratio allows, so its width is trimmed; otherwise its
            // height is. For a 4000x3000 picture at 16:9 turned 90°, ratio = 9/16 and 4000 >
            // 3000*0.5625, so cropWidth = round(1687.5) = 1688; once rotated this gives 3000x1688,
            // which is 16:9 upright.
            if (width > height * ratio) {
                cropWidth = Math.round(height * ratio);
            } else {
                // For example, 3000x4000 at 1:1 keeps the full width and cropHeight = 3000, so the
                // y offset is 500.
                cropHeight = Math.round(width / ratio);
            }
        }
        Matrix matrix = new Matrix();
        // The rotation is applied by createBitmap through this matrix, after the region is cut
        // from the stored pixels.
        matrix.postRotate(degrees);
        // Centred: for a 4000x3000 picture at 1:1 this keeps x 500..3500.
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                cropWidth, cropHeight, matrix, true);
    }
}
