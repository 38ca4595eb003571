package com.lorrora.android.qushop.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.mvp.goodsdetail.GoodsDetailActivity;
import com.lorrora.android.qushop.ui.UrlJumper;
import com.lorrora.android.qushop.ui.activity.GoodsCateActivity;
import com.lorrora.android.qushop.ui.activity.GoodsListActivity;
import com.lorrora.android.qushop.ui.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category screen (GoodsCateActivity with CategoryFragment), reached by lorrora://goods_cate. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryFragmentTest extends AppTestCase {

    private static ActivityController<GoodsCateActivity> openCategories() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UrlJumper.openUrl(caller, "lorrora://goods_cate");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(GoodsCateActivity.class.getName(), intent.getComponent().getClassName());
        // Returns the controller so a test can drive pause, stop and destroy.
        return Robolectric.buildActivity(GoodsCateActivity.class, intent).setup();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent click(Activity activity, View view) {
        view.performClick();
        // Null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsCategoriesBannerAndBrands() {
        ActivityController<GoodsCateActivity> screen = openCategories();
        GoodsCateActivity activity = screen.get();
        ListView categories = (ListView) activity.findViewById(R.id.list_category);
        RecyclerView brands = (RecyclerView) activity.findViewById(R.id.rv_brands);
        ViewPager banner = (ViewPager) activity.findViewById(R.id.view_pager);
        ViewGroup dots = (ViewGroup) activity.findViewById(R.id.banner_indicator);
        waitFor(() -> categories.getChildCount() == 3 && brands.getChildCount() == 3);
        assertEquals("手机数码", text(categories.getChildAt(0), R.id.category_value));
        assertEquals("服饰鞋包", text(categories.getChildAt(2), R.id.category_value));
        // The first category is selected, drawn in the 0xFFFF4000 text colour.
        assertEquals(0xFFFF4000, ((TextView) categories.getChildAt(0).findViewById(R.id.category_value)).getCurrentTextColor());
        assertEquals(3, ((GridLayoutManager) brands.getLayoutManager()).getSpanCount());
        assertEquals("远山", text(brands.getChildAt(1), R.id.text_title));

        // The banners of the categories that have one (家用电器 has none), a dot each, each page
        // opening the link of its own picture: red 1001 (手机数码), green 3001 (服饰鞋包).
        assertEquals(2, dots.getChildCount());
        waitFor(() -> banner.getChildCount() > 0 && loaded(banner));
        for (int i = 0; i < banner.getChildCount(); i++) {
            // Banner child order is not fixed, so the expected sku comes from each picture's
            // centre pixel: redder gives 1001, otherwise 3001.
            Bitmap picture = ((GlideBitmapDrawable) ((ImageView) banner.getChildAt(i)).getDrawable()).getBitmap();
            int colour = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
            String sku = Color.red(colour) > Color.green(colour) ? "1001" : "3001";
            Intent detail = click(activity, banner.getChildAt(i));
            assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(sku, detail.getStringExtra("sku_id"));
        }
        // After 3000 ms the banner has moved on one page. The selected dot is (page+1)%2 of the
        // two dots; for example, page 4 moves to 5, which is dot 1.
        int page = banner.getCurrentItem();
        idle(3000);
        assertEquals(page + 1, banner.getCurrentItem());
        assertTrue(dots.getChildAt((page + 1) % 2).isSelected());

        // Selecting the third category reloads the brands, now four. Its second brand opens the
        // goods list with category 3 and that brand's name.
        categories.performItemClick(categories.getChildAt(2), 2, 2);
        waitFor(() -> brands.getChildCount() == 4);
        assertEquals("行者", text(brands.getChildAt(1), R.id.text_title));
        Intent list = click(activity, brands.getChildAt(1));
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("3", list.getStringExtra("category_id"));
        assertEquals("行者", list.getStringExtra("category_brand"));

        Intent search = click(activity, activity.findViewById(R.id.tv_search));
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Fetched before teardown so its handler can be checked afterwards.
        CategoryFragment fragment = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root_content);
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
        // Full teardown leaves no what-0 message on the banner handler, so auto-advance stops.
        screen.pause().stop().destroy();
        assertFalse(fragment.bannerHandler.hasMessages(0));
    }

    private static boolean loaded(ViewPager banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            // A child without a drawable means its picture has not loaded yet.
            if (((ImageView) banner.getChildAt(i)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void anAnswerWithoutDataLeavesTheScreenEmpty() {
        // A code-only answer replaces category/list until finally puts the old endpoint back.
        ShopServer.Endpoint list = server.on("category/list", request -> Collections.singletonMap("code", 0));
        try {
            int before = requests("category/list").size();
            GoodsCateActivity activity = openCategories().get();
            waitFor(() -> requests("category/list").size() > before);
            // Idles past the request so the answer is handled; the dialog must be closed and the
            // list empty.
            idle(300);
            CategoryFragment fragment = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root_content);
            assertFalse(fragment.progressDialog.isShowing());
            assertEquals(0, ((ListView) activity.findViewById(R.id.list_category)).getChildCount());
        } finally {
            server.on("category/list", list);
        }
    }

    @Test
    public void serverFailureShowsItsMessage() throws Exception {
        // With the server down, the toast carries the connection error, beginning with Failed to
        // connect.
        serverDown();
        Activity activity = openCategories().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertEquals(0, ((ListView) activity.findViewById(R.id.list_category)).getChildCount());
    }
}
