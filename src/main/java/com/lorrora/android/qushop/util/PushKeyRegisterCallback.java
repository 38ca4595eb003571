/*
 * Push registration callback used when an account key is given. It only logs the result together
 * with that key under the "PushUtils" tag.
 */
package com.lorrora.android.qushop.util;

import com.tencent.android.tpush.XGIOperateCallback;

import dev.journey.base.log.LogUtils;

final class PushKeyRegisterCallback implements XGIOperateCallback {
    final String pushKey;

    PushKeyRegisterCallback(String pushKey) {
        this.pushKey = pushKey;
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        // Only msg is logged; errCode and data are not written to the log.
        LogUtils.log("PushUtils", "registerPush onFail pushKey=" + pushKey + ";msg=" + msg);
    }

    @Override
    public void onSuccess(Object data, int flag) {
        LogUtils.log("PushUtils", "registerPush onSuccess pushKey=" + pushKey);
    }
}
