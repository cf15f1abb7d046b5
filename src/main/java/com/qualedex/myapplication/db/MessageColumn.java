/*
 * Names the k3_message columns, the content provider authority, URI, MIME types and permission
 * strings for messages, and builds the SQL DBOpenHelper uses to create and drop that table.
 */
package com.qualedex.myapplication.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 消息
 */
public class MessageColumn implements BaseColumns {

    private static final String TAG = MessageColumn.class.getSimpleName();
    /**
     * 表名
     */
    public static final String TABLE_NAME = "k3_message";

    /**
     * 推送消息主键
     */
    public static final String MSG_ID = "msgid";

    /**
     * 个推类别
     */
    public static final String MSG_TYPE = "type";


    /**
     * 标题
     */
    public static final String MSG_TITLE = "title";

    /**
     * 内容
     */
    public static final String MSG_CONTENT = "content";

    /**
     * 链接
     */
    public static final String MSG_URL = "url";

    /**
     * 服务标签
     */
    public static final String MSG_LEVEL = "level";

    /**
     * 是否读过
     */
    public static final String MSG_IS_READ = "isread";

    /**
     * 消息入库时间
     */
    public static final String MSG_INSERT_DATE = "insert_date";

    /**
     * 用户帐号
     */
    public static final String MSG_USERNAME = "mb";

    /**
     * Content provider authority
     */
    public static final String MESSAGE_PROVIDER = "cn.k3.tongxie.provider.message";

    /**
     * Content provider Uri
     */
    public static final Uri MESSAGE_URI = Uri
            .parse("content://" + MESSAGE_PROVIDER + "/message");
    /**
     * The MIME type of {@link #MESSAGE_URI}
     */
    public static final String MESSAGE_TYPE = "cn.k3.tongxie.message";

    public static final String MESSAGE_ITEM_TYPE = "cn.k3.tongxie.message.item";

    public static final String WRITE_MESSAGE = "cn.k3.tongxie.permission.WRITE_MESSAGE";
    public static final String READ_MESSAGE = "cn.k3.tongxie.permission.READ_MESSAGE";

    /**
     * 创建SQLite表
     */

    public static final String createTable() {
        // Yields "CREATE TABLE k3_message(_id INTEGER PRIMARY KEY AUTOINCREMENT,msgid LONG,type
        // INTEGER DEFAULT 0,...,mb TEXT )"; without IF NOT EXISTS it fails on an existing table,
        // so onUpgrade drops it first.
        StringBuilder builder = new StringBuilder();
        // _ID from BaseColumns is _id, and AUTOINCREMENT keeps SQLite from reusing ids of deleted
        // messages. isread defaults to 0, so new rows count as unread. insert_date is TEXT, so
        // date filters on it compare strings.
        builder.append("CREATE TABLE ").append(TABLE_NAME).append('(').append(_ID)
                .append(" INTEGER PRIMARY KEY AUTOINCREMENT").append(',').append(MessageColumn.MSG_ID)
                .append(" LONG").append(',').append(MessageColumn.MSG_TYPE)
                .append(" INTEGER DEFAULT 0")
                .append(',').append(MessageColumn.MSG_TITLE).append(" TEXT").append(',').append(MessageColumn.MSG_CONTENT)
                .append(" TEXT ").append(',').append(MessageColumn.MSG_URL).append(" TEXT ").append(',')
                .append(MessageColumn.MSG_LEVEL).append(" INTEGER DEFAULT 0").append(',')
                .append(MessageColumn.MSG_IS_READ).append(" INTEGER DEFAULT 0").append(',').append(MessageColumn.MSG_INSERT_DATE).append(" TEXT ").append(',')
                .append(MessageColumn.MSG_USERNAME).append(" TEXT ").append(')');

        return builder.toString();
    }

    /**
     * IF EXISTS lets the upgrade run even when the table was never created.
     */
    public static String deleteTable() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
