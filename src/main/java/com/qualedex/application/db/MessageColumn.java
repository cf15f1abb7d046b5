/*
 * Holds the names used for the message table and its content provider: permission strings, the
 * provider authority and content URI, MIME type strings and column names, plus the SQL to create
 * and drop the table. DBOpenHelper runs createTable in onCreate and deleteTable in onUpgrade.
 */
package com.qualedex.application.db;

import android.net.Uri;
import android.provider.BaseColumns;

public class MessageColumn implements BaseColumns {

    private static final String TAG = "MessageColumn";

    public static final String READ_MESSAGE = "cn.k3.tongxie.permission.READ_MESSAGE";

    public static final String WRITE_MESSAGE = "cn.k3.tongxie.permission.WRITE_MESSAGE";

    public static final String TABLE_NAME = "k3_message";

    public static final String MESSAGE_PROVIDER = "cn.k3.tongxie.provider.message";

    /**
     * Built from MESSAGE_PROVIDER as the authority, with path "message".
     */
    public static final Uri MESSAGE_URI = Uri.parse("content://" + MESSAGE_PROVIDER + "/message");

    public static final String MESSAGE_TYPE = "cn.k3.tongxie.message";

    public static final String MESSAGE_ITEM_TYPE = "cn.k3.tongxie.message.item";

    public static final String MSG_ID = "msgid";

    public static final String MSG_TYPE = "type";

    public static final String MSG_TITLE = "title";

    public static final String MSG_CONTENT = "content";

    public static final String MSG_URL = "url";

    public static final String MSG_LEVEL = "level";

    public static final String MSG_INSERT_DATE = "insert_date";

    public static final String MSG_IS_READ = "isread";

    public static final String MSG_USERNAME = "mb";

    public static final String createTable () {
        // Uses plain CREATE TABLE, so it fails when the table already exists. _ID from BaseColumns
        // is "_id", and AUTOINCREMENT keeps row IDs from being reused after deletes. The LONG type
        // name gets NUMERIC affinity in SQLite because it lacks "INT".
        return "CREATE TABLE " + TABLE_NAME + "(" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
                + "," + MSG_ID + " LONG"
                + "," + MSG_TYPE + " INTEGER DEFAULT 0"
                + "," + MSG_TITLE + " TEXT"
                + "," + MSG_CONTENT + " TEXT "
                + "," + MSG_URL + " TEXT "
                + "," + MSG_LEVEL + " INTEGER DEFAULT 0"
                + "," + MSG_IS_READ + " INTEGER DEFAULT 0"
                + "," + MSG_INSERT_DATE + " TEXT "
                + "," + MSG_USERNAME + " TEXT "
                + ')';
    }

    public static String deleteTable () {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
