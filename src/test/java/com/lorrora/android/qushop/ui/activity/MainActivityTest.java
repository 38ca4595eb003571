/*
 * Robolectric tests of the main screen: tab labels, the Back behaviour, deep links routed through
 * UrlRouter, and the version check. The version tests start the app as it really starts: the
 * splash's skip opens the main screen, and 3.5 s of idle time let the check request go out. The
 * check's result is read from the latest AlertDialog and from the request the server recorded.
 * Because later checks compare request counts, each test measures only its own requests.
 */
package com.lorrora.android.qushop.ui.activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.UrlRouter;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, Back, deep links and version check. */
public class MainActivityTest extends AppTestCase {

    /**
     * Clicking the skip text makes the splash start the main screen at once, so the caller can
     * read that intent immediately.
     */
    private static StartUpActivity splashStarted() {
        StartUpActivity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        splash.findViewById(R.id.jump_text).performClick();
        return splash;
    }

    /** The app's start: the splash opens the main screen, which then runs its first seconds. */
    private static MainActivity startFromSplash() {
        // Building the main screen from the splash's own intent keeps any extras the splash set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splashStarted()).getNextStartedActivity()).setup().get();
        idle(3500);
        return main;
    }

    /**
     * Each tab view holds a child TextView with the id text, which carries the label.
     */
    private static String label(MainActivity activity, int tab) {
        return ((TextView) activity.findViewById(tab).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void tabsShowTheirLabelsAndBackGoesHomeThenExitsOnASecondPress() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("优品", label(activity, R.id.tab_1));
        assertEquals("白条", label(activity, R.id.tab_2));
        assertEquals("我的", label(activity, R.id.tab_3));
        // The fourth tab is hidden, so only three labels are checked.
        assertEquals(View.GONE, activity.findViewById(R.id.tab_4).getVisibility());

        // From the third tab, Back only returns to tab 0 and shows no toast.
        activity.findViewById(R.id.tab_3).performClick();
        activity.onBackPressed();
        assertEquals(0, activity.currentTabIndex());
        assertNull(ShadowToast.getLatestToast());

        // Zeroing the static lastToastTime of ToastUtils keeps toasts from earlier tests in the
        // run out of the next step.
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
        activity.onBackPressed();
        assertEquals("再次按返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second Back one second after the first finishes the activity; the first press only
        // shows the toast.
        idle(1000);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkOpensItsUrlAndSelectsTheTabItNames() {
        String page = server.baseUrl() + "i/activity/new";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("lorrora://mainpage?url=" + Uri.encode(page)))).setup();
        MainActivity activity = controller.get();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page, web.getStringExtra("KEY_URL"));

        // Pairs of a pagetab value and the tab index it should select.
        String[][] tabs = {{"baitiao", "1"}, {"my_lorrora", "2"}, {"homepage", "0"}};
        for (String[] tab : tabs) {
            UrlRouter.open(activity, "lorrora://mainpage?pagetab=" + tab[0]);
            // UrlRouter starts an intent, and feeding it back through newIntent reproduces the app
            // receiving it while open. The assertion message names the failing pagetab.
            controller.newIntent(shadowOf(activity).getNextStartedActivity());
            assertEquals(tab[0], Integer.parseInt(tab[1]), activity.currentTabIndex());
        }
    }

    @Test
    public void newerVersionIsOfferedAndItsDownloadHandedToTheSystem() {
        System.setProperty("shop.version", "1.1");
        MainActivity activity = startFromSplash();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        // The check request sends version "1.0", and the dialog offers 1.1.
        assertEquals("1.0", last("i/app/check_version").param("version"));

        // The positive button hands the .apk URL to the system as ACTION_VIEW and leaves the main
        // screen open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse(server.baseUrl() + "download/qushop-1.1.apk"), download.getData());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updatePutOffIsKeptInANotificationWhoseTapOpensTheDownload() throws Exception {
        System.setProperty("shop.version", "1.1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splashStarted()).getNextStartedActivity()).setup();
        idle(3500);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button starts nothing; it leaves a notification instead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        NotificationManager manager = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Its content PendingIntent's saved intent, delivered through newIntent, starts the same
        // download that the dialog's positive button starts.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        controller.newIntent(tap);
        Intent download = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Uri.parse(server.baseUrl() + "download/qushop-1.1.apk"), download.getData());
    }

    @Test
    public void sameVersionOrAFailedCheckShowsNothing() {
        // Counts the checks already recorded so the waits below see only this test's requests.
        int asked = requests("i/app/check_version").size();
        startFromSplash();
        waitFor(() -> requests("i/app/check_version").size() == asked + 1);
        idle(500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // After a failed check, as after a same-version check, no dialog appears.
        failAt("i/app/check_version");
        startFromSplash();
        waitFor(() -> requests("i/app/check_version").size() == asked + 2);
        idle(500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
