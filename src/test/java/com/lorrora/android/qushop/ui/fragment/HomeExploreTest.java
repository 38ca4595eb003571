package com.lorrora.android.qushop.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.carousel.CommonConfig;
import com.lorrora.android.qushop.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeExploreTest extends AppTestCase {
    @Test
    public void explore() throws Exception {
        CommonConfig config = new Gson().fromJson("{\"data\":{\"tabsEnabled\":true}}", CommonConfig.class);
        try (ObjectOutputStream out = new ObjectOutputStream(RuntimeEnvironment.getApplication().openFileOutput("app_config_obj", 0))) {
            out.writeObject(config);
        }
        android.webkit.CookieManager.getInstance().setCookie(server.baseUrl(), "user=" + System.getProperty("user", "alice"));
        dev.journey.base.session.SessionHelper.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        if (Boolean.getBoolean("baitiao")) {
            activity.findViewById(R.id.tab_2).performClick();
            idle(3000);
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("/tmp/home-bt.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            print(root, "");
            for (shopserver.ShopServer.Request r : server.log) System.out.println("REQ " + r.path + " " + r.params + " " + r.headers.get("cookie"));
            return;
        }
        System.out.println("page " + activity.currentFragment());
        HomepageFragment f = (HomepageFragment) activity.currentFragment();
        System.out.println("modules " + f.goodsList.size());
        for (Object m : f.goodsList) System.out.print(((com.lorrora.android.qushop.data.carousel.module.ViewModule) m).getViewType() + " ");
        System.out.println();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        ListView list = f.homepageListview;
        if (Boolean.getBoolean("smooth")) {
            list.smoothScrollToPosition(list.getCount() - 1);
            for (int i = 0; i < 30; i++) { idle(200); System.out.println("t " + i + " first " + list.getFirstVisiblePosition() + " last " + list.getLastVisiblePosition() + " h " + list.getHeight() + " lastBottom " + list.getChildAt(list.getChildCount()-1).getBottom()); }
            return;
        }
        for (int i = 0; i < Integer.getInteger("shots", 1); i++) {
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("/tmp/home-x" + i + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            print(root, "");
            list.scrollListBy(1000);
            idle(500);
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            System.out.println("---- first " + list.getFirstVisiblePosition() + " last " + list.getLastVisiblePosition() + " of " + list.getCount());
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + " ");
        }
    }
}
