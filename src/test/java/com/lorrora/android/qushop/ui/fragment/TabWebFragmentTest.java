/*
 * Exercises MainActivity's web-page tabs through Robolectric's shadow WebView. Before each test a
 * fresh MainActivity is built and set up. page() and web() look up the current fragment's view on
 * every call, so they follow tab switches. WebPages.load gives a page's HTML, link picks a URL out
 * of it by its text, and tap follows that URL in the WebView. From these the tests check which
 * links stay in the tab, which start CustomWebViewActivity, and how the title, progress and
 * pull-to-refresh respond. nextStarted() reads from the application shadow, so it sees activities
 * started through any context.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.WebPages;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.ui.UrlJumper;
import com.lorrora.android.qushop.ui.activity.CustomWebViewActivity;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.lorrora.android.qushop.ui.view.SwipeRefreshHelper;
import com.lorrora.android.qushop.ui.view.TopTitleLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tabs' web pages (TabWebFragment in MainActivity's pager). */
public class TabWebFragmentTest extends AppTestCase {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private View page() {
        return activity.currentFragment().getView();
    }

    private WebView web() {
        return page().findViewById(R.id.webView);
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTitleAndProgressOfThePage() throws Exception {
        // A new activity loads the home URL in tab 1. Progress 30 makes the bar fully opaque.
        assertEquals(AppConstants.getHomeUrl(), shadowOf(web()).getLastLoadedUrl());
        View progress = page().findViewById(R.id.progress_view);
        shadowOf(web()).getWebChromeClient().onProgressChanged(web(), 30);
        assertEquals(1f, progress.getAlpha(), 0f);

        // Once the page is loaded, the title text is set and the progress bar is transparent
        // again.
        WebPages.load(web());
        assertEquals("QuShop优品", ((TextView) page().findViewById(R.id.title_text)).getText().toString());
        assertEquals(0f, progress.getAlpha(), 0f);
    }

    @Test
    public void titleBarSideTextsShowInWhiteWithTheirOwnIcon() {
        // The bar is built from attributes alone: both side texts are shown, only the left one
        // gets the icon, and both are white.
        TopTitleLayout bar = new TopTitleLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.showLeft, "true").addAttribute(R.attr.showRight, "true")
                .addAttribute(R.attr.leftIcon, "@drawable/icon").build());
        TextView left = bar.findViewById(R.id.topLeftText);
        TextView right = bar.findViewById(R.id.topRightText);
        assertNotNull(left.getCompoundDrawables()[0]);
        assertNull(right.getCompoundDrawables()[0]);
        assertEquals(Color.WHITE, left.getCurrentTextColor());
        assertEquals(Color.WHITE, right.getCurrentTextColor());
    }

    @Test
    public void pullDownReloadsTheTabPage() throws Exception {
        activity.findViewById(R.id.tab_2).performClick();
        WebView web = web();
        assertEquals(AppConstants.getBaiTiaoUrl(), shadowOf(web).getLastLoadedUrl());
        String html = WebPages.load(web);
        // A link marked currenttab=1 stays in the tab.
        String bills = WebPages.link(html, "还款记录");
        // The tapped link loads in the same WebView instead of opening a new screen.
        WebPages.tap(web, bills);
        assertEquals(bills, shadowOf(web).getLastLoadedUrl());
        WebPages.load(web);

        SwipeRefreshHelper refresh = page().findViewById(R.id.refresh_widget);
        // The pull starts a refresh that stays on until the reload is loaded. The reload goes to
        // the tab's base URL, not to the link last opened.
        pullDown(refresh);
        idle(700);
        assertTrue(refresh.isRefreshing());
        assertEquals(AppConstants.getBaiTiaoUrl(), shadowOf(web).getLastLoadedUrl());
        WebPages.load(web);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aTapLowOnThePageStartsNoRefresh() throws Exception {
        WebPages.load(web());
        SwipeRefreshHelper refresh = page().findViewById(R.id.refresh_widget);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, y=400, with no movement is a tap and not a pull, so
        // no refresh may start.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 400, 0));
        idle(700);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void updateWithCityReloadsWithItInPlaceOfTheLastOne() throws Exception {
        // A mainpage link with city_id reaches the activity as a new intent, and the city is
        // appended to the home URL. A second city replaces the first, giving …&city_id=3 and not
        // …&city_id=2&city_id=3.
        UrlJumper.openUrl(activity, "lorrora://mainpage?pagetab=homepage&city_id=2");
        controller.newIntent(nextStarted());
        assertEquals(AppConstants.getHomeUrl() + "&city_id=2", shadowOf(web()).getLastLoadedUrl());
        assertTrue(WebPages.load(web()).contains("城市: 上海"));

        UrlJumper.openUrl(activity, "lorrora://mainpage?pagetab=homepage&city_id=3");
        controller.newIntent(nextStarted());
        assertEquals(AppConstants.getHomeUrl() + "&city_id=3", shadowOf(web()).getLastLoadedUrl());
    }

    @Test
    public void loginLinkGoesBackToThePreviousTabAndOpensLogin() throws Exception {
        activity.findViewById(R.id.tab_3).performClick();
        // Tab 3 is index 2.
        assertEquals(2, activity.currentTabIndex());
        WebView web = web();
        String login = WebPages.link(WebPages.load(web), "登录");

        // Tapping the login link blanks the tab's WebView, returns to tab index 0, and opens the
        // login URL in CustomWebViewActivity.
        WebPages.tap(web, login);
        assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        assertEquals(0, activity.currentTabIndex());
        Intent started = nextStarted();
        assertEquals(CustomWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(login, started.getStringExtra("KEY_URL"));
    }

    @Test
    public void otherHttpLinkOpensANewWebScreen() throws Exception {
        // An ordinary http link opens its own web screen, while the tab keeps the home URL.
        String activityPage = WebPages.link(WebPages.load(web()), "新人专享");
        WebPages.tap(web(), activityPage);
        Intent started = nextStarted();
        assertEquals(CustomWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activityPage, started.getStringExtra("KEY_URL"));
        assertEquals(AppConstants.getHomeUrl(), shadowOf(web()).getLastLoadedUrl());
    }
}
