package com.lorrora.android.qushop.mvp.goodsdetail;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.activity.CustomWebViewActivity;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.lorrora.android.qushop.ui.view.GridTitleView;
import com.lorrora.android.qushop.ui.view.RoundedBackgroundSpan;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailActivityTest extends AppTestCase {

    /** Opens the goods detail of a lorrora:// URL the way the app does, and lets it load. */
    private static GoodsDetailActivity open(String url) {
        GoodsDetailActivity detail = openLink(GoodsDetailActivity.class, url).get();
        // Also stops waiting once the screen is finishing, so the cases that close without ever
        // showing a name return here instead of timing out after 10 s.
        waitFor(() -> detail.mTvGoodName.getText().length() > 0 || detail.isFinishing());
        return detail;
    }

    @Test
    public void showsTheGoods() {
        GoodsDetailActivity detail = open("lorrora://goods_detail?sku_id=1001");
        assertEquals("星辰 手机 1", detail.mTvGoodName.getText().toString());
        assertEquals("有货", detail.mTvHasGoods.getText().toString());
        assertEquals("立即购买", detail.mBtnGoBuy.getText().toString());
        assertEquals("￥1999", detail.mTvGoodsPrice.getText().toString());
        assertEquals(View.GONE, detail.mLlMiaoShaContent.getVisibility());
        Spanned origin = (Spanned) detail.mHotOrignalPrice.getText();
        // The original price must carry exactly one strikethrough span; zero spans or a doubled
        // span both fail.
        assertEquals(1, origin.getSpans(0, origin.length(), StrikethroughSpan.class).length);
        // SKU groups: one grid per attribute in which the group's SKUs differ.
        assertEquals(2, detail.mGridContainer.getChildCount());
        // Installments: the default (longest) stage is chosen.
        assertEquals(3, detail.mStageGrid.getCount());
        assertEquals("￥ 178.58 x12期", detail.mTvStage.getText().toString());
        // Only the URL is checked: the description page is the server's goods/page path for the
        // same sku_id.
        assertEquals(server.baseUrl() + "goods/page?sku_id=1001", shadowOf(detail.mDetailWebView).getLastLoadedUrl());

        int page = detail.viewPager.getCurrentItem();
        // idle(3100) runs 62 rounds of 50 ms on the main looper, and the banner must have moved
        // exactly one page in that time.
        idle(3100);
        assertEquals(page + 1, detail.viewPager.getCurrentItem());

        // Scrolled down, the top bar turns into the white one.
        detail.mScrollView.scrollTo(0, 1000);
        // scrollTo runs the scroll listener right away, so the two back icons have already swapped
        // without any looper idling.
        assertEquals(View.INVISIBLE, detail.mIvBack.getVisibility());
        assertEquals(View.VISIBLE, detail.mIvBack2.getVisibility());
    }

    @Test
    public void closedWhileSnappingToAPageEndsTheTimerThread() throws InterruptedException {
        // Timer threads that were already alive are noted first, so only the threads this screen
        // starts are checked below.
        Set<Thread> before = timerThreads();
        ActivityController<GoodsDetailActivity> controller = openLink(GoodsDetailActivity.class,
                "lorrora://goods_detail?sku_id=1001");
        GoodsDetailActivity detail = controller.get();
        waitFor(() -> detail.mTvGoodName.getText().length() > 0);
        // dragged up from the end of the first page, let go halfway
        detail.mScrollView.scrollTo(0, 100000);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The finger goes down at y 400, then moves and lifts at 300, a 100 px drag upwards.
            // This starts the page snap, and the snap must have started at least one new Timer
            // thread (checked at 399).
            float y = action == MotionEvent.ACTION_DOWN ? 400 : 300;
            detail.container.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
        }
        Set<Thread> timers = timerThreads();
        timers.removeAll(before);
        assertFalse(timers.isEmpty());
        // Runs the full lifecycle down to destroy while the snap may still be running; each new
        // Timer thread must then end within 1 s.
        controller.pause().stop().destroy();
        for (Thread thread : timers) {
            thread.join(1000);
            assertFalse(thread.isAlive());
        }
    }

    @Test
    public void anotherSkuLoadsThatOneOutOfStock() {
        GoodsDetailActivity detail = open("lorrora://goods_detail?sku_id=1005");
        GridView colours = (GridView) detail.mGridContainer.getChildAt(0).findViewById(R.id.grid_stages);
        // Without a layout pass the GridView creates no child views, and getChildAt(1) would be
        // null.
        colours.layout(0, 0, 700, 100);
        colours.performItemClick(colours.getChildAt(1), 1, 1);
        waitFor(() -> "青禾 平板 6".contentEquals(detail.mTvGoodName.getText()));
        assertEquals("无货", detail.mTvHasGoods.getText().toString());
        assertEquals("到货提醒", detail.mBtnGoBuy.getText().toString());
    }

    @Test
    public void flashSaleCountsDownThenSellsNormally() {
        GoodsDetailActivity detail = open("lorrora://goods_detail?sku_id=1003&config_id=77");
        waitFor(() -> detail.mTvHotPrice.getText().length() > 0);
        assertEquals(View.VISIBLE, detail.mLlMiaoShaContent.getVisibility());
        assertEquals("￥79", detail.mTvHotPrice.getText().toString());
        assertEquals("仅剩5件", detail.mTvHotLeft.getText().toString());
        // The countdown writes each digit followed by a space; this reads 3 s left. After 1050 ms
        // more it reads 2.
        assertEquals("0 0 : 0 0 : 0 3 ", detail.mTvCountDown.getText().toString());
        idle(1050);
        assertEquals("0 0 : 0 0 : 0 2 ", detail.mTvCountDown.getText().toString());

        int flashAsked = requests("goods/flash_sale").size();
        // 1050 + 2100 ms takes the countdown past zero; the screen then switches to the normal
        // price without asking goods/flash_sale again, so the request count stays the same.
        idle(2100);
        waitFor(() -> detail.mTvGoodsPrice.getText().length() > 0);
        assertEquals(View.GONE, detail.mLlMiaoShaContent.getVisibility());
        assertEquals(View.VISIBLE, detail.mRlNoHotSale.getVisibility());
        assertEquals("￥99", detail.mTvGoodsPrice.getText().toString());
        assertEquals(flashAsked, requests("goods/flash_sale").size());
    }

    @Test
    public void countDownDigitBackgroundStaysInItsOwnRoom() {
        List<RectF> drawn = new ArrayList<>();
        // Records the rectangles that drawRoundRect receives instead of drawing them.
        Canvas canvas = new Canvas() {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                drawn.add(rect);
            }
        };
        // the digit 3 of "0 3 " drawn where the text before it ends
        new RoundedBackgroundSpan().draw(canvas, "0 3 ", 2, 3, 100, 0, 20, 30, new Paint());
        assertEquals(100f, drawn.get(0).left, 0f);
    }

    @Test
    public void anEmptySkuGroupTakesNoHeight() {
        GoodsDetailActivity detail = open("lorrora://goods_detail?sku_id=1001");
        assertEquals(0, new GridTitleView(detail, new ArrayList<>()).getGridHeight());
    }

    @Test
    public void buyOrdersTheChosenSkuAndStage() {
        GoodsDetailActivity detail = open("lorrora://goods_detail?sku_id=1003&config_id=77");
        waitFor(() -> detail.mTvHotPrice.getText().length() > 0);
        detail.mStageGrid.layout(0, 0, 700, 100);
        // Position 0 of the stage grid is the 3-installment stage, which replaces the default one.
        detail.mStageGrid.performItemClick(detail.mStageGrid.getChildAt(0), 0, 0);
        assertEquals("￥ 26.81 x3期", detail.mTvStage.getText().toString());

        detail.mBtnGoBuy.performClick();
        // Buying sends goods/confirm first, so the order screen starts only once that answer is
        // handled.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), order.getComponent().getClassName());
        ShopServer.Request confirm = last("goods/confirm");
        assertEquals("1003", confirm.param("sku_id"));
        assertEquals("3", confirm.param("fenqi"));
        assertEquals("77", confirm.param("config_id"));
        // startsWith leaves room for further parameters after sku_id and fenqi.
        assertTrue(order.getStringExtra("KEY_URL").startsWith(server.baseUrl() + "goods/order?sku_id=1003&fenqi=3"));
    }

    private static void assertSentHome(GoodsDetailActivity detail) {
        waitFor(detail::isFinishing);
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removedGoodsSendBackHome() {
        assertSentHome(open("lorrora://goods_detail?sku_id=1099"));
    }

    @Test
    public void unknownFlashSaleSendsBackHome() {
        assertSentHome(open("lorrora://goods_detail?sku_id=1001&config_id=99"));
    }

    @Test
    public void serverFailureSendsBackHome() {
        // Port 1 on loopback has no listener, so the detail request fails at connect time rather
        // than getting an error answer.
        serverDown();
        assertSentHome(open("lorrora://goods_detail?sku_id=1001"));
    }
}
