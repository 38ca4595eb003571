// Stand-in for the Weibo share SDK (old IWeiboShareAPI API), which no registry serves: one
// Weibo post made of text, picture and web page card.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
