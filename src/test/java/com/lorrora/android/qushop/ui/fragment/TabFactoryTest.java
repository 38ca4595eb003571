/*
 * Starts the app splash-first so that the server's tab config gets cached, then starts
 * MainActivity and checks which fragment each tab shows and how the bar looks. startWithConfig()
 * sets the shop.tabs system property, builds StartUpActivity, and waits until the cached config
 * can be read. Only then does it start the main screen, because the pages are chosen from the
 * cache at that start. label() reads a tab's caption from its R.id.text child.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.CommonConfig;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.ui.activity.CustomWebViewActivity;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.lorrora.android.qushop.ui.activity.StartUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tabs' pages follow the server config cached at a start: native pages when it enables them. */
public class TabFactoryTest extends AppTestCase {

    /** A start: the splash fetches the config and caches it; then a new start of the main screen. */
    private static MainActivity startWithConfig(String tabs) {
        System.setProperty("shop.tabs", tabs);
        Robolectric.buildActivity(StartUpActivity.class).setup();
        // The main screen must not start before the splash has written the config, or it would
        // find no cache to choose pages from.
        waitFor(() -> CommonConfig.readCachedConfig(RuntimeEnvironment.getApplication()) != null);
        MainActivity activity = startMainActivity();
        idle(300);
        return activity;
    }

    private static String label(MainActivity activity, int tab) {
        return ((TextView) activity.findViewById(tab).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void configThatEnablesThemGivesNativePagesWithItsLabelsAndBarColour() {
        MainActivity activity = startWithConfig("on");
        // With tabs on, tab 1 is HomepageFragment and tab 2 is BaiTiaoFragment. Tab 3 is the
        // TabWebCheckFragment that findSearchFragment returns, and it loads the account URL.
        assertTrue(activity.currentFragment() instanceof HomepageFragment);
        activity.findViewById(R.id.tab_2).performClick();
        assertTrue(activity.currentFragment() instanceof BaiTiaoFragment);
        activity.findViewById(R.id.tab_3).performClick();
        TabWebCheckFragment account = activity.findSearchFragment();
        assertEquals(account, activity.currentFragment());
        assertEquals(AppConstants.getAccountUrl(), account.url);

        assertEquals("优品", label(activity, R.id.tab_1));
        assertEquals("白条", label(activity, R.id.tab_2));
        assertEquals("我的", label(activity, R.id.tab_3));
        // The account fragment's getOriginalPrice gives the tab icon URL from the config. The
        // divider's colour must equal the opaque ARGB value 0xFFFFE4E1.
        assertEquals(server.baseUrl() + "img/tab_on.png", account.getOriginalPrice());
        assertEquals(0xFFFFE4E1, ((ColorDrawable) activity.findViewById(R.id.main_tab_divider).getBackground()).getColor());
    }

    @Test
    public void configWithTabsOffKeepsTheWebPages() {
        MainActivity activity = startWithConfig("off");
        // With tabs off, tab 1 is exactly TabWebFragment (not a subclass), and there is no check
        // fragment.
        assertEquals(TabWebFragment.class, activity.currentFragment().getClass());
        assertEquals(null, activity.findSearchFragment());
        assertEquals("优品", label(activity, R.id.tab_1));
    }

    @Test
    public void homeMessageShowsOnTheAccountTabWhoseButtonOpensItOnce() {
        MainActivity activity = startWithConfig("on");
        RadioButton homeMessage = activity.findViewById(R.id.tv_msg);
        // The home message button starts hidden, so the test waits until it shows.
        waitFor(() -> homeMessage.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.tab_3).performClick();
        RadioButton check = activity.findSearchFragment().getView().findViewById(R.id.cb_check);
        // On the account tab, the check button mirrors the home message button: it is visible and
        // checked.
        assertEquals(View.VISIBLE, check.getVisibility());
        assertTrue(check.isChecked());

        // One click opens the messages page and unchecks the button. Switching to tab 1 and back
        // shows that both buttons stay unchecked.
        check.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.baseUrl() + "i/messages", opened.getStringExtra("KEY_URL"));
        assertFalse(check.isChecked());

        activity.findViewById(R.id.tab_1).performClick();
        assertFalse(homeMessage.isChecked());
        activity.findViewById(R.id.tab_3).performClick();
        assertFalse(check.isChecked());
    }
}
