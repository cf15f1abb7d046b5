/*
 * Serves the k3_message SQLite table through a content provider with two URI forms: the whole
 * collection, and a single row addressed by a numeric id appended to the path. Each operation
 * matches the URI first and rejects anything else. The single-row form is narrowed to that _id.
 * After any write that changed rows, observers of MessageColumn.MESSAGE_URI are notified. Database
 * access goes through DBOpenHelper, and inserts reuse one InsertHelper bound to the table.
 */
package com.qualedex.myapplication.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.qualedex.myapplication.db.DBOpenHelper;
import com.qualedex.myapplication.db.MessageColumn;

import java.util.HashMap;
import java.util.Map;

public class MessageProvider extends ContentProvider {

    private static final String TAG = MessageProvider.class.getSimpleName();

    /**
     * Match codes returned by sUriMatcher: MESSAGES for the collection path, MESSAGE for a path
     * ending in a numeric id.
     */
    private static final int MESSAGES = 1;
    private static final int MESSAGE = 2;

    private static UriMatcher sUriMatcher = null;
    /**
     * Identity projection map: columns named in a query's projection are resolved through it, so
     * only these ten columns can be selected.
     */
    private static Map<String, String> projections;

    /**
     * Prepared insert helper bound to k3_message, created once in onCreate and used by every
     * insert().
     */
    private DatabaseUtils.InsertHelper mCallsInserter;
    private DBOpenHelper mOpenHelper;

    static {
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        sUriMatcher.addURI("cn.k3.tongxie.provider.message", "message",
                MESSAGES);
        // The # wildcard only matches a numeric segment, so a path such as message/abc falls to
        // NO_MATCH.
        sUriMatcher.addURI("cn.k3.tongxie.provider.message", "message/#",
                MESSAGE);
        projections = new HashMap<String, String>();
        projections.put("_id", "_id");
        projections.put("msgid", "msgid");
        projections.put("type", "type");
        projections.put("title", "title");
        projections.put("content", "content");
        projections.put("isread", "isread");
        projections.put("url", "url");
        projections.put("level", "level");
        projections.put("insert_date", "insert_date");
        projections.put("mb", "mb");
    }

    @Override
    public boolean onCreate() {
        mOpenHelper = new DBOpenHelper(getContext());
        // Clients reading from or writing to this provider must hold the matching permission.
        setReadPermission("cn.k3.tongxie.permission.READ_MESSAGE");
        setWritePermission("cn.k3.tongxie.permission.WRITE_MESSAGE");
        // Opening the writable database here creates or upgrades it during provider startup, which
        // runs on the main thread, rather than on the first query.
        SQLiteDatabase writeDB = mOpenHelper.getWritableDatabase();
        mCallsInserter = new DatabaseUtils.InsertHelper(writeDB,
                "k3_message");
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        String table = "k3_message";
        int count = 0;
        switch (sUriMatcher.match(uri)) {
            case MESSAGES:
                count = db.delete(table, selection, selectionArgs);
                break;

            case MESSAGE:
                // parseId reads the last path segment as a long. For message/7 with selection
                // "isread=0" the clause becomes " ( isread=0) AND  _id = 7", and the parentheses
                // keep an OR inside the caller's condition from escaping the id restriction.
                String segment = " _id = " + ContentUris.parseId(uri);
                if (!TextUtils.isEmpty(selection)) {
                    selection = " ( " + selection + ") AND " + segment;
                } else {
                    selection = segment;
                }
                count = db.delete(table, selection, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers are notified only when at least one row was removed.
        if (count > 0) {
            notifyChange();
        }

        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (sUriMatcher.match(uri)) {
            case MESSAGES:
                return "cn.k3.tongxie.message";

            case MESSAGE:
                return "cn.k3.tongxie.message.item";

            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (sUriMatcher.match(uri) != MESSAGES) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // InsertHelper returns the new row id, or -1 on failure; a non-positive id gives a null
        // URI and no notification.
        long rowId = mCallsInserter.insert(values);
        if (rowId > 0) {
            notifyChange();
            // For a collection URI ending in message and a new row 12, this returns the same URI
            // ending in message/12.
            return ContentUris.withAppendedId(uri, rowId);
        }

        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (sUriMatcher.match(uri)) {
            case MESSAGES:
                qb.setTables("k3_message");
                qb.setProjectionMap(projections);
                break;
            case MESSAGE:
                qb.setTables("k3_message");
                qb.setProjectionMap(projections);
                qb.appendWhere("_id=");
                // Path segment 1 is the id, since segment 0 is "message", and the # pattern only
                // matched digits there. The builder ANDs this WHERE part with any caller
                // selection.
                qb.appendWhere(uri.getPathSegments().get(1));
                break;
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }

        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        // No group-by, having or limit is applied; sortOrder is passed through as given.
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder, null);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count = 0;
        String table = "k3_message";
        switch (sUriMatcher.match(uri)) {
            case MESSAGES:
                count = db.update(table, values, selection, selectionArgs);
                break;
            case MESSAGE:
                // Same id narrowing as in delete: the caller's selection is parenthesised and
                // ANDed with the row id.
                String segment = " _id = " + ContentUris.parseId(uri);
                if (!TextUtils.isEmpty(selection)) {
                    selection = " ( " + selection + " )  AND " + segment;
                } else {
                    selection = segment;
                }
                count = db.update(table, values, selection, selectionArgs);
                break;
            default:
                // Unlike delete, getType and query, an unmatched URI here throws
                // UnsupportedOperationException rather than IllegalArgumentException.
                throw new UnsupportedOperationException("Cannot update URL: "
                        + uri);
        }

        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    /**
     * Every write notifies the collection URI, including single-row changes, with syncToNetwork
     * true. The null observer means no registered observer is excluded.
     */
    protected void notifyChange() {
        getContext()
                .getContentResolver()
                .notifyChange(MessageColumn.MESSAGE_URI,
                        null, true);
    }
}
