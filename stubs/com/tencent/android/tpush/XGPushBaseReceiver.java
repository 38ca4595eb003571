// Stand-in for Tencent XG push (com.tencent.android.tpush), which no registry serves: the base of
// the app's push receiver. It turns the broadcasts that the stand-in sends (XGPushStandIn,
// XGPushManager) into the receiver's callbacks.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (intent.getIntExtra(XGPushStandIn.EXTRA_TYPE, 0)) {
            case XGPushStandIn.TYPE_REGISTER:
                onRegisterResult(context, intent.getIntExtra(XGPushStandIn.EXTRA_ERR_CODE, SUCCESS),
                        new XGPushRegisterResult(intent.getStringExtra(XGPushStandIn.EXTRA_TOKEN),
                                intent.getStringExtra(XGPushStandIn.EXTRA_ACCOUNT)));
                break;
            case XGPushStandIn.TYPE_TEXT:
                onTextMessage(context, new XGPushTextMessage(intent.getStringExtra(XGPushStandIn.EXTRA_TITLE),
                        intent.getStringExtra(XGPushStandIn.EXTRA_CONTENT),
                        intent.getStringExtra(XGPushStandIn.EXTRA_CUSTOM_CONTENT)));
                break;
            case XGPushStandIn.TYPE_SHOWED:
                onNotifactionShowedResult(context, new XGPushShowedResult(
                        intent.getLongExtra(XGPushStandIn.EXTRA_MSG_ID, 0),
                        intent.getStringExtra(XGPushStandIn.EXTRA_TITLE),
                        intent.getStringExtra(XGPushStandIn.EXTRA_CONTENT),
                        intent.getStringExtra(XGPushStandIn.EXTRA_ACTIVITY),
                        intent.getIntExtra(XGPushStandIn.EXTRA_ACTION_TYPE, 0)));
                break;
            case XGPushStandIn.TYPE_CLICKED:
                onNotifactionClickedResult(context, new XGPushClickedResult(
                        intent.getLongExtra(XGPushStandIn.EXTRA_MSG_ID, 0),
                        intent.getLongExtra(XGPushStandIn.EXTRA_ACTION_TYPE, XGPushClickedResult.NOTIFACTION_CLICKED_TYPE),
                        intent.getStringExtra(XGPushStandIn.EXTRA_CUSTOM_CONTENT)));
                break;
            default:
                break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
