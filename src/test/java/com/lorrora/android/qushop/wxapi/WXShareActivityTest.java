/*
 * Opens WXShareActivity with a share link in KEY_URL and checks its popup, the Weibo and WeChat
 * Moments sends, and parse failure. It also checks how WXEntryActivity turns a WeChat reply code
 * into a toast. The SDK classes keep what they sent in static SENT lists, along with settable
 * state (replyErrCode, weiboInstalled). The @After method resets these so one test's sends or
 * codes cannot reach the next. open() builds the intent, runs the activity through setup, and
 * idles so posted work can finish.
 */
package com.lorrora.android.qushop.wxapi;

import android.content.Intent;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.sina.weibo.sdk.api.share.WeiboShareStandIn;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXApiStandIn;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older share screen (registered in the manifest, started with KEY_URL) and WeChat's replies. */
public class WXShareActivityTest extends AppTestCase {

    @After
    public void resetStandIns() {
        WXApiStandIn.SENT.clear();
        WXApiStandIn.replyErrCode = 0;
        WeiboShareStandIn.SENT.clear();
        WeiboShareStandIn.weiboInstalled = false;
    }

    private static ActivityController<WXShareActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXShareActivity.class).putExtra("KEY_URL", url);
        ActivityController<WXShareActivity> controller = Robolectric.buildActivity(WXShareActivity.class, intent).setup();
        idle(200);
        return controller;
    }

    @Test
    public void sharesToMomentsAndWeibo() {
        // The Weibo path needs Weibo reported as installed.
        WeiboShareStandIn.weiboInstalled = true;
        ActivityController<WXShareActivity> controller = open("lorrora://share?title=t&description=d"
                + "&webpageurl=http%3A%2F%2Fshop.example%2F&imgurl=" + server.baseUrl() + "img/goods_blue.png");
        WXShareActivity share = controller.get();
        assertTrue(share.sharePopup.isShowing());

        share.sharePopup.getContentView().findViewById(R.id.liu_layout_weibo).performClick();
        waitFor(() -> !WeiboShareStandIn.SENT.isEmpty());
        assertNotNull(WeiboShareStandIn.SENT.get(0).multiMessage.imageObject);
        // Weibo's reply comes back as a started activity. Handing it to the share screen as a new
        // intent gives the success toast and finishes the screen.
        controller.newIntent(shadowOf(share).getNextStartedActivity());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());

        // The page's own escaped value ("q=5%25") comes through as it is.
        share = open("lorrora://share?title=t&description=d&webpageurl=http%3A%2F%2Fshop.example%2Fs%3Fq%3D5%2525&imgurl=x").get();
        share.sharePopup.getContentView().findViewById(R.id.liu_layout_wechatmoments).performClick();
        waitFor(() -> !WXApiStandIn.SENT.isEmpty());
        // Scene 1 is SendMessageToWX.Req.WXSceneTimeline, the Moments scene. webpageurl is decoded
        // once only, so %2525 becomes %25 and goes no further.
        assertEquals(1, ((SendMessageToWX.Req) WXApiStandIn.SENT.get(0)).scene);
        assertEquals("http://shop.example/s?q=5%25", ((WXWebpageObject)
                ((SendMessageToWX.Req) WXApiStandIn.SENT.get(0)).message.mediaObject).webpageUrl);
        assertTrue(share.isFinishing());
    }

    @Test
    public void aLinkThatFailsToParseShowsTheErrorAndCloses() {
        // The link has no title, so parsing fails: an error toast shows and the screen finishes.
        WXShareActivity share = open("lorrora://share?description=d").get();

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void wechatsReplyIsShownAndCloses() {
        // Codes and toasts are paired by index. 0, -2, -4 and -1 are the WeChat SDK's OK,
        // user-cancel, auth-denied and common-error codes.
        String[] expected = {"分享成功", "分享已取消", "授权失败", "分享失败"};
        int[] codes = {0, -2, -4, -1};
        for (int i = 0; i < codes.length; i++) {
            WXApiStandIn.replyErrCode = codes[i];
            BaseReq req = new SendMessageToWX.Req();
            // sendReq answers by starting an activity that carries the set code. That intent
            // starts WXEntryActivity, which must show the matching toast and finish.
            WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID").sendReq(req);
            Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());
        }
    }
}
