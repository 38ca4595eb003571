// Stand-in for the WeChat open SDK (old com.tencent.mm.sdk API), which no registry serves: the base
// of every request the app sends to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
