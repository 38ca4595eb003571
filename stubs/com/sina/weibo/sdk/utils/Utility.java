// Stand-in for the Weibo share SDK (old IWeiboShareAPI API), which no registry serves.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    /**
     * A new unique id, used to identify a web page card.
     */
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
