package com.lorrora.android.qushop.nmvp.view;

import android.app.Activity;
import android.content.Intent;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.UrlJumper;
import com.lorrora.android.qushop.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareStandIn;
import com.sina.weibo.sdk.constant.WBConstants;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share screen of lorrora://share links: its popup, the WeChat and Weibo sends and their replies. */
public class ShareActivityTest extends AppTestCase {
    /**
     * A new plain activity is built for each test; its next started intent is the one that
     * ShareActivity is built from.
     */
    private Activity page;
    /**
     * Kept so that a test can deliver Weibo's reply to the same running ShareActivity through
     * newIntent.
     */
    private ActivityController<ShareActivity> controller;

    @Before
    public void clearStandIns() {
        // Static lists outlive a single test, so index 0 must belong to this test's send.
        WXApiStandIn.SENT.clear();
        WeiboShareStandIn.SENT.clear();
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void resetWeibo() {
        WeiboShareStandIn.weiboInstalled = false;
        WeiboShareStandIn.replyErrCode = WBConstants.ErrorCode.ERR_OK;
    }

    /** Opens the link as a web page of the app does, and lets the popup slide up. */
    private ShareActivity open(String url) {
        UrlJumper.openUrl(page, url);
        controller = Robolectric.buildActivity(ShareActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        idle(200);
        return controller.get();
    }

    /** The page's own query holds an escaped value ("q=5%25"), which must come through as it is. */
    private ShareActivity openShare(String image) {
        ShareActivity share = open("lorrora://share?title=%E5%A5%BD%E7%89%A9&description=%E5%88%86%E6%9C%9F"
                + "&webpageurl=http%3A%2F%2Fshop.example%2Fg%3Fid%3D1%26q%3D5%2525&imgurl=" + server.baseUrl() + "img/" + image);
        assertTrue(share.popupWindow.isShowing());
        return share;
    }

    private static void tap(ShareActivity share, int id) {
        share.popupWindow.getContentView().findViewById(id).performClick();
    }

    @Test
    public void wechatChatSendsThePageWithItsThumbnailAndWechatsReplyIsShown() {
        ShareActivity share = openShare("goods_red.png");
        tap(share, R.id.liu_layout_wechat);
        waitFor(() -> !WXApiStandIn.SENT.isEmpty());

        SendMessageToWX.Req req = (SendMessageToWX.Req) WXApiStandIn.SENT.get(0);
        // Scene 0 is a WeChat chat send; the moments test expects scene 1.
        assertEquals(0, req.scene);
        assertEquals("好物", req.message.title);
        assertEquals("分期", req.message.description);
        assertEquals("http://shop.example/g?id=1&q=5%25", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNotNull(req.message.thumbData);
        assertTrue(share.isFinishing());

        // The WeChat reply starts WXEntryActivity from the application rather than from the share
        // screen. Building that activity handles the reply, closes it and shows the success toast.
        Intent reply = shadowOf(share.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get().isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void momentsWithAnImageThatFailsSendsNoThumbnail() {
        ShareActivity share = openShare("missing.png");
        tap(share, R.id.liu_layout_wechatmoments);
        waitFor(() -> !WXApiStandIn.SENT.isEmpty());

        SendMessageToWX.Req req = (SendMessageToWX.Req) WXApiStandIn.SENT.get(0);
        assertEquals(1, req.scene);
        // A failed image fetch still sends the message, just with no thumbnail.
        assertNull(req.message.thumbData);
        assertTrue(share.isFinishing());
    }

    @Test
    public void weiboWithoutItsClientOnlySaysSo() {
        ShareActivity share = openShare("goods_red.png");
        tap(share, R.id.liu_layout_weibo);

        assertEquals("未安装微博客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(WeiboShareStandIn.SENT.isEmpty());
        assertFalse(share.isFinishing());
    }

    @Test
    public void weiboSendsTextImageAndPageAndItsReplyIsShown() {
        WeiboShareStandIn.weiboInstalled = true;
        // The first reply is a cancel, which must leave the screen open so the user can try again.
        // Only the second reply, an OK, closes it.
        WeiboShareStandIn.replyErrCode = WBConstants.ErrorCode.ERR_CANCEL;
        ShareActivity share = openShare("goods_red.png");
        tap(share, R.id.liu_layout_weibo);
        waitFor(() -> !WeiboShareStandIn.SENT.isEmpty());

        SendMultiMessageToWeiboRequest request = WeiboShareStandIn.SENT.get(0);
        assertEquals("分期", request.multiMessage.textObject.text);
        assertNotNull(request.multiMessage.imageObject.imageData);
        assertEquals("http://shop.example/g?id=1&q=5%25", request.multiMessage.mediaObject.actionUrl);
        controller.newIntent(shadowOf(share).getNextStartedActivity());
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());

        WeiboShareStandIn.replyErrCode = WBConstants.ErrorCode.ERR_OK;
        tap(share, R.id.liu_layout_weibo);
        waitFor(() -> WeiboShareStandIn.SENT.size() == 2);
        controller.newIntent(shadowOf(share).getNextStartedActivity());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void closeCloses() {
        ShareActivity share = openShare("goods_red.png");
        tap(share, R.id.share_close);

        assertTrue(share.isFinishing());
        assertFalse(share.popupWindow.isShowing());
    }

    @Test
    public void aLinkThatFailsToParseShowsTheErrorAndCloses() {
        ShareActivity share = open("lorrora://share?title=%E5%A5%BD%E7%89%A9");

        // A link without the rest of the share fields never builds a popup; the screen shows an
        // error toast and finishes.
        assertNull(share.popupWindow);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }
}
