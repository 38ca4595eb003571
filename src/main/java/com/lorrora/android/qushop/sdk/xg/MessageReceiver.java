/*
 * Receives the push SDK's callbacks for registration, unregistration, tag changes, text messages
 * and notification clicks, shows and clears, and logs what happened under one tag. The
 * registration and tag callbacks build a success or failure text from the error code. Text
 * messages and clicked notifications also try to read a "key" entry from their custom JSON content
 * and log it. Only a shown notification is persisted: its fields, plus the current time, are
 * copied into a NotificationMessage and inserted through the NotificationStorage singleton.
 */
package com.lorrora.android.qushop.sdk.xg;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {
        // A null context or result logs nothing.
        if (context == null || result == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = result + "注册成功";

            result.getToken();
        } else {
            text = result + "注册失败，错误码：" + errorCode;
        }
        log(context, text);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        log(context, text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        log(context, text);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        log(context, text);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Empty or absent custom content skips parsing; malformed JSON only prints a stack trace
        // and the message text is still logged. isNull is true for a missing key or a JSON null,
        // so getString runs only on a real value.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // key为前台配置的key
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d("TPushReceiver", "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        log(context, text);
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Action types other than clicked and deleted log nothing.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            //通知在通知栏被点击
            text = "通知被打开 :" + message;
            String customContent = message.getCustomContent();
            if (customContent != null && customContent.length() != 0) {
                try {
                    JSONObject obj = new JSONObject(customContent);
                    // key为前台配置的key
                    if (!obj.isNull("key")) {
                        String value = obj.getString("key");
                        Log.d("TPushReceiver", "get custom value:" + value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            log(context, text);
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            //通知被清除
            text = "通知被清除 :" + message;
            log(context, text);
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }
        // The update time is the device's current local time, formatted as year-month-day and
        // 24-hour time to the second.
        NotificationMessage nm = new NotificationMessage();
        nm.setMsgId(message.getMsgId());
        nm.setTitle(message.getTitle());
        nm.setContent(message.getContent());
        nm.setNotificationActionType(message.getNotificationActionType());
        nm.setActivity(message.getActivity());
        nm.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));

        // The singleton keeps the context from its first getInstance call.
        NotificationStorage storage = NotificationStorage.getInstance(context);
        storage.saveNotification(nm);
        log(context, "您有1条新消息, " + "通知被展示 ， " + message.toString());
    }

    /**
     * Ignores context; every message goes to the debug log.
     */
    private void log(Context context, String text) {
        Log.d("TPushReceiver", text);
    }
}
