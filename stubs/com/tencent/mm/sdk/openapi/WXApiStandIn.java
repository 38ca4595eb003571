// Stand-in for the WeChat open SDK (old com.tencent.mm.sdk API), which no registry serves, and for
// the WeChat app behind it. sendReq records each request in SENT and, as WeChat does once the user
// is done, starts <package>.wxapi.WXEntryActivity with the reply; handleIntent there reads it back
// and hands it to onResp. The reply's errCode is a setting (replyErrCode, 0 = shared).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

public class WXApiStandIn implements IWXAPI {
    public static final List<BaseReq> SENT = new ArrayList<>();
    public static int replyErrCode = 0;

    private static final String EXTRA_ERR_CODE = "wx_stand_in.err_code";

    private final Context context;

    WXApiStandIn(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean sendReq(BaseReq req) {
        SENT.add(req);
        Intent reply = new Intent();
        reply.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        reply.putExtra(EXTRA_ERR_CODE, replyErrCode);
        reply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(reply);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        BaseResp resp = new BaseResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
        handler.onResp(resp);
        return true;
    }
}
