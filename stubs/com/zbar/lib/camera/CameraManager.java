// Stand-in for ZBar demo's camera driver (com.zbar.lib.camera.CameraManager), which runs the
// device camera. This one has no camera: its preview frames are made from the image file named
// by the system property "qushop.camera.image", read again for each frame as a camera sees what is
// in front of it now (no property or no readable file: no frames).
// It acts as a fixed-focus camera, so an auto-focus request is never answered.
package com.zbar.lib.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class CameraManager {
    public static final String IMAGE_PROPERTY = "qushop.camera.image";
    private static final long FRAME_INTERVAL_MS = 33;
    private static final CameraManager INSTANCE = new CameraManager();

    private ScheduledExecutorService camera;
    private byte[] frame;
    private int previewWidth;
    private int previewHeight;

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    public synchronized void openDriver() {
        if (camera != null) {
            return;
        }
        camera = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Loads the image as a landscape NV21 frame: the picture turned 90 degrees anticlockwise, as a
     * sensor mounted sideways sees it (the decoder turns it back).
     */
    private void capture() {
        frame = null;
        String path = System.getProperty(IMAGE_PROPERTY);
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            previewWidth = 0;
            previewHeight = 0;
            return;
        }
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        int[] argb = new int[imageWidth * imageHeight];
        bitmap.getPixels(argb, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        previewWidth = imageHeight;
        previewHeight = imageWidth;
        byte[] nv21 = new byte[previewWidth * previewHeight * 3 / 2];
        for (int y = 0; y < previewHeight; y++) {
            for (int x = 0; x < previewWidth; x++) {
                int pixel = argb[x * imageWidth + (previewHeight - 1 - y)];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                nv21[y * previewWidth + x] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
            }
        }
        for (int i = previewWidth * previewHeight; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        frame = nv21;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.shutdownNow();
            camera = null;
        }
    }

    public synchronized int getPreviewWidth() {
        return previewWidth;
    }

    public synchronized int getPreviewHeight() {
        return previewHeight;
    }

    /**
     * Delivers one frame, one frame interval later, as message what (arg1 width, arg2 height,
     * obj the NV21 bytes).
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        if (camera == null || handler == null) {
            return;
        }
        capture();
        if (frame == null) {
            return;
        }
        final byte[] data = frame.clone();
        final int width = previewWidth;
        final int height = previewHeight;
        camera.schedule(new Runnable() {
            @Override
            public void run() {
                handler.obtainMessage(what, width, height, data).sendToTarget();
            }
        }, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    public synchronized void requestAutoFocus(Handler handler, int what) {
    }
}
