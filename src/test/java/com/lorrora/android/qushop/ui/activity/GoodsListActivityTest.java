/*
 * Tests GoodsListActivity, which fetches goods from the shop server's search API and shows them
 * page by page in a ListView with a load-more footer. It fetches either by keyword, started from
 * SearchActivity.doSearch, or by category id, with type 0 and category extras. The static helpers
 * count rows without the footer, read the newest search request's parameters from the server log,
 * and scroll the way a finger would, since the next page is requested when the list is scrolled to
 * its end. The tests cover the sort buttons, paging, a failed next page that can be retried, an
 * empty result and an unknown list type.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.GoodsItem;
import com.lorrora.android.qushop.init.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The goods list of a keyword or a category: pages, sorting, the empty result and failures. */
public class GoodsListActivityTest extends AppTestCase {

    /** The list the search screen opens for a keyword. */
    static GoodsListActivity keyword(String keyword) {
        // The search screen builds the list's intent, and the test reuses it unchanged, so the
        // keyword extras match the app's own.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.doSearch(keyword);
        Intent intent = shadowOf(search).getNextStartedActivity();
        return Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
    }

    /** The list of a category, with the extras the category screens give it. */
    static GoodsListActivity category(String id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("type", 0).putExtra("category_id", id).putExtra("category_title", title);
        return Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
    }

    static int rows(GoodsListActivity activity) {
        ListView list = activity.goodsListView;
        // Footers count as items of the ListView, so they are subtracted; before any adapter is
        // set, the list counts as empty.
        return list.getAdapter() == null ? 0 : list.getCount() - list.getFooterViewsCount();
    }

    static String title(GoodsListActivity activity, int row) {
        return ((GoodsItem) activity.goodsListView.getItemAtPosition(row)).title;
    }

    /** The parameters of the newest request to the path. */
    static Map<String, String> lastRequest(String path) {
        // Walks the log from the end so the newest match wins; returns null if the path was never
        // requested.
        for (int i = server.log.size() - 1; i >= 0; i--) {
            ShopServer.Request request = server.log.get(i);
            if (request.path.equals(path)) {
                return request.params;
            }
        }
        return null;
    }

    /** Takes the list to its end and lets a short drag there come to rest, as when a finger leaves it. */
    static void scrollToEnd(ListView list) {
        // Jumps to the last row, then lets the layout settle.
        list.setSelection(list.getCount() - 1);
        idle(100);
        // A one-pixel drag lasting 50 ms moves the list, so its scroll listener sees the motion
        // stop at the end, as when a finger is lifted.
        list.smoothScrollBy(-1, 50);
        idle(300);
    }

    private static void sortBy(GoodsListActivity activity, int button, String order, String first) {
        activity.findViewById(button).performClick();
        // Waits until the newest search request carries the given order and the first row shows
        // the title that this order puts first.
        waitFor(() -> order.equals(lastRequest("search").get("order")) && rows(activity) > 0
                && first.equals(title(activity, 0)));
    }

    @Test
    public void keywordListSortsAndOpensTheGoodsLink() {
        GoodsListActivity activity = keyword("手机");
        // The keyword yields 9 goods, below the page size of 30 seen in the category test.
        waitFor(() -> rows(activity) == 9);
        assertEquals("手机", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("normal", lastRequest("search").get("order"));
        assertEquals("1", lastRequest("search").get("page"));
        assertEquals("星辰 手机 1", title(activity, 0));
        // Fewer than 30: no more pages, no footer.
        assertEquals(View.GONE, activity.loadMoreFooter.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.filtrate_button).getVisibility());

        sortBy(activity, R.id.sort_sale_desc, "sale_desc", "星辰 手机 13");
        assertTrue(activity.findViewById(R.id.sort_sale_desc).isSelected());
        // The first click on price sorts ascending and a second click sorts descending; the
        // general button returns to normal and hides the direction arrow.
        sortBy(activity, R.id.sort_price, "price_asc", "远山 手机 5");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.price_direction).getVisibility());
        sortBy(activity, R.id.sort_price, "price_desc", "青禾 手机 33");
        sortBy(activity, R.id.sort_general, "normal", "星辰 手机 1");
        assertEquals(View.GONE, activity.findViewById(R.id.price_direction).getVisibility());

        // Position 2 is the third row; its goods link opens in CustomWebViewActivity at
        // i/goods/1009.
        activity.goodsListView.performItemClick(null, 2, 2);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "i/goods/1009", page.getStringExtra("KEY_URL"));
    }

    @Test
    public void categoryListPagesOnScrollAndGoesBackToTop() {
        GoodsListActivity activity = category("1", "手机数码");
        // A full first page of 30 rows; end_view is visible while more pages may follow.
        waitFor(() -> rows(activity) == 30);
        assertEquals("手机数码", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals("1", lastRequest("search").get("cate_id"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.end_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.show_filters).getVisibility());

        ListView list = activity.goodsListView;
        scrollToEnd(list);
        // Page 2 adds 4 rows, making 34; that is fewer than a full page of 30, so the footer
        // hides.
        waitFor(() -> rows(activity) == 34);
        assertEquals("2", lastRequest("search").get("page"));
        assertEquals(View.GONE, activity.loadMoreFooter.getVisibility());

        // More than three screens down, the back-to-top button shows; it scrolls the list up.
        scrollToEnd(list);
        View top = activity.findViewById(R.id.show_filters);
        assertEquals(View.VISIBLE, top.getVisibility());
        // The first visible row is taken before the click; a smaller value afterwards shows that
        // the list scrolled up.
        int before = list.getFirstVisiblePosition();
        top.performClick();
        idle(500);
        assertTrue(list.getFirstVisiblePosition() < before);
    }

    @Test
    public void failedNextPageCanBeAskedAgain() throws IOException {
        GoodsListActivity activity = category("1", "手机数码");
        waitFor(() -> rows(activity) == 30);
        ListView list = activity.goodsListView;
        // A server that drops every connection: the next page fails, and the list stays as it was.
        AtomicInteger asked = new AtomicInteger();
        // Port 0 takes a free port on the loopback address; closing the socket at the end of the
        // try block makes accept throw, which ends the thread.
        try (ServerSocket dropping = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    while (true) {
                        // Each connection is accepted and closed at once, and counted so the wait
                        // below only ends after the list has really asked.
                        dropping.accept().close();
                        asked.incrementAndGet();
                    }
                } catch (IOException closed) {
                    // the test is over
                }
            }).start();
            AppConstants.apiBaseUrl = "http://127.0.0.1:" + dropping.getLocalPort() + "/";
            scrollToEnd(list);
            // Waits for at least one dropped request and for the footer to reach its end state.
            waitFor(() -> asked.get() > 0 && activity.loadMoreFooter.isEnd());
        }
        // After the failure, the page number stays at 1, the rows are unchanged and end_view stays
        // visible.
        assertEquals(1, activity.searchParam.page);
        assertEquals(30, rows(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.end_view).getVisibility());

        AppConstants.apiBaseUrl = server.baseUrl();
        // Going back to the top first makes the following scroll to the end a fresh move, which
        // asks for page 2 again.
        list.setSelection(0);
        scrollToEnd(list);
        waitFor(() -> rows(activity) == 34);
        assertEquals("2", lastRequest("search").get("page"));
    }

    @Test
    public void emptyResultLeadsBackToTheHomeTab() {
        GoodsListActivity activity = keyword("没有这种东西");
        View error = activity.findViewById(R.id.error_textview);
        // With no matches, the error layout shows and the list is hidden.
        waitFor(() -> activity.findViewById(R.id.search_error_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.goodsListView.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        // Tapping the error text opens MainActivity with tab_index 0 and finishes the list.
        error.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("tab_index", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownListTypeCloses() {
        // Type 2 is not a list type the screen accepts, so it shows the unsupport_list_type toast
        // and finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("type", 2);
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.unsupport_list_type), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
