/*
 * Tests CustomWebViewActivity as other screens start it. start() is given a shop address; the test
 * builds the recorded intent into the screen and checks that exactly that address was loaded
 * before reading the page's HTML. Links in that HTML are tapped to start child screens for a
 * result, and receiveResult plays their answers back to see what the WebView loads next. A content
 * provider registered under the contacts authority answers the contact lookup, and its readable
 * flag makes it return no rows.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.WebPages;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app browser: the page of KEY_URL, its buttons, and the results handed back to the page. */
public class CustomWebViewActivityTest extends AppTestCase {
    /** The phone's contacts, as the contact picker's answer is read from them. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so it is shared by every query and every test; setUp sets it back to true.
         */
        static boolean readable = true;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever the query asks for, while the one row always has two
            // values, number then name. MatrixCursor rejects a row whose length differs from the
            // column count, so a query for any other number of columns fails.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (readable) {
                cursor.addRow(new Object[]{"13800000000", "张三"});
            }
            // When not readable, the cursor has the columns but no rows.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The screen whose link opens the browser. */
    private Activity caller;
    private CustomWebViewActivity activity;
    private WebView web;

    @Before
    public void setUp() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        Contacts.readable = true;
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
    }

    /** Opens the browser the way the app does, on a page of the shop, and loads it. */
    private String open(String path) throws Exception {
        CustomWebViewActivity.start(caller, server.baseUrl() + path, null);
        // start only starts an intent on the caller; the screen itself is built from that recorded
        // intent.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        activity = Robolectric.buildActivity(CustomWebViewActivity.class, intent).setup().get();
        web = activity.findViewById(R.id.webView);
        // The screen must load KEY_URL unchanged.
        assertEquals(server.baseUrl() + path, shadowOf(web).getLastLoadedUrl());
        return WebPages.load(web);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.webViewTitle)).getText().toString();
    }

    /** Taps the page's link and answers the screen it opened for a result. */
    private void answerLink(String html, String link, int requestCode, int resultCode, Intent data) {
        // The link is found by its text in the HTML and followed in the WebView; the child
        // screen's request code is checked before its answer is delivered.
        WebPages.tap(web, WebPages.link(html, link));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
    }

    @Test
    public void showsThePageWithItsTitle() throws Exception {
        open("i/my/index");
        assertEquals("我的", title());
        // After the page loads, the progress bar is fully transparent.
        assertEquals(0f, activity.findViewById(R.id.progress_bar).getAlpha(), 0f);
    }

    @Test
    public void emptyUrlOpensNothing() {
        CustomWebViewActivity.start(caller, "", null);
        assertEquals("跳转链接为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(caller).getNextStartedActivity());
    }

    @Test
    public void closeButtonClosesTheScreen() throws Exception {
        open("i/my/index");
        activity.findViewById(R.id.web_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backButtonGoesBackInThePageThenCloses() throws Exception {
        String my = server.baseUrl() + "i/my/index";
        String logout = WebPages.link(open("i/my/index"), "退出登录");
        // History entries are pushed into the shadow WebView by hand: first the page, then the
        // logout link once it has been tapped.
        shadowOf(web).pushEntryToHistory(my);
        WebPages.tap(web, logout);
        shadowOf(web).pushEntryToHistory(logout);
        WebPages.load(web);
        assertEquals("已退出", title());

        // The first back press, with history behind it, goes back once and restores the earlier
        // title; the second, with nothing left to go back to, finishes the screen.
        activity.findViewById(R.id.web_back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertEquals("我的", title());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.web_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uploadedPictureIsHandedToThePage() throws Exception {
        // The &amp; in the href decodes to &, so both post_url and picType reach the upload link.
        String html = "<a href=\"lorrora://upload_pic_common?post_url=" + server.baseUrl()
                + "upload/pic&amp;picType=avatar\">上传</a>";
        open("i/my/index");
        Intent uploaded = new Intent().putExtra("img", server.baseUrl() + "files/a.png").putExtra("tag", "avatar");
        // The upload screen answers request 300 with code 100, carrying the image address and its
        // tag.
        answerLink(html, "上传", 300, 100, uploaded);
        assertEquals("javascript:refreshImageForAndroidCall(\"" + server.baseUrl() + "files/a.png\",\"avatar\")",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void paymentResultLoadsTheCallbackUrl() throws Exception {
        String html = open("i/baitiao/index");
        // Result 202 keeps the web screen on its own page and ignores the callback; result 200
        // below loads the callback.
        answerLink(html, "支付宝还款", 400, 202, new Intent().putExtra("KEY_ALIPAY_CALLBACK", "http://x/cancelled"));
        assertEquals(server.baseUrl() + "i/baitiao/index", shadowOf(web).getLastLoadedUrl());

        String callback = server.baseUrl() + "i/baitiao/bills?status=9000";
        answerLink(html, "支付宝还款", 400, 200, new Intent().putExtra("KEY_ALIPAY_CALLBACK", callback));
        assertEquals(callback, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pickedContactIsHandedToThePage() throws Exception {
        String html = open("i/my/index");
        Uri contact = Uri.parse("content://com.android.contacts/data/1");
        // RESULT_OK with the contact's data Uri on request 1: the number read through Contacts
        // goes into onContactPicked, tagged 'emergency'.
        answerLink(html, "紧急联系人", 1, Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("javascript:onContactPicked('emergency',{'mobile':'13800000000'})",
                shadowOf(web).getLastLoadedUrl());

        // Without the permission to read contacts the phone answers with nothing.
        Contacts.readable = false;
        // With an empty cursor, the screen shows an alert instead of calling the page.
        answerLink(html, "紧急联系人", 1, Activity.RESULT_OK, new Intent().setData(contact));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("无法获取联系人信息"));
    }
}
