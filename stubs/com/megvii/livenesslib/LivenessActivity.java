// Stand-in for Megvii's liveness screen (camera + liveness SDK). It has no camera: its frames are
// the image files named by the system property "qushop.liveness.frames" (comma-separated paths),
// which it hands one by one to the liveness detector (com.megvii.livenessdetection.Detector). It
// asks for a face, then a blink, then an open mouth; a frame whose face scores at least MIN_SCORE
// counts as the action asked for (the face model sees no eyes or mouth). When all are done it
// returns RESULT_OK with the JSON extra "result": {"result": the app's verify_success text,
// "title": the best frame, "subtitle": the detection log (the SDK's delta), "items": the frames of
// the actions} (frames as JPEG files); when the frames run out first, "result" is the failure and
// there are no images.
package com.megvii.livenesslib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.lorrora.android.qushop.R;
import com.megvii.livenessdetection.ActionType;
import com.megvii.livenessdetection.DetectionConfigBuilder;
import com.megvii.livenessdetection.DetectionListener;
import com.megvii.livenessdetection.Detector;
import com.megvii.livenessdetection.FailType;
import com.megvii.livenessdetection.FrameSource;
import com.megvii.livenessdetection.JpegFrameSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LivenessActivity extends Activity implements DetectionListener {
    public static final String FRAMES_PROPERTY = "qushop.liveness.frames";
    private static final ActionType[] ACTIONS = {ActionType.BLINK, ActionType.MOUTH};
    private static final float MIN_SCORE = 60;

    private final List<String> actionImages = new ArrayList<>();
    private FailType failure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Detector detector = new Detector(new DetectionConfigBuilder().build(), this);
        ActionType action = ActionType.NONE;
        for (String path : System.getProperty(FRAMES_PROPERTY, "").split(",")) {
            Bitmap bitmap = path.trim().isEmpty() ? null : BitmapFactory.decodeFile(path.trim());
            if (bitmap != null && action != ActionType.DONE) {
                action = detector.doDetection(toNv21(bitmap), bitmap.getWidth(), bitmap.getHeight(), 0);
            }
        }
        JSONObject result = new JSONObject();
        try {
            if (action == ActionType.DONE) {
                result.put("result", getString(R.string.verify_success));
                result.put("title", save(detector.getBestFrame(), "image_best.jpg"));
                result.put("subtitle", detector.getLog());
                result.put("items", new JSONArray(actionImages));
            } else {
                detector.fail(FailType.TIMEOUT);
                result.put("result", failure == FailType.TIMEOUT ? "活体检测超时" : "活体检测失败");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent data = new Intent();
        data.putExtra("result", result.toString());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public ActionType handleFrame(FrameSource frame) {
        ActionType asked = ((JpegFrameSource) frame).getAction();
        if (frame.getFrameInfo() == null || frame.getFrameInfo().finalScore < MIN_SCORE) {
            return asked;
        }
        int done = asked == ActionType.NONE ? -1 : Arrays.asList(ACTIONS).indexOf(asked);
        if (done >= 0) {
            actionImages.add(save(frame, "image_action" + done + ".jpg"));
        }
        return done + 1 < ACTIONS.length ? ACTIONS[done + 1] : ActionType.DONE;
    }

    @Override
    public void handleTimeout(long time, FrameSource frame) {
    }

    @Override
    public void handleFailure(FailType type) {
        failure = type;
    }

    /** Writes the frame's face picture as a JPEG file and gives its path. */
    private String save(FrameSource frame, String name) {
        File file = new File(new File(getCacheDir(), "liveness"), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(frame.encodeFullFrame());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }

    /** The picture as a camera frame: NV21 with its grey in the Y plane and no colour. */
    private static byte[] toNv21(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int i = 0; i < argb.length; i++) {
            int pixel = argb[i];
            nv21[i] = (byte) ((((pixel >> 16) & 0xff) * 299 + ((pixel >> 8) & 0xff) * 587 + (pixel & 0xff) * 114) / 1000);
        }
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        return nv21;
    }
}
