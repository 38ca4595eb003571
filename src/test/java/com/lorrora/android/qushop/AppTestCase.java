package com.lorrora.android.qushop;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs a test under Robolectric with the stand-in shop server up and the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = ShopServer.start();
        AppConstants.apiBaseUrl = server.baseUrl();
    }

    /** Each test starts as a new process would: no toast held back, no image loads of an earlier test. */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
    }

    /** Lets app time pass on the main looper while background threads (network) run for real. */
    protected static void idle(long millis) {
        for (long passed = 0; passed < millis; passed += 50) {
            sleep();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper until the condition holds (network answers included), failing after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
