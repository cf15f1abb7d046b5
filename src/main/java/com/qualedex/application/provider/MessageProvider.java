/*
 * Exposes the k3_message table through a content provider with two URI forms: the whole
 * collection, and a single row addressed by a numeric id. onCreate creates the database helper,
 * sets the read and write permissions and prepares an insert helper bound to the table, and the
 * other methods rely on that state. Delete, insert and update notify observers of one shared
 * message URI only when at least one row was affected, while query returns a cursor without
 * notifying. The row-level forms combine the id taken from the URI with any selection the caller
 * passes.
 */
package com.qualedex.application.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.qualedex.application.db.DBOpenHelper;
import com.qualedex.application.db.MessageColumn;

import java.util.HashMap;
import java.util.Map;

public class MessageProvider extends ContentProvider {

	private static final String TAG = "MessageProvider";

	private static final int MESSAGES = 1;

	private static final int MESSAGE = 2;

	/**
	 * Maps collection URIs to MESSAGES and URIs ending in a numeric id to MESSAGE. Anything else
	 * yields NO_MATCH, and the methods then throw.
	 */
	private static UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	/**
	 * An identity column map for the query builder. A null projection selects all of these
	 * columns, and any other name is refused by the builder.
	 */
	private static Map<String, String> projections;

	static {
		sUriMatcher.addURI("cn.k3.tongxie.provider.message", "message", MESSAGES);
		sUriMatcher.addURI("cn.k3.tongxie.provider.message", "message/#", MESSAGE);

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

	private DBOpenHelper mOpenHelper;

	private DatabaseUtils.InsertHelper mCallsInserter;

	@Override
	public boolean onCreate() {
		mOpenHelper = new DBOpenHelper(getContext());
		this.setReadPermission("cn.k3.tongxie.permission.READ_MESSAGE");
		this.setWritePermission("cn.k3.tongxie.permission.WRITE_MESSAGE");
		SQLiteDatabase callsdb = mOpenHelper.getWritableDatabase();
		// One insert helper is built here and reused by every insert. It is bound to the writable
		// database opened at creation.
		mCallsInserter = new DatabaseUtils.InsertHelper(callsdb, "k3_message");
		return true;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int count = 0;
		int urlResult = sUriMatcher.match(uri);
		switch (urlResult) {
		case MESSAGE:
			// The id is written into the clause itself, so selectionArgs only fill placeholders in
			// the caller's selection. For example, message/5 with selection isread = 1 gives (
			// isread = 1) AND _id = 5.
			String reqId = " _id = " + ContentUris.parseId(uri);
			if (!TextUtils.isEmpty(selection))
				reqId = " ( " + selection + ") AND " + reqId;
			count = db.delete("k3_message", reqId, selectionArgs);
			break;
		case MESSAGES:
			// A null selection here deletes every row in the table.
			count = db.delete("k3_message", selection, selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		if (count > 0)
			notifyChange();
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
		if (sUriMatcher.match(uri) != MESSAGES)
			throw new IllegalArgumentException("Unknown URI: " + uri);

		// The helper returns the new row id, or -1 on failure. On failure null is returned and no
		// change is announced. For example, row id 12 yields the given URI with /12 appended.
		long rowId = mCallsInserter.insert(values);
		if (rowId > 0) {
			notifyChange();
			return ContentUris.withAppendedId(uri, rowId);
		}
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		int urlResult = sUriMatcher.match(uri);
		switch (urlResult) {
		case MESSAGES:
			qb.setTables("k3_message");
			qb.setProjectionMap(projections);
			break;
		case MESSAGE:
			qb.setTables("k3_message");
			qb.setProjectionMap(projections);
			qb.appendWhere("_id=");
			// Path segment 1 is the id that follows message, and the builder ANDs this clause with
			// the caller's selection.
			qb.appendWhere(uri.getPathSegments().get(1));
			break;
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);
		}
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder, null);
		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		int count = 0;
		String where = selection;
		switch (sUriMatcher.match(uri)) {
		// For a single row, the id clause replaces a bare selection and is wrapped together with
		// the selection when one is given.
		case MESSAGE:
			where = " _id = " + ContentUris.parseId(uri);
			if (!TextUtils.isEmpty(selection)) {
				where = " ( " + selection + " )  AND " + where;
			}
			// falls through to run the update with the combined clause
		case MESSAGES:
			// For MESSAGES the caller's selection is used as is, so a null selection updates every
			// row.
			count = db.update("k3_message", values, where, selectionArgs);
			break;
		default:
			throw new UnsupportedOperationException("Cannot update URL: " + uri);
		}
		if (count > 0) {
			notifyChange();
		}

		return count;
	}
	/**
	 * Always signals MessageColumn.MESSAGE_URI rather than the URI that changed. No observer is
	 * excluded, and the third argument requests a network sync.
	 */
	protected void notifyChange() {
		ContentResolver cr=getContext().getContentResolver();
		cr.notifyChange(MessageColumn.MESSAGE_URI, null,true);
	}
}
