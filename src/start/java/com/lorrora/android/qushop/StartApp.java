package com.lorrora.android.qushop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrora.android.qushop.init.AppConstants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here, with Robolectric as its host: the Application and the launcher activity of
 * the manifest, the stand-in shop server up on a loopback port. It lets time pass, follows each
 * activity that the app starts, waits for network answers, then prints what the screen shows and
 * writes a PNG of it. Run through the README's start command:
 * -Durl=… hands a URL to MainActivity's deep-link entry (its intent data's {@code url}),
 * -Dtap=a,b,… clicks the views with those id names one after another ("back" presses Back),
 * -Dseconds=N lets N seconds of app time pass at the start and after each tap,
 * -Dshot=FILE is where the PNG goes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> startIntents = new ArrayDeque<>();
    private int toastsSeen;

    @BeforeClass
    public static void startServer() {
        AppConstants.apiBaseUrl = ShopServer.start().baseUrl();
    }

    @Test
    public void start() throws Exception {
        System.out.println("shop server: " + AppConstants.apiBaseUrl);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        long seconds = Long.getLong("seconds", 8);
        settle(seconds);
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.trim().isEmpty()) {
                continue;
            }
            Activity top = stack.peek().get();
            if ("back".equals(tap.trim())) {
                System.out.println("> back");
                top.onBackPressed();
            } else {
                int id = top.getResources().getIdentifier(tap.trim(), "id", top.getPackageName());
                View view = id == 0 ? null : top.findViewById(id);
                System.out.println("> tap " + tap + (view == null ? " (no such view on screen)" : ""));
                if (view != null) {
                    view.performClick();
                }
            }
            settle(seconds);
        }
        show();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        String url = System.getProperty("url", "");
        if (component.getClassName().endsWith(".MainActivity") && !url.isEmpty() && intent.getData() == null) {
            intent.setData(Uri.parse("lorrora://mainpage?url=" + URLEncoder.encode(url, "UTF-8")));
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        System.out.println("start " + type.getSimpleName() + " " + intent.toUri(0));
        stack.push(Robolectric.buildActivity(type, intent).setup());
        startIntents.push(intent);
    }

    /** Lets the given app time pass in 100 ms steps, giving background threads real time too. */
    private void settle(long seconds) throws Exception {
        for (int step = 0; step < seconds * 10; step++) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            printToasts();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    open(next);
                } else {
                    System.out.println("handed to the system: " + next.toUri(0));
                }
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                Intent startedWith = startIntents.pop();
                Activity finished = done.get();
                System.out.println("finish " + finished.getClass().getSimpleName()
                        + " (result " + shadowOf(finished).getResultCode() + ")");
                done.pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("the app has closed");
                    return;
                }
                Activity back = stack.peek().get();
                shadowOf(back).receiveResult(startedWith, shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
                stack.peek().resume();
            }
        }
    }

    private void printToasts() {
        java.util.List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void show() throws Exception {
        if (stack.isEmpty()) {
            return;
        }
        Activity top = stack.peek().get();
        System.out.println("== screen: " + top.getClass().getName());
        View root = top.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
            System.out.println("-- under it:");
        }
        print(root, "");
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String shot = System.getProperty("shot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the screen: " + shot);
    }

    /** Prints the texts and web pages that are shown, with the id names of their views. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = "";
        if (view.getId() > 0) {
            try {
                name = "#" + view.getResources().getResourceEntryName(view.getId()) + " ";
            } catch (RuntimeException ignored) {
                name = "";
            }
        }
        if (view instanceof WebView) {
            System.out.println(indent + name + "web page: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + name + "\"" + text + "\"");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
