// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves: a shown
// notification that the user opened or cleared.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    public static final long NOTIFACTION_CLICKED_TYPE = 0;
    public static final long NOTIFACTION_DELETED_TYPE = 2;

    private final long msgId;
    private final long actionType;
    private final String customContent;

    XGPushClickedResult(long msgId, long actionType, String customContent) {
        this.msgId = msgId;
        this.actionType = actionType;
        this.customContent = customContent;
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [msgId=" + msgId + ", actionType=" + actionType + ", customContent=" + customContent + "]";
    }
}
