/*
 * Push registration callback used when no account key is given. It only logs the result under the
 * "PushUtils" tag.
 */
package com.lorrora.android.qushop.util;

import com.tencent.android.tpush.XGIOperateCallback;

import dev.journey.base.log.LogUtils;

final class PushRegisterCallback implements XGIOperateCallback {
    final String pushKey;

    PushRegisterCallback(String pushKey) {
        this.pushKey = pushKey;
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        // pushKey here is the empty or null id PushUtils passed in, so the log shows it as empty
        // or "null". errCode is not logged.
        LogUtils.log("PushUtils", "registerPush onFail pushKey=" + pushKey + ";msg=" + msg);
    }

    @Override
    public void onSuccess(Object data, int flag) {
        LogUtils.log("PushUtils", "registerPush onSuccess pushKey=" + pushKey);
    }
}
