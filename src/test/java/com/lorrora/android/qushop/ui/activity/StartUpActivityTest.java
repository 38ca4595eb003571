/*
 * Robolectric tests of the splash. It counts down and starts the main screen once, and its skip
 * text starts the main screen at once. Each test reads the started intents from the splash's
 * shadow and then checks that no further start follows.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash: it counts down, then opens the main screen once; its skip text opens it at once. */
public class StartUpActivityTest extends AppTestCase {

    @Test
    public void countsDownThenOpensMainOnce() {
        StartUpActivity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        TextView jump = splash.findViewById(R.id.jump_text);
        // One second in, the skip text is visible and reads "跳过 3", and nothing has started yet.
        idle(1000);
        assertEquals(View.VISIBLE, jump.getVisibility());
        assertEquals("跳过 3", jump.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        idle(4500);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A second read returns null, which proves the main screen was started only once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensMainAtOnce() {
        StartUpActivity splash = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        splash.findViewById(R.id.jump_text).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The countdown left running after the skip must not start the main screen a second time.
        idle(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backDuringTheCountdownOpensNothingLater() {
        ActivityController<StartUpActivity> controller = Robolectric.buildActivity(StartUpActivity.class).setup();
        // Back and destroy during the countdown mean nothing is started even after five seconds.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        idle(5000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
