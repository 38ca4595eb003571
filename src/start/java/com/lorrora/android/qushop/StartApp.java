package com.lorrora.android.qushop;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.ui.activity.MainActivity;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushStandIn;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here, with Robolectric as its host: the Application and the launcher activity of
 * the manifest, the stand-in shop server up on a loopback port. It lets time pass, follows each
 * activity that the app starts, waits for network answers, then prints what the screen shows and
 * writes a PNG of it. Run through the README's start command:
 * -Durl=… hands a URL to MainActivity's deep-link entry (its intent data's {@code url}); in it, and in
 * -Dtap and -Dintent, {server} stands for the stand-in server's base URL,
 * -Dtap=a,b,… clicks the views with those id names one after another ("back" presses Back;
 * ID=TEXT types, ID:ime runs the IME action, ID#N clicks row N (or the N-th clickable view inside),
 * ID:end scrolls to the end,
 * ID:swipe turns a pager to its next page, ID:pull pulls a view down and lets go, webView:link=TEXT
 * taps the link of the web page shown with that text or with TEXT in its URL; views of a popup shown
 * over the screen are found too, and a dialog's own buttons are button1 (positive) and button2),
 * web pages are played as a WebView would (fetched, with cookies; start, progress, title, finish
 * told to the app's clients), their texts and links printed,
 * -Dpush=notification:TEXT,text:TEXT,clicked,deleted has the push stand-in send those pushes first,
 * -Dseconds=N lets N seconds of app time pass at the start and after each tap,
 * -Dshot=FILE is where the PNG goes,
 * -Dqushop.camera.image=FILE is the picture that the device's camera and gallery answer with,
 * -Dqushop.contact=NAME,NUMBER is the contact that the device's contact picker answers with,
 * -Dintent=URI (Intent.toUri form, typed extras: "#Intent;component=PKG/.ui.X;i.type=1;S.key=v;end")
 * starts that screen over the started app, as a tap inside the app would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The screen is the size of the picture (720 x 1280 at mdpi), so views sized at their first layout fit it.
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> startIntents = new ArrayDeque<>();
    private int toastsSeen;
    private boolean urlHanded;
    private Intent given;
    private long pushes;
    /** Each WebView's page as shown ("URL" and its title) and its HTML: a WebView here loads nothing itself. */
    private static final java.util.Map<WebView, String> PAGES = new java.util.WeakHashMap<>();
    private static final java.util.Map<WebView, String> HTML = new java.util.WeakHashMap<>();
    private static final java.util.Map<WebView, Integer> BACKS = new java.util.WeakHashMap<>();

    @BeforeClass
    public static void startServer() {
        AppConstants.apiBaseUrl = ShopServer.start().baseUrl();
    }

    @Test
    public void start() throws Exception {
        System.out.println("shop server: " + AppConstants.apiBaseUrl);
        // The device has its shared storage mounted (where the camera app writes its pictures).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        long seconds = Long.getLong("seconds", 8);
        settle(seconds);
        if (!System.getProperty("intent", "").isEmpty()) {
            given = Intent.parseUri(System.getProperty("intent").replace("{server}", AppConstants.apiBaseUrl), 0);
            open(given);
            settle(seconds);
        }
        for (String push : System.getProperty("push", "").split(",")) {
            if (!push.trim().isEmpty()) {
                push(push.trim());
                settle(seconds);
            }
        }
        for (String tap : System.getProperty("tap", "").replace("{server}", AppConstants.apiBaseUrl).split(",")) {
            if (tap.trim().isEmpty() || stack.isEmpty()) {
                continue;
            }
            Activity top = stack.peek().get();
            if ("back".equals(tap.trim())) {
                System.out.println("> back");
                top.onBackPressed();
            } else {
                int id = top.getResources().getIdentifier(tap.trim().split("[=#:]")[0], "id", top.getPackageName());
                View view = id == 0 ? null : onScreen(top.getWindow().getDecorView(), id, top.findViewById(id));
                for (View popup : popups()) {
                    view = view == null && id != 0 ? popup.findViewById(id) : view;
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (view == null && dialog != null && dialog.isShowing()) {
                    // A dialog's own buttons have android ids (button1 = positive, button2 = negative).
                    view = dialog.findViewById(id != 0 ? id : top.getResources().getIdentifier(tap.trim(), "id", "android"));
                }
                System.out.println("> tap " + tap + (view == null ? " (no such view on screen)" : ""));
                if (view != null) {
                    act(view, tap.trim().substring(tap.trim().split("[=#:]")[0].length()));
                }
            }
            settle(seconds);
        }
        show();
    }

    /** Has the push server stand-in send the app one push: notification:TEXT, text:TEXT, clicked or deleted (the last notification). */
    private void push(String push) {
        System.out.println("> push " + push);
        android.app.Application app = RuntimeEnvironment.getApplication();
        String text = push.contains(":") ? push.substring(push.indexOf(':') + 1) : "";
        if (push.startsWith("notification")) {
            XGPushStandIn.showNotification(app, ++pushes, text, text, MainActivity.class.getName(), 1);
        } else if (push.startsWith("text")) {
            XGPushStandIn.pushTextMessage(app, text, text, "{\"key\":\"" + text + "\"}");
        } else {
            XGPushStandIn.clickNotification(app, pushes, push.startsWith("deleted")
                    ? XGPushClickedResult.NOTIFACTION_DELETED_TYPE : XGPushClickedResult.NOTIFACTION_CLICKED_TYPE, null);
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        String url = System.getProperty("url", "").replace("{server}", AppConstants.apiBaseUrl);
        // Only the first MainActivity gets the URL: one started later (e.g. on going back home) must not open it again.
        if (component.getClassName().endsWith(".MainActivity") && !url.isEmpty() && intent.getData() == null && !urlHanded) {
            urlHanded = true;
            intent.setData(Uri.parse("lorrora://mainpage?url=" + URLEncoder.encode(url, "UTF-8")));
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        System.out.println("start " + type.getSimpleName() + " " + intent.toUri(0));
        if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
            // Covered by the new screen, as on a device: it comes back through onRestart/onStart.
            stack.peek().pause().stop();
        }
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
                ActivityController<? extends Activity> running = singleTask(next);
                if (running != null) {
                    // A singleTask activity of the manifest that runs already: the screens above it
                    // close and it gets the intent (onNewIntent), as on a device.
                    for (ActivityController<? extends Activity> above : stack) {
                        if (above == running) {
                            break;
                        }
                        above.get().finish();
                    }
                    System.out.println("new intent to " + running.get().getClass().getSimpleName());
                    running.newIntent(next);
                } else if (next.getComponent() != null && (next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                        && next.getComponent().getClassName().equals(stack.peek().get().getClass().getName())) {
                    System.out.println("new intent to " + stack.peek().get().getClass().getSimpleName());
                    stack.peek().newIntent(next);
                } else if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    open(next);
                } else {
                    System.out.println("handed to the system: " + next.toUri(0));
                    answerAsDevice(next);
                }
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                Intent startedWith = startIntents.pop();
                Activity finished = done.get();
                System.out.println("finish " + finished.getClass().getSimpleName()
                        + " (result " + shadowOf(finished).getResultCode() + ")"
                        + (shadowOf(finished).getResultIntent() == null ? "" : " " + shadowOf(finished).getResultIntent().toUri(0)));
                done.pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("the app has closed");
                    return;
                }
                Activity back = stack.peek().get();
                if (startedWith != given) {
                    // The screen below started this one and gets its result; -Dintent's screen was started by no one.
                    shadowOf(back).receiveResult(startedWith, shadowOf(finished).getResultCode(),
                            shadowOf(finished).getResultIntent());
                }
                stack.peek().restart().resume();
            }
            if (!stack.isEmpty()) {
                playPages(stack.peek().get().getWindow().getDecorView());
            }
        }
    }

    /** The phone's contacts, holding the one contact picked: its number and name. */
    public static class Contacts extends android.content.ContentProvider {
        static String[] picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(
                    new String[]{android.provider.ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(picked);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The running activity that this intent reaches again: the manifest makes it singleTask, or the
     * intent brings it to the front (REORDER_TO_FRONT) when only closing screens are above it.
     */
    private ActivityController<? extends Activity> singleTask(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            boolean reorder = (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0;
            if (reorder || RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0)
                    .launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<? extends Activity> running : stack) {
                    if (running.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                        return running;
                    } else if (reorder && !running.get().isFinishing()) {
                        return null;
                    }
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }

    /**
     * The device's camera and gallery, which the app hands a picture request to: they answer with
     * the picture file named by -Dqushop.camera.image (the camera writes it where it is asked to).
     */
    private void answerAsDevice(Intent request) throws Exception {
        if ("vnd.android.cursor.dir/phone_v2".equals(request.getType())) {
            // The contacts app: the contact -Dqushop.contact=NAME,NUMBER is picked.
            String contact = System.getProperty("qushop.contact", "");
            if (contact.contains(",")) {
                Contacts.picked = contact.split(",", 2);
                Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
                System.out.println("the device answers with the contact " + contact);
                shadowOf(stack.peek().get()).receiveResult(request, Activity.RESULT_OK,
                        new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
            }
            return;
        }
        String picture = System.getProperty("qushop.camera.image", "");
        boolean camera = android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction());
        if (picture.isEmpty() || !(camera || Intent.ACTION_PICK.equals(request.getAction())
                || Intent.ACTION_GET_CONTENT.equals(request.getAction()))) {
            return;
        }
        Intent result = new Intent();
        java.io.File file = new java.io.File(picture).getAbsoluteFile();
        if (camera) {
            Uri output = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            java.nio.file.Files.copy(file.toPath(), new java.io.File(output.getPath()).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } else {
            result.setData(Uri.fromFile(file));
        }
        System.out.println("the device answers with " + file);
        shadowOf(stack.peek().get()).receiveResult(request, Activity.RESULT_OK, result);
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
        for (View popup : popups()) {
            System.out.println("-- popup over it:");
            print(popup, "  ");
        }
        // Robolectric draws no frames by itself: one at the window's own size first ends the scrolls
        // still running (e.g. a pager's page turn), as a device's frames would have.
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888)));
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (View popup : popups()) {
            popup.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            popup.layout(0, 0, 720, popup.getMeasuredHeight());
            int gravity = ((WindowManager.LayoutParams) popup.getLayoutParams()).gravity;
            canvas.save();
            canvas.translate(0, (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? 1280 - popup.getMeasuredHeight() : 0);
            popup.draw(canvas);
            canvas.restore();
        }
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((720 - window.getMeasuredWidth()) / 2f, (1280 - window.getMeasuredHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        String shot = System.getProperty("shot", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the screen: " + shot);
    }

    /** The popup windows that are showing (e.g. a share menu), which live outside the activity's window. */
    private static List<View> popups() {
        List<View> popups = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.getClass().getName().startsWith(PopupWindow.class.getName()) && view.isShown()) {
                popups.add(view);
            }
        }
        return popups;
    }

    /**
     * Acts on a view as a tap names it: ID clicks it, ID=TEXT types TEXT into it, ID:ime runs its
     * IME action, ID#N clicks row N of a list (or the N-th clickable view inside), ID:end scrolls a
     * list to its end, ID:swipe turns a pager to its next page.
     */
    private static void act(View view, String how) {
        if (how.startsWith(":link=")) {
            // A WebView here has no size, so the one tapped is the one shown (e.g. of the tab shown).
            followLink(shownWebView(view.getRootView()), how.substring(":link=".length()));
        } else if (how.equals(":pull")) {
            pull((ViewGroup) view);
        } else if (how.startsWith("=")) {
            ((TextView) view).setText(how.substring(1));
        } else if (how.equals(":ime")) {
            ((TextView) view).onEditorAction(((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        } else if (how.equals(":swipe")) {
            // A swipe to the left: the pager moves on to its next page.
            ((ViewPager) view).setCurrentItem(((ViewPager) view).getCurrentItem() + 1, false);
        } else if (how.equals(":end")) {
            AbsListView list = (AbsListView) view;
            list.setSelection(list.getCount() - 1);
            // A short drag at the end, left to come to rest there.
            list.postDelayed(() -> list.smoothScrollBy(-1, 50), 100);
        } else if (how.startsWith("#") && view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            int row = Integer.parseInt(how.substring(1));
            list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
        } else if (how.startsWith("#")) {
            List<View> clickable = new ArrayList<>();
            collectClickable(view, clickable);
            clickable.get(Integer.parseInt(how.substring(1))).performClick();
        } else {
            view.performClick();
        }
    }

    /**
     * Plays the WebView's part for the pages loaded since the last look: an http page is fetched
     * from the server (with the cookies of the CookieManager, keeping those it sets, as a WebView
     * does) and the app's clients are told its start, progress, title and finish; a javascript: URL
     * the app runs in the page is printed.
     */
    private static void playPages(View view) throws Exception {
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            // Marked as seen, so that loading the same URL again (a reload) is seen as new.
            org.robolectric.util.ReflectionHelpers.setField(shadowOf(web), "lastUrl", null);
            int backs = shadowOf(web).getGoBackInvocations() + 1000 * shadowOf(web).getReloadInvocations();
            if (backs > BACKS.getOrDefault(web, 0)) {
                // Back in the page shows the page before again; a reload shows the page again.
                BACKS.put(web, backs);
                url = web.getUrl();
                PAGES.put(web, url);
            }
            if (url != null && url.startsWith("javascript:")) {
                System.out.println("page " + PAGES.get(web) + " runs " + url);
            } else if (url != null && url.startsWith("http")) {
                java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                android.webkit.CookieManager cookies = android.webkit.CookieManager.getInstance();
                if (cookies.getCookie(url) != null) {
                    http.setRequestProperty("Cookie", cookies.getCookie(url));
                }
                String html = new String((http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()).readAllBytes(),
                        java.nio.charset.StandardCharsets.UTF_8);
                if (http.getHeaderField("Set-Cookie") != null) {
                    cookies.setCookie(url, http.getHeaderField("Set-Cookie"));
                }
                java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
                String shown = PAGES.getOrDefault(web, "");
                if (!shown.equals(url) && !shown.startsWith(url + " ")) {
                    // A WebView keeps each new page in its history (Back goes to the one before).
                    shadowOf(web).pushEntryToHistory(url);
                }
                // A WebView without a client of the app's does nothing with them.
                android.webkit.WebViewClient client = shadowOf(web).getWebViewClient() != null
                        ? shadowOf(web).getWebViewClient() : new android.webkit.WebViewClient();
                android.webkit.WebChromeClient chrome = shadowOf(web).getWebChromeClient() != null
                        ? shadowOf(web).getWebChromeClient() : new android.webkit.WebChromeClient();
                client.onPageStarted(web, url, null);
                chrome.onProgressChanged(web, 50);
                chrome.onReceivedTitle(web, title.find() ? title.group(1) : url);
                chrome.onProgressChanged(web, 100);
                client.onPageFinished(web, url);
                PAGES.put(web, url + (title.find(0) ? " \"" + title.group(1) + "\"" : ""));
                System.out.println("web page loaded: " + PAGES.get(web));
                HTML.put(web, html);
            } else if (url != null) {
                PAGES.put(web, url);
                HTML.remove(web);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                playPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static WebView shownWebView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = shownWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the link with this text (or with it in its URL) in the WebView's page: the app's client
     * decides, else the page loads it.
     */
    private static void followLink(WebView web, String text) {
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>")
                .matcher(HTML.getOrDefault(web, ""));
        while (link.find()) {
            String href = link.group(1).replace("&amp;", "&");
            if (link.group(2).equals(text) || href.contains(text)) {
                System.out.println("> link " + href);
                if (shadowOf(web).getWebViewClient() == null || !shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href)) {
                    web.loadUrl(href);
                }
                return;
            }
        }
        System.out.println("> no link \"" + text + "\" in the page");
    }

    /**
     * A finger pulls the view down by a third of the screen and lets go, with the events the
     * framework gives a parent whose child takes the touch: to onInterceptTouchEvent until it
     * intercepts, then to onTouchEvent.
     */
    private static void pull(ViewGroup view) {
        long start = android.os.SystemClock.uptimeMillis();
        boolean intercepted = false;
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : step == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(start, start + step * 16, action,
                    view.getWidth() / 2f, 10 + step * 40, 0);
            if (intercepted) {
                view.onTouchEvent(event);
            } else {
                intercepted = view.onInterceptTouchEvent(event);
            }
            event.recycle();
        }
    }

    /** Of the views with this id (e.g. one on each page of a pager), the one within the screen. */
    private static View onScreen(View view, int id, View fallback) {
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), id, null);
                if (found != null) {
                    return found;
                }
            }
        }
        return fallback;
    }

    private static void collectClickable(View view, List<View> into) {
        if (view.isClickable()) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectClickable(((ViewGroup) view).getChildAt(i), into);
            }
        }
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
            System.out.println(indent + name + "web page: " + PAGES.get(view));
            java.util.regex.Matcher part = java.util.regex.Pattern.compile("<p>([^<]*)</p>|<a href=\"[^\"]*\">([^<]*)</a>")
                    .matcher(HTML.getOrDefault(view, ""));
            while (part.find()) {
                System.out.println(indent + (part.group(1) != null ? "  \"" + part.group(1) : "  link \"" + part.group(2)) + "\"");
            }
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
