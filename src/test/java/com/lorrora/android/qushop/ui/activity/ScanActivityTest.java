package com.lorrora.android.qushop.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorrora.android.qushop.AppTestCase;
import com.zbar.lib.camera.CameraManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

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
        // Clearing the property keeps one test's picture from reaching the next test's camera.
        System.clearProperty(CameraManager.IMAGE_PROPERTY);
        if (scan != null) {
            scan.pause();
        }
    }

    /** Puts a picture in front of the camera: a QR code of the text, or a blank page for null. */
    private static void showCamera(String text) throws Exception {
        int size = 200;
        // A BitMatrix built with only a size is square and has every bit unset, so the null case
        // renders all white.
        BitMatrix code = text == null ? new BitMatrix(size) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            // Row-major order: pixel i sits at x = i % size and y = i / size, so i = 201 is (1,
            // 1).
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
        scan = openLink(ScanActivity.class, "lorrora://scan");
        return scan.get();
    }

    @Test
    public void scansUntilACodeShowsThenOpensItsShopUrl() throws Exception {
        // A blank picture first: after 500 ms nothing decoded, no check was sent and the screen
        // stays open.
        showCamera(null);
        int before = requests("scan/check").size();
        ScanActivity activity = openScan();
        idle(500);
        assertFalse(activity.isFinishing());
        assertEquals(before, requests("scan/check").size());

        // Swapping the file while the screen runs shows that scanning repeats until a code
        // appears.
        showCamera("qushop:sku:1001");
        waitFor(activity::isFinishing);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lorrora.android.qushop.mvp.goodsdetail.GoodsDetailActivity", detail.getComponent().getClassName());
        // The product id comes from the scanned text "qushop:sku:1001".
        assertEquals("1001", detail.getStringExtra("sku_id"));
    }

    /**
     * Counts live threads by class name, since the decode thread is only visible through the JVM's
     * thread list.
     */
    private static long decodeThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getClass().getName().equals("com.zbar.lib.decode.DecodeThread")).count();
    }

    @Test
    public void leavingAndComingBackKeepsOneDecodeThread() throws Exception {
        showCamera(null);
        openScan();
        long open = decodeThreads();
        scan.pause().resume();
        // Pause and resume must not leave an extra decode thread, so the count must fall back to
        // its value before the pause.
        waitFor(() -> decodeThreads() <= open);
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
        serverDown();
        showCamera("qushop:sku:1001");
        ScanActivity activity = openScan();
        waitFor(activity::isFinishing);
        // The assertion message prints the actual toast if it does not start with the connection
        // error.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
