// Stand-in for the WeChat open SDK (old com.tencent.mm.sdk API), which no registry serves: the
// "send a message to WeChat" request. scene 0 is a chat, 1 the timeline (moments).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {

    public static class Req extends BaseReq {
        public WXMediaMessage message;
        public int scene;
    }
}
