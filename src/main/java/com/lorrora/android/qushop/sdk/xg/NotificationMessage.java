/*
 * Mutable record of one shown push notification: MessageReceiver fills it from the push SDK's
 * result and NotificationStorage turns each field into a column of one database row. updateTime
 * holds an already formatted string rather than a timestamp.
 */
package com.lorrora.android.qushop.sdk.xg;

public class NotificationMessage {

    /**
     * Boxed, so it can stay null; storage puts it into the msg_id column unchanged.
     */
    private Long msgId;
    private String title;
    private String content;
    private String updateTime;
    private String activity;
    /**
     * Stays 0 until setNotificationActionType is called.
     */
    private int notificationActionType;

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotificationActionType(int notificationActionType) {
        this.notificationActionType = notificationActionType;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getActivity() {
        return activity;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }
}
