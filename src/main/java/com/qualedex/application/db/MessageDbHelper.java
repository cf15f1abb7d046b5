/*
 * Reads and writes push-message rows in k3_message for the user name the application's user
 * manager reports. The two queries open their own DBOpenHelper, run raw SQL and close the database
 * before returning. Insert, mark-read and clear instead go through the content resolver at
 * MessageColumn.MESSAGE_URI, so they depend on the provider registered for that authority.
 */
package com.qualedex.application.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.qualedex.component.utils.DatetimeUtils;
import com.qualedex.application.K3Application;
import com.qualedex.application.model.PushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 SQLites 操作
 */
public class MessageDbHelper {

    /**
     * 获取消息通知count
     */
    public static int getCountMsg(Context context) {

        // A null context yields 0 without opening the database; any exception below is swallowed
        // and also ends in 0.
        if (context == null)
            return 0;

        try {
            SQLiteDatabase db = new DBOpenHelper(context).getReadableDatabase();
            if (db != null) {
                int rc = 0;
                String username = K3Application.getInstance().getUserManager().getUsername();
                // 当天零点：insert_date is stored as "yyyy-MM-dd HH:mm:ss", so today's date is
                // its lower bound.
                String sql = "select COUNT(_id) from k3_message where mb = ?"
                        + " and insert_date>=?"
                        + " and isread=0  and type"
                        + "  IN ( 1 , 2, 3 )";
                // Counts only this user's unread messages of types 1, 2 or 3. The text comparison
                // works because a stored date-plus-time value shares today's date as a prefix and,
                // being longer, sorts after it.
                Cursor cr = db.rawQuery(sql, new String[]{String.valueOf(username), DatetimeUtils.getCurrentSdate("yyyy-MM-dd")});
                if (cr != null) {
                    if (cr.moveToFirst()) {
                        rc = cr.getInt(0);
                    }
                    cr.close();
                }
                db.close();
                return rc;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Lists this user's type-2 messages whose isread equals is_read (insert writes 0, the
     * mark-read methods write 1), newest insert_date first; an empty table gives an empty list.
     */
    public static List<MessageEntry> getMsg(Context context, int is_read) {
        List<MessageEntry> result = new ArrayList<>();
        SQLiteDatabase db = new DBOpenHelper(context).getReadableDatabase();
        String username = K3Application.getInstance().getUserManager().getUsername();
        String sqliteSQL = "select * from k3_message where mb = ?"
                + " and type=2 and isread=" + is_read + " order by insert_date desc";
        Cursor cr = db.rawQuery(sqliteSQL, new String[]{String.valueOf(username)});
        if (cr != null && cr.getCount() > 0) {
            while (cr.moveToNext()) {
                result.add(MessageEntry.parseFromCursor(cr));
            }
        }
        cr.close();
        db.close();
        return result;
    }

    /**
     * Copies a push payload into a new row marked unread, stamped with the current date and user,
     * and returns the Uri the provider reports for it.
     */
    public static Uri insertMessage(PushMessage msg) {
        MessageEntry message = new MessageEntry();
        message.setMsgid(msg.getId());
        message.setIsRead(0);
        message.setGtype(msg.getType());
        message.setTitle(msg.getTitle());
        message.setContent(msg.getMsg());
        message.setUrl(msg.getUrl());
        message.setLevel(msg.getLevel());
        message.setInsertDate(DatetimeUtils.getCurrentSdateLong());
        message.setUsername(K3Application.getInstance().getUserManager().getUsername());
        return K3Application.getInstance().getContentResolver().insert(MessageColumn.MESSAGE_URI, message.toContentValues());
    }

    /**
     * Sets isread to 1 on the row whose _id matches; readsMsgByID below does the same with an
     * equality test on the quoted id.
     */
    public static void readsMsg(MessageEntry message) {
        ContentValues values = new ContentValues();
        values.put(MessageColumn.MSG_IS_READ, "1");
        K3Application.getInstance().getContentResolver().update(MessageColumn.MESSAGE_URI, values,
                MessageColumn._ID + " in ( " + message.getId() + " ) ", null);
    }

    public static void readsMsgByID(MessageEntry msg) {
        ContentValues values = new ContentValues();
        values.put(MessageColumn.MSG_IS_READ, "1");
        K3Application.getInstance().getContentResolver().update(MessageColumn.MESSAGE_URI, values,
                MessageColumn._ID + "='" + msg.getId() + "' ", null);
    }

    /**
     * Deletes every message of the current user; other users' rows stay.
     */
    public static void cleanMsg() {
        String mb = K3Application.getInstance().getUserManager().getUsername();
        String[] args = {mb};
        K3Application.getInstance().getContentResolver().delete(MessageColumn.MESSAGE_URI,
                MessageColumn.MSG_USERNAME + "=? ", args);
    }
}
