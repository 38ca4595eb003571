package com.lorrora.android.qushop.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.mvp.goodsdetail.GoodsDetailActivity;
import com.lorrora.android.qushop.nmvp.view.ShareActivity;
import com.lorrora.android.qushop.ui.activity.AliPayActivity;
import com.lorrora.android.qushop.ui.activity.CommonUploadPicActivity;
import com.lorrora.android.qushop.ui.activity.GoodsCateActivity;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.lorrora.android.qushop.ui.activity.ScanActivity;
import com.lorrora.android.qushop.ui.activity.VerifyIdCardActivity;
import com.lorrora.android.qushop.ui.activity.VerifyIdCardTmpActivity;
import com.lorrora.android.qushop.ui.activity.WXPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The routes of UrlJumper, opened from a screen of the app as a link of its web page does. */
public class UrlJumperTest extends AppTestCase {
    /**
     * The caller whose started intents are inspected; it is replaced before each test, and again
     * mid-test when earlier state must not carry over.
     */
    private Activity page;

    @Before
    public void openPage() {
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ShadowActivity.IntentForResult open(String url) {
        assertTrue(UrlJumper.openUrlWithOptions(page, url, -1, true));
        // Robolectric records plain startActivity calls here too, with request code -1, which is
        // why the route table uses -1 for screens started without waiting for a result.
        return shadowOf(page).getNextStartedActivityForResult();
    }

    @Test
    public void eachHostOpensItsScreen() {
        // Each row holds a link, the screen it must start and the request code: 300 for the
        // upload, 400 for both payments, 101 for face recognition. Both id_card and idcard lead to
        // the same screen.
        Object[][] routes = {
                {"lorrora://mainpage?pagetab=homepage", MainActivity.class, -1},
                {"lorrora://share?title=t&description=d&webpageurl=http%3A%2F%2Fshop.example&imgurl=i", ShareActivity.class, -1},
                {"lorrora://scan", ScanActivity.class, -1},
                {"lorrora://upload_pic_common?picType=avatar", CommonUploadPicActivity.class, 300},
                {"lorrora://goods_cate", GoodsCateActivity.class, -1},
                {"lorrora://alipay?out_trade_no=BT1001", AliPayActivity.class, 400},
                {"lorrora://wxpay?order_no=BT1001", WXPayActivity.class, 400},
                {"lorrora://id_card?step=1", VerifyIdCardActivity.class, -1},
                {"lorrora://idcard?step=1", VerifyIdCardActivity.class, -1},
                {"lorrora://face_recognition?step=2", VerifyIdCardTmpActivity.class, 101},
                {"lorrora://goods_detail?sku_id=1003&config_id=77", GoodsDetailActivity.class, -1},
        };
        for (Object[] route : routes) {
            ShadowActivity.IntentForResult started = open((String) route[0]);
            // The link itself is the assertion message, so a failure names its row.
            assertEquals((String) route[0], ((Class<?>) route[1]).getName(), started.intent.getComponent().getClassName());
            assertEquals((String) route[0], route[2], started.requestCode);
        }
        // With sku_id alone and no config_id, the id still reaches the detail screen as a string
        // extra.
        assertEquals("1003", open("lorrora://goods_detail?sku_id=1003").intent.getStringExtra("sku_id"));

        // get_contract_person starts the system picker over phone numbers, not an app screen, with
        // request code 1.
        ShadowActivity.IntentForResult pick = open("lorrora://get_contract_person?callback=f&tag=t");
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("vnd.android.cursor.dir/phone_v2", pick.intent.getType());
        assertEquals(1, pick.requestCode);
        // Only that host picks a contact, not a part of its name.
        assertNull(open("lorrora://person"));

        // need_upload_contact counts as handled but starts nothing.
        assertNull(open("lorrora://need_upload_contact"));
        // A fresh caller is built so that isFinishing below can only come from page_back.
        openPage();
        open("lorrora://page_back");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRoutersParamsReachItsScreen() {
        new UrlRouter() {
            @Override
            public String getUrl() {
                return "lorrora://goods_detail";
            }

            @Override
            public Map<String, String> getParams() {
                return Collections.singletonMap("sku_id", "1003");
            }
        }.openDefault(page);
        assertEquals("1003", shadowOf(page).getNextStartedActivity().getStringExtra("sku_id"));
    }

    @Test
    public void otherSchemesAreHandedToTheSystem() {
        // A tel: link becomes ACTION_DIAL with the very same Uri as data.
        Intent dial = open("tel:4001234567").intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4001234567"), dial.getData());

        // An intent: URI is turned into a browsable intent for its http address, and the
        // getComponent assertion shows that the component named inside the URI is not kept.
        Intent browser = open("intent://shop.example/#Intent;scheme=http;package=com.android.browser;"
                + "component=com.android.browser/.Evil;end").intent;
        assertEquals(Uri.parse("http://shop.example/"), browser.getData());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(browser.getComponent());

        // A download link ending in .APK is handed on as ACTION_VIEW with the link as data.
        String apk = server.baseUrl() + "download/qushop.APK";
        Intent download = open(apk).intent;
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse(apk), download.getData());

        // A web link is left to the page that shows it.
        assertFalse(UrlJumper.openUrlWithOptions(page, server.baseUrl() + "i/my/index", -1, true));
    }

    @Test
    public void emptyUrlOpensNothing() {
        assertFalse(UrlJumper.openUrl(page, ""));
        assertEquals("跳转链接不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivityForResult());
    }
}
