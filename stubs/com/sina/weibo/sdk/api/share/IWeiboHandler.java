// Stand-in for the Weibo share SDK (old IWeiboShareAPI API), which no registry serves.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
