// Stand-in for the Weibo share SDK (old IWeiboShareAPI API), which no registry serves: the
// text part of a Weibo post.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
