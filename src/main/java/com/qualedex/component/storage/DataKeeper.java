/*
 * Write-through store that keeps recently used values in one LRU cache placed in front of three
 * stores: SharedPreferences for typed values, a SQLite table, and a properties file. Each put
 * writes the cache and then its store, and each get checks the cache first, reading the store and
 * caching the result on a miss. init must run before the first getInstance, because the single
 * instance is created lazily by the holder class and builds its helpers from the context init
 * saved. The cache is keyed only by key, so one key used in two stores shares a single cache
 * entry.
 */
package com.qualedex.component.storage;

import android.content.Context;
import android.util.LruCache;

public final class DataKeeper {

    /**
     * File name handed to PropertiesHelper for the properties file.
     */
    public static final String CACHE_PROPERTIES = "cache_properties";
    /**
     * Name handed to SharedPreferencesHelper for the preferences store.
     */
    public static final String CACHE_PREFERENCE = "cache_preference";

    /**
     * Static so the lazily created instance can read it; set by init.
     */
    private static Context mContext;
    /**
     * Holds values of mixed types; each init call replaces it, dropping every cached entry.
     */
    private static LruCache<String, Object> mLruCache;

    private FileHelper mFileHelper;
    private DatabaseHelper mDatabaseHelper;
    private PropertiesHelper mPropertiesHelper;
    private SharedPreferencesHelper mSharedPreferencesHelper;

    private DataKeeper() {
        // Reads mContext, so it runs once, on the first getInstance, and later init calls do not
        // rebuild the helpers.
        mFileHelper = FileHelper.getInstance(mContext);
        mPropertiesHelper = PropertiesHelper.getInstance(mContext, CACHE_PROPERTIES);
        mDatabaseHelper = DatabaseHelper.getInstance(mContext);
        mSharedPreferencesHelper = SharedPreferencesHelper.getInstance(mContext, CACHE_PREFERENCE);
    }

    /**
     * Initialization
     *
     * @param context
     * @param maxSize
     */
    public static void init(Context context, int maxSize) {
        mContext = context.getApplicationContext();
        // LruCache counts entries unless sizeOf is overridden, so maxSize caps how many values are
        // cached.
        mLruCache = new LruCache<String, Object>(maxSize);
    }

    public static DataKeeper getInstance() {
        // The holder class is loaded, and the instance built, on the first call; the JVM makes
        // that happen only once.
        return HolderClass.INSTANCE;
    }

    public void put(String key, String value) {
        // Cache first, then the preferences store.
        putToCache(key, value);
        mSharedPreferencesHelper.putString(key, value);
    }

    public void put(String key, boolean value) {
        putToCache(key, value);
        mSharedPreferencesHelper.putBoolean(key, value);
    }

    public void put(String key, int value) {
        putToCache(key, value);
        mSharedPreferencesHelper.putInt(key, value);
    }

    public void put(String key, float value) {
        putToCache(key, value);
        mSharedPreferencesHelper.putFloat(key, value);
    }

    public void put(String key, long value) {
        putToCache(key, value);
        mSharedPreferencesHelper.putLong(key, value);
    }

    /**
     * Null values are not cached; a call before init fails here, before any store is written.
     */
    public void putToCache(String key, Object value) {
        if (value == null)
            return;
        if (mLruCache == null)
            throw new NullPointerException("DataKeeper Not Initialized");
        mLruCache.put(key, value);
    }

    public void putToDB(String key, String value) {
        putToCache(key, value);
        mDatabaseHelper.insert(key, value);
    }

    public void putToProperty(String key, String value) {
        putToCache(key, value);
        mPropertiesHelper.setProperty(key, value);
    }

    public String getString(String key, String defaultValue) {
        Object result = getFromCache(key);
        // A miss reads preferences with the caller's default and caches what came back, so a
        // default that was returned is then served from the cache on later calls.
        if (result == null) {
            result = mSharedPreferencesHelper.getString(key, defaultValue);
            putToCache(key, result);
            return (String) result;
        }
        // A cached value of another type, such as an int stored under the same key, gives the
        // default.
        if (result instanceof String)
            return (String) result;
        return defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object result = getFromCache(key);
        if (result == null) {
            result = mSharedPreferencesHelper.getBoolean(key, defaultValue);
            putToCache(key, result);
            return (Boolean) result;
        }
        if (result instanceof Boolean)
            return (Boolean) result;
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object result = getFromCache(key);
        if (result == null) {
            result = mSharedPreferencesHelper.getInt(key, defaultValue);
            putToCache(key, result);
            return (Integer) result;
        }
        if (result instanceof Integer)
            return (Integer) result;
        return defaultValue;
    }

    public float getFloat(String key, float defaultValue) {
        Object result = getFromCache(key);
        if (result == null) {
            result = mSharedPreferencesHelper.getFloat(key, defaultValue);
            putToCache(key, result);
            return (Float) result;
        }
        if (result instanceof Float)
            return (Float) result;
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object result = getFromCache(key);
        if (result == null) {
            result = mSharedPreferencesHelper.getLong(key, defaultValue);
            putToCache(key, result);
            return (Long) result;
        }
        if (result instanceof Long)
            return (Long) result;
        return defaultValue;
    }

    private Object getFromCache(String key) {
        // Before init every get misses here and goes to its store.
        if (mLruCache == null) {
            return null;
        }
        return mLruCache.get(key);
    }

    public String getFromDB(String key, String defaultValue) {
        Object result = getFromCache(key);
        // Unlike the preference getters, a key the database lacks is not cached and the default is
        // returned.
        if (result == null) {
            result = mDatabaseHelper.query(key);
            if (result != null) {
                putToCache(key, result);
                return (String) result;
            }
        }
        if (result instanceof String)
            return (String) result;
        return defaultValue;
    }

    public String getProperty(String key, String defaultValue) {
        Object result = getFromCache(key);
        if (result == null) {
            // The default is passed down, so a missing property returns the default and caches it
            // when it is not null.
            result = mPropertiesHelper.getProperty(key, defaultValue);
            if (result != null) {
                putToCache(key, result);
                return (String) result;
            }
        }
        if (result instanceof String)
            return (String) result;
        return defaultValue;
    }

    public void remove(String key) {
        // Clears the key from the cache and preferences only; a value under it in the database or
        // properties stays.
        mLruCache.remove(key);
        mSharedPreferencesHelper.remove(key);
    }

    public void removeToCache() {
        // Empties only the cache; every store keeps its data.
        mLruCache.evictAll();
    }

    public void removeToDB(String key) {
        mLruCache.remove(key);
        mDatabaseHelper.delete(key);
    }

    public void removeToProperty(String key) {
        mLruCache.remove(key);
        mPropertiesHelper.removeProperty(key);
    }

    /**
     * Wipes the cache and all three stores.
     */
    public void clear() {
        removeToCache();
        mDatabaseHelper.clear();
        mSharedPreferencesHelper.clear();
        mPropertiesHelper.clear();
    }

    private static final class HolderClass {
        private static final DataKeeper INSTANCE = new DataKeeper();
    }
}
