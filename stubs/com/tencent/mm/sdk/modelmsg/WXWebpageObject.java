// Stand-in for the WeChat open SDK (old com.tencent.mm.sdk API), which no registry serves: a web
// page link to share.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
