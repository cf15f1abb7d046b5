/*
 * Runs one pick from start to finish with no screen of its own. onCreate builds an
 * ACTION_GET_CONTENT request filtered by the given MIME types. When a FileProvider authority is
 * passed, it wraps that request in a chooser that also offers the camera, writing into a new temp
 * file. onActivityResult gathers the returned Uris, deletes the temp file when the photo was not
 * used, trims the list to the maximum and finishes with the list or RESULT_CANCELED. The temp file
 * and its Uri are saved across recreation so a photo taken meanwhile is still found.
 */
package com.qualedex.component.mediapacker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * MediaPicker 的中转页（无界面）：打开系统图片选择器（可选拍照），把选取的Uri交回调用方。
 * 清单中需使用透明主题。
 */
public class MediaPickerActivity extends Activity {

    static final String EXTRA_MIME_TYPES = "extra_mime_types";
    static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    static final String EXTRA_CAPTURE_PUBLIC = "extra_capture_public";
    static final String EXTRA_CAPTURE_AUTHORITY = "extra_capture_authority";
    static final String EXTRA_CAPTURE_DIRECTORY = "extra_capture_directory";

    /**
     * The only request this activity makes, so onActivityResult does not check the code.
     */
    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAPTURE_FILE = "capture_file";
    private static final String STATE_CAPTURE_URI = "capture_uri";

    private File mCaptureFile;
    private Uri mCaptureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not starting the picker again here keeps a second picker from opening over the first.
        if (savedInstanceState != null) {
            // Recreated while the picker or camera was open: wait for its result.
            String path = savedInstanceState.getString(STATE_CAPTURE_FILE);
            mCaptureFile = path == null ? null : new File(path);
            mCaptureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
            return;
        }
        Intent intent = getIntent();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, intent.getStringArrayExtra(EXTRA_MIME_TYPES))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1);
        String authority = intent.getStringExtra(EXTRA_CAPTURE_AUTHORITY);
        if (authority != null) {
            try {
                mCaptureFile = createCaptureFile(intent.getBooleanExtra(EXTRA_CAPTURE_PUBLIC, false),
                        intent.getStringExtra(EXTRA_CAPTURE_DIRECTORY));
                // Throws IllegalArgumentException when the file lies outside the paths configured
                // for that authority; the catch below handles it.
                mCaptureUri = FileProvider.getUriForFile(this, authority, mCaptureFile);
                // The grant flags let the camera app write the photo through the content Uri.
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The camera is offered beside the picker in one chooser.
                pick = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            } catch (IOException | IllegalArgumentException e) {
                // No file to take a photo into: only picking is offered.
                mCaptureFile = null;
                mCaptureUri = null;
            }
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    private File createCaptureFile(boolean isPublic, String directory) throws IOException {
        // Public storage puts photos in the shared Pictures directory; otherwise they go to the
        // app's own external Pictures directory.
        File dir = isPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory != null) {
            dir = new File(dir, directory);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        // createTempFile leaves an empty file, which is why a taken photo is recognised later by a
        // length above 0.
        return File.createTempFile("JPEG_", ".jpg", dir);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAPTURE_FILE, mCaptureFile == null ? null : mCaptureFile.getPath());
        outState.putParcelable(STATE_CAPTURE_URI, mCaptureUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> selected = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            // Multiple selection comes back as ClipData; a single item may come only through
            // getData.
            ClipData clipData = data == null ? null : data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    selected.add(clipData.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                selected.add(data.getData());
            } else if (mCaptureFile != null && mCaptureFile.length() > 0) {
                // The camera hands back no data; the photo is in the file it was given.
                selected.add(mCaptureUri);
            }
        }
        // Removes the empty or unused photo file when the user cancelled or picked from the
        // gallery instead.
        if (mCaptureFile != null && !selected.contains(mCaptureUri)) {
            mCaptureFile.delete();
        }
        int max = getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1);
        while (selected.size() > max) {
            // Drops items from the end: with max 2 and four Uris returned, the last two are
            // removed.
            selected.remove(selected.size() - 1);
        }
        if (selected.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MediaPicker.EXTRA_RESULT_SELECTION, selected));
        }
        finish();
    }
}
