// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves: the push
// server's side. Each method delivers one push to the app's receiver (an XGPushBaseReceiver named in
// the manifest) as a broadcast, the way XG does, which the receiver turns into its callbacks.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

public class XGPushStandIn {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";

    static final String EXTRA_TYPE = "xg.type";
    static final String EXTRA_ERR_CODE = "xg.err_code";
    static final String EXTRA_TOKEN = "xg.token";
    static final String EXTRA_ACCOUNT = "xg.account";
    static final String EXTRA_MSG_ID = "xg.msg_id";
    static final String EXTRA_TITLE = "xg.title";
    static final String EXTRA_CONTENT = "xg.content";
    static final String EXTRA_CUSTOM_CONTENT = "xg.custom_content";
    static final String EXTRA_ACTIVITY = "xg.activity";
    static final String EXTRA_ACTION_TYPE = "xg.action_type";

    /** The error code of a registration without a network (the stand-in's own). */
    public static final int ERROR_NETWORK = -1;

    static final int TYPE_REGISTER = 1;
    static final int TYPE_TEXT = 2;
    static final int TYPE_SHOWED = 3;
    static final int TYPE_CLICKED = 4;

    static Intent feedback(Context context, int type) {
        return new Intent(ACTION_FEEDBACK).setPackage(context.getPackageName()).putExtra(EXTRA_TYPE, type);
    }

    private static Intent message(Context context, int type) {
        return new Intent(ACTION_PUSH_MESSAGE).setPackage(context.getPackageName()).putExtra(EXTRA_TYPE, type);
    }

    /**
     * A text message for the app alone: reaches onTextMessage.
     */
    public static void pushTextMessage(Context context, String title, String content, String customContent) {
        context.sendBroadcast(message(context, TYPE_TEXT)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_CUSTOM_CONTENT, customContent));
    }

    /**
     * A notification shown in the status bar: reaches onNotifactionShowedResult.
     */
    public static void showNotification(Context context, long msgId, String title, String content, String activity,
                                        int notificationActionType) {
        context.sendBroadcast(message(context, TYPE_SHOWED)
                .putExtra(EXTRA_MSG_ID, msgId)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content)
                .putExtra(EXTRA_ACTIVITY, activity)
                .putExtra(EXTRA_ACTION_TYPE, notificationActionType));
    }

    /**
     * The user opened (NOTIFACTION_CLICKED_TYPE) or cleared (NOTIFACTION_DELETED_TYPE) a shown
     * notification: reaches onNotifactionClickedResult.
     */
    public static void clickNotification(Context context, long msgId, long actionType, String customContent) {
        context.sendBroadcast(feedback(context, TYPE_CLICKED)
                .putExtra(EXTRA_MSG_ID, msgId)
                .putExtra(EXTRA_ACTION_TYPE, actionType)
                .putExtra(EXTRA_CUSTOM_CONTENT, customContent));
    }
}
