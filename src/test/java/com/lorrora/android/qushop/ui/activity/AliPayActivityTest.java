/*
 * Drives AliPayActivity the way a web page link reaches it. UrlJumper starts the pay screen for a
 * result with request code 400; the test builds the started intent into that screen and waits for
 * it to finish by itself. It then reads the toast, the result code and the result intent. Before
 * each run PayTask is given a canned answer string, which is cleared after each test, and the shop
 * server's request log shows what was submitted. The last test only checks that the WeChat pay
 * screen opens and stays open.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.ui.UrlJumper;
import com.lorrora.android.qushop.ui.view.CustomWebView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Alipay from a web page's lorrora://alipay link, and WeChat pay's screen. */
public class AliPayActivityTest extends AppTestCase {
    /**
     * The intent last started by pay, kept so the result can later be delivered back to the web
     * screen against it.
     */
    private Intent started;

    @After
    public void reset() {
        // Clears the canned answer; with none set, a run behaves as a cancel, reported as
        // result_status 6001 in the table below.
        PayTask.setAnswer(null);
    }

    /** Follows the link as the web screen does (startActivityForResult, 400) and runs the pay screen to its end. */
    private ShadowActivity pay(Activity from, String url) {
        UrlJumper.openUrl(from, url);
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(400, forResult.requestCode);
        started = forResult.intent;
        // The pay screen is built from the exact started intent, so its out_trade_no is the
        // link's.
        AliPayActivity pay = Robolectric.buildActivity(AliPayActivity.class, started).setup().get();
        waitFor(pay::isFinishing);
        return shadowOf(pay);
    }

    private static Activity page() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aPaidOrderReturnsToThePageThatTheWebScreenLoads() {
        PayTask.setAnswer("resultStatus={9000};memo={};result={}");
        Activity page = page();
        UrlJumper.openUrl(page, server.baseUrl() + "i/baitiao/index");
        // The web screen is built from the intent the page's link started, so it shows the baitiao
        // page.
        CustomWebViewActivity web = Robolectric.buildActivity(CustomWebViewActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();

        ShadowActivity pay = pay(web, "lorrora://alipay?out_trade_no=QS1002");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, pay.getResultCode());
        // The callback is the server's pay/return address with the trade number and SDK status
        // appended; for QS1002 and status 9000 it ends in out_trade_no=QS1002&result_status=9000.
        String back = server.baseUrl() + "pay/return?out_trade_no=QS1002&result_status=9000";
        assertEquals(back, pay.getResultIntent().getStringExtra("KEY_ALIPAY_CALLBACK"));
        ShopServer.Request submitted = null;
        // Walks the whole log and keeps the last pay/submit request; earlier ones are overwritten.
        for (ShopServer.Request request : server.log) {
            submitted = "pay/submit".equals(request.path) ? request : submitted;
        }
        assertEquals("QS1002", submitted.param("out_trade_no"));
        assertEquals("alipay", submitted.param("pay_type"));
        // The order string handed to the SDK begins with the quoted trade number.
        assertTrue(PayTask.lastOrder.startsWith("out_trade_no=\"QS1002\""));

        // Handing result 200 back makes the web screen load the callback in its WebView, which
        // sits inside the CustomWebView that is the first child of the content root.
        shadowOf(web).receiveResult(started, 200, pay.getResultIntent());
        CustomWebView content = (CustomWebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(back, shadowOf(content.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void eachAnswerOfAlipayIsShownAndReturned() {
        // Each row holds the SDK status (null for no answer), the expected toast and the expected
        // result code: 8000 and 4000 give 201, while the cancel and 6002 give 202.
        String[][] answers = {
                {null, "支付被取消", "202"},
                {"8000", "支付结果确认中", "201"},
                {"6002", "网络连接出错", "202"},
                {"4000", "支付失败(4000)，检测到没有安装支付宝客户端，请安装后重试", "201"},
        };
        Activity page = page();
        for (String[] answer : answers) {
            PayTask.setAnswer(answer[0] == null ? null : "resultStatus={" + answer[0] + "};memo={};result={}");
            ShadowActivity pay = pay(page, "lorrora://alipay?out_trade_no=BT1001");
            assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
            assertEquals(Integer.parseInt(answer[2]), pay.getResultCode());
            // Whatever the outcome, the callback ends with the status; the no-answer row reports
            // 6001.
            assertTrue(pay.getResultIntent().getStringExtra("KEY_ALIPAY_CALLBACK")
                    .endsWith("&result_status=" + (answer[0] == null ? "6001" : answer[0])));
        }
    }

    @Test
    public void noTradeNumberIsRefusedBeforeAskingTheServer() {
        // The log size before the run; an unchanged size afterwards proves the empty trade number
        // was stopped before any request was sent.
        int asked = server.log.size();
        ShadowActivity pay = pay(page(), "lorrora://alipay?out_trade_no=");

        assertEquals("交易号不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, pay.getResultCode());
        assertEquals(asked, server.log.size());
    }

    @Test
    public void aTradeTheServerRefusesShowsItsMessage() {
        ShadowActivity pay = pay(page(), "lorrora://alipay?out_trade_no=NO_SUCH_TRADE");

        assertEquals("交易不存在：NO_SUCH_TRADE", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, pay.getResultCode());
        // A trade the server refuses yields RESULT_CANCELED with no result intent at all, unlike
        // the SDK outcomes above.
        assertNull(pay.getResultIntent());
    }

    @Test
    public void aServerThatCannotBeReachedShowsTheError() {
        serverDown();
        ShadowActivity pay = pay(page(), "lorrora://alipay?out_trade_no=BT1001");

        // The toast carries the connection error, which names the local address the server used.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertEquals(Activity.RESULT_CANCELED, pay.getResultCode());
    }

    @Test
    public void wechatPayShowsItsScreen() {
        Activity page = page();
        UrlJumper.openUrl(page, "lorrora://wxpay?order_no=BT1001&amount=500");
        ShadowActivity.IntentForResult forResult = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(400, forResult.requestCode);

        WXPayActivity pay = Robolectric.buildActivity(WXPayActivity.class, forResult.intent).setup().get();
        // Unlike the Alipay screen, the WeChat screen does not close on its own, and its content
        // root holds one view.
        assertFalse(pay.isFinishing());
        assertEquals(1, ((ViewGroup) pay.findViewById(android.R.id.content)).getChildCount());
    }
}
