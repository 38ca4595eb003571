/*
 * Converts only the rectangle's pixels from NV21 into opaque ARGB ints and returns what
 * Bitmap.compress returns for them as a JPEG. A frame in any other YUV format gets false, and
 * nothing is written to the stream.
 */
package com.lorrora.android.qushop;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * The device's NV21-to-JPEG encoder (robolectric.properties), which Robolectric lacks (its YuvImage
 * compresses nothing and answers false): the rectangle's pixels are turned into RGB and compressed
 * as a JPEG bitmap. Used by the liveness detection's JpegFrameSource.
 */
@Implements(YuvImage.class)
public class ShadowYuvImage {
    @RealObject
    private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        if (image.getYuvFormat() != ImageFormat.NV21) {
            return false;
        }
        byte[] nv21 = image.getYuvData();
        int width = image.getWidth();
        int[] pixels = new int[rectangle.width() * rectangle.height()];
        for (int y = 0; y < rectangle.height(); y++) {
            for (int x = 0; x < rectangle.width(); x++) {
                int px = rectangle.left + x;
                int py = rectangle.top + y;
                int luma = nv21[py * width + px] & 0xff;
                // NV21 holds the whole Y plane (width × height bytes), then one interleaved V,U
                // pair for each 2×2 block, so a chroma row serves two pixel rows and each even/odd
                // pair of columns shares one pair. For width 4, height 2 and pixel (3, 1): luma is
                // at 7, chroma at 8 + 0 + 2 = 10, with V at 10 and U at 11.
                int chroma = width * image.getHeight() + (py / 2) * width + (px & ~1);
                int v = (nv21[chroma] & 0xff) - 128;
                int u = (nv21[chroma + 1] & 0xff) - 128;
                pixels[y * rectangle.width() + x] = 0xff000000 | clamp(luma + 1.402f * v) << 16
                        | clamp(luma - 0.344f * u - 0.714f * v) << 8 | clamp(luma + 1.772f * u);
            }
        }
        return Bitmap.createBitmap(pixels, rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
