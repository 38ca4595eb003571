// Stand-in for the Weibo share SDK (old IWeiboShareAPI API), which no registry serves: the
// reply codes of a share (values as the app's WXShareActivity reads them).
package com.sina.weibo.sdk.constant;

public class WBConstants {

    public static class ErrorCode {
        public static final int ERR_OK = 0;
        public static final int ERR_CANCEL = 1;
        public static final int ERR_FAIL = 2;
    }
}
