/*
 * Handles messages on the decode thread. A decode message carries a camera frame, which is rotated
 * and passed to ZbarManager with the activity's crop values, and the outcome is posted to the
 * activity's handler. On success, if the activity asks for it, the frame is first saved as a JPEG.
 * A quit message stops this thread's looper.
 */
package com.zbar.lib.decode;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zbar.lib.CaptureActivity;
import com.zbar.lib.R;
import com.zbar.lib.ZbarManager;
import com.zbar.lib.image.PixelBuffer;

import java.io.File;
import java.io.FileOutputStream;

final class DecodeHandler extends Handler {

    CaptureActivity activity = null;

    DecodeHandler(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.decode) {
            decodeFrame((byte[]) msg.obj, msg.arg1, msg.arg2);
        } else if (msg.what == R.id.quit) {
            Looper.myLooper().quit();
        }
    }

    /**
     * @param data
     * @param picWidth // preview界面的宽
     * @param picHeight // preview界面的高
     */
    private void decodeFrame(byte[] data, int picWidth, int picHeight) {
        // Rotates the first picWidth × picHeight bytes a quarter turn clockwise into an image
        // picHeight wide: source (x, y) lands at row x, column picHeight - 1 - y. With picWidth 4
        // and picHeight 3, index 0 goes to 2, the end of the new first row, and index 11 (x 3, y
        // 2) goes to 9, the start of row 3. Bytes past that area stay zero in the copy.
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < picHeight; y++) {
            for (int x = 0; x < picWidth; x++)
                rotatedData[x * picHeight + picHeight - y - 1] = data[x + y
                        * picWidth];
        }
        int width = picHeight; // 宽高要交换
        int height = picWidth;

        ZbarManager manager = new ZbarManager();
        String result = manager.decode(rotatedData, width, height, true, activity.getCropLeft(),
                activity.getCropTop(), activity.getCropWidth(), activity.getCropHeight());

        // 进行解码操作
        if (result != null) {
            if (activity.isSaveBitmap()) {
                // Turns the rotated frame, with the same crop values, into ARGB pixels and a size
                // for the Bitmap.
                PixelBuffer pixelBuffer = new PixelBuffer(rotatedData, width, height,
                        activity.getCropLeft(), activity.getCropTop(),
                        activity.getCropWidth(), activity.getCropHeight(), false);

                int[] pixels = pixelBuffer.getPixels();
                int pwidth = pixelBuffer.getWidth();
                int pheight = pixelBuffer.getHeight();
                Bitmap barcode = Bitmap.createBitmap(pixels, 0, pwidth, pwidth,
                        pheight, Bitmap.Config.ARGB_8888);
                try {
                    String path = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + "/Qrcode/";
                    File dir = new File(path);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Each saved scan overwrites the same Qrcode.jpg; a failure here is only
                    // printed and the result is still sent.
                    File file = new File(path + "Qrcode.jpg");
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    barcode.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Handler handler = activity.getHandler();
            // With no handler on the activity the result is dropped without notice.
            if (handler != null) {
                // Send the result to the UI thread to return the QR code.
                Message message = new Message();
                message.obj = result;
                message.what = R.id.decode_succeeded;
                handler.sendMessage(message);
            }
        } else {
            if (activity.getHandler() != null) {
                // CaptureHandler answers this by requesting another frame, which keeps the scan
                // loop going.
                activity.getHandler().sendEmptyMessage(R.id.decode_failed);
            }
        }
    }
}
