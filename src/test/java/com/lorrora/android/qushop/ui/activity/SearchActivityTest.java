/*
 * Robolectric tests of the search screen: hot keywords loaded from the server, searching by button
 * or keyboard, and the history list kept on disk. The RecentItemCache and CacheStore singletons
 * are cleared before each test and at each simulated restart, so history can survive only by being
 * saved and read back. Each search starts GoodsListActivity with the keyword. The history holds
 * NamedId entries ordered newest first by their id, which the last test uses as a time.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.mvp.goodsdetail.GoodsDetailActivity;
import com.lorrora.android.qushop.ui.RecentItemCache;
import com.lorrora.android.qushop.ui.supermarket.NamedId;
import com.lorrora.android.qushop.ui.view.HotSearchItemView;
import com.lorrora.android.qushop.util.CacheStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The search screen: hot keywords, searching, and the search history kept across restarts. */
public class SearchActivityTest extends AppTestCase {

    /** Each test, and each "restart" inside one, is a new process: no history in memory. */
    @Before
    public void newProcess() {
        // Dropping both static instances forces the next getInstance to load from storage, just as
        // a new process would.
        ReflectionHelpers.setStaticField(RecentItemCache.class, "instance", null);
        ReflectionHelpers.setStaticField(CacheStore.class, "instance", null);
    }

    /** Opened as the home and category screens open it. */
    private static ActivityController<SearchActivity> open() {
        // Opened with a plain intent that carries no extras.
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup();
    }

    /**
     * Reading from the application lets one helper serve every activity instance, including those
     * built after a restart.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Checks the list screen, the keyword in "search_key" and a "type" of 1; -1 is returned if
     * type is missing, which makes the check fail.
     */
    private static void assertSearch(String keyword, Intent intent) {
        assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(keyword, intent.getStringExtra("search_key"));
        assertEquals(1, intent.getIntExtra("type", -1));
    }

    /**
     * Footer rows, such as the clear button, are excluded from the count so only keyword rows are
     * read.
     */
    private static List<String> history(SearchActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lv_search_key_words_history);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount() - list.getFooterViewsCount(); i++) {
            names.add(((NamedId) list.getItemAtPosition(i)).getName());
        }
        return names;
    }

    @Test
    public void hotKeywordsFadeInAndSearchOrOpenTheirLink() {
        SearchActivity activity = open().get();
        View section = activity.findViewById(R.id.search_hot);
        waitFor(() -> section.getVisibility() == View.VISIBLE);
        // Gives the fade-in time to reach full alpha.
        idle(1100);
        assertEquals(1f, activity.hotSearchLayout.getAlpha(), 0.01f);
        List<HotSearchItemView> cells = new ArrayList<>();
        for (int i = 0; i < activity.hotSearchLayout.getChildCount(); i++) {
            if (activity.hotSearchLayout.getChildAt(i) instanceof HotSearchItemView) {
                cells.add((HotSearchItemView) activity.hotSearchLayout.getChildAt(i));
            }
        }
        assertEquals(6, cells.size());
        TextView hot = (TextView) cells.get(0).findViewById(R.id.tv_name);
        TextView plain = (TextView) cells.get(2).findViewById(R.id.tv_name);
        assertEquals("手机", hot.getText().toString());
        assertEquals(Color.RED, hot.getCurrentTextColor());
        assertEquals(0xFF333333, plain.getCurrentTextColor());
        // Cells 0 and 2 share a row, while cell 3 starts lower, so the cells wrap onto a new line.
        assertEquals(cells.get(0).getTop(), cells.get(2).getTop());
        assertEquals(true, cells.get(3).getTop() > cells.get(0).getTop());

        // A cell without a link searches its own text.
        cells.get(2).performClick();
        assertSearch("星辰", started());
        // 限时抢购 has a link: it opens it instead of searching.
        cells.get(5).performClick();
        Intent link = started();
        assertEquals(GoodsDetailActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("1003", link.getStringExtra("sku_id"));
    }

    @Test
    public void noHotKeywordsWhenTheServerFails() {
        serverDown();
        SearchActivity activity = open().get();
        idle(500);
        // If loading fails, the whole hot section stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.search_hot).getVisibility());
    }

    @Test
    public void searchesByKeyboardOrButtonAndKeepsTheHistory() throws Exception {
        ActivityController<SearchActivity> controller = open();
        SearchActivity activity = controller.get();
        EditText field = (EditText) activity.findViewById(R.id.et_keyword);
        View clear = activity.findViewById(R.id.im_cancel_input);
        View search = activity.findViewById(R.id.tv_search);
        assertEquals(View.GONE, activity.findViewById(R.id.search_cookie).getVisibility());

        field.setText("耳机");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", field.getText().toString());
        // The clear icon becomes INVISIBLE once the field is empty, not GONE.
        assertEquals(View.INVISIBLE, clear.getVisibility());
        search.performClick();
        // An empty search only shows the qfq_search_key_empty toast and starts nothing.
        assertEquals(activity.getString(R.string.qfq_search_key_empty), ShadowToast.getTextOfLatestToast());
        assertNull(started());

        field.setText("耳机");
        // The keyboard's search action works like the button, and the field is emptied afterwards.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertSearch("耳机", started());
        assertEquals("", field.getText().toString());
        // The sleep makes the two searches get different times, so their order in the history is
        // fixed.
        Thread.sleep(5);
        field.setText("手机");
        search.performClick();
        assertSearch("手机", started());
        // Coming back to the screen and idling reloads the list; the newest keyword is first.
        controller.pause().stop().restart().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_cookie).getVisibility());
        assertEquals(Arrays.asList("手机", "耳机"), history(activity));

        // Closed and started again in a new process, the history is still there; a row searches again.
        controller.pause().stop().destroy();
        // Only disk storage survives this, so the same two rows prove the history was saved.
        newProcess();
        controller = open();
        activity = controller.get();
        assertEquals(Arrays.asList("手机", "耳机"), history(activity));
        ListView list = (ListView) activity.findViewById(R.id.lv_search_key_words_history);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Row 1 is 耳机, and clicking it searches it again.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertSearch("耳机", started());

        // 清空搜索记录 empties it, for good.
        ViewGroup footer = (ViewGroup) list.getChildAt(list.getChildCount() - 1);
        assertEquals("清空搜索记录", ((TextView) footer.getChildAt(0)).getText().toString());
        footer.getChildAt(0).performClick();
        // Clearing hides the history section at once, and the empty list below shows the clearing
        // was saved too.
        assertEquals(View.GONE, activity.findViewById(R.id.search_cookie).getVisibility());
        controller.pause().stop().destroy();
        newProcess();
        assertEquals(Collections.emptyList(), history(open().get()));
    }

    @Test
    public void historyKeepsTheTwentyNewestFirst() {
        // Keys 1 to 21 get times 1001 to 1021. The names hold ':', ',' and '%' so that saving and
        // loading are tested with those characters.
        RecentItemCache cache = RecentItemCache.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 21; i++) {
            cache.addRecent(new NamedId("key " + i + ":,%", 1000 + i));
        }
        // An older time for a kept keyword changes nothing; a newer one moves it to the front.
        cache.addRecent(new NamedId("key 5:,%", 1));
        cache.addRecent(new NamedId("key 3:,%", 5000));
        List<NamedId> items = cache.getItems();
        // There are 21 distinct keys and a cap of 20, so key 1 (time 1001, the oldest) is dropped.
        // That leaves key 3 first, then key 21 down to key 4, then key 2 last.
        assertEquals(20, items.size());
        assertEquals("key 3:,%", items.get(0).getName());
        assertEquals("key 21:,%", items.get(1).getName());
        assertEquals("key 2:,%", items.get(19).getName());

        // After a save and a fresh instance, names and ids come back in the same order.
        cache.saveToDisk(RuntimeEnvironment.getApplication());
        newProcess();
        List<NamedId> loaded = RecentItemCache.getInstance(RuntimeEnvironment.getApplication()).getItems();
        assertEquals(20, loaded.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(items.get(i).getName(), loaded.get(i).getName());
            assertEquals(items.get(i).getId(), loaded.get(i).getId());
        }
    }
}
