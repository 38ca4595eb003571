package com.lorrora.android.qushop.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorrora.android.qushop.AppTestCase;
import com.lorrora.android.qushop.init.AppConstants;
import com.lorrora.android.qushop.ui.UrlJumper;
import com.zbar.lib.camera.CameraManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR code scan (ScanActivity), reached by lorrora://scan; the camera shows a picture file. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest extends AppTestCase {
    private ActivityController<ScanActivity> scan;

    @After
    public void closeCamera() {
        System.clearProperty(CameraManager.IMAGE_PROPERTY);
        AppConstants.apiBaseUrl = server.baseUrl();
        if (scan != null) {
            scan.pause();
        }
    }

    /** Puts a picture in front of the camera: a QR code of the text, or a blank page for null. */
    private static void showCamera(String text) throws Exception {
        int size = 200;
        BitMatrix code = text == null ? new BitMatrix(size) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = code.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
        }
        File file = File.createTempFile("camera", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(CameraManager.IMAGE_PROPERTY, file.getPath());
    }

    private ScanActivity openScan() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UrlJumper.openUrl(caller, "lorrora://scan");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        scan = Robolectric.buildActivity(ScanActivity.class, intent).setup();
        return scan.get();
    }

    private static long checks() {
        return server.log.stream().filter(request -> request.path.equals("scan/check")).count();
    }

    @Test
    public void scansUntilACodeShowsThenOpensItsShopUrl() throws Exception {
        showCamera(null);
        long before = checks();
        ScanActivity activity = openScan();
        idle(500);
        assertFalse(activity.isFinishing());
        assertEquals(before, checks());

        showCamera("qushop:sku:1001");
        waitFor(activity::isFinishing);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lorrora.android.qushop.mvp.goodsdetail.GoodsDetailActivity", detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("sku_id"));
    }

    @Test
    public void unknownCodeShowsTheServersMessage() throws Exception {
        showCamera("hello");
        ScanActivity activity = openScan();
        waitFor(activity::isFinishing);
        assertEquals("无法识别的二维码，请扫描本店商品码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void serverFailureShowsItsMessage() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConstants.apiBaseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        showCamera("qushop:sku:1001");
        ScanActivity activity = openScan();
        waitFor(activity::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
