/*
 * Writes text to a file path, replacing what was there; instances carry no state, and getInstance
 * makes a new one on every call.
 */
package com.qualedex.component.storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helper
 */
class FileHelper {

    public static FileHelper getInstance(Context context) {
        return new FileHelper(context);
    }

    public FileHelper(Context context) {

    }

    /**
     * Replaces the file at the given path with the given text.
     */
    public void write(String path, String content) throws IOException {
        // Encoded with the platform's default charset.
        byte[] bytes = content.getBytes();
        FileOutputStream outputStream = null;
        try {
            File file = new File(path);
            // An existing file is deleted and recreated before the write.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outputStream = new FileOutputStream(path);
            outputStream.write(bytes);
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are logged and then passed on to the caller.
            throw e;
        } finally {
            // The stream is closed on success and on failure.
            if (outputStream != null)
                outputStream.close();
        }
    }
}
