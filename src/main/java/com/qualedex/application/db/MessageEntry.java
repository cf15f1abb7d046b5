/*
 * Maps one stored message between its Java fields and a database row. parseFromCursor reads every
 * MessageColumn column from the cursor's current row. toContentValues writes the same columns
 * except _ID, for an insert. The setters fill an entry before it is stored, and the getters expose
 * the values read back. Type, level and read state are held as ints.
 */
package com.qualedex.application.db;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * A row of the k3_message table.
 */
public class MessageEntry {

    /**
     * Filled only by parseFromCursor. It stays 0 on an entry built through the setters, because
     * toContentValues never writes it.
     */
    private long id;
    private String msgid;
    private int gtype;
    private String title;
    private String content;
    private String url;
    private int level;
    private int isRead;
    private String insertDate;
    private String username;

    public long getId() {
        return id;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setGtype(int gtype) {
        this.gtype = gtype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Reads the row the cursor is currently on, so the caller must position the cursor first.
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
     * query's projection.
     */
    public static MessageEntry parseFromCursor(Cursor cr) {
        MessageEntry entry = new MessageEntry();
        entry.id = cr.getLong(cr.getColumnIndexOrThrow(MessageColumn._ID));
        entry.msgid = cr.getString(cr.getColumnIndexOrThrow(MessageColumn.MSG_ID));
        entry.gtype = cr.getInt(cr.getColumnIndexOrThrow(MessageColumn.MSG_TYPE));
        entry.title = cr.getString(cr.getColumnIndexOrThrow(MessageColumn.MSG_TITLE));
        entry.content = cr.getString(cr.getColumnIndexOrThrow(MessageColumn.MSG_CONTENT));
        entry.url = cr.getString(cr.getColumnIndexOrThrow(MessageColumn.MSG_URL));
        entry.level = cr.getInt(cr.getColumnIndexOrThrow(MessageColumn.MSG_LEVEL));
        entry.isRead = cr.getInt(cr.getColumnIndexOrThrow(MessageColumn.MSG_IS_READ));
        entry.insertDate = cr.getString(cr.getColumnIndexOrThrow(MessageColumn.MSG_INSERT_DATE));
        entry.username = cr.getString(cr.getColumnIndexOrThrow(MessageColumn.MSG_USERNAME));
        return entry;
    }

    /**
     * The row to insert; _id is left to the table.
     */
    public ContentValues toContentValues() {
        // The id is not put, so the table assigns _id on insert. A null String field is stored as
        // a null value.
        ContentValues values = new ContentValues();
        values.put(MessageColumn.MSG_ID, msgid);
        values.put(MessageColumn.MSG_TYPE, gtype);
        values.put(MessageColumn.MSG_TITLE, title);
        values.put(MessageColumn.MSG_CONTENT, content);
        values.put(MessageColumn.MSG_URL, url);
        values.put(MessageColumn.MSG_LEVEL, level);
        values.put(MessageColumn.MSG_IS_READ, isRead);
        values.put(MessageColumn.MSG_INSERT_DATE, insertDate);
        values.put(MessageColumn.MSG_USERNAME, username);
        return values;
    }
}
