/*
 * Keeps a browsing history of products in k3_product_record, one row per product id, with a
 * combined name, image, price and millisecond timestamp. getImpl hands out a lazily created shared
 * instance. insert acts as an upsert by calling query(id) first, and update refreshes the
 * timestamp, so the last viewed product tops the newest-first list; deleteBeforeItem trims that
 * list to about 50 entries.
 */
package com.qualedex.application.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualedex.application.K3Application;
import com.qualedex.application.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品对象存储
 */
public class ProductDbHelper {

    /**
     * Built on the application context; each method takes a readable or writable database from it
     * per call.
     */
    DBOpenHelper mDBOpenHelper;

    private static ProductDbHelper INSTANCE;

    public ProductDbHelper() {
        mDBOpenHelper = new DBOpenHelper(K3Application.getInstance());
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static ProductDbHelper getImpl() {
        if (INSTANCE == null) {
            INSTANCE = new ProductDbHelper();
        }
        return INSTANCE;
    }

    /**
     * Removes every history row; the table itself stays.
     */
    public void clear() {
        SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
        db.execSQL("delete from " + DATABASE_TABLE_NAME);
        db.close();
    }

    public static final String DATABASE_TABLE_NAME = "k3_product_record";

    public long insert(Product product) {
        // Returns the new row id when the product is new, or the number of rows update changed
        // (widened to long) when it exists, so callers get two kinds of value.
        Product p = query(product.getId());
        if (p == null) {
            ContentValues values = new ContentValues(5);
            values.put("id", product.getId());
            // Brand and article number are joined with '&', e.g. brand X and article 12 give X&12;
            // query later reads this whole string back into the brand field.
            values.put("name", product.getBrand() + "&" + product.getArticle_number());
            values.put("image", product.getIndex_image());
            values.put("price", product.getPrice());
            values.put("datetime", System.currentTimeMillis());
            SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
            long value = db.insert(DATABASE_TABLE_NAME, null, values);
            db.close();
            return value;
        } else {
            return update(product);
        }
    }

    /**
     * Returns how many rows were removed, 0 if no row has this id.
     */
    public int delete(String id) {
        String whereClause = "id=?";
        String[] whereArgs = {id};
        SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
        int n = db.delete(DATABASE_TABLE_NAME, whereClause, whereArgs);
        db.close();
        return n;
    }

    /**
     * Returns null when no row has this id; id is the primary key, so at most one row is read.
     */
    public Product query(String id) {
        String selection = "id=?";
        String[] selectionArgs = {id};
        String[] columns = {"id", "name", "image", "price", "datetime"};
        SQLiteDatabase db = mDBOpenHelper.getReadableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE_NAME, columns, selection, selectionArgs, null, null, null, null);
        Product config = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                config = new Product();
                config.setId(cursor.getString(cursor.getColumnIndex("id")));
                config.setBrand(cursor.getString(cursor.getColumnIndex("name")));
                config.setIndex_image(cursor.getString(cursor.getColumnIndex("image")));
                config.setPrice(cursor.getString(cursor.getColumnIndex("price")));
                config.setCreate_time(cursor.getString(cursor.getColumnIndex("datetime")));
                cursor.moveToNext();
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        if (db != null) {
            db.close();
        }

        return config;
    }

    /**
     * Returns every product newest first; create_time gets the stored milliseconds as a string,
     * and an empty table gives an empty list.
     */
    public List<Product> query() {
        String[] columns = {"id", "name", "image", "price", "datetime"};
        List<Product> lists = new ArrayList<>();
        SQLiteDatabase db = mDBOpenHelper.getReadableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE_NAME, columns, null, null, null, null, "datetime desc", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int rowCount = cursor.getCount();
            for (int i = 0; i < rowCount; i++) {
                Product config = new Product();
                config.setId(cursor.getString(cursor.getColumnIndex("id")));
                config.setBrand(cursor.getString(cursor.getColumnIndex("name")));
                config.setIndex_image(cursor.getString(cursor.getColumnIndex("image")));
                config.setPrice(cursor.getString(cursor.getColumnIndex("price")));
                config.setCreate_time(cursor.getString(cursor.getColumnIndex("datetime")));
                cursor.moveToNext();
                lists.add(config);
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        if (db != null) {
            db.close();
        }

        return lists;
    }

    /**
     * Counts rows by loading the id column and taking the cursor's size; 0 for an empty table.
     */
    public int queryCount() {
        String[] columns = {"id"};
        SQLiteDatabase db = mDBOpenHelper.getReadableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE_NAME, columns, null, null, null, null, null, null);
        int cnt = 0;
        if (cursor != null && cursor.getCount() > 0) {
            cnt = cursor.getCount();
        }

        if (cursor != null) {
            cursor.close();
        }

        if (db != null) {
            db.close();
        }

        return cnt;
    }

    /**
     * Rewrites name, image and price and sets datetime to now, moving the product to the top of
     * the newest-first list; returns rows changed, 0 if the id is absent.
     */
    public int update(Product product) {
        String whereClause = " id=?";
        String[] whereArgs = {product.getId()};
        ContentValues values = new ContentValues(4);
        values.put("name", product.getBrand() + "&" + product.getArticle_number());
        values.put("image", product.getIndex_image());
        values.put("price", product.getPrice());
        values.put("datetime", System.currentTimeMillis());
        int n = mDBOpenHelper.getWritableDatabase().update(DATABASE_TABLE_NAME, values, whereClause, whereArgs);
        return n;
    }

    /**
     * Reads all timestamps to find the cutoff, then deletes on the same writable connection.
     */
    public void deleteBeforeItem() {
        String[] columns = {"datetime"};
        List<Long> arrayList = new ArrayList<>();
        SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
        Cursor cursor = db.query(DATABASE_TABLE_NAME, columns, null, null, null, null, "datetime desc", null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int rowCount = cursor.getCount();
            for (int i = 0; i < rowCount; i++) {
                long datetime = cursor.getLong(cursor.getColumnIndex("datetime"));
                cursor.moveToNext();
                arrayList.add(datetime);
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        // 只保留最近50条
        if (arrayList.size() > 50) {
            // Timestamps are sorted newest first, so index 49 is the 50th newest and strictly
            // older rows are deleted. With 53 rows the 3 oldest go, but rows sharing the 50th
            // timestamp survive, so more than 50 can remain.
            db.delete(DATABASE_TABLE_NAME, "datetime<?", new String[]{String.valueOf(arrayList.get(49))});
        }

        if (db != null) {
            db.close();
        }
    }

}
