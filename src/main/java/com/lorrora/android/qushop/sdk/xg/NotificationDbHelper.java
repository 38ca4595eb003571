/*
 * Creates and versions the SQLite file for push notifications through SQLiteOpenHelper. It calls
 * onCreate on first open and onUpgrade when DB_VERSION is higher than the stored version.
 */
package com.lorrora.android.qushop.sdk.xg;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the push database, whose "notification" table holds one row per shown notification.
 */
public class NotificationDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "xg_notification.db";
    private static final int DB_VERSION = 1;

    public NotificationDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE notification (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, title TEXT,"
                + " content TEXT, activity TEXT, notificationActionType INTEGER, update_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table with all its rows, then rebuilds an empty one through
        // onCreate, so stored notifications are lost.
        db.execSQL("DROP TABLE IF EXISTS notification");
        onCreate(db);
    }
}
