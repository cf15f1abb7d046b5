/*
 * Creates and upgrades the app's SQLite database at version 2. onCreate builds the message table
 * from MessageColumn, a product record table, and one table per class in DBConfig.classes, whose
 * schema createTableByClass derives by reflection. onUpgrade drops the message table and the
 * DBConfig tables, then calls onCreate to rebuild them.
 */
package com.qualedex.application.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;

public class DBOpenHelper extends SQLiteOpenHelper {

    public DBOpenHelper (Context context) {
        super(context, "k3.db", null, 2);
    }

    @Override
    public void onCreate (SQLiteDatabase sqLiteDatabase) {
        // All tables are created in one transaction. If any statement throws, the transaction ends
        // without being marked successful, so no table is kept, and the exception is rethrown.
        sqLiteDatabase.beginTransaction();
        try {
            sqLiteDatabase.execSQL(MessageColumn.createTable());
            // This statement uses IF NOT EXISTS, and onUpgrade does not drop this table, so its
            // rows survive an upgrade.
            sqLiteDatabase.execSQL("create table if not exists k3_product_record" +
                    "(id integer primary key,name varchar(16),image varchar(120),price varchar(24),datetime long)");    // 商品浏览记录
            for (Class clazz : DBConfig.classes) {
                sqLiteDatabase.execSQL(createTableByClass(clazz));
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            sqLiteDatabase.endTransaction();
            throw e;
        }
        sqLiteDatabase.endTransaction();
    }

    public static String createTableByClass (Class clazz) {
        try {
            // Each table is named by the class's simple name and always gets an _id key, even when
            // no field qualifies as a column.
            StringBuilder builder = new StringBuilder("CREATE TABLE IF NOT EXISTS "
                    + clazz.getSimpleName() + "(_id INTEGER PRIMARY KEY ");
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                // Only fields whose names contain "_d" become columns. Any other field is skipped.
                if (field.getName().contains("_d")) {
                    Class<?> type = field.getType();
                    // For String, toString gives "class java.lang.String", hence endsWith.
                    // Primitives print as bare names such as "int", so the checks below match only
                    // primitives, and boxed Integer gets no column. Example: String title_d and
                    // int count_d give "...(_id INTEGER PRIMARY KEY ,title_d TEXT ,count_d INTEGER
                    // DEFAULT 0 )".
                    if (type.toString().endsWith(String.class.toString())) {
                        builder.append(",").append(field.getName()).append(" TEXT ");
                    } else if (type.toString().equalsIgnoreCase("Int")) {
                        builder.append(",").append(field.getName()).append(" INTEGER DEFAULT 0 ");
                    } else if (type.toString().equalsIgnoreCase("Boolean")) {
                        builder.append(",").append(field.getName()).append(" INTEGER DEFAULT 0 ");
                    } else if (type.toString().equalsIgnoreCase("Double")) {
                        builder.append(",").append(field.getName()).append(" REAL ");
                    } else if (type.toString().equalsIgnoreCase("Long")) {
                        builder.append(",").append(field.getName()).append(" INTEGER DEFAULT 0 ");
                    } else if (type.toString().equalsIgnoreCase("Float")) {
                        builder.append(",").append(field.getName()).append(" REAL ");
                    }
                }
            }
            return builder.append(')').toString();
        } catch (Exception e) {
            // If reflection fails, the stack trace is printed and null is returned instead of SQL.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onUpgrade (SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.beginTransaction();
        try {
            // The message table is created without IF NOT EXISTS, so it must be dropped before
            // onCreate runs again.
            sqLiteDatabase.execSQL(MessageColumn.deleteTable());
            for (Class clazz : DBConfig.classes) {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + clazz.getSimpleName());
            }
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            sqLiteDatabase.endTransaction();
        }
        sqLiteDatabase.endTransaction();
        // Rebuilds every dropped table. The product record table is kept, because its IF NOT
        // EXISTS skips it.
        onCreate(sqLiteDatabase);
    }
}
