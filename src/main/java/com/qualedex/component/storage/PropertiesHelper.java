/*
 * Properties table tied to a file in the app's cache directory. getInstance loads it, and each set
 * or remove rewrites the whole file through Properties.store. Each getInstance call builds a new
 * object from the file's current contents, so two instances for the same file do not see each
 * other's in-memory changes.
 */
package com.qualedex.component.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

class PropertiesHelper extends Properties {

    /**
     * Path of the backing file, reopened by every write.
     */
    private String mPropertyPath;

    private PropertiesHelper(String path) {
        mPropertyPath = path;
    }

    /**
     * Loads the properties file with the given name from the cache directory, creating it if missing.
     */
    public static PropertiesHelper getInstance(Context context, String filename) {
        File file = new File(context.getCacheDir().getPath() + "/" + filename);
        if (!file.exists()) {
            try {
                // A creation failure is only logged; the load below then finds no file, logs that
                // too, and the table stays empty.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        PropertiesHelper properties = new PropertiesHelper(file.getPath());
        try {
            InputStream is = new FileInputStream(file);
            properties.load(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    @Override
    public Object setProperty(String key, String value) {
        // The whole file is rewritten on each set.
        super.setProperty(key, value);
        try {
            FileOutputStream fos = new FileOutputStream(mPropertyPath);
            try {
                // The second argument is written as a comment line at the top of the file; store
                // writes entries in ISO 8859-1 with escapes.
                store(fos, "utf-8");
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns the new value, not the previous one that Properties itself returns.
        return value;
    }

    @Override
    public String getProperty(String key) {
        return super.getProperty(key);
    }

    /**
     * 删除属性
     *
     * @param key
     */
    public Object removeProperty(String key) {
        // Removed from memory first; the file is then rewritten without it and with no header
        // comment.
        Object result = remove(key);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mPropertyPath);
            store(fos, null);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // A close failure is ignored; this also covers fos being null when the stream
                // could not be opened, since that exception is caught here too.
                fos.close();
            } catch (Exception e) {
                ;
            }
        }
        return result;
    }
}
