/*
 * Robolectric tests of the goods list's filter panel and of the attribute screen it starts for one
 * attribute. Each test opens a category list through the static helpers of GoodsListActivityTest,
 * then waits for both the first page of rows and the "cate/attr" request, because the panel's
 * attribute rows are built from that response. The private helpers open the panel, read and write
 * its views, and build detached attribute rows. Most checks read the query of the latest "search"
 * or "cate/attr" request the test server recorded, so each check first waits for that request to
 * arrive.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.FiltrateCategory;
import com.lorrora.android.qushop.init.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static com.lorrora.android.qushop.ui.activity.GoodsListActivityTest.category;
import static com.lorrora.android.qushop.ui.activity.GoodsListActivityTest.lastRequest;
import static com.lorrora.android.qushop.ui.activity.GoodsListActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The filter panel of a category list and the attribute screen it opens. */
public class GoodsListFiltersTest extends AppTestCase {

    /**
     * Clicks the filter button, runs the main looper for 400 ms and asserts that the panel is
     * visible, so every caller fails at this point if the panel did not open. It returns the same
     * activity it was given.
     */
    private static GoodsListActivity openPanel(GoodsListActivity activity) {
        activity.findViewById(R.id.filtrate_button).performClick();
        idle(400);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.filtrate_panel).getVisibility());
        return activity;
    }

    /**
     * Builds a fresh row from the adapter of the attribute list (id list_price) and joins its
     * title and selected value as "title=value", for example "颜色=全部". Passing a null convertView
     * makes the result independent of which rows are currently laid out.
     */
    private static String picked(GoodsListActivity activity, int row) {
        ListView attributes = (ListView) activity.findViewById(R.id.list_price);
        View view = attributes.getAdapter().getView(row, null, attributes);
        return ((TextView) view.findViewById(R.id.category_title)).getText() + "="
                + ((TextView) view.findViewById(R.id.category_selected_value)).getText();
    }

    /**
     * Only fills the two price fields; nothing is ordered or sent until confirm is clicked.
     */
    private static void type(GoodsListActivity activity, String min, String max) {
        ((EditText) activity.findViewById(R.id.min_price)).setText(min);
        ((EditText) activity.findViewById(R.id.max_price)).setText(max);
    }

    private static String text(GoodsListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rangeAndAttributesFilterTheListUntilReset() {
        GoodsListActivity activity = category("1", "手机数码");
        // Both conditions are needed: 30 rows means the first page arrived, and the attribute
        // request means the panel has rows to show.
        waitFor(() -> rows(activity) == 30 && lastRequest("cate/attr") != null);
        openPanel(activity);
        assertEquals("颜色=全部", picked(activity, 1));
        assertEquals("品牌=全部", picked(activity, 2));

        // An attribute row opens the attribute screen; its pick comes back to the list.
        ListView attributes = (ListView) activity.findViewById(R.id.list_price);
        // Position 1 is the colour row, the same row that picked(activity, 1) read above.
        attributes.performItemClick(null, 1, 1);
        Intent choose = shadowOf(activity).getNextStartedActivity();
        assertEquals(FiltrateAttributeActivity.class.getName(), choose.getComponent().getClassName());
        // Robolectric records the start but does not launch the screen, so the test builds it from
        // the captured intent.
        FiltrateAttributeActivity screen = Robolectric.buildActivity(FiltrateAttributeActivity.class, choose).setup().get();
        assertEquals("选择颜色", ((TextView) screen.findViewById(R.id.result_title)).getText().toString());
        ListView values = (ListView) screen.findViewById(R.id.select_list_view);
        assertEquals(3, values.getCount());
        // Picking value 1 of the three finishes the screen with result code 30, and the list then
        // shows 黑色 for colour.
        values.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(30, shadow.getResultCode());
        assertTrue(screen.isFinishing());
        // Delivers the screen's result to the list by hand, standing in for the system's
        // onActivityResult round trip.
        shadowOf(activity).receiveResult(choose, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("颜色=黑色", picked(activity, 1));

        // A reversed range is put in order; confirm reloads the first page with range and filters.
        type(activity, "3000", "100");
        // Confirm swaps the reversed pair in the fields at once, so 3000/100 becomes 100/3000
        // before any request is sent.
        activity.findViewById(R.id.confirm_btn).performClick();
        assertEquals("100", text(activity, R.id.min_price));
        assertEquals("3000", text(activity, R.id.max_price));
        waitFor(() -> "黑色".equals(lastRequest("search").get("颜色")) && rows(activity) == 12);
        Map<String, String> asked = lastRequest("search");
        assertEquals("100", asked.get("min_price"));
        assertEquals("3000", asked.get("max_price"));
        // Confirm restarts paging, so the filtered search asks for page 1.
        assertEquals("1", asked.get("page"));
        // The brand was left at 全部, and the search carries no key for it; only picked attributes
        // are sent.
        assertNull(asked.get("品牌"));
        idle(400);
        // After confirm the panel becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.filtrate_panel).getVisibility());

        // Opened again, the panel keeps them; reset clears them, and confirm lists everything again.
        openPanel(activity);
        assertEquals("100", text(activity, R.id.min_price));
        assertEquals("颜色=黑色", picked(activity, 1));
        // Reset clears the fields and returns each pick to 全部 straight away, before any confirm.
        activity.findViewById(R.id.reset_btn).performClick();
        assertEquals("", text(activity, R.id.min_price));
        assertEquals("颜色=全部", picked(activity, 1));
        activity.findViewById(R.id.confirm_btn).performClick();
        // The search after reset sends neither colour nor price, and the full 30-row page comes
        // back.
        waitFor(() -> lastRequest("search").get("颜色") == null && rows(activity) == 30);
        assertNull(lastRequest("search").get("min_price"));
    }

    /**
     * Opens the list with type 0 and three brand names in the intent extra "category_brands".
     */
    @Test
    public void subCategoryTabSwitchesTheList() {
        // Opened from a brand grid, the list has the category's brands: a sub-category keeps its brand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("type", 0).putExtra("category_id", "1").putExtra("category_title", "手机数码")
                .putStringArrayListExtra("category_brands", new ArrayList<>(Arrays.asList("星辰", "远山", "青禾")));
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        waitFor(() -> rows(activity) == 30 && lastRequest("cate/attr") != null);
        openPanel(activity);
        // The tab button shows the second list (list_others), which holds the three brands from
        // the intent.
        activity.findViewById(R.id.list_tab_btn).performClick();
        ListView brands = (ListView) activity.findViewById(R.id.list_others);
        assertEquals(View.VISIBLE, brands.getVisibility());
        assertEquals(3, brands.getCount());
        // Row 1 is 远山; a real row view is passed so the click handler has a view to read.
        brands.performItemClick(brands.getAdapter().getView(1, null, brands), 1, 1);
        waitFor(() -> "12".equals(lastRequest("search").get("cate_id")) && rows(activity) == 11);
        // The attributes are also asked again for the new category, with the picked brand
        // attached.
        waitFor(() -> "12".equals(lastRequest("cate/attr").get("cate_id")));
        assertEquals("远山", lastRequest("cate/attr").get("brand"));
        // A later sort keeps the brand, so the brand pick is held by the list and not only by the
        // panel's request.
        activity.findViewById(R.id.sort_sale_desc).performClick();
        waitFor(() -> "sale_desc".equals(lastRequest("search").get("order")));
        assertEquals("远山", lastRequest("search").get("brand"));
    }

    @Test
    public void filtersAskedAgainWhenTheyFailedToLoad() {
        // The test server is down while the list first loads, so both rows and attributes fail and
        // the list view is GONE.
        serverDown();
        GoodsListActivity activity = category("2", "家用电器");
        idle(500);
        assertEquals(View.GONE, activity.goodsListView.getVisibility());
        // With the base URL pointing back at the server, opening the panel asks for category 2's
        // attributes again and fills the colour row.
        AppConstants.apiBaseUrl = server.baseUrl();
        openPanel(activity);
        assertEquals("颜色=全部", picked(activity, 1));
        assertEquals("2", lastRequest("cate/attr").get("cate_id"));
    }

    @Test
    public void attributeScreenBackAndBadIndex() {
        // A colour category with an empty filter list: the screen's title is just "选择", unlike the
        // "选择颜色" shown when the category has values.
        FiltrateCategory colours = new FiltrateCategory();
        colours.name = "颜色";
        colours.filters = new java.util.ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FiltrateAttributeActivity.class)
                .putExtra("items_list", colours).putExtra("attr_index", 0);
        FiltrateAttributeActivity screen = Robolectric.buildActivity(FiltrateAttributeActivity.class, intent).setup().get();
        assertEquals("选择", ((TextView) screen.findViewById(R.id.result_title)).getText().toString());
        screen.findViewById(R.id.select_back).performClick();
        // The back button finishes the screen with result code 31.
        assertEquals(31, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        // The same intent without "attr_index" makes the screen show the toast "出错" and finish.
        intent.removeExtra("attr_index");
        screen = Robolectric.buildActivity(FiltrateAttributeActivity.class, intent).setup().get();
        assertEquals("出错", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
