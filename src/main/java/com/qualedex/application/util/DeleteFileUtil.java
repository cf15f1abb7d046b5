package com.qualedex.application.util;

import java.io.File;

/**
 * Deletes files and directories.
 */
public class DeleteFileUtil {

    /**
     * Deletes the file, or the directory with everything in it.
     */
    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        // listFiles() is null for a plain file or an unreadable directory, so only the file itself
        // is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete() fails on a non-empty directory. Their
                // results are ignored, so only the final delete decides the return value.
                delete(child);
            }
        }
        return file.delete();
    }
}
