/*
 * Drives the native home page inside MainActivity against the test server. It checks the module
 * list, links, timers, paging, reload paths, top bar and ads. The @Before hook caches a config
 * that enables native tabs, so start() finds a HomepageFragment as the current fragment. start()
 * then waits for either a built adapter or the loading view, so the success tests and the failure
 * tests can both use it. types(), row() and find() turn the fragment's module list into view
 * types, scroll a row into view and pull a typed child out of it. scrollState() calls the list's
 * own scroll listener directly.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.ui.activity.CustomWebViewActivity;
import com.lorrora.android.qushop.ui.activity.GoodsCateActivity;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.lorrora.android.qushop.ui.activity.ScanActivity;
import com.lorrora.android.qushop.ui.activity.SearchActivity;
import com.lorrora.android.qushop.ui.view.AutoTextView;
import com.lorrora.android.qushop.ui.view.CenteredDialog;
import com.lorrora.android.qushop.ui.view.PriceColumnLayout;
import com.lorrora.android.qushop.ui.view.TimerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The native home page, hosted by MainActivity as its first tab (native tabs enabled by the cached config). */
public class HomepageFragmentTest extends AppTestCase {
    private MainActivity activity;
    private HomepageFragment page;

    @Before
    public void nativeTabs() throws Exception {
        // Runs before every test, because the tab pages are chosen from the cached config when
        // MainActivity starts.
        cacheNativeTabsConfig();
    }

    private void start() {
        activity = startMainActivity();
        page = (HomepageFragment) activity.currentFragment();
        // Either outcome ends the wait: a loaded adapter, or the loading view shown after a failed
        // request. The idle that follows lets posted list and top-bar updates run.
        waitFor(() -> page.goodsAdapter != null || page.loadingView.getVisibility() == View.VISIBLE);
        idle(300);
    }

    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        for (ViewModule module : page.goodsList) {
            types.add(module.getViewType());
        }
        return types;
    }

    /** Scrolls the row with the given module type into view and gives its view. */
    private View row(int type) {
        // indexOf finds only the first module of the type, so a type that repeats is reached
        // through its first row.
        int position = types().indexOf(type);
        ListView list = page.homepageListview;
        list.setSelection(position);
        idle(100);
        // A ListView holds children only for its visible rows, so the adapter position is shifted
        // by the first visible one. For example, position 12 with rows from 10 on screen is child
        // 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Depth-first: the root itself is tested first, then each child subtree in order. The first
     * match in layout order is returned, or null if there is none.
     */
    private <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void scrollState(int state) {
        // The list keeps its scroll listener in a private field, so the listener is read by
        // reflection and told that scrolling has stopped. The paging and top-bar tests rely on
        // this call.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(page.homepageListview, "mOnScrollListener");
        listener.onScrollStateChanged(page.homepageListview, state);
    }

    @Test
    public void showsEveryModuleInOrderAndOpensItsLinks() {
        start();
        // carousel, topic, category grid between paging, then each section, then the two groups
        assertEquals(Arrays.asList(0, 27, 20, 2, 20, 4, 1, 6, 4, 7, 4, 8, 4, 9, 4, 10, 4, 21, 4, 17, 4, 18, 4, 19,
                4, 24, 4, 22, 4, 23, 4, 25, 4, 15, 3, 3, 3, 4, 5, 4, 12, 13, 4, 13, 4, 4), types());
        // The search box shows the same key that the search button later hands to SearchActivity.
        assertEquals("星辰 手表 28", ((TextView) activity.findViewById(R.id.tv_search)).getText().toString());

        // The topic row's view is itself the TextView, and clicking it opens CustomWebViewActivity
        // on a server path.
        View topic = row(27);
        assertEquals("新品首发 · 本周上新", ((TextView) topic).getText().toString());
        topic.performClick();
        Intent web = next();
        assertEquals(CustomWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "i/activity/new_goods", web.getStringExtra("KEY_URL"));

        // Type 3 occurs three times in a row; the first of those rows links to SKU 1001.
        row(3).performClick();
        assertEquals("1001", next().getStringExtra("sku_id"));

        // The type 7 row holds a TimerView. Its seconds text must change on its own while the page
        // is shown.
        TimerView timer = find(row(7), TimerView.class);
        TextView seconds = (TextView) timer.findViewById(R.id.secsText);
        String before = seconds.getText().toString();
        waitFor(() -> !before.equals(seconds.getText().toString()));
    }

    @Test
    public void timersOfBannersAndRecommendationsEndWithThePage() throws InterruptedException {
        // The snapshot excludes timer threads that were already running, so only threads made by
        // this page's rows are counted.
        Set<Thread> before = timerThreads();
        start();
        // Binding the rows up to type 6 must create at least one new timer thread, as the
        // assertion below requires.
        row(6);
        Set<Thread> rows = timerThreads();
        rows.removeAll(before);
        assertFalse(rows.isEmpty());
        // Detaching the fragment destroys its view, and each of those row threads must then end
        // within a second.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Thread thread : rows) {
            thread.join(1000);
            assertFalse(thread.isAlive());
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void recommendationTextSizeIsInPixels() {
        Context app = RuntimeEnvironment.getApplication();
        AutoTextView text = new AutoTextView(app,
                Robolectric.buildAttributeSet().addAttribute(R.attr.autoTextSize, "20px").build());
        // At xhdpi the density is 2, so a px size passes through unchanged (20px gives 20), while
        // the default 14sp gives 14 × 2 = 28 at the default font scale.
        assertEquals(20f, ((TextView) text.getCurrentView()).getTextSize(), 0f);
        // without the attribute, as on the home page: 14sp
        assertEquals(28f, ((TextView) new AutoTextView(app).getCurrentView()).getTextSize(), 0f);
    }

    @Test
    public void aGoodsPairRowBoundAgainKeepsOneSetOfDividers() {
        start();
        // Type 13 is a pair of goods. Binding the same module again must leave the child count as
        // it was, so no second set of dividers is added.
        PriceColumnLayout pair = (PriceColumnLayout) row(13);
        int children = pair.getChildCount();
        pair.bindData(page.goodsList.get(types().indexOf(13)));
        assertEquals(children, pair.getChildCount());
    }

    @Test
    public void failureShowsReloadWhichReloadsWithoutCache() {
        // The home request fails, so start() ends on the loading view with no adapter.
        failAt("home");
        start();
        assertEquals(View.VISIBLE, page.loadingView.getVisibility());
        assertNull(page.goodsAdapter);
        // An idle-scroll event on the failed page, where there is no adapter, must pass without
        // error.
        scrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);

        // With the server answering again, the reload button must build the list, hide the loading
        // view and send its request with no-cache.
        serverBack();
        activity.findViewById(R.id.btn_reload).performClick();
        waitFor(() -> page.goodsAdapter != null);
        assertEquals(View.GONE, page.loadingView.getVisibility());
        assertEquals("no-cache", last("home").headers.get("cache-control"));
    }

    @Test
    public void aViewMadeAgainListsTheModulesAgain() {
        start();
        // The old list is kept so that the wait can tell the new view apart. After detach and
        // attach, the fragment builds a new ListView and must refill it with all 46 modules
        // without a new start.
        ListView before = page.homepageListview;
        activity.getSupportFragmentManager().beginTransaction().detach(page).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> page.homepageListview != before && page.homepageListview.getAdapter() != null);
        waitFor(() -> page.homepageListview.getAdapter().getCount() == 46);
    }

    @Test
    public void anAnswerWithoutDataEndsTheLoading() {
        // The home endpoint answers code 0 with no data. server.on returns the previous handler,
        // and the finally block puts it back for later tests.
        ShopServer.Endpoint home = server.on("home", request -> Collections.singletonMap("code", 0));
        try {
            int before = requests("home").size();
            activity = startMainActivity();
            page = (HomepageFragment) activity.currentFragment();
            // Both the first load and a pull-to-refresh must end their indicators, the progress
            // dialog and the swipe spinner, even though there is nothing to show.
            waitFor(() -> requests("home").size() > before && !page.progressDialog.isShowing());
            pullDown((ViewGroup) activity.findViewById(R.id.swipe));
            waitFor(() -> requests("home").size() > before + 1 && !page.swipeRefreshLayout.isRefreshing());
        } finally {
            server.on("home", home);
        }
    }

    @Test
    public void pullToRefreshReloadsWithoutCache() {
        start();
        int requests = requests("home").size();
        pullDown((ViewGroup) activity.findViewById(R.id.swipe));
        // Exactly one more home request is sent. After the idle the list must still hold 46
        // modules, not the old ones plus the new ones.
        waitFor(() -> requests("home").size() == requests + 1);
        idle(1000);
        assertEquals("no-cache", last("home").headers.get("cache-control"));
        assertEquals(46, page.goodsList.size());
    }

    @Test
    public void recommendationsLoadPageByPageUntilAnEmptyPage() {
        start();
        // modules marks the index where the appended recommendation modules begin.
        int modules = page.goodsList.size();
        long pages = 0;
        // Type 28 appears once paging has ended. Each pass scrolls to the last row, fires an idle
        // scroll and waits for the list to grow.
        while (!types().contains(28)) {
            page.homepageListview.setSelection(page.goodsAdapter.getCount() - 1);
            idle(100);
            int count = page.goodsList.size();
            scrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            waitFor(() -> page.goodsList.size() > count);
            pages++;
        }
        // 54 goods in pages of 10: six pages, then the empty seventh ends them
        assertEquals(7, pages);
        // The first appended module is a type 12 header showing the recommendation title. There
        // are 27 type 14 rows for the 54 goods, two goods per row.
        assertEquals(12, (int) types().get(modules));
        assertEquals("为您推荐", ((TextView) page.goodsAdapter.getView(modules, null, page.homepageListview))
                .getText().toString());
        assertEquals(27, types().stream().filter(t -> t == 14).count());
        // A further idle scroll after the empty page must send no request to home/recommend.
        int requests = requests("home/recommend").size();
        scrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle(300);
        assertEquals(requests, requests("home/recommend").size());
    }

    @Test
    public void topBarFadesInAndBackToTopAfterNineRows() {
        start();
        View titleBackground = activity.findViewById(R.id.top_title_bg_view);
        View overlay = activity.findViewById(R.id.overlay_view);
        // At the top, the title background is fully transparent and the back-to-top overlay is
        // hidden.
        assertEquals(0f, titleBackground.getAlpha(), 0.01f);
        assertEquals(View.GONE, overlay.getVisibility());

        // Selecting row 10 puts more than nine rows above the screen. After the idle scroll the
        // background reaches 0.9 alpha and the overlay appears.
        page.homepageListview.setSelection(10);
        idle(100);
        scrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle(500);
        assertEquals(0.9f, titleBackground.getAlpha(), 0.01f);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // Clicking the overlay scrolls back to position 0 and hides the overlay.
        overlay.performClick();
        idle(500);
        assertEquals(0, page.homepageListview.getFirstVisiblePosition());
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void topBarButtonsOpenSearchScanAndCategories() {
        start();
        activity.findViewById(R.id.tv_search).performClick();
        Intent search = next();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search text goes to SearchActivity as recommend_search_key.
        assertEquals("星辰 手表 28", search.getStringExtra("recommend_search_key"));

        activity.findViewById(R.id.tv_top_right).performClick();
        // The right button shows the camera toast before ScanActivity starts. The left button
        // opens the category screen.
        assertEquals("正在打开摄像头，请稍候...", ShadowToast.getTextOfLatestToast());
        assertEquals(ScanActivity.class.getName(), next().getComponent().getClassName());

        activity.findViewById(R.id.tv_top_left).performClick();
        assertEquals(GoodsCateActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void popupAdShowsOnceAndOpensItsLink() {
        start();
        // The popup ad appears after loading, so the test waits until it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.imageview).performClick();
        assertFalse(popup.isShowing());
        assertEquals(server.baseUrl() + "i/activity/spring", next().getStringExtra("KEY_URL"));

        // ShadowDialog.reset clears the recorded dialogs. After a second start and a second of
        // idling, no CenteredDialog may have been shown, so the popup appears once only.
        ShadowDialog.reset();
        start();
        idle(1000);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CenteredDialog));
    }

    @Test
    public void floatAdAndMessageButtonOpenTheirLinks() {
        start();
        // The floating ad image opens its own link in a web screen.
        activity.findViewById(R.id.im_float_ad).performClick();
        assertEquals(server.baseUrl() + "i/activity/float", next().getStringExtra("KEY_URL"));

        android.widget.RadioButton message = (android.widget.RadioButton) activity.findViewById(R.id.tv_msg);
        assertTrue(message.isChecked());
        // The message button starts checked, and the account tab's fragment holds the matching
        // item in checkedItem. One click opens the messages page, unchecks the button and disables
        // that item.
        Object handed = ReflectionHelpers.getField(activity.findSearchFragment(), "checkedItem");
        assertNotNull(handed);
        message.performClick();
        assertEquals(server.baseUrl() + "i/messages", next().getStringExtra("KEY_URL"));
        assertFalse(message.isChecked());
        assertFalse(((com.lorrora.android.qushop.data.carousel.FlaggedItem) handed).isEnabled());
    }
}
