/*
 * Delivers pushes through XGPushStandIn to the receiver declared in the manifest. A shown
 * notification must become one row in the notification table, and text messages, clicks and
 * deletes must only be logged under TPushReceiver.
 */
package com.lorrora.android.qushop.sdk.xg;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes reach the receiver of the manifest: shown notifications are stored, the rest logged. */
public class MessageReceiverTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> logged() {
        // Broadcasts reach the receiver on the main looper, so the looper is drained before the
        // logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("TPushReceiver").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void storesAShownNotification() {
        XGPushStandIn.showNotification(app, 42, "新品到货", "星辰手机到货了", MainActivity.class.getName(), 1);
        assertTrue(logged().get(logged().size() - 1).startsWith("您有1条新消息"));
        try (Cursor row = new NotificationDbHelper(app).getReadableDatabase().rawQuery(
                "SELECT msg_id, title, content, activity, notificationActionType, update_time FROM notification", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(42, row.getLong(0));
            assertEquals("新品到货", row.getString(1));
            assertEquals("星辰手机到货了", row.getString(2));
            assertEquals(MainActivity.class.getName(), row.getString(3));
            assertEquals(1, row.getInt(4));
            // Only the shape yyyy-MM-dd HH:mm:ss is checked, because the stored time is the clock
            // at the moment of storing.
            assertTrue(row.getString(5).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        }
    }

    @Test
    public void logsTextMessagesClicksAndDeletes() {
        // Drains and then clears the logs left over from earlier work, so that index 0 is this
        // test's first message.
        logged();
        ShadowLog.clear();
        // The custom content's "key" field is what the first log line reports, here "get custom
        // value:sale".
        XGPushStandIn.pushTextMessage(app, "优惠", "限时优惠", "{\"key\":\"sale\"}");
        XGPushStandIn.clickNotification(app, 7, XGPushClickedResult.NOTIFACTION_CLICKED_TYPE, null);
        XGPushStandIn.clickNotification(app, 7, XGPushClickedResult.NOTIFACTION_DELETED_TYPE, null);
        List<String> logs = logged();
        // Four lines in order: the custom value, the message itself, the click and the delete.
        assertEquals(4, logs.size());
        assertEquals("get custom value:sale", logs.get(0));
        assertTrue(logs.get(1).startsWith("收到消息:"));
        assertTrue(logs.get(2).startsWith("通知被打开"));
        assertTrue(logs.get(3).startsWith("通知被清除"));
    }
}
