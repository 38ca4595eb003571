// Stand-in for the WeChat open SDK (old com.tencent.mm.sdk API), which no registry serves: WeChat's
// reply to a request, handed to IWXAPIEventHandler.onResp. errCode 0 is success, -2 a cancel by the
// user, -4 a denied authorization.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
}
