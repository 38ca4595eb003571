// Stand-in for ZBar's native decoder (com.zbar.lib.ZbarManager, a JNI library); it decodes with
// ZXing core instead and loads no native library.
package com.zbar.lib;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class ZbarManager {

    /**
     * @return the text of the first code found in the (cropped) luminance data, or null
     */
    public String decode(byte[] data, int width, int height, boolean isCrop, int x, int y, int cwidth,
                         int cheight) {
        PlanarYUVLuminanceSource source = isCrop
                ? new PlanarYUVLuminanceSource(data, width, height, x, y, cwidth, cheight, false)
                : new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
