// Stand-in for the Weibo share SDK (old IWeiboShareAPI API), which no registry serves: the
// Weibo client's reply (errCode per WBConstants.ErrorCode).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
