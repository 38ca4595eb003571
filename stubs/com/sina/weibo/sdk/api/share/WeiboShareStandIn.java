// Stand-in for the Weibo share SDK (old IWeiboShareAPI API), which no registry serves, and for
// the Weibo client behind it. Whether the client is installed is a setting (weiboInstalled, false
// by default, as on a device without it; -Dqushop.weibo.installed=true for the start command).
// With the client, sendRequest records the request in SENT and, as the client does when the user
// is done, starts the sending activity again with the reply, which reaches its onNewIntent;
// handleWeiboResponse reads it back and hands it to onResponse. The reply's errCode is a setting
// (replyErrCode, ERR_OK by default; -Dqushop.weibo.reply=N).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.constant.WBConstants;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareStandIn implements IWeiboShareAPI {
    public static boolean weiboInstalled = Boolean.getBoolean("qushop.weibo.installed");
    public static int replyErrCode = Integer.getInteger("qushop.weibo.reply", WBConstants.ErrorCode.ERR_OK);
    public static final List<SendMultiMessageToWeiboRequest> SENT = new ArrayList<>();

    private static final String EXTRA_ERR_CODE = "weibo_stand_in.err_code";

    private boolean registered;

    @Override
    public boolean registerApp() {
        registered = true;
        return true;
    }

    @Override
    public boolean isWeiboAppInstalled() {
        return weiboInstalled;
    }

    @Override
    public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
        if (!registered || !weiboInstalled) {
            return false;
        }
        SENT.add(request);
        Intent reply = new Intent(activity, activity.getClass());
        reply.putExtra(EXTRA_ERR_CODE, replyErrCode);
        reply.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(reply);
        return true;
    }

    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
        if (!intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        BaseResponse resp = new BaseResponse();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, WBConstants.ErrorCode.ERR_FAIL);
        response.onResponse(resp);
        return true;
    }
}
