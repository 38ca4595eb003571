package com.lorrora.android.qushop;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorrora.android.qushop.data.carousel.CommonConfig;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.lorrora.android.qushop.ui.UrlJumper;
import com.lorrora.android.qushop.ui.view.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import shopserver.ShopServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs a test under Robolectric with the stand-in shop server up and the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static ShopServer server;
    /** The answers of the paths that a test made fail, given back when it ends. */
    private final Map<String, ShopServer.Endpoint> failing = new HashMap<>();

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

    /** After each test the server is as it was: paths made to fail answer again, its settings are cleared. */
    /** The answers a test asked for are handled in that test, not in the start-up of the next. */
    @After
    public void answersHandled() throws InterruptedException {
        waitFor(() -> server.answering.get() == 0);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void serverBack() {
        failing.forEach(server::on);
        failing.clear();
        System.clearProperty("shop.tabs");
        System.clearProperty("shop.version");
        AppConstants.apiBaseUrl = server.baseUrl();
    }

    /** Makes the server fail at this path (an error answer) until serverBack() or the test's end. */
    protected void failAt(String path) {
        failing.putIfAbsent(path, server.on(path, request -> {
            throw new IllegalStateException("down");
        }));
    }

    /** Points the app at a loopback port where no server listens, until the test's end. */
    protected static void serverDown() {
        AppConstants.apiBaseUrl = "http://127.0.0.1:1/";
    }

    /** The requests that the server got at this path, oldest first. */
    protected static List<ShopServer.Request> requests(String path) {
        return server.log.stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    protected static ShopServer.Request last(String path) {
        List<ShopServer.Request> found = requests(path);
        return found.get(found.size() - 1);
    }

    /** Caches a server config that enables the native tabs, as a start before this one would have. */
    protected static void cacheNativeTabsConfig() throws IOException {
        CommonConfig config = new Gson().fromJson("{\"data\":{\"tabsEnabled\":true}}", CommonConfig.class);
        try (ObjectOutputStream out = new ObjectOutputStream(
                RuntimeEnvironment.getApplication().openFileOutput("app_config_obj", 0))) {
            out.writeObject(config);
        }
    }

    /** Opens the link as a page of the app does (UrlJumper) and starts the screen it opens. */
    protected static <T extends Activity> ActivityController<T> openLink(Class<T> type, String url) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        UrlJumper.openUrl(page, url);
        return Robolectric.buildActivity(type, shadowOf(page).getNextStartedActivity()).setup();
    }

    /** The threads of java.util.Timer now alive. */
    protected static Set<Thread> timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-"))
                .collect(Collectors.toSet());
    }

    /**
     * A finger pulls the view down and lets go (pull to refresh): the layout sees the events a
     * parent does whose child takes the touch, to onInterceptTouchEvent until it intercepts.
     */
    protected static void pullDown(ViewGroup view) {
        long start = SystemClock.uptimeMillis();
        boolean intercepted = false;
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + step * 16, action, 100, 10 + step * 60, 0);
            if (intercepted) {
                view.onTouchEvent(event);
            } else {
                intercepted = view.onInterceptTouchEvent(event);
            }
        }
    }

    /**
     * Starts MainActivity as a device does: its start-up runs through before any server answer is
     * handled (Robolectric would otherwise run answers between the steps of the start-up).
     */
    protected static MainActivity startMainActivity() {
        server.hold = new java.util.concurrent.CountDownLatch(1);
        try {
            return Robolectric.buildActivity(MainActivity.class).setup().get();
        } finally {
            server.hold.countDown();
            server.hold = null;
        }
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
