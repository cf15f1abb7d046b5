/*
 * Creates and upgrades the k3.db SQLite database. onCreate builds the message table, the product
 * history table and one table per class in DBConfig.classes in a single transaction, with
 * createTableByClass deriving each class table's SQL by reflection. onUpgrade drops the message
 * and class tables and rebuilds them through onCreate, while the history table stays.
 */
package com.qualedex.myapplication.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;

/**
 * 数据库
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    public DBOpenHelper(Context context) {
        // Raising version 2 makes SQLiteOpenHelper call onUpgrade on databases created with a
        // lower version.
        super(context, "k3.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL(MessageColumn.createTable()); // 消息
            // IF NOT EXISTS lets this run again from onUpgrade without touching existing browsing
            // records.
            db.execSQL("create table if not exists " + ProductDbHelper.DATABASE_TABLE_NAME + "(id integer primary key,name varchar(16),image varchar(120),price varchar(24),datetime long)"); // 浏览记录
            // 根据classes数组创建表
            for (Class<?> clazz : DBConfig.classes) {
                db.execSQL(createTableByClass(clazz));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            throw e;
        } finally {
            // An exception skips setTransactionSuccessful, so the tables are rolled back; the
            // exception itself is passed on to the caller.
            db.endTransaction();
        }
    }


    /**
     * 根据Entity建表
     */
    public static String createTableByClass(Class<?> clazz) {
        try {
            StringBuilder builder = new StringBuilder();
            // The table takes the class's simple name plus an _id key; only fields declared on the
            // class itself whose names contain DB_TAG anywhere become columns.
            builder.append("CREATE TABLE IF NOT EXISTS ").append(clazz.getSimpleName()).append("(_id INTEGER PRIMARY KEY ");

            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (field.getName().contains(DBConfig.DB_TAG)) {
                    Class<?> type = field.getType();
                    // Types are matched on Class.toString(). The String test matches the
                    // java.lang.String class text, while the later tests match only primitive int,
                    // boolean, long, double and float, since boxed types print as "class
                    // java.lang..." names; other fields are skipped. E.g. class Foo with String
                    // name_d and int count_d gives "CREATE TABLE IF NOT EXISTS Foo(_id INTEGER
                    // PRIMARY KEY ,name_d TEXT ,count_d INTEGER DEFAULT 0 )".
                    if (type.toString().endsWith(String.class.toString())) {
                        builder.append(",").append(field.getName()).append(" TEXT ");
                    } else if (type.toString().equalsIgnoreCase(Integer.class.getSimpleName().substring(0, 3))) {
                        builder.append(",").append(field.getName()).append(" INTEGER DEFAULT 0 ");
                    } else if (type.toString().equalsIgnoreCase(Boolean.class.getSimpleName())) {
                        builder.append(",").append(field.getName()).append(" INTEGER DEFAULT 0 ");
                    } else if (type.toString().equalsIgnoreCase(Double.class.getSimpleName())) {
                        builder.append(",").append(field.getName()).append(" REAL ");
                    } else if (type.toString().equalsIgnoreCase(Long.class.getSimpleName())) {
                        builder.append(",").append(field.getName()).append(" INTEGER DEFAULT 0 ");
                    } else if (type.toString().equalsIgnoreCase(Float.class.getSimpleName())) {
                        builder.append(",").append(field.getName()).append(" REAL ");
                    }
                }
            }
            builder.append(')');
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.beginTransaction();
        try {
            // 消息
            db.execSQL(MessageColumn.deleteTable());
            // 根据classes数组删除表
            for (Class<?> clazz : DBConfig.classes) {
                db.execSQL("DROP TABLE IF EXISTS " + clazz.getSimpleName());
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
        }

        // Runs after the drop transaction has ended, whether or not it committed, since exceptions
        // there are swallowed.
        onCreate(db);
    }
}
