/*
 * Persists shown push notifications in the notification table of a NotificationDbHelper database.
 * getInstance lazily builds one shared instance under a lock, keeping the first caller's context;
 * saveNotification maps each NotificationMessage field to a column and inserts a row.
 */
package com.lorrora.android.qushop.sdk.xg;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class NotificationStorage {

    private static NotificationStorage instance = null;
    private NotificationDbHelper helper;

    /**
     * Public, so direct construction bypasses the shared instance and creates its own helper.
     */
    public NotificationStorage(Context context) {
        helper = new NotificationDbHelper(context);
    }

    public static synchronized NotificationStorage getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationStorage(context);
        }
        return instance;
    }

    /**
     * No check for an existing msg_id is made here.
     */
    public void saveNotification(NotificationMessage notification) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("msg_id", notification.getMsgId());
        values.put("title", notification.getTitle());
        values.put("content", notification.getContent());
        values.put("activity", notification.getActivity());
        values.put("notificationActionType", notification.getNotificationActionType());
        values.put("update_time", notification.getUpdateTime());
        db.insert("notification", null, values);
    }


}
