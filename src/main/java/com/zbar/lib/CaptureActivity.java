package com.zbar.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.CaptureHandler;

/**
 * Scan screen: decodes camera preview frames while it is in front and hands the first code found
 * to the ScanResultListener. The whole (rotated) preview frame is scanned.
 */
public class CaptureActivity extends Activity {

    private CaptureHandler handler;
    private ScanResultListener scanResultListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        TextView hint = new TextView(this);
        hint.setText("将二维码/条码放入框内，即可自动扫描");
        hint.setGravity(Gravity.CENTER);
        layout.addView(hint);
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (handler == null) {
            handler = new CaptureHandler(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.stopDecoding();
            handler = null;
        }
    }

    public void setScanResultListener(ScanResultListener scanResultListener) {
        this.scanResultListener = scanResultListener;
    }

    public Handler getHandler() {
        return handler;
    }

    public void handleResult(String result) {
        if (scanResultListener != null) {
            scanResultListener.onScanResult(result);
        }
    }

    public int getCropLeft() {
        return 0;
    }

    public int getCropTop() {
        return 0;
    }

    // The frame is rotated by 90 degrees before decoding, so width and height swap.
    public int getCropWidth() {
        return CameraManager.getInstance().getPreviewHeight();
    }

    public int getCropHeight() {
        return CameraManager.getInstance().getPreviewWidth();
    }

    public boolean isSaveBitmap() {
        return false;
    }
}
