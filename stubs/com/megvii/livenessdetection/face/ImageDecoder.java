// Stand-in for Megvii's native face model behind ImageDecoder (liveness detection). The real model
// is fed each camera frame and finds the face in it; this one is fed the frame's grey (Y) plane by
// the detector (Detector) and takes as the face the region that stands out from the background
// (the luminance of the frame's corner): its box, its mean grey, how much of the box it fills, and
// how far its centre lies from the frame's centre (as yaw and pitch). What it cannot measure
// (eyes, mouth, mask, motion, pose, area) it reports as a still frontal face. No region: no face
// (null).
package com.megvii.livenessdetection.face;

import android.graphics.Rect;
import android.graphics.RectF;

public final class ImageDecoder {
    private static final int CONTRAST = 40;

    private static byte[] frame;
    private static int frameWidth;
    private static int frameHeight;

    /** Hands the model the frame (NV21; only its Y plane is read) that the next decode measures. */
    public static synchronized void feed(byte[] nv21, int width, int height) {
        frame = nv21;
        frameWidth = width;
        frameHeight = height;
    }

    /** Measures the frame last fed (the model file and the upright size the caller passes are not needed). */
    public static synchronized FrameInfo decode(String modelPath, int uprightWidth, int uprightHeight) {
        if (frame == null) {
            return null;
        }
        int width = frameWidth;
        int height = frameHeight;
        int background = frame[0] & 0xff;
        Rect box = new Rect(width, height, -1, -1);
        long facePixels = 0;
        long grey = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = frame[y * width + x] & 0xff;
                if (Math.abs(luma - background) > CONTRAST) {
                    box.left = Math.min(box.left, x);
                    box.top = Math.min(box.top, y);
                    box.right = Math.max(box.right, x + 1);
                    box.bottom = Math.max(box.bottom, y + 1);
                    facePixels++;
                    grey += luma;
                }
            }
        }
        if (facePixels == 0) {
            return null;
        }
        FrameInfo info = new FrameInfo();
        info.faceRect = box;
        info.faceBounds = new RectF(box.left / (float) width, box.top / (float) height,
                box.right / (float) width, box.bottom / (float) height);
        info.grayMean = grey / (float) facePixels;
        info.yaw = (box.exactCenterX() - width / 2f) / width;
        info.pitch = (box.exactCenterY() - height / 2f) / height;
        info.occlusionA = facePixels / (float) (box.width() * box.height());
        info.occlusionB = info.occlusionA;
        info.maskScore = 1;
        info.motionScore = 1;
        info.iouRatio = 1;
        info.poseScore = 1;
        return info;
    }
}
