/*
 * Key-value store in one SQLite table whose rows hold a key, a value and the time of the last
 * write in milliseconds. insert acts as an upsert: it queries the key first and then inserts or
 * updates. query returns the value of the first matching row. getInstance keeps one shared helper,
 * created with the first context passed.
 */
package com.qualedex.component.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * sqlite database helper
 */
class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "wk.db";
    private static final String DATABASE_TABLE_NAME = "t_dictionary";

    /**
     * Set on the first getInstance call; contexts passed later are ignored.
     */
    private static DatabaseHelper INSTANCE;

    public static DatabaseHelper getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = new DatabaseHelper(context);
        return INSTANCE;
    }

    public DatabaseHelper(Context context) {
        this(context, DATABASE_NAME, null, 1);
    }

    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, name, factory, version, null);
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column d holds the write time from System.currentTimeMillis.
        db.execSQL("create table if not exists " + DATABASE_TABLE_NAME + "(id integer primary key,k varchar(16),v varchar(100),d long)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void clear() {
        // Deletes every row but keeps the table.
        getWritableDatabase().execSQL("delete from " + DATABASE_TABLE_NAME);
    }

    /**
     * Returns the new row id when the key was absent, or the number of rows updated when it was
     * present.
     */
    public long insert(String key, String value) {
        String temp = query(key);
        if (temp == null) {
            ContentValues values = new ContentValues(3);
            values.put("k", key);
            values.put("v", value);
            values.put("d", System.currentTimeMillis());
            // SQLiteDatabase.insert returns -1 when the row could not be added.
            return getWritableDatabase().insert(DATABASE_TABLE_NAME, null, values);
        }
        // Every row with this key gets the new value and time.
        return update(key, value);
    }

    public int delete(String key) {
        String[] whereArgs = {key};
        // Returns how many rows were deleted, 0 when the key is absent.
        return getWritableDatabase().delete(DATABASE_TABLE_NAME, "k=?", whereArgs);
    }

    public String query(String key) {
        String[] whereArgs = {key};
        String[] columns = {"v"};
        Cursor cursor = getReadableDatabase().query(DATABASE_TABLE_NAME, columns, "k=?", whereArgs, null, null, null, null);
        String result = null;
        // Only the first matching row's value is read; result stays null when none matches.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                result = cursor.getString(cursor.getColumnIndex("v"));
                cursor.moveToNext();
            }
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null)
            cursor.close();
        return result;
    }

    public int update(String key, String value) {
        String[] whereArgs = {key};
        ContentValues values = new ContentValues(2);
        values.put("v", value);
        // Refreshes the write time together with the value.
        values.put("d", System.currentTimeMillis());
        return getWritableDatabase().update(DATABASE_TABLE_NAME, values, " k=?", whereArgs);
    }

}
