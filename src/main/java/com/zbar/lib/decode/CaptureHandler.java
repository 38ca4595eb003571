/*
 * Runs the scan loop on the thread that creates it, next to a DecodeThread it starts. The
 * constructor opens the camera and asks for one preview frame to be sent to the decode thread's
 * handler as R.id.decode. The answer comes back here as decode_succeeded or decode_failed. A
 * failure asks for the next frame. Success passes the text to the activity and leaves the state at
 * SUCCESS, so scanning resumes only on restart_preview. Auto-focus re-arms on each auto_focus
 * message while the state is PREVIEW.
 */
package com.zbar.lib.decode;

import android.os.Handler;
import android.os.Message;

import com.zbar.lib.CaptureActivity;
import com.zbar.lib.R;
import com.zbar.lib.camera.CameraManager;

public final class CaptureHandler extends Handler {
    DecodeThread decodeThread = null;
    CaptureActivity activity = null;
    private State state;

    public CaptureHandler(CaptureActivity activity) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity);
        decodeThread.start();
        // Seeded as SUCCESS because startPreview acts only from that state; otherwise the first
        // frame would never be requested.
        state = State.SUCCESS;

        // 启动摄像
        CameraManager.getInstance().openDriver();
        startPreview();
    }

    private void startPreview() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);

            // 添加自动聚焦
            CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
        }
    }

    public void stopDecoding() {
        state = State.DONE;
        CameraManager.getInstance().closeDriver();
        // Ends the decode thread's looper; a later handler starts a thread of its own.
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
        removeMessages(R.id.decode);
        removeMessages(R.id.auto_focus);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            if (state == State.PREVIEW) {
                CameraManager.getInstance().requestAutoFocus(this,
                        R.id.auto_focus);
            }

        } else if (message.what == R.id.restart_preview) {
            // Ignored unless the last decode succeeded, since startPreview checks for SUCCESS; in
            // PREVIEW or DONE nothing happens.
            startPreview();

        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            activity.handleResult((String) message.obj);
        } else if (message.what == R.id.decode_failed) {// We're decoding as fast as possible, so when one decode fails,
            // start another.
            state = State.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(
                    decodeThread.getHandler(), R.id.decode);
        }
    }

}
