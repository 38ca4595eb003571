// Stand-in for the Weibo share SDK (old IWeiboShareAPI API), which no registry serves: the
// request that hands a post to the Weibo client.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
